/*
 * Connects the three views of a platform-notice row to the matching fields of
 * MsgPlatformAdapter.ItemHolder, and later clears them. The constructor looks each view up by id
 * under source and stores it, so the holder can be used right away. unbind() may run only once per
 * binding.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;

public class MsgPlatformAdapter$ItemHolder_ViewBinding implements Unbinder {
    private MsgPlatformAdapter.ItemHolder target;

    @UiThread
    public MsgPlatformAdapter$ItemHolder_ViewBinding(MsgPlatformAdapter.ItemHolder target, View source) {
        this.target = target;

        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SimpleDraweeView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgPlatformAdapter.ItemHolder target = this.target;
        // A null target means unbind() already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so this binder holds no
        // view after the call.
        this.target = null;

        target.mTvType = null;
        target.mImg = null;
        target.mTvTime = null;
    }
}
