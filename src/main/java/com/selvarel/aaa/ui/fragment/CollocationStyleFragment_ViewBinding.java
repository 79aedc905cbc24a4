/*
 * Binds CollocationStyleFragment's rvLike field to the RefreshLayout with id rv_like under the
 * given root, and clears it on unbind.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RefreshLayout;

public class CollocationStyleFragment_ViewBinding implements Unbinder {
    private CollocationStyleFragment target;

    @UiThread
    public CollocationStyleFragment_ViewBinding(CollocationStyleFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RefreshLayout.
        target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollocationStyleFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLike = null;
    }
}
