/*
 * Fills the picture and price fields of a CollocationSingleAdapter holder from the item view by
 * id, and nulls them on unbind. unbind throws if it runs a second time.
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

public class CollocationSingleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, and the null check there turns a repeated unbind into an exception.
   */
  private CollocationSingleAdapter.ViewHolder target;

  @UiThread
  public CollocationSingleAdapter$ViewHolder_ViewBinding(
      CollocationSingleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if its id is missing or the view type
    // differs.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationSingleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvPrice = null;
  }
}
