/*
 * Binds the single name view of a BeautyAllItemAdapter.ItemViewHolder cell for ButterKnife and
 * clears it again in unbind.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class BeautyAllItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BeautyAllItemAdapter.ItemViewHolder target;

    @UiThread
    public BeautyAllItemAdapter$ItemViewHolder_ViewBinding(BeautyAllItemAdapter.ItemViewHolder holder, View source) {
        this.target = holder;
        // Throws, naming field 'tvName', if the cell lacks a TextView with id tv_name.
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyAllItemAdapter.ItemViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // With target nulled first, a second unbind throws instead of passing silently.
            this.target = null;
            holder.tvName = null;
        }
    }
}
