/*
 * Connects the ItemViewHolder of AllTypeItemAdapter to its row for ButterKnife: the constructor
 * looks up the image and name views and stores them in the holder, and unbind clears them again.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class AllTypeItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AllTypeItemAdapter.ItemViewHolder target;

    @UiThread
    public AllTypeItemAdapter$ItemViewHolder_ViewBinding(AllTypeItemAdapter.ItemViewHolder holder, View source) {
        this.target = holder;
        // Throws, naming field 'ivImage', if the row has no view with id iv_image or that view is
        // not an ImageView.
        holder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTypeItemAdapter.ItemViewHolder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind call hit the exception above.
            this.target = null;
            holder.ivImage = null;
            holder.tvName = null;
        }
    }
}
