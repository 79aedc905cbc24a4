/*
 * Binds ChoosePayActivity's price field and routes clicks on the Alipay and WeChat buttons to its
 * onViewClicked(View). Each button gets its own debouncing listener that passes the clicked view
 * on, so onViewClicked can branch on its id. The button views are kept so unbind can detach the
 * listeners, and a second unbind throws.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChoosePayActivity_ViewBinding implements Unbinder {
    private ChoosePayActivity target;

    private View btnAliView;
    private View btnWxView;

    @UiThread
    public ChoosePayActivity_ViewBinding(ChoosePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePayActivity_ViewBinding(final ChoosePayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if price is missing from the layout or is not a TextView.
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_Ali, "method 'onViewClicked'");
        btnAliView = view;
        // Passing v along is what lets onViewClicked switch on getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onViewClicked'");
        btnWxView = view;
        // A separate listener instance per button, each debouncing that button's clicks.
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
        ChoosePayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPrice = null;

        // Listeners are removed before the references are dropped, so neither button calls into
        // the released activity.
        btnAliView.setOnClickListener(null);
        btnAliView = null;
        btnWxView.setOnClickListener(null);
        btnWxView = null;
    }
}
