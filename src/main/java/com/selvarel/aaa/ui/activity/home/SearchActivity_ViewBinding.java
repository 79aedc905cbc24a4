/*
 * Looks up the eight views SearchActivity uses by id, assigns them to its fields, and clears them
 * again in unbind(). The one-argument constructor uses the window's decor view as the search root,
 * so the content view must already be set; SearchActivity calls ButterKnife.bind after
 * setContentView. Each findRequiredViewAsType lookup fails with the quoted field name when the id
 * is missing or the view has another type. unbind() may run once: it drops the target reference
 * first, and a second call throws IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.ClassifyTab;
import com.selvarel.aaa.view.LineBreakLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Lookups stop at the first missing or mistyped view, which leaves the later fields
        // unassigned.
        target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
        target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.mLayoutHistory = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mLayoutHistory'", LinearLayout.class);
        target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.all_result, "field 'mLayoutResult'", LinearLayout.class);
        target.mClassifyTab = Utils.findRequiredViewAsType(source, R.id.classifyTab, "field 'mClassifyTab'", ClassifyTab.class);
        target.lblHistory = Utils.findRequiredViewAsType(source, R.id.lbl_history, "field 'lblHistory'", LineBreakLayout.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mEtMsg = null;
            target.tv_no_result = null;
            target.mRvContent = null;
            target.mLayoutHistory = null;
            target.mLayoutResult = null;
            target.mClassifyTab = null;
            target.lblHistory = null;
            target.btnClear = null;
        }
    }
}
