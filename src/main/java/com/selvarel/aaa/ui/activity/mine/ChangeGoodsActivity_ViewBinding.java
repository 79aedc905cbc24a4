/*
 * Connects ChangeGoodsActivity's ten annotated view fields to views found by id under a source
 * view. It also sends clicks on the three button layouts to the activity's onClick through
 * DebouncingOnClickListener. Each clickable view is kept in its own field, so unbind can remove
 * its listener later. unbind undoes the constructor: it nulls every view field on the activity,
 * then detaches and drops the three listeners. Each lookup is required, and the one-argument
 * constructor searches the window's decor view, so the layout must be set first.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChangeGoodsActivity_ViewBinding implements Unbinder {
    private ChangeGoodsActivity target;

    /**
     * These keep the views that carry click listeners, so unbind can still reach them after it has
     * nulled the activity's own button fields.
     */
    private View refundClickView;
    private View returnGoodsClickView;
    private View exchangeGoodsClickView;

    @UiThread
    public ChangeGoodsActivity_ViewBinding(ChangeGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeGoodsActivity_ViewBinding(final ChangeGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        // Underline views are bound as plain View, so the required lookup needs no cast.
        target.vRefund = Utils.findRequiredView(source, R.id.v_refund, "field 'vRefund'");
        // One lookup serves both the typed button field and the click listener. The description
        // text names both uses so that a missing id is reported against both.
        view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onClick'");
        target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", RelativeLayout.class);
        refundClickView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to doClick, and
        // every button goes through the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
        target.vReturnGoods = Utils.findRequiredView(source, R.id.v_return_goods, "field 'vReturnGoods'");
        view = Utils.findRequiredView(source, R.id.btn_return_goods, "field 'btnReturnGoods' and method 'onClick'");
        target.btnReturnGoods = Utils.castView(view, R.id.btn_return_goods, "field 'btnReturnGoods'", RelativeLayout.class);
        returnGoodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvExchangeGoods = Utils.findRequiredViewAsType(source, R.id.tv_exchange_goods, "field 'tvExchangeGoods'", TextView.class);
        target.vExchangeGoods = Utils.findRequiredView(source, R.id.v_exchange_goods, "field 'vExchangeGoods'");
        view = Utils.findRequiredView(source, R.id.btn_exchange_goods, "field 'btnExchangeGoods' and method 'onClick'");
        target.btnExchangeGoods = Utils.castView(view, R.id.btn_exchange_goods, "field 'btnExchangeGoods'", RelativeLayout.class);
        exchangeGoodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vpChange = Utils.findRequiredViewAsType(source, R.id.vp_change, "field 'vpChange'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangeGoodsActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRefund = null;
        target.vRefund = null;
        target.btnRefund = null;
        target.tvReturnGoods = null;
        target.vReturnGoods = null;
        target.btnReturnGoods = null;
        target.tvExchangeGoods = null;
        target.vExchangeGoods = null;
        target.btnExchangeGoods = null;
        target.vpChange = null;

        // Removing the listeners drops the views' references to the activity, which each anonymous
        // listener holds through the captured target.
        refundClickView.setOnClickListener(null);
        refundClickView = null;
        returnGoodsClickView.setOnClickListener(null);
        returnGoodsClickView = null;
        exchangeGoodsClickView.setOnClickListener(null);
        exchangeGoodsClickView = null;
    }
}
