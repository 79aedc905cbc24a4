/*
 * Binds WashBagDetailActivity's WebView by id and routes clicks on the pay button, through a
 * debouncing listener, to onViewClick. unbind clears the field and the listener, and it may be
 * called only once.
 */
package com.selvarel.aaa.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class WashBagDetailActivity_ViewBinding implements Unbinder {
  private WashBagDetailActivity target;

  private View btnPayView;

  @UiThread
  public WashBagDetailActivity_ViewBinding(WashBagDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WashBagDetailActivity_ViewBinding(final WashBagDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // The pay button has no field; its view is kept only so unbind can remove the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WashBagDetailActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
