/*
 * Looks up a product row's image, name, price and sales-count views by id and stores them in a
 * ClassifyDetailsAdapter holder. unbind clears the four fields and the target, and throws if
 * called again.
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

public class ClassifyDetailsAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private ClassifyDetailsAdapter.ItemHolder target;

  @UiThread
  public ClassifyDetailsAdapter$ItemHolder_ViewBinding(ClassifyDetailsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, fails here with the quoted field name in the
    // message.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsSellnum = Utils.findRequiredViewAsType(source, R.id.goods_sellnum, "field 'mGoodsSellnum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyDetailsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsSellnum = null;
  }
}
