/*
 * Connects six views of an order-goods row (image, name, spec, quantity, free tag and price) to
 * the fields of MultiAdapter.ItemHolderView. Each lookup requires the id to be present under
 * source with the given type, so a layout missing one of them fails when the holder is built.
 * unbind() nulls all six fields and rejects a second call.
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

public class MultiAdapter$ItemHolderView_ViewBinding implements Unbinder {
    private MultiAdapter.ItemHolderView target;

    @UiThread
    public MultiAdapter$ItemHolderView_ViewBinding(MultiAdapter.ItemHolderView target, View source) {
        this.target = target;

        // goodsImg is typed ImageView here, so the goods_img view in the layout must be an
        // ImageView or a subclass.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiAdapter.ItemHolderView target = this.target;
        // Throws if the bindings were already cleared, so each binder is unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.tvName = null;
        target.tvType = null;
        target.goodsNum = null;
        target.tvFree = null;
        target.tvPrice = null;
    }
}
