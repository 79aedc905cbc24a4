/*
 * Wires PaySuccessActivity's views by looking up the description text view and attaching debounced
 * click listeners to the two buttons, which both call onViewClicked. It keeps the button views in
 * fields so unbind can detach their listeners. unbind clears the target first, so it may run once
 * and a second call throws.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131231513;

  private View view2131231514;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Binds against the activity's decor view, so setContentView must already have inflated the
    // layout or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Both listeners pass the clicked view through unchanged, so onViewClicked can switch on its
    // id.
    view = Utils.findRequiredView(source, R.id.toHome, "method 'onViewClicked'");
    view2131231513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toOrder, "method 'onViewClicked'");
    view2131231514 = view;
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
    // The field is copied to a local and nulled before anything is cleared, so a repeated unbind
    // hits the exception instead of touching the views twice.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;

    view2131231513.setOnClickListener(null);
    view2131231513 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
  }
}
