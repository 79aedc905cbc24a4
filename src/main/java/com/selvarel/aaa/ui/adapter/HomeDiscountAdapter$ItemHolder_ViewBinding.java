/*
 * Fills the eight view fields of a home coupon row holder: price, rule, title, description and end
 * date TextViews, the two price containers, and a TextView used as the get button. Each is looked
 * up by id and cast to its declared type, and the lookup throws if a view is missing or has
 * another type. Unbind nulls the same eight fields.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class HomeDiscountAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HomeDiscountAdapter.ItemHolder target;

  @UiThread
  public HomeDiscountAdapter$ItemHolder_ViewBinding(HomeDiscountAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llPriceXx = Utils.findRequiredViewAsType(source, R.id.ll_price_xx, "field 'llPriceXx'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvEndday = Utils.findRequiredViewAsType(source, R.id.tv_endday, "field 'tvEndday'", TextView.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscountAdapter.ItemHolder target = this.target;
    // target is cleared before the fields, and a second unbind throws on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llPrice = null;
    target.tvRule = null;
    target.llPriceXx = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvEndday = null;
    target.btnGet = null;
  }
}
