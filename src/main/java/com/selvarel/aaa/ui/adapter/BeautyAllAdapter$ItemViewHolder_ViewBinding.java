/*
 * Binds the title text and the nested list of a BeautyAllAdapter.ItemViewHolder row for
 * ButterKnife, and unbind returns both holder fields to null.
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

public class BeautyAllAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private BeautyAllAdapter.ItemViewHolder target;

    @UiThread
    public BeautyAllAdapter$ItemViewHolder_ViewBinding(BeautyAllAdapter.ItemViewHolder holder, View source) {
        this.target = holder;
        // Throws, naming field 'tvTitle', if the row has no TextView with id tv_title.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.rvItemBeauty = Utils.findRequiredViewAsType(source, R.id.rv_item_beauty, "field 'rvItemBeauty'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyAllAdapter.ItemViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first turns any later unbind call into the exception above.
            this.target = null;
            holder.tvTitle = null;
            holder.rvItemBeauty = null;
        }
    }
}
