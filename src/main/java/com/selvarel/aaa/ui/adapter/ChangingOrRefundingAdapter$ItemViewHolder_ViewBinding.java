/*
 * Fills the eight view fields of a ChangingOrRefundingAdapter.ItemViewHolder from the row view,
 * including the return and exchange buttons, and nulls them on unbind. The holder's constructor
 * reaches this class through ButterKnife.bind, which finds it by the holder's class name.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChangingOrRefundingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. The null check turns a repeated unbind into an
   * IllegalStateException.
   */
  private ChangingOrRefundingAdapter.ItemViewHolder target;

  @UiThread
  public ChangingOrRefundingAdapter$ItemViewHolder_ViewBinding(ChangingOrRefundingAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or not of the given type. The quoted string names
    // the field in that message.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btnReturnGoods = Utils.findRequiredViewAsType(source, R.id.btn_return_goods, "field 'btnReturnGoods'", TextView.class);
    target.btnChangeGoods = Utils.findRequiredViewAsType(source, R.id.btn_change_goods, "field 'btnChangeGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangingOrRefundingAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.tvName = null;
    target.tvType = null;
    target.goodsNum = null;
    target.tvFree = null;
    target.tvPrice = null;
    target.btnReturnGoods = null;
    target.btnChangeGoods = null;
  }
}
