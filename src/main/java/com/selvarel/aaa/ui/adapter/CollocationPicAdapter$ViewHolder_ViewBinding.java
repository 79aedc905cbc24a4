/*
 * Fills the single picture field of a CollocationPicAdapter holder from the item view by id, and
 * nulls it on unbind. Calling unbind twice throws.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class CollocationPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which guards against clearing twice.
   */
  private CollocationPicAdapter.ViewHolder target;

  @UiThread
  public CollocationPicAdapter$ViewHolder_ViewBinding(CollocationPicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails when the holder is built if iv_pic is absent or is not an ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
  }
}
