/*
 * Binds ChooseWashActivity's list and counter fields to their layout views and sends
 * confirm-button clicks to onViewClicked, which takes no view argument. A missing or mistyped view
 * throws at bind time. unbind clears the fields and the listener once; a second call throws.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChooseWashActivity_ViewBinding implements Unbinder {
  private ChooseWashActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewBtnConfirm;

  @UiThread
  public ChooseWashActivity_ViewBinding(ChooseWashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWashActivity_ViewBinding(final ChooseWashActivity target, View source) {
    this.target = target;

    View view;
    target.mRvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'mRvChoose'", RecyclerView.class);
    target.mTvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'mTvChooseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    // Debounced, so a fast double tap opens the confirm screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChoose = null;
    target.mTvChooseNum = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
