/*
 * Fills the rounded image, label row, title, view-count and content fields of a
 * CollocationSyleAdapter holder by id from the item view, and nulls them on unbind. A second
 * unbind throws because the target is already gone.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RoundAngleImageView;

public class CollocationSyleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check on it makes a repeated unbind throw IllegalStateException.
   */
  private CollocationSyleAdapter.ItemViewHolder target;

  @UiThread
  public CollocationSyleAdapter$ItemViewHolder_ViewBinding(CollocationSyleAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // iv_pic must be a RoundAngleImageView here, not just any ImageView, or the lookup fails when
    // the holder is built.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundAngleImageView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", TextView.class);
    // As with the other lookups, a missing id or a different view type raises an error naming the
    // field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationSyleAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.llLabel = null;
    target.tvTitle = null;
    target.tvSeeNum = null;
    target.tvContent = null;
  }
}
