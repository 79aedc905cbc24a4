/*
 * Looks up BeautyAllFragment's list, scroll view and refresh layout by id and assigns them to its
 * fields. unbind clears those fields and the target reference. No click listeners are attached, so
 * none need removing.
 */
package com.selvarel.aaa.ui.fragment.beauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.ObservableScrollView;

public class BeautyAllFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a further unbind call then throws IllegalStateException.
   */
  private BeautyAllFragment target;

  @UiThread
  public BeautyAllFragment_ViewBinding(BeautyAllFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // a different type.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.mScrollView = null;
    target.mSwipeRefreshLayout = null;
  }
}
