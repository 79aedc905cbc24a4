/*
 * Connects the type, message and time text views of a system-notice row to the fields of
 * MsgSystemAdapter.ItemHolder. The constructor requires each id to exist under source with the
 * stated type. unbind() clears the fields and may be called only once.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class MsgSystemAdapter$ItemHolder_ViewBinding implements Unbinder {
    private MsgSystemAdapter.ItemHolder target;

    @UiThread
    public MsgSystemAdapter$ItemHolder_ViewBinding(MsgSystemAdapter.ItemHolder target, View source) {
        this.target = target;

        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgSystemAdapter.ItemHolder target = this.target;
        // A second unbind() reaches this check with target already null, and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mTvMsg = null;
        target.mTvTime = null;
    }
}
