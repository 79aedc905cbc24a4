/*
 * Binds WashFragment's views from its inflated layout and routes clicks on three of them to
 * onViewClicked. The constructor finds each required view by id, casts it into the fragment's
 * field and, for clickable views, keeps a reference so the listener can be removed later. unbind
 * nulls the fragment's view fields and detaches those listeners, and it may run only once.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.selvarel.aaa.view.RoundAngleImageView;

public class WashFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings were already released.
   */
  private WashFragment target;

  /**
   * Saved so unbind can detach the btn_range listener. view2131231099 and view2131230879 do the
   * same for btn_wash and iv_ad.
   */
  private View view2131230908;

  private View view2131231099;

  private View view2131230879;

  @UiThread
  public WashFragment_ViewBinding(final WashFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent
    // from the layout, so a missing view fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_range, "field 'btnRange' and method 'onViewClicked'");
    target.btnRange = Utils.castView(view, R.id.btn_range, "field 'btnRange'", TextView.class);
    view2131230908 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after an accepted one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings use findRequiredViewAsType; views that also get a click handler go through
    // findRequiredView first.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_wash, "field 'btnWash' and method 'onViewClicked'");
    target.btnWash = Utils.castView(view, R.id.btn_wash, "field 'btnWash'", ImageView.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
    // ivBg has no click handler, so it is bound directly by type and kept nowhere else.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WashFragment target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRange = null;
    target.mToolbar = null;
    target.btnWash = null;
    target.ivAd = null;
    target.mRvContent = null;
    target.mScrollView = null;
    target.mSwipeRefreshLayout = null;
    target.ivBg = null;

    // The anonymous listeners capture target, so they are removed here along with the view
    // references.
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
