/*
 * Binds the five views of a ChooseWashItemAdapter.ItemViewHolder by id from the item's root view,
 * and clears them again on unbind. The constructor writes straight into the holder's fields.
 * unbind runs once, nulling each field and the target, and a second call throws because the target
 * is already null.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChooseWashItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private ChooseWashItemAdapter.ItemViewHolder target;

  @UiThread
  public ChooseWashItemAdapter$ItemViewHolder_ViewBinding(ChooseWashItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Fails here if the id is absent or the view is not an ImageView; the quoted text names the
    // field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWashItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.num = null;
    target.select = null;
  }
}
