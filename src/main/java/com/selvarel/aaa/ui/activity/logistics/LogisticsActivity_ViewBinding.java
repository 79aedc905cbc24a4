/*
 * Looks up the views of the logistics screen inside a root view and assigns the toolbar, avatar,
 * text views and trace list to the activity's fields. It also forwards clicks on the phone button
 * to onClick. The constructor does every lookup and throws if a required id is missing. unbind
 * clears all seven fields and removes the single listener, and a second call throws.
 */
package com.selvarel.aaa.ui.activity.logistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Kept separately from target.btnPhone so the listener can still be removed after the activity's
   * fields are nulled.
   */
  private View btnPhone;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleTextImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // This one lookup serves both the btnPhone field and the click handler: it is cast to TextView
    // for the field and kept as a View for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", TextView.class);
    btnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View is not passed on, because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvNumber = null;
    target.btnPhone = null;
    target.tvAddr = null;
    target.rvLogistics = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnPhone.setOnClickListener(null);
    btnPhone = null;
  }
}
