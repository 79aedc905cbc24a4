/*
 * Connects ChooseConfirmActivity's view fields to the views in its layout and routes clicks on the
 * two address layouts and the confirm button to onViewClicked. It must run after setContentView.
 * Each lookup throws if its id is absent or the view has the wrong type. unbind reverses every
 * assignment and may run only once.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChooseConfirmActivity_ViewBinding implements Unbinder {
  private ChooseConfirmActivity target;

  /**
   * The clicked views are kept apart from the activity fields so unbind can detach their
   * listeners; the confirm button has no activity field at all.
   */
  private View viewLayoutHaveNo;

  private View viewLayoutHave;

  private View viewBtnConfirm;

  @UiThread
  public ChooseConfirmActivity_ViewBinding(ChooseConfirmActivity target) {
    // Looks up the ids anywhere in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseConfirmActivity_ViewBinding(final ChooseConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_have_no, "field 'mLayoutHaveNo' and method 'onViewClicked'");
    target.mLayoutHaveNo = Utils.castView(view, R.id.layout_have_no, "field 'mLayoutHaveNo'", LinearLayout.class);
    viewLayoutHaveNo = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_have, "field 'mLayoutHave' and method 'onViewClicked'");
    target.mLayoutHave = Utils.castView(view, R.id.layout_have, "field 'mLayoutHave'", RelativeLayout.class);
    viewLayoutHave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The button is only looked up for its click; no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    ChooseConfirmActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mEtDesc = null;
    target.mLayoutHaveNo = null;
    target.mLayoutHave = null;

    // Removes the click listeners so the views no longer call back into the activity.
    viewLayoutHaveNo.setOnClickListener(null);
    viewLayoutHaveNo = null;
    viewLayoutHave.setOnClickListener(null);
    viewLayoutHave = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
