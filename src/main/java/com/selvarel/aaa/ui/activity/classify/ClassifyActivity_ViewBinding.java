/*
 * Binds ClassifyActivity's toolbar, tab bar and refresh layout fields to views found by id in its
 * layout, and fails if any of them is missing. No click listeners are attached here. unbind clears
 * the three fields and marks the binding as used, so a second call throws IllegalStateException.
 */
package com.selvarel.aaa.ui.activity.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ClassifyTab;
import com.selvarel.aaa.view.RefreshLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
    private ClassifyActivity target;

    @UiThread
    public ClassifyActivity_ViewBinding(ClassifyActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
        target.mClassifyTab = Utils.findRequiredViewAsType(source, R.id.classifyTab, "field 'mClassifyTab'", ClassifyTab.class);
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mClassifyTab = null;
        target.mRvContent = null;
    }
}
