/*
 * Assigns MainActivity's pager and tab bar from the inflated layout, throwing at bind time if
 * either id is missing or has another type. unbind nulls both fields and the stored target, so it
 * may run once and a second call throws IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.CustomViewPager;
import com.selvarel.aaa.view.MainTab;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", CustomViewPager.class);
    target.mMainTab = Utils.findRequiredViewAsType(source, R.id.mainTab, "field 'mMainTab'", MainTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContainer = null;
    target.mMainTab = null;
  }
}
