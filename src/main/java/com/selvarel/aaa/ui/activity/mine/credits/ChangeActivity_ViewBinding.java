/*
 * Connects ChangeActivity's view fields and its click handler to the views under a given root, and
 * undoes that in unbind. The constructor looks up each id and assigns the typed view to the
 * activity field. For the two address layouts and the submit button it also installs a debouncing
 * listener that forwards to onViewClicked(View). Those three views are kept here so unbind can
 * detach their listeners. unbind works once: a second call throws because target is already null.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as released.
   */
  private ChangeActivity target;

  private View layoutHaveNoView;

  private View layoutHaveView;

  private View submitView;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description text names the field and method
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.layout_have_no, "field 'mLayoutHaveNo' and method 'onViewClicked'");
    target.mLayoutHaveNo = Utils.castView(view, R.id.layout_have_no, "field 'mLayoutHaveNo'", AutoLinearLayout.class);
    layoutHaveNoView = view;
    // The debouncing listener drops taps that come too close after one another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_have, "field 'mLayoutHave' and method 'onViewClicked'");
    target.mLayoutHave = Utils.castView(view, R.id.layout_have, "field 'mLayoutHave'", AutoLinearLayout.class);
    layoutHaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutHaveNo = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLayoutHave = null;
    target.mEtMsg = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    layoutHaveNoView.setOnClickListener(null);
    layoutHaveNoView = null;
    layoutHaveView.setOnClickListener(null);
    layoutHaveView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
