/*
 * Puts the change-phone views of a BindPhoneActivity into its fields and sends clicks on
 * getChangeCode and btn_change to onViewClicked; unbind reverses this. Nothing inside the ViewStub
 * is bound here, since those views exist only after the activity inflates the stub and looks them
 * up itself. A second unbind throws IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so unbind can remove the listener. It is the same view as target.mGetChangeCode.
   */
  private View getChangeCodeView;

  /**
   * btn_change has no field on the activity, so this is its only reference.
   */
  private View btnChangeView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    // onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mOldphone = Utils.findRequiredViewAsType(source, R.id.oldphone, "field 'mOldphone'", EditText.class);
    target.mNewphone = Utils.findRequiredViewAsType(source, R.id.newphone, "field 'mNewphone'", EditText.class);
    target.mChangecode = Utils.findRequiredViewAsType(source, R.id.changecode, "field 'mChangecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getChangeCode, "field 'mGetChangeCode' and method 'onViewClicked'");
    target.mGetChangeCode = Utils.castView(view, R.id.getChangeCode, "field 'mGetChangeCode'", TextView.class);
    getChangeCodeView = view;
    // Both click listeners call onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBind = Utils.findRequiredViewAsType(source, R.id.layout_bind, "field 'mLayoutBind'", LinearLayout.class);
    // Only the stub itself is bound. Once the activity inflates it, the stub leaves the layout,
    // but this field still points to it.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldphone = null;
    target.mNewphone = null;
    target.mChangecode = null;
    target.mGetChangeCode = null;
    target.mLayoutBind = null;
    target.mViewStub = null;

    // Removing the listeners drops their captured reference to the activity.
    getChangeCodeView.setOnClickListener(null);
    getChangeCodeView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
