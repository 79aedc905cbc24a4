/*
 * Looks up the views of the register-and-bind screen inside a root view and stores them in the
 * activity's fields. It also routes clicks on the code button and the next button to the
 * activity's onViewClick. The constructor does all the lookups and wires the listeners. unbind
 * undoes this by nulling the activity's fields and removing both listeners. Calling unbind a
 * second time throws.
 */
package com.selvarel.aaa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class RegisterBindActivity_ViewBinding implements Unbinder {
  private RegisterBindActivity target;

  /**
   * Keeps the raw View apart from target.btn_code, so unbind can still remove the listener after
   * the activity's fields are cleared.
   */
  private View btnCode;

  private View btnNext;

  @UiThread
  public RegisterBindActivity_ViewBinding(RegisterBindActivity target) {
    // Searches from the window's decor view, so every view in the activity's inflated layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBindActivity_ViewBinding(final RegisterBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field in that error.
    target.ll_password = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password'");
    // btn_code is both a field and a click source, so it is found once: it is cast to TextView for
    // the field and kept as a plain View for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClick'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    btnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    // btn_next has no field, only a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterBindActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_password = null;
    target.btn_code = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPsd = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnCode.setOnClickListener(null);
    btnCode = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
