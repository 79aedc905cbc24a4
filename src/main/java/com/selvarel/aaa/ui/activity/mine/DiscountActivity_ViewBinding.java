/*
 * Fills DiscountActivity's list and toolbar fields by finding their ids under a source view and
 * casting them to RefreshLayout and BaseToolBar. unbind sets both fields back to null. The
 * one-argument constructor searches the window's decor view, so the layout must be set before
 * binding.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.RefreshLayout;

public class DiscountActivity_ViewBinding implements Unbinder {
    private DiscountActivity target;

    @UiThread
    public DiscountActivity_ViewBinding(DiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BaseToolBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        // unbind may run only once; the second call sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
        target.toolbar = null;
    }
}
