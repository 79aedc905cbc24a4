/*
 * Connects AllTypeActivity's six view fields to required ids and sends clicks on the close button
 * and the title bar to its onClick, which switches on the view id. Both clickable views are looked
 * up once, cast to their field types, and kept in private fields so unbind can remove their
 * listeners. unbind must follow construction exactly once; it clears target first, so a repeat
 * throws.
 */
package com.selvarel.aaa.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;

public class AllTypeActivity_ViewBinding implements Unbinder {
  private AllTypeActivity target;

  private View viewFinishThis;

  private View viewBtnTitle;

  /**
   * Searches the whole window through its decor view, so call it after setContentView.
   */
  @UiThread
  public AllTypeActivity_ViewBinding(AllTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTypeActivity_ViewBinding(final AllTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finishThis, "field 'finishThis' and method 'onClick'");
    target.finishThis = Utils.castView(view, R.id.finishThis, "field 'finishThis'", ImageView.class);
    viewFinishThis = view;
    // With the debounced listener, a second click before it re-enables is ignored, so a quick
    // double tap on close runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The title bar is both the btnTitle field and a click source; a missing id or a view that is
    // not a LinearLayout throws.
    view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'onClick'");
    target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", LinearLayout.class);
    viewBtnTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.rvAllType = Utils.findRequiredViewAsType(source, R.id.rv_all_type, "field 'rvAllType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishThis = null;
    target.tvType = null;
    target.tvSex = null;
    target.btnTitle = null;
    target.toolbar = null;
    target.rvAllType = null;

    // Detaching the listeners drops the hold each one keeps on the activity.
    viewFinishThis.setOnClickListener(null);
    viewFinishThis = null;
    viewBtnTitle.setOnClickListener(null);
    viewBtnTitle = null;
  }
}
