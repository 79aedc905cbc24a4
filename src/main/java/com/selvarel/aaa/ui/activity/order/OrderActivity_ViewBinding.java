/*
 * Connects OrderActivity's annotated fields to views found by id under a source view, and wires
 * the six tab buttons to its onClick handler. Plain views are looked up and assigned in one step.
 * Each button is found, cast to RelativeLayout, stored both in the activity and in a private field
 * here, and given a debouncing click listener. unbind comes after the constructor and may run only
 * once: it clears every activity field, then detaches the six listeners through the views kept
 * here.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second unbind can be detected.
   */
  private OrderActivity target;

  /**
   * Button views kept here so unbind can still reach them after the activity's fields are nulled.
   */
  private View btnAllView;
  private View btnWaitPayView;
  private View btnWaitSendView;
  private View btnWaitGetView;
  private View btnWaitCommentView;
  private View btnFinishView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // Indicator views are bound as plain View, so the lookup only requires that the id exists.
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
    View view;
    // The description names both the field and the click method, and it appears in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout.
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", RelativeLayout.class);
    btnAllView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // posted message, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on; OrderActivity.onClick picks the tab from its id.
        target.onClick(v);
      }
    });
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.vWaitPay = Utils.findRequiredView(source, R.id.v_wait_pay, "field 'vWaitPay'");
    view = Utils.findRequiredView(source, R.id.btn_wait_pay, "field 'btnWaitPay' and method 'onClick'");
    target.btnWaitPay = Utils.castView(view, R.id.btn_wait_pay, "field 'btnWaitPay'", RelativeLayout.class);
    btnWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    target.vWaitSend = Utils.findRequiredView(source, R.id.v_wait_send, "field 'vWaitSend'");
    view = Utils.findRequiredView(source, R.id.btn_wait_send, "field 'btnWaitSend' and method 'onClick'");
    target.btnWaitSend = Utils.castView(view, R.id.btn_wait_send, "field 'btnWaitSend'", RelativeLayout.class);
    btnWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWaitGet = Utils.findRequiredViewAsType(source, R.id.tv_wait_get, "field 'tvWaitGet'", TextView.class);
    target.vWaitGet = Utils.findRequiredView(source, R.id.v_wait_get, "field 'vWaitGet'");
    view = Utils.findRequiredView(source, R.id.btn_wait_get, "field 'btnWaitGet' and method 'onClick'");
    target.btnWaitGet = Utils.castView(view, R.id.btn_wait_get, "field 'btnWaitGet'", RelativeLayout.class);
    btnWaitGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWaitComment = Utils.findRequiredViewAsType(source, R.id.tv_wait_comment, "field 'tvWaitComment'", TextView.class);
    target.vWaitComment = Utils.findRequiredView(source, R.id.v_wait_comment, "field 'vWaitComment'");
    view = Utils.findRequiredView(source, R.id.btn_wait_comment, "field 'btnWaitComment' and method 'onClick'");
    target.btnWaitComment = Utils.castView(view, R.id.btn_wait_comment, "field 'btnWaitComment'", RelativeLayout.class);
    btnWaitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Binding order does not matter here, because every lookup searches the same source view.
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.vFinish = Utils.findRequiredView(source, R.id.v_finish, "field 'vFinish'");
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvAll = null;
    target.vAll = null;
    target.btnAll = null;
    target.tvWaitPay = null;
    target.vWaitPay = null;
    target.btnWaitPay = null;
    target.tvWaitSend = null;
    target.vWaitSend = null;
    target.btnWaitSend = null;
    target.tvWaitGet = null;
    target.vWaitGet = null;
    target.btnWaitGet = null;
    target.tvWaitComment = null;
    target.vWaitComment = null;
    target.btnWaitComment = null;
    target.vpOrder = null;
    target.tvFinish = null;
    target.vFinish = null;
    target.btnFinish = null;

    // Listeners are removed after the fields are nulled, using the views saved in the constructor,
    // so the buttons no longer hold listeners that point to the activity.
    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnWaitPayView.setOnClickListener(null);
    btnWaitPayView = null;
    btnWaitSendView.setOnClickListener(null);
    btnWaitSendView = null;
    btnWaitGetView.setOnClickListener(null);
    btnWaitGetView = null;
    btnWaitCommentView.setOnClickListener(null);
    btnWaitCommentView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
