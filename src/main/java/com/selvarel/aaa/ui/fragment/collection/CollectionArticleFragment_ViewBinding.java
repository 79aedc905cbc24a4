/*
 * Connects CollectionArticleFragment's list and refresh layout to their views in an inflated
 * layout, then disconnects them. The constructor looks up both views by id and fails at once if
 * either is missing or has the wrong type. unbind nulls both fields and may be called only once.
 */
package com.selvarel.aaa.ui.fragment.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;

public class CollectionArticleFragment_ViewBinding implements Unbinder {
    private CollectionArticleFragment target;

    @UiThread
    public CollectionArticleFragment_ViewBinding(CollectionArticleFragment target, View source) {
        this.target = target;

        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionArticleFragment target = this.target;
        // Because target is nulled below, a second unbind call ends here with an exception instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecommend = null;
        target.mSwipeRefreshLayout = null;
    }
}
