/*
 * Looks up the title and content text views of a ServiceInfoAdapter.ItemViewHolder from its row
 * layout, and clears both on unbind, which throws if called again.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ServiceInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ServiceInfoAdapter.ItemViewHolder target;

    @UiThread
    public ServiceInfoAdapter$ItemViewHolder_ViewBinding(ServiceInfoAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails during construction, with the quoted field description, when the
        // layout lacks a view of that id and type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceInfoAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
    }
}
