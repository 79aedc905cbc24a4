/*
 * Assigns the five views UnBindClothesActivity shows to its fields and routes taps on the confirm
 * button to onViewClicked(); unbind() undoes both. The one-argument constructor searches from the
 * window's decor view, so setContentView has to run first. The confirm button is kept in
 * btnConfirmView so that unbind() can remove its listener. That listener is a
 * DebouncingOnClickListener, which ignores rapid repeated clicks.
 */
package com.selvarel.aaa.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;

public class UnBindClothesActivity_ViewBinding implements Unbinder {
    private UnBindClothesActivity target;

    private View btnConfirmView;

    @UiThread
    public UnBindClothesActivity_ViewBinding(UnBindClothesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnBindClothesActivity_ViewBinding(final UnBindClothesActivity target, View source) {
        this.target = target;

        View view;
        target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
        target.mGoodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
        target.goodsColor = Utils.findRequiredViewAsType(source, R.id.goods_color, "field 'goodsColor'", TextView.class);
        target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goodsSize'", TextView.class);
        target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
        // The quoted method name appears in the failure message if the button id is missing.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnBindClothesActivity target = this.target;
        // A null target means unbind() already ran, so calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mGoodsImg = null;
            target.mGoodsNum = null;
            target.goodsColor = null;
            target.goodsSize = null;
            target.llColor = null;

            btnConfirmView.setOnClickListener(null);
            btnConfirmView = null;
        }
    }
}
