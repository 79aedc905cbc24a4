/*
 * Binds the seven views of an AppraiseAdapter.ItemHolder row for ButterKnife. The constructor
 * looks up each id in the row and assigns the view to the holder, and unbind sets the same fields
 * back to null so the holder no longer refers to the views.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;

public class AppraiseAdapter$ItemHolder_ViewBinding implements Unbinder
{
    private AppraiseAdapter.ItemHolder target;

    @UiThread
    public AppraiseAdapter$ItemHolder_ViewBinding(AppraiseAdapter.ItemHolder target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
        // absent or the view has another type.
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", SimpleDraweeView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mGoodsPoint = Utils.findRequiredViewAsType(source, R.id.goods_point, "field 'mGoodsPoint'", RatingBar.class);
        target.mGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.goods_appraise, "field 'mGoodsAppraise'", TextView
                .class);
        target.mAppraiseImgs = Utils.findRequiredViewAsType(source, R.id.appraise_imgs, "field 'mAppraiseImgs'", RecyclerView.class);
        // The divider is taken as a plain View, so any view type with this id is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @CallSuper
    @Override
    public void unbind()
    {
        AppraiseAdapter.ItemHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so calling unbind a second time throws instead of
        // repeating the work.
        this.target = null;

        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mTvTime = null;
        target.mGoodsPoint = null;
        target.mGoodsAppraise = null;
        target.mAppraiseImgs = null;
        target.line = null;
    }
}
