/*
 * Binds PasswordActivity's annotated fields and click methods to views found under a source view,
 * and undoes this in unbind. The constructor fills the five view fields and wires btn_change to
 * onViewClicked and btn_forget to onViewClick through debouncing listeners. It keeps those two
 * buttons so unbind can remove their listeners.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewBtnChange;

  private View viewBtnForget;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // stated type. A layout change that drops one of these ids therefore fails here, at bind time.
    target.mOldPsd = Utils.findRequiredViewAsType(source, R.id.oldPsd, "field 'mOldPsd'", EditText.class);
    target.mNewPsd = Utils.findRequiredViewAsType(source, R.id.newPsd, "field 'mNewPsd'", EditText.class);
    target.mConfirmPsd = Utils.findRequiredViewAsType(source, R.id.confirmPsd, "field 'mConfirmPsd'", EditText.class);
    target.mLayoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'mLayoutChange'", LinearLayout.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'mViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    viewBtnChange = view;
    // DebouncingOnClickListener drops a click that arrives before its reset after the previous
    // one, so a double tap on btn_change sends the change request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClick'");
    viewBtnForget = view;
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
    PasswordActivity target = this.target;
    // A second unbind throws, since target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPsd = null;
    target.mNewPsd = null;
    target.mConfirmPsd = null;
    target.mLayoutChange = null;
    // Clearing the fields and listeners drops every reference from the views and this binder back
    // to the activity.
    target.mViewStub = null;

    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnForget.setOnClickListener(null);
    viewBtnForget = null;
  }
}
