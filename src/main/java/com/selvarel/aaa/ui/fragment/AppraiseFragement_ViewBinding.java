/*
 * Binds AppraiseFragement's mRvcontent to the RefreshLayout with id rv_content and clears it on
 * unbind. The lookup fails if that view is missing or has another type, and a second unbind throws
 * because the first one nulls target.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RefreshLayout;

public class AppraiseFragement_ViewBinding implements Unbinder {
  private AppraiseFragement target;

  @UiThread
  public AppraiseFragement_ViewBinding(AppraiseFragement target, View source) {
    this.target = target;

    target.mRvcontent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvcontent'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvcontent = null;
  }
}
