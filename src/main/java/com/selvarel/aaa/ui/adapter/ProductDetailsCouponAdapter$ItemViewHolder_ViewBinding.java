/*
 * Wires the five views of a coupon row holder to its fields and clears them again. The constructor
 * looks up each view in source by resource id and expected class and stores it on target. unbind()
 * then nulls those fields and the stored target, so each binding is released once.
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

public class ProductDetailsCouponAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsCouponAdapter.ItemViewHolder target;

  @UiThread
  public ProductDetailsCouponAdapter$ItemViewHolder_ViewBinding(
      ProductDetailsCouponAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from source or
    // the view is not of the given class.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsCouponAdapter.ItemViewHolder target = this.target;
    // The first unbind() nulls target, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvDescribe = null;
    target.tvTime = null;
    target.btnGet = null;
    target.ivSelect = null;
  }
}
