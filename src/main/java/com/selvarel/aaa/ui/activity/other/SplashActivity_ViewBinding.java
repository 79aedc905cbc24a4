/*
 * Binds SplashActivity's four view fields by resource id and wires the skip button, through a
 * debouncing click listener, to onViewClicked. unbind clears those fields and the listener, and it
 * may be called only once.
 */
package com.selvarel.aaa.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnSkipView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mBgLaunch = Utils.findRequiredViewAsType(source, R.id.bg_launch, "field 'mBgLaunch'", ImageView.class);
    target.mStubGuide = Utils.findRequiredViewAsType(source, R.id.stub_guide, "field 'mStubGuide'", ViewStub.class);
    // The skip button serves both as a field and as a click target, so its view is also kept here
    // to remove the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onViewClicked'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgLaunch = null;
    target.mStubGuide = null;
    target.mBtnSkip = null;
    target.tvSys = null;

    // Removing the listener stops a late click from reaching an activity whose fields are now
    // null.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
