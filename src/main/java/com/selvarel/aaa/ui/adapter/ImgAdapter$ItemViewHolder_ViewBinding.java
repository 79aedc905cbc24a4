/*
 * Fills the single image field of ImgAdapter.ItemViewHolder from the row view by id, and clears it
 * on unbind. A second unbind throws, because target is already null.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ImgAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ItemViewHolder target;

  @UiThread
  public ImgAdapter$ItemViewHolder_ViewBinding(ImgAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Throws if iv_pic is absent or is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
