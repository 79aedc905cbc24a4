/*
 * Connects AfterSaleActivity's annotated fields and its confirm button to views in its layout, and
 * later disconnects them. The one-argument constructor searches the activity's decor view. The
 * two-argument one fills the four view fields with required views of the expected types and
 * forwards confirm clicks to onViewClicked. unbind undoes this once.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    private AfterSaleActivity target;

    /**
     * Kept so unbind can remove the listener installed on the confirm button.
     */
    private View btnConfirmView;

    @UiThread
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BaseToolBar.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
        target.mMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'mMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        // The debouncing listener drops a click that comes right after another, so fast repeated
        // taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRvContent = null;
        target.mDesc = null;
        target.mMsg = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
