/*
 * Fills the three TextView fields of a credits row holder from its inflated view, and clears them
 * on unbind. Each view is looked up by id and cast to TextView, and the lookup throws if a view is
 * missing or has another type.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class CreditsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private CreditsAdapter.ItemHolder target;

  @UiThread
  public CreditsAdapter$ItemHolder_ViewBinding(CreditsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsAdapter.ItemHolder target = this.target;
    // The null check allows one unbind only: the first call nulls target, so a second call finds
    // it empty and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.tvTime = null;
    target.tvPoint = null;
  }
}
