/*
 * Connects ForgetActivity's annotated fields and click handler to its layout. The constructor
 * looks up each id in the given root view, assigns the three inputs and two buttons to the
 * activity, and sends clicks on the code, eye and find buttons to onViewClicked. unbind undoes all
 * of this and may run only once.
 */
package com.selvarel.aaa.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View viewBtnCode;

  private View viewBtnPsd;

  private View viewBtnFind;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is absent or of the
    // wrong type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'mEtPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    viewBtnCode = view;
    // A debouncing listener drops rapid repeated clicks, which keeps one tap from sending two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_psd, "field 'mBtnPsd' and method 'onViewClicked'");
    target.mBtnPsd = Utils.castView(view, R.id.btn_psd, "field 'mBtnPsd'", ImageView.class);
    viewBtnPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The find button has no field on the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'onViewClicked'");
    viewBtnFind = view;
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
    ForgetActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtPsd = null;
    target.mBtnCode = null;
    target.mBtnPsd = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnPsd.setOnClickListener(null);
    viewBtnPsd = null;
    viewBtnFind.setOnClickListener(null);
    viewBtnFind = null;
  }
}
