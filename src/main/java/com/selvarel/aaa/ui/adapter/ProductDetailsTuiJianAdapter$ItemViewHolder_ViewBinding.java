/*
 * Wires the image and two text views of a product grid cell holder to its fields by resource id
 * and expected class; unbind() nulls them and the stored target.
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

public class ProductDetailsTuiJianAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsTuiJianAdapter.ItemViewHolder target;

  @UiThread
  public ProductDetailsTuiJianAdapter$ItemViewHolder_ViewBinding(
      ProductDetailsTuiJianAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws an exception that names the quoted field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsTuiJianAdapter.ItemViewHolder target = this.target;
    // target is cleared on the first call, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
