/*
 * Binds ServiceActivity's tab labels, underline views, tab buttons and pager to the layout, and
 * routes clicks on all five tab buttons to onClick. Each tab is wired in the same order: label,
 * underline, then the clickable container with its listener. The pager is bound last. unbind nulls
 * every field, detaches the five listeners and throws if called twice.
 */
package com.selvarel.aaa.ui.activity.wash;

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

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * The five button views are kept so unbind can detach their listeners.
   */
  private View viewBtnAll;

  private View viewBtnWaitGet;

  private View viewBtnWashing;

  private View viewBtnWaitSend;

  private View viewBtnWaitComment;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // Underlines are bound as plain View because only their visibility changes.
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
    // Throws if the id is missing; castView throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
    target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", RelativeLayout.class);
    viewBtnAll = view;
    // Debounced: a second tap that arrives before the first is handled is ignored, so a fast
    // double tap switches pages once.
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
    viewBtnWaitGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWashing = Utils.findRequiredViewAsType(source, R.id.tv_washing, "field 'tvWashing'", TextView.class);
    target.vWashing = Utils.findRequiredView(source, R.id.v_washing, "field 'vWashing'");
    view = Utils.findRequiredView(source, R.id.btn_washing, "field 'btnWashing' and method 'onClick'");
    target.btnWashing = Utils.castView(view, R.id.btn_washing, "field 'btnWashing'", RelativeLayout.class);
    viewBtnWashing = view;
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
    viewBtnWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This tab's label is tv_sending, its underline v_send and its button btn_wait_comment;
    // together they are page 4 in onClick and selectTab.
    target.tvSending = Utils.findRequiredViewAsType(source, R.id.tv_sending, "field 'tvSending'", TextView.class);
    target.vSend = Utils.findRequiredView(source, R.id.v_send, "field 'vSend'");
    view = Utils.findRequiredView(source, R.id.btn_wait_comment, "field 'btnWaitComment' and method 'onClick'");
    target.btnWaitComment = Utils.castView(view, R.id.btn_wait_comment, "field 'btnWaitComment'", RelativeLayout.class);
    viewBtnWaitComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ServiceActivity sets the pager's adapter right after ButterKnife.bind, so it relies on this
    // assignment.
    target.vpService = Utils.findRequiredViewAsType(source, R.id.vp_service, "field 'vpService'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.vAll = null;
    target.btnAll = null;
    target.tvWaitGet = null;
    target.vWaitGet = null;
    target.btnWaitGet = null;
    target.tvWashing = null;
    target.vWashing = null;
    target.btnWashing = null;
    target.tvWaitSend = null;
    target.vWaitSend = null;
    target.btnWaitSend = null;
    target.tvSending = null;
    target.vSend = null;
    target.btnWaitComment = null;
    target.vpService = null;

    // Detaching the listeners stops the buttons from calling onClick on an activity whose fields
    // are now null.
    viewBtnAll.setOnClickListener(null);
    viewBtnAll = null;
    viewBtnWaitGet.setOnClickListener(null);
    viewBtnWaitGet = null;
    viewBtnWashing.setOnClickListener(null);
    viewBtnWashing = null;
    viewBtnWaitSend.setOnClickListener(null);
    viewBtnWaitSend = null;
    viewBtnWaitComment.setOnClickListener(null);
    viewBtnWaitComment = null;
  }
}
