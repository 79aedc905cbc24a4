/*
 * Binds the ten views of a CarAdapter.ItemHolder shopping-cart row for ButterKnife. The
 * constructor finds each id in the row and stores the view in the holder, and unbind nulls every
 * one of those fields.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;

public class CarAdapter$ItemHolder_ViewBinding implements Unbinder
{
    private CarAdapter.ItemHolder target;

    @UiThread
    public CarAdapter$ItemHolder_ViewBinding(CarAdapter.ItemHolder target, View source)
    {
        this.target = target;
        // Each lookup throws, with the quoted field name in its message, if the id is missing from
        // the row or the view has a different type.
        target.mSelect = Utils.findRequiredViewAsType(source, R.id.select, "field 'mSelect'", CheckBox.class);
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", SimpleDraweeView.class);
        target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
        target.mGoodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'mGoodsType'", TextView.class);
        target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
        target.tv_no_goods = Utils.findRequiredViewAsType(source, R.id.tv_no_goods, "field 'tv_no_goods'", TextView.class);
        // btn_check is read as a RelativeLayout, so the layout must declare that id on a
        // RelativeLayout.
        target.btnChek = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnChek'", RelativeLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        // These are the minus and plus controls that CarAdapter wires to onNumChanged.
        target.mBtnsub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'mBtnsub'", ImageView.class);
        target.mBtnadd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnadd'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        CarAdapter.ItemHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a second unbind throws rather than running
        // again.
        this.target = null;

        target.mSelect = null;
        target.mGoodsImg = null;
        target.mGoodsName = null;
        target.mGoodsType = null;
        target.mGoodsPrice = null;
        target.tv_no_goods = null;
        target.btnChek = null;
        target.mTvNum = null;
        target.mBtnsub = null;
        target.mBtnadd = null;
    }
}
