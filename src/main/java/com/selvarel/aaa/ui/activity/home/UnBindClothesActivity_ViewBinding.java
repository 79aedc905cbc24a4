package com.selvarel.aaa.ui.activity.home;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.d;

import com.selvarel.aaa.R;

/**
 * Binds the UnBindClothesActivity views and wires btn_confirm to onViewClicked(). unbind() undoes
 * both and may run only once.
 */
public class UnBindClothesActivity_ViewBinding implements Unbinder {
    private UnBindClothesActivity target;

    /**
     * Kept so unbind() can remove the click listener.
     */
    private View btnConfirmView;

    @ar
    public UnBindClothesActivity_ViewBinding(UnBindClothesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @ar
    public UnBindClothesActivity_ViewBinding(final UnBindClothesActivity target, View source) {
        this.target = target;

        View view;
        target.mGoodsImg = d.b(source, R.id.goods_img, "field 'mGoodsImg'", ImageView.class);
        target.mGoodsNum = d.b(source, R.id.goods_num, "field 'mGoodsNum'", TextView.class);
        target.goodsColor = d.b(source, R.id.goods_color, "field 'goodsColor'", TextView.class);
        target.goodsSize = d.b(source, R.id.goods_size, "field 'goodsSize'", TextView.class);
        target.llColor = d.b(source, R.id.ll_color, "field 'llColor'", LinearLayout.class);
        view = d.a(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not send two unbind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @i
    public void unbind() {
        UnBindClothesActivity target = this.target;
        // A second unbind() throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mGoodsImg = null;
            target.mGoodsNum = null;
            target.goodsColor = null;
            target.goodsSize = null;
            target.llColor = null;

            // The listener captures target, so it is removed to release the activity after
            // unbinding.
            btnConfirmView.setOnClickListener(null);
            btnConfirmView = null;
        }
    }
}
