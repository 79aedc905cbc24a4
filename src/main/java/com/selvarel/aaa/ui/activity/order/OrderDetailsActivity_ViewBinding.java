/*
 * Looks up each of OrderDetailsActivity's sixteen view fields by id, checks its type and stores it
 * on the activity; unbind later nulls the same fields, and only once.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

/**
 * Binds OrderDetailsActivity's views by id; unbind() clears them again.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null here marks the binding as cleared.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set;
    // the activity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // The activity's view fields are package-private, which lets this class in the same package
    // assign them directly.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so a
    // layout that drops or retypes one of these views fails at bind time rather than on first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvAppraiseHint = Utils.findRequiredViewAsType(source, R.id.tv_appraise_hint, "field 'tvAppraiseHint'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvDeductible = Utils.findRequiredViewAsType(source, R.id.tv_deductible, "field 'tvDeductible'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Reading and clearing target first makes unbind one-shot: a second call finds null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to its views; code that reads these fields after
    // unbind gets null.
    target.mToolbar = null;
    target.tvState = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rvGoods = null;
    target.tvAppraiseHint = null;
    target.tvGoodsPrice = null;
    target.tvFreight = null;
    target.tvDeductible = null;
    target.tvPayment = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvRemarks = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
