/*
 * Connects WashDetailsActivity to its layout. The constructor finds each bound view by id, failing
 * if one is missing or has the wrong type, and stores it in the activity's field. btn_one, btn_two
 * and tv_ps_phone also get click listeners that all call the single onClick, which tells them
 * apart by view id. Those three views are kept here so that unbind can detach them. unbind nulls
 * every field and removes the listeners, and it may run only once.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class WashDetailsActivity_ViewBinding implements Unbinder {
  private WashDetailsActivity target;

  private View viewBtnOne;

  private View viewBtnTwo;

  private View viewTvPsPhone;

  @UiThread
  public WashDetailsActivity_ViewBinding(WashDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WashDetailsActivity_ViewBinding(final WashDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // These three views are both fields and click targets. Each is found once and then cast, and
    // the listener goes on the same instance that unbind later clears.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.btn_one, "field 'tvOne'", TextView.class);
    viewBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.btn_two, "field 'tvTwo'", TextView.class);
    viewBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.tvPsName = Utils.findRequiredViewAsType(source, R.id.tv_ps_name, "field 'tvPsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ps_phone, "field 'tvPsPhone' and method 'onClick'");
    target.tvPsPhone = Utils.castView(view, R.id.tv_ps_phone, "field 'tvPsPhone'", TextView.class);
    viewTvPsPhone = view;
    // Making tv_ps_phone clickable is what lets a tap on the courier's number reach the dial
    // branch of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onClick(v);
      }
    });
    target.tvPsTime = Utils.findRequiredViewAsType(source, R.id.tv_ps_time, "field 'tvPsTime'", TextView.class);
    target.rlPs = Utils.findRequiredViewAsType(source, R.id.rl_ps, "field 'rlPs'", LinearLayout.class);
    target.llGetTime = Utils.findRequiredViewAsType(source, R.id.ll_get_time, "field 'llGetTime'", LinearLayout.class);
    target.llBeiZhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeiZhu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WashDetailsActivity target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.rvGoods = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tvRemarks = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvPsName = null;
    target.tvPsPhone = null;
    target.tvPsTime = null;
    target.rlPs = null;
    target.llGetTime = null;
    target.llBeiZhu = null;

    // The listeners are removed before the references are dropped, so the views stop holding
    // callbacks into the activity.
    viewBtnOne.setOnClickListener(null);
    viewBtnOne = null;
    viewBtnTwo.setOnClickListener(null);
    viewBtnTwo = null;
    viewTvPsPhone.setOnClickListener(null);
    viewTvPsPhone = null;
  }
}
