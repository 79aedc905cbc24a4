/*
 * Connects an OrderListView to the ten child views its fields name, and wires three of them (the
 * multi-item list and the two buttons) to onViewClicked. The constructor looks up each view under
 * source, casts it to the field's type and stores it. The three clickable views are also kept in
 * fields so that unbind can remove their listeners. ButterKnife.bind in OrderListView's
 * constructor reaches this class with the inflated row as source.
 */
package com.selvarel.aaa.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderListView_ViewBinding implements Unbinder {
  private OrderListView target;

  private View view2131231423;

  private View view2131230854;

  private View view2131230886;

  @UiThread
  public OrderListView_ViewBinding(OrderListView target) {
    this(target, target);
  }

  @UiThread
  public OrderListView_ViewBinding(final OrderListView target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", SimpleDraweeView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
    target.mLayoutSingle = Utils.findRequiredViewAsType(source, R.id.layout_single, "field 'mLayoutSingle'", AutoLinearLayout.class);
    // For clickable views, the lookup and the cast are separate steps so the same view serves both
    // the field and the listener; a wrong type fails in castView with the field's name.
    view = Utils.findRequiredView(source, R.id.rv_multi, "field 'mRvMulti' and method 'onViewClicked'");
    target.mRvMulti = Utils.castView(view, R.id.rv_multi, "field 'mRvMulti'", RecyclerView.class);
    view2131231423 = view;
    // All three debounced listeners call the same onViewClicked, which hands the clicked view to
    // the row's listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", TextView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", TextView.class);
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListView target = this.target;
    // A second unbind throws here because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mGoodsNum = null;
    target.mLayoutSingle = null;
    target.mRvMulti = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    // Removing these listeners drops the reference to the row that each of them captured.
    view2131231423.setOnClickListener(null);
    view2131231423 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
