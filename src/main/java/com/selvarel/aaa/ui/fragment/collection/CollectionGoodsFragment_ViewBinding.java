/*
 * Connects CollectionGoodsFragment's RefreshLayout to its view by id, failing at once if the view
 * is missing or has the wrong type. unbind nulls the field and may be called only once.
 */
package com.selvarel.aaa.ui.fragment.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RefreshLayout;

public class CollectionGoodsFragment_ViewBinding implements Unbinder {
    private CollectionGoodsFragment target;

    @UiThread
    public CollectionGoodsFragment_ViewBinding(CollectionGoodsFragment target, View source) {
        this.target = target;

        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionGoodsFragment target = this.target;
        // target is nulled next, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecommend = null;
    }
}
