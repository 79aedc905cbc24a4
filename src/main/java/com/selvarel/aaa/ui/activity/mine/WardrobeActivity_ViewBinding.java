/*
 * Binds WardrobeActivity's RecyclerView and toolbar by id, throwing if either is missing from the
 * layout, and clears both on unbind.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

public class WardrobeActivity_ViewBinding implements Unbinder {
  private WardrobeActivity target;

  @UiThread
  public WardrobeActivity_ViewBinding(WardrobeActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WardrobeActivity_ViewBinding(WardrobeActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WardrobeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target. After unbinding, the activity's
    // view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.toolBar = null;
  }
}
