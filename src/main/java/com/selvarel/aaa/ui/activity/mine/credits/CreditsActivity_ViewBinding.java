/*
 * Puts the views of a CreditsActivity's layout into its fields and sends clicks on three views to
 * its onViewClicked; unbind undoes all of it. The constructor looks up each required id under the
 * source view and casts it to the field's type. It keeps the three clickable views so that unbind
 * can later detach their listeners. unbind may run once per binding: a second call throws
 * IllegalStateException, because target has already been cleared.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.selvarel.aaa.view.RoundAngleImageView;

public class CreditsActivity_ViewBinding implements Unbinder {
  private CreditsActivity target;

  /**
   * Kept only so that unbind can remove the click listener. The same view is also stored in
   * target.ivAd.
   */
  private View ivAdView;

  private View btnQiandaoView;

  /**
   * btn_more has no field on the activity, so this is the only reference kept to it and the only
   * way to clear its listener.
   */
  private View btnMoreView;

  @UiThread
  public CreditsActivity_ViewBinding(CreditsActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout. The activity must have set its content view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditsActivity_ViewBinding(final CreditsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", RoundAngleImageView.class);
    ivAdView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the activity has
    // to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_qiandao, "field 'btnQiandao' and method 'onViewClicked'");
    target.btnQiandao = Utils.castView(view, R.id.btn_qiandao, "field 'btnQiandao'", TextView.class);
    btnQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    btnMoreView = view;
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
    CreditsActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.mToolbar = null;
    target.mTvPoint = null;
    target.mRvGoods = null;
    target.btnQiandao = null;
    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;

    // The anonymous listeners capture target, so removing them drops the views' last hold on the
    // activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    btnQiandaoView.setOnClickListener(null);
    btnQiandaoView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
