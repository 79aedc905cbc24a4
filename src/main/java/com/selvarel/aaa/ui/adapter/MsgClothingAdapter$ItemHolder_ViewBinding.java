/*
 * Links the type, message and time text views of a clothing message row to
 * MsgClothingAdapter.ItemHolder by id, and nulls them again on unbind. unbind works once: it
 * clears target first and throws IllegalStateException if target is already null.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class MsgClothingAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MsgClothingAdapter.ItemHolder target;

  @UiThread
  public MsgClothingAdapter$ItemHolder_ViewBinding(MsgClothingAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgClothingAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvMsg = null;
    target.mTvTime = null;
  }
}
