/*
 * Binds EditSchoolAddressActivity's view fields and click handler to its layout, in the form
 * ButterKnife uses. The constructor looks up each required view, assigns it to the activity field,
 * and sends clicks on the school, building and confirm views to onViewClicked. unbind clears the
 * fields and listeners and may run only once.
 */
package com.selvarel.aaa.ui.activity.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

public class EditSchoolAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EditSchoolAddressActivity target;

  /**
   * Held only so unbind can strip their click listeners.
   */
  private View viewSchool;

  private View viewBuild;

  private View viewConfirm;

  @UiThread
  public EditSchoolAddressActivity_ViewBinding(EditSchoolAddressActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSchoolAddressActivity_ViewBinding(final EditSchoolAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the field named when the id is absent or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'mTvSchool' and method 'onViewClicked'");
    target.mTvSchool = Utils.castView(view, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    viewSchool = view;
    // Debounced, so quick repeated taps do not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'mTvBuild' and method 'onViewClicked'");
    target.mTvBuild = Utils.castView(view, R.id.tv_build, "field 'mTvBuild'", TextView.class);
    viewBuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // Confirm has no activity field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSchoolAddressActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvSchool = null;
    target.mTvBuild = null;
    target.mEtAddress = null;

    // Removing the listeners drops the views' references back to the activity.
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewBuild.setOnClickListener(null);
    viewBuild = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
