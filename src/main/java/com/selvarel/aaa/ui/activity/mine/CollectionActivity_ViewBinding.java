package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.a_2;
import butterknife.internal.d;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ViewPagerSlide;

/**
 * Binds the back button, title, toolbar, two tab buttons with their labels and indicators, and the
 * pager of CollectionActivity.
 */
public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View finishClickView;
    private View goodsClickView;
    private View articleClickView;

    @ar
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // The window's decor view is the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @ar
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        view = d.a(source, R.id.finishThis, "field 'finishThis' and method 'onClick'");
        target.finishThis = d.c(view, R.id.finishThis, "field 'finishThis'", ImageView.class);
        finishClickView = view;
        // finishThis, btnGoods and btnArticle share one onClick, which branches on view id.
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.mainTitleBarTitle = d.b(source, R.id.main_title_bar_title, "field 'mainTitleBarTitle'", TextView.class);
        target.toolbar = d.b(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.tvGoods = d.b(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.vGoods = d.a(source, R.id.v_goods, "field 'vGoods'");
        view = d.a(source, R.id.btn_goods, "field 'btnGoods' and method 'onClick'");
        target.btnGoods = d.c(view, R.id.btn_goods, "field 'btnGoods'", RelativeLayout.class);
        goodsClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvArticle = d.b(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
        target.vArticle = d.a(source, R.id.v_article, "field 'vArticle'");
        view = d.a(source, R.id.btn_article, "field 'btnArticle' and method 'onClick'");
        target.btnArticle = d.c(view, R.id.btn_article, "field 'btnArticle'", RelativeLayout.class);
        articleClickView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.vpCollection = d.b(source, R.id.vp_collection, "field 'vpCollection'", ViewPagerSlide.class);
    }

    @i
    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws. The field is cleared before the views so this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishThis = null;
        target.mainTitleBarTitle = null;
        target.toolbar = null;
        target.tvGoods = null;
        target.vGoods = null;
        target.btnGoods = null;
        target.tvArticle = null;
        target.vArticle = null;
        target.btnArticle = null;
        target.vpCollection = null;

        // Listeners are detached after the activity fields are nulled, while this binding still
        // holds the views.
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        goodsClickView.setOnClickListener(null);
        goodsClickView = null;
        articleClickView.setOnClickListener(null);
        articleClickView = null;
    }
}
