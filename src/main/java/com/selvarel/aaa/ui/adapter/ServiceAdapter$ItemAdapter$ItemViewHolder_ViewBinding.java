/*
 * Binds five views from an order row's layout into the fields of a
 * ServiceAdapter.ItemAdapter.ItemViewHolder, then clears them again. The constructor looks up each
 * view by id and stores it on the holder. unbind nulls those same fields and drops the holder, so
 * it can run only once for each binding.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class ServiceAdapter$ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ServiceAdapter.ItemAdapter.ItemViewHolder target;

    @UiThread
    public ServiceAdapter$ItemAdapter$ItemViewHolder_ViewBinding(ServiceAdapter.ItemAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup fails during construction if the layout has no view with that id or the view
        // has a different type; the error carries the quoted field description.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceAdapter.ItemAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws here instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvOrderNum = null;
        target.tvOrderTime = null;
        target.tvOrderState = null;
        target.ll_service = null;
    }
}
