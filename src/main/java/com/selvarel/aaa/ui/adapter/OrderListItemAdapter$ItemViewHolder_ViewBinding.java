/*
 * Connects seven views of a goods row inside an order to the fields of
 * OrderListItemAdapter.ItemViewHolder. These are the image, name, spec, quantity, free tag, price
 * and the clickable row layout. Each id must resolve under source to the declared type, or holder
 * creation throws. unbind() nulls every field once, and a repeated call throws
 * IllegalStateException.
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

public class OrderListItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private OrderListItemAdapter.ItemViewHolder target;

    @UiThread
    public OrderListItemAdapter$ItemViewHolder_ViewBinding(OrderListItemAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // ll_order_item must be a LinearLayout. OrderListItemAdapter attaches the row click
        // listener to this view instead of to itemView.
        target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListItemAdapter.ItemViewHolder target = this.target;
        // Reaching this with target null means unbind() already ran, and the call fails.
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
