/*
 * Connects the five view fields of a WashAdapter row holder to views found by id in the row, and
 * clears them again on unbind. Each lookup throws an exception if the id is absent or the view has
 * the wrong type, and the message names the field.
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

public class WashAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private WashAdapter.ItemViewHolder target;

  @UiThread
  public WashAdapter$ItemViewHolder_ViewBinding(WashAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WashAdapter.ItemViewHolder target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes this binding single-use.
    this.target = null;

    target.ivImage = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.btnService = null;
  }
}
