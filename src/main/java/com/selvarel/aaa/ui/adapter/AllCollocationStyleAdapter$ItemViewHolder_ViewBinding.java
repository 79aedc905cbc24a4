/*
 * Fills an AllCollocationStyleAdapter.ItemViewHolder's ivPicTitle and rvCollocationStyle fields
 * from the row view, casting them to RoundAngleImageView and RecyclerView, and clears both fields
 * in unbind. A missing id or a wrong view type makes construction throw, and calling unbind twice
 * also throws.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RoundAngleImageView;

public class AllCollocationStyleAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AllCollocationStyleAdapter.ItemViewHolder target;

  @UiThread
  public AllCollocationStyleAdapter$ItemViewHolder_ViewBinding(
      AllCollocationStyleAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivPicTitle = Utils.findRequiredViewAsType(source, R.id.iv_pic_title, "field 'ivPicTitle'", RoundAngleImageView.class);
    // The field is looked up under rc_collocation_style although it is named rvCollocationStyle,
    // so a rename on either side must keep the two matched.
    target.rvCollocationStyle = Utils.findRequiredViewAsType(source, R.id.rc_collocation_style, "field 'rvCollocationStyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCollocationStyleAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicTitle = null;
    target.rvCollocationStyle = null;
  }
}
