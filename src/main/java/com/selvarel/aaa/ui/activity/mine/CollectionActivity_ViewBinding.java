/*
 * Connects CollectionActivity's ten annotated view fields to views found by id under a source
 * view. It also sends clicks on the back image and the two button layouts to the activity's
 * onClick through DebouncingOnClickListener. The three clickable views are kept in their own
 * fields, so unbind can detach their listeners after nulling the activity's fields. Every lookup
 * is required, and the one-argument constructor searches the window's decor view, so the layout
 * must be set before binding.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.CustomViewPager;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    /**
     * These keep the three views given click listeners, so unbind can still reach them after the
     * activity's fields are set to null.
     */
    private View finishClickView;
    private View goodsClickView;
    private View articleClickView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup feeds both the ImageView field and the click listener; the description
        // names both uses for the error raised if the id is absent.
        view = Utils.findRequiredView(source, R.id.finishThis, "field 'finishThis' and method 'onClick'");
        target.finishThis = Utils.castView(view, R.id.finishThis, "field 'finishThis'", ImageView.class);
        finishClickView = view;
        // Clicks pass through a debouncing filter before reaching doClick. All three listeners
        // forward to the one onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mainTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.main_title_bar_title, "field 'mainTitleBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        // Underline views are bound as plain View, so no cast is needed.
        target.vGoods = Utils.findRequiredView(source, R.id.v_goods, "field 'vGoods'");
        view = Utils.findRequiredView(source, R.id.btn_goods, "field 'btnGoods' and method 'onClick'");
        target.btnGoods = Utils.castView(view, R.id.btn_goods, "field 'btnGoods'", RelativeLayout.class);
        goodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
        target.vArticle = Utils.findRequiredView(source, R.id.v_article, "field 'vArticle'");
        view = Utils.findRequiredView(source, R.id.btn_article, "field 'btnArticle' and method 'onClick'");
        target.btnArticle = Utils.castView(view, R.id.btn_article, "field 'btnArticle'", RelativeLayout.class);
        articleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vpCollection = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'vpCollection'", CustomViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // unbind may run only once; a repeat finds target already null and throws.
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

        // Detaching the listeners removes the views' references to the activity, which the
        // anonymous listeners hold through the captured target.
        finishClickView.setOnClickListener(null);
        finishClickView = null;
        goodsClickView.setOnClickListener(null);
        goodsClickView = null;
        articleClickView.setOnClickListener(null);
        articleClickView = null;
    }
}
