/*
 * Fills the image, name and browse-count fields of a CollocationLikeAdapter holder from views
 * found by id in the item view, and nulls them on unbind. A second unbind throws because the
 * target is already cleared.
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

public class CollocationLikeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  private CollocationLikeAdapter.ItemViewHolder target;

  @UiThread
  public CollocationLikeAdapter$ItemViewHolder_ViewBinding(
      CollocationLikeAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationLikeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvLook = null;
  }
}
