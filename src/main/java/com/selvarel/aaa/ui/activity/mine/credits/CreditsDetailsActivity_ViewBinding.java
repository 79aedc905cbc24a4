/*
 * Puts the rv_content view of a CreditsDetailsActivity into its mRvContent field and nulls it in
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws
 * IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RefreshLayout;

public class CreditsDetailsActivity_ViewBinding implements Unbinder {
  private CreditsDetailsActivity target;

  @UiThread
  public CreditsDetailsActivity_ViewBinding(CreditsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsDetailsActivity_ViewBinding(CreditsDetailsActivity target, View source) {
    this.target = target;

    // Throws if rv_content is missing from source or is not a RefreshLayout.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
