/*
 * Finds the RefreshLayout with id rv_content in the inflated view and assigns it to the fragment.
 * unbind nulls that field and throws if it is called a second time.
 */
package com.selvarel.aaa.ui.fragment.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RefreshLayout;

public class ChangeGoodesFragment_ViewBinding implements Unbinder {
  private ChangeGoodesFragment target;

  @UiThread
  public ChangeGoodesFragment_ViewBinding(ChangeGoodesFragment target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeGoodesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
  }
}
