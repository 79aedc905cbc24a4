/*
 * Connects the eight views of an order-list row to the fields of OrderAdapter.ItemHolderView.
 * These are the order number, status, nested goods list, price, freight and three action buttons.
 * Every lookup must find its id under source with the stated type, including rv_order_goods as a
 * RecyclerView. unbind() nulls all eight fields and throws if called again.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class OrderAdapter$ItemHolderView_ViewBinding implements Unbinder {
    private OrderAdapter.ItemHolderView target;

    @UiThread
    public OrderAdapter$ItemHolderView_ViewBinding(OrderAdapter.ItemHolderView target, View source) {
        this.target = target;

        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // rv_order_goods must be a RecyclerView, because OrderAdapter sets a layout manager and a
        // nested adapter on it for each bound row.
        target.rvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rv_order_goods, "field 'rvOrderGoods'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAdapter.ItemHolderView target = this.target;
        // target is cleared only once, so this check makes repeated unbind calls fail rather than
        // pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNum = null;
        target.tvState = null;
        target.rvOrderGoods = null;
        target.tvPrice = null;
        target.tvFreight = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
    }
}
