/*
 * Looks up the type text, the name text and the nested list of a WardrobeAdapter.ItemHolder from
 * its row layout, and nulls all three on unbind, which throws if called a second time.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class WardrobeAdapter$ItemHolder_ViewBinding implements Unbinder {
    private WardrobeAdapter.ItemHolder target;

    @UiThread
    public WardrobeAdapter$ItemHolder_ViewBinding(WardrobeAdapter.ItemHolder target, View source) {
        this.target = target;

        // Construction fails, with the quoted field description, when any of these ids is missing
        // or belongs to a view of a different type.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WardrobeAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated call trip the check above.
        this.target = null;

        target.tvType = null;
        target.tvName = null;
        target.rvItem = null;
    }
}
