package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.a_2;
import butterknife.internal.d;

import com.selvarel.aaa.R;

/**
 * Binds the labels, indicator views, buttons and pager of ChangeGoodsActivity, and sends all three
 * button clicks to its onClick.
 */
public class ChangeGoodsActivity_ViewBinding implements Unbinder {
    private ChangeGoodsActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners after the activity fields
     * are nulled.
     */
    private View refundClickView;
    private View returnGoodsClickView;
    private View exchangeGoodsClickView;

    @ar
    public ChangeGoodsActivity_ViewBinding(ChangeGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listeners below capture it.
     */
    @ar
    public ChangeGoodsActivity_ViewBinding(final ChangeGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvRefund = d.b(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        target.vRefund = d.a(source, R.id.v_refund, "field 'vRefund'");
        // Each button view is looked up once and serves both as the typed field and as the click
        // source.
        view = d.a(source, R.id.btn_refund, "field 'btnRefund' and method 'onClick'");
        target.btnRefund = d.c(view, R.id.btn_refund, "field 'btnRefund'", RelativeLayout.class);
        refundClickView = view;
        // All three listeners call the same onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvReturnGoods = d.b(source, R.id.tv_return_goods, "field 'tvReturnGoods'", TextView.class);
        target.vReturnGoods = d.a(source, R.id.v_return_goods, "field 'vReturnGoods'");
        view = d.a(source, R.id.btn_return_goods, "field 'btnReturnGoods' and method 'onClick'");
        target.btnReturnGoods = d.c(view, R.id.btn_return_goods, "field 'btnReturnGoods'", RelativeLayout.class);
        returnGoodsClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvExchangeGoods = d.b(source, R.id.tv_exchange_goods, "field 'tvExchangeGoods'", TextView.class);
        target.vExchangeGoods = d.a(source, R.id.v_exchange_goods, "field 'vExchangeGoods'");
        view = d.a(source, R.id.btn_exchange_goods, "field 'btnExchangeGoods' and method 'onClick'");
        target.btnExchangeGoods = d.c(view, R.id.btn_exchange_goods, "field 'btnExchangeGoods'", RelativeLayout.class);
        exchangeGoodsClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.vpChange = d.b(source, R.id.vp_change, "field 'vpChange'", ViewPager.class);
    }

    @i
    @Override
    public void unbind() {
        ChangeGoodsActivity target = this.target;
        // Calling unbind twice throws. target is cleared before the fields so this check holds on
        // the next call.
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

        // Listeners are removed after the activity fields are cleared; this binding still holds
        // the views at this point.
        refundClickView.setOnClickListener(null);
        refundClickView = null;
        returnGoodsClickView.setOnClickListener(null);
        returnGoodsClickView = null;
        exchangeGoodsClickView.setOnClickListener(null);
        exchangeGoodsClickView = null;
    }
}
