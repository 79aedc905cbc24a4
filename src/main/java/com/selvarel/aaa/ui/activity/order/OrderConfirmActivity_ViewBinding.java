/*
 * Connects OrderConfirmActivity's annotated fields to views found under a source view. It routes
 * clicks on both address layouts, the coupon button and the next button to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. Each ButterKnife
 * Utils lookup throws, quoting the field or method text, when the view is missing or of the wrong
 * type. unbind nulls every field and detaches the four listeners, and it may run only once.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View viewLayoutHaveNo;

  private View viewLayoutHave;

  private View viewBtnDiscount;

  private View viewBtnNext;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_have_no, "field 'mLayoutHaveNo' and method 'onViewClicked'");
    target.mLayoutHaveNo = Utils.castView(view, R.id.layout_have_no, "field 'mLayoutHaveNo'", LinearLayout.class);
    viewLayoutHaveNo = view;
    // ButterKnife's debouncing listener ignores a click that comes before its reset runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_have, "field 'mLayoutHave' and method 'onViewClicked'");
    target.mLayoutHave = Utils.castView(view, R.id.layout_have, "field 'mLayoutHave'", RelativeLayout.class);
    viewLayoutHave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    target.mExpressPrice = Utils.findRequiredViewAsType(source, R.id.express_price, "field 'mExpressPrice'", TextView.class);
    target.mAllPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAllPrice'", TextView.class);
    target.coupons_price = Utils.findRequiredViewAsType(source, R.id.coupons_price, "field 'coupons_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_discount, "field 'mBtnDiscount' and method 'onViewClicked'");
    target.mBtnDiscount = Utils.castView(view, R.id.btn_discount, "field 'mBtnDiscount'", RelativeLayout.class);
    viewBtnDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'rvGoodsInfo'", RecyclerView.class);
    target.allPriceOne = Utils.findRequiredViewAsType(source, R.id.all_price_one, "field 'allPriceOne'", TextView.class);
    // btn_next has no field in the activity, so only its view and listener are recorded.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutHaveNo = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLayoutHave = null;
    target.mTvDiscount = null;
    target.mEtMsg = null;
    target.mExpressPrice = null;
    target.mAllPrice = null;
    target.coupons_price = null;
    target.mBtnDiscount = null;
    target.rvGoodsInfo = null;
    target.allPriceOne = null;

    // Detaching listeners drops the views' references to the activity through the click callbacks.
    viewLayoutHaveNo.setOnClickListener(null);
    viewLayoutHaveNo = null;
    viewLayoutHave.setOnClickListener(null);
    viewLayoutHave = null;
    viewBtnDiscount.setOnClickListener(null);
    viewBtnDiscount = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
