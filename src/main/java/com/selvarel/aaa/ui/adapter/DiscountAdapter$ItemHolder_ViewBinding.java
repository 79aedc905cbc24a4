/*
 * Fills the five view fields of a coupon row holder: price, end date, description, title and a
 * state ImageView. Each is looked up by id and cast to its declared type, and the lookup throws if
 * a view is missing or has another type. Unbind nulls the same five fields.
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

public class DiscountAdapter$ItemHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ItemHolder target;

  @UiThread
  public DiscountAdapter$ItemHolder_ViewBinding(DiscountAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvEndday = Utils.findRequiredViewAsType(source, R.id.tv_endday, "field 'mTvEndday'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAdapter.ItemHolder target = this.target;
    // Unbind runs once: the first call clears target, so a repeat call throws instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvEndday = null;
    target.mTvDesc = null;
    target.ivState = null;
    target.tvTitle = null;
  }
}
