package com.selvarel.aaa.ui.activity.home;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.d;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.RefreshLayout;

/**
 * Binds tv_title and rv_content into RecommendActivity. unbind() clears them and may run only
 * once.
 */
public class RecommendActivity_ViewBinding implements Unbinder {
    private RecommendActivity target;

    @ar
    public RecommendActivity_ViewBinding(RecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @ar
    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        target.mTvTitle = d.b(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvContent = d.b(source, R.id.rv_content, "field 'mRvContent'", RefreshLayout.class);
    }

    @Override
    @i
    public void unbind() {
        RecommendActivity target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvTitle = null;
            target.mRvContent = null;
        }
    }
}
