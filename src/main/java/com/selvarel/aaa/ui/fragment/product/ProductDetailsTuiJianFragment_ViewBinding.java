/*
 * Butter Knife binding that finds the required rv_goods RecyclerView in the inflated layout and
 * assigns it to the fragment. unbind clears that field again.
 */
package com.selvarel.aaa.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ProductDetailsTuiJianFragment_ViewBinding implements Unbinder {
  private ProductDetailsTuiJianFragment target;

  @UiThread
  public ProductDetailsTuiJianFragment_ViewBinding(ProductDetailsTuiJianFragment target,
      View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsTuiJianFragment target = this.target;
    // Nulling target first turns a second unbind call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
