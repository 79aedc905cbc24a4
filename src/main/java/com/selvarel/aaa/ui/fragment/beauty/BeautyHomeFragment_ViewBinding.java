/*
 * Wires BeautyHomeFragment to its inflated layout. The constructor finds each view by id in the
 * given root, stores it in the fragment's field, and gives the seven image views debounced click
 * listeners that call the fragment's onClick. unbind reverses this by nulling the fragment's view
 * fields and removing the listeners. It can run only once.
 */
package com.selvarel.aaa.ui.fragment.beauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds the target and the seven clickable views, so that unbind can reach both after
 * construction.
 */
public class BeautyHomeFragment_ViewBinding implements Unbinder {
  private BeautyHomeFragment target;

  /**
   * Each view is kept only so that unbind can remove its click listener.
   */
  private View viewIvBanner;

  private View viewIvBg;

  private View viewIvFour;

  private View viewIvFive;

  private View viewIvOne;

  private View viewIvTwo;

  private View viewIvThree;

  /**
   * findRequiredView throws if the id is not in source, and castView throws if the view is not an
   * ImageView. Every listener forwards the tapped view to target.onClick, which dispatches on its
   * id.
   */
  @UiThread
  public BeautyHomeFragment_ViewBinding(final BeautyHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    viewIvBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    viewIvBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onClick'");
    target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    viewIvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne' and method 'onClick'");
    target.ivOne = Utils.castView(view, R.id.iv_one, "field 'ivOne'", ImageView.class);
    viewIvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onClick'");
    target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
    viewIvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour' and method 'onClick'");
    target.ivFour = Utils.castView(view, R.id.iv_four, "field 'ivFour'", ImageView.class);
    viewIvFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive' and method 'onClick'");
    target.ivFive = Utils.castView(view, R.id.iv_five, "field 'ivFive'", ImageView.class);
    viewIvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views have no click handler, so they are only looked up and cast.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
  }

  /**
   * Throws IllegalStateException if called again. The target reference is cleared first, so a
   * second call fails at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    BeautyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds the unbound views.
    target.ivBanner = null;
    target.ivBg = null;
    target.ivTwo = null;
    target.ivOne = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.mBanner = null;
    target.rvRecommend = null;
    target.mScrollView = null;
    target.mSwipeRefreshLayout = null;

    // Removes each listener, since each one captures the fragment, then drops the view reference.
    viewIvBanner.setOnClickListener(null);
    viewIvBanner = null;
    viewIvBg.setOnClickListener(null);
    viewIvBg = null;
    viewIvTwo.setOnClickListener(null);
    viewIvTwo = null;
    viewIvOne.setOnClickListener(null);
    viewIvOne = null;
    viewIvThree.setOnClickListener(null);
    viewIvThree = null;
    viewIvFour.setOnClickListener(null);
    viewIvFour = null;
    viewIvFive.setOnClickListener(null);
    viewIvFive = null;
  }
}
