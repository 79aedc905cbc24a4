/*
 * Fills the seven view fields of a ChangeListItemAdapter.ItemViewHolder from a goods row view and
 * clears them on unbind. Lookups run once in the constructor. unbind drops the holder reference
 * first, so a repeated call is rejected.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChangeListItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws IllegalStateException.
   */
  private ChangeListItemAdapter.ItemViewHolder target;

  @UiThread
  public ChangeListItemAdapter$ItemViewHolder_ViewBinding(ChangeListItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing ID or a view of another type makes the lookup throw with the field named in the
    // message, so the layout must contain all seven IDs.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeListItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.tvName = null;
    target.tvType = null;
    target.goodsNum = null;
    target.tvFree = null;
    target.tvPrice = null;
    target.llOrderItem = null;
  }
}
