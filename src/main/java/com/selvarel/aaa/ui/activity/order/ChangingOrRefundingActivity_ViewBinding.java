/*
 * Binds ChangingOrRefundingActivity's single RecyclerView field to the rv_content view, found in
 * the decor view by default. unbind clears the field and throws if called a second time.
 */
package com.selvarel.aaa.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ChangingOrRefundingActivity_ViewBinding implements Unbinder {
    private ChangingOrRefundingActivity target;

    @UiThread
    public ChangingOrRefundingActivity_ViewBinding(ChangingOrRefundingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangingOrRefundingActivity_ViewBinding(ChangingOrRefundingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when rv_content is absent or not a RecyclerView, rather
        // than leaving the field null.
        target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangingOrRefundingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvContent = null;
    }
}
