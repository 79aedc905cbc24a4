/*
 * Binds GoodsAppraiseActivity's list and toolbar fields to their views, and clears them again in
 * unbind, which may run only once.
 */
package com.selvarel.aaa.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.RefreshLayout;

public class GoodsAppraiseActivity_ViewBinding implements Unbinder {
    private GoodsAppraiseActivity target;

    @UiThread
    public GoodsAppraiseActivity_ViewBinding(GoodsAppraiseActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsAppraiseActivity_ViewBinding(GoodsAppraiseActivity target, View source) {
        this.target = target;
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RefreshLayout.class);
        target.bbTitle = Utils.findRequiredViewAsType(source, R.id.bb_title, "field 'bbTitle'", BaseToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsAppraiseActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvContent = null;
        target.bbTitle = null;
    }
}
