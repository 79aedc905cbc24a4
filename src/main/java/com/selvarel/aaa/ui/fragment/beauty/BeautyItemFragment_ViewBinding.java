/*
 * Binds the fragment's views from an inflated layout and routes clicks on four sort buttons to its
 * onClick method. The constructor finds each view by id, throws if one is missing or of the wrong
 * type, and assigns it to the matching fragment field. It keeps its own references to the four
 * clickable views. unbind then nulls the fragment fields and can still detach the click listeners
 * afterwards.
 */
package com.selvarel.aaa.ui.fragment.beauty;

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
import com.selvarel.aaa.view.ClassifyTab;

public class BeautyItemFragment_ViewBinding implements Unbinder {
  private BeautyItemFragment target;
  /**
   * These references let unbind remove the listeners after the fragment's fields are nulled.
   */
  private View viewBtnZonghe;
  private View viewBtnRenqi;
  private View viewBtnNew;
  private View viewBtnPrice;

  @UiThread
  public BeautyItemFragment_ViewBinding(final BeautyItemFragment target, View source) {
    this.target = target;

    // Reused for each button in turn: the view is found once, cast into the field, remembered, and
    // then given its listener.
    View view;
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zonghe, "field 'btnZonghe' and method 'onClick'");
    target.btnZonghe = Utils.castView(view, R.id.btn_zonghe, "field 'btnZonghe'", TextView.class);
    viewBtnZonghe = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding them to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renqi, "field 'btnRenqi' and method 'onClick'");
    target.btnRenqi = Utils.castView(view, R.id.btn_renqi, "field 'btnRenqi'", TextView.class);
    viewBtnRenqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onClick'");
    target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", TextView.class);
    viewBtnNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onClick'");
    target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", TextView.class);
    viewBtnPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mClassifyTab = Utils.findRequiredViewAsType(source, R.id.classifyTab, "field 'mClassifyTab'", ClassifyTab.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyItemFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
    target.mSwipeRefreshLayout = null;
    target.btnZonghe = null;
    target.btnRenqi = null;
    target.btnNew = null;
    target.btnPrice = null;
    target.mClassifyTab = null;

    // Removing the listeners stops the views from holding listeners that call back into the
    // fragment.
    viewBtnZonghe.setOnClickListener(null);
    viewBtnZonghe = null;
    viewBtnRenqi.setOnClickListener(null);
    viewBtnRenqi = null;
    viewBtnNew.setOnClickListener(null);
    viewBtnNew = null;
    viewBtnPrice.setOnClickListener(null);
    viewBtnPrice = null;
  }
}
