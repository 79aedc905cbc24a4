/*
 * Wires the five views of a recommended-goods row holder (image, name, price, old price and sales
 * count) to its fields. Each is looked up in source by resource id and expected class, and
 * unbind() nulls them all along with the stored target.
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

public class RecommendAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ItemHolder target;

  @UiThread
  public RecommendAdapter$ItemHolder_ViewBinding(RecommendAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name, when the id is missing or the view has a
    // different class.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.goods_old_price, "field 'mGoodsOldPrice'", TextView.class);
    target.mGoodsSellnum = Utils.findRequiredViewAsType(source, R.id.goods_sellnum, "field 'mGoodsSellnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAdapter.ItemHolder target = this.target;
    // target is nulled on the first unbind(), so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsOldPrice = null;
    target.mGoodsSellnum = null;
  }
}
