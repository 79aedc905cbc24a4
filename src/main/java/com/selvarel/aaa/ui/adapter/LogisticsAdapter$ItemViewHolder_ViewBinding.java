/*
 * Finds the icon, address text, time text and connector line of a logistics trace row, and stores
 * them in LogisticsAdapter.ItemViewHolder. unbind clears them again. Because unbind nulls target
 * first, a second call throws IllegalStateException.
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

public class LogisticsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ItemViewHolder target;

  @UiThread
  public LogisticsAdapter$ItemViewHolder_ViewBinding(LogisticsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.idImg = Utils.findRequiredViewAsType(source, R.id.id_img, "field 'idImg'", ImageView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // lineView is looked up as a plain View with no type check, matching its View-typed field.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idImg = null;
    target.tvAddr = null;
    target.tvTime = null;
    target.lineView = null;
  }
}
