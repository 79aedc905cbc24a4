/*
 * Wires JoinActivityActivity's views and clicks. It finds each required view in the source tree,
 * stores it in the activity's field, and routes clicks on four views to onViewClicked. The
 * clickable views are also kept in this binding's own fields, because unbind needs them to detach
 * the listeners after it nulls the activity's fields. Unbind may run only once.
 */
package com.selvarel.aaa.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.zhy.autolayout.AutoLinearLayout;

public class JoinActivityActivity_ViewBinding implements Unbinder {
  private JoinActivityActivity target;

  /**
   * These four references to the clickable views are kept so unbind can remove their listeners;
   * for the confirm button this is the only reference, as the activity has no field for it.
   */
  private View imgSelectView;
  private View layoutHaveNoView;
  private View layoutHaveView;
  private View confirmView;

  @UiThread
  public JoinActivityActivity_ViewBinding(JoinActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActivityActivity_ViewBinding(final JoinActivityActivity target, View source) {
    this.target = target;

    View view;
    // Where a view needs both a field and a listener, it is looked up once with findRequiredView,
    // cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'mImgSelect' and method 'onViewClicked'");
    target.mImgSelect = Utils.castView(view, R.id.img_select, "field 'mImgSelect'", SimpleDraweeView.class);
    imgSelectView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgTemp = Utils.findRequiredViewAsType(source, R.id.img_temp, "field 'mImgTemp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_have_no, "field 'mLayoutHaveNo' and method 'onViewClicked'");
    target.mLayoutHaveNo = Utils.castView(view, R.id.layout_have_no, "field 'mLayoutHaveNo'", AutoLinearLayout.class);
    layoutHaveNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    // Only a listener is attached here; the error text names just the method because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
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
    JoinActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSelect = null;
    target.mImgTemp = null;
    target.mLayoutHaveNo = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLayoutHave = null;
    target.mEtDesc = null;

    // The listeners are removed so the views no longer hold anonymous listeners that reference the
    // activity.
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    layoutHaveNoView.setOnClickListener(null);
    layoutHaveNoView = null;
    layoutHaveView.setOnClickListener(null);
    layoutHaveView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
