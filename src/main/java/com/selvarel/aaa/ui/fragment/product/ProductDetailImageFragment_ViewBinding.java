/*
 * Butter Knife binding that finds the required iv_pic view in the inflated layout and assigns it
 * to the fragment's field. unbind clears that field again.
 */
package com.selvarel.aaa.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ProductDetailImageFragment_ViewBinding implements Unbinder {
  private ProductDetailImageFragment target;

  @UiThread
  public ProductDetailImageFragment_ViewBinding(ProductDetailImageFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailImageFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
