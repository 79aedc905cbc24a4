/*
 * Fills the view fields of a ChangeGoodsAadpter.ItemViewHolder from its row view and clears them
 * again. The constructor looks up each of the eight views by resource ID in the given source view
 * and assigns it with a type check. unbind nulls the same fields and may run only once per
 * binding.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChangeGoodsAadpter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ChangeGoodsAadpter.ItemViewHolder target;

  @UiThread
  public ChangeGoodsAadpter$ItemViewHolder_ViewBinding(ChangeGoodsAadpter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the inflated layout or the view is not the
    // requested type, and the message names the field.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGoodsAadpter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvState = null;
    target.rvOrderGoods = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
  }
}
