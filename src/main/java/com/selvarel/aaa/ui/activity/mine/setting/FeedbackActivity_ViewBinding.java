/*
 * Puts the msg, count and toolbar views of a FeedbackActivity into its fields and nulls them in
 * unbind. No click listeners are set here; the activity wires the toolbar and the text watcher
 * itself. The one-argument constructor searches the window's decor view, and a second unbind
 * throws IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type.
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", EditText.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.mMsg = null;
    target.mCount = null;
    target.mToolbar = null;
  }
}
