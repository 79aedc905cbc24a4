/*
 * Connects BeautyActivity's annotated fields to views in its layout and routes clicks on four
 * views to its onClick. The constructor looks up each id under a root view, casts it to the
 * field's declared type and fails with a message naming the field if it is missing. The clickable
 * views are also kept in this object so that unbind can remove their listeners after clearing the
 * activity's fields. unbind may run once per binding; a second call throws.
 */
package com.selvarel.aaa.ui.activity.beauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;

public class BeautyActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as cleared.
     */
    private BeautyActivity target;

    /**
     * Kept separately because unbind clears the target's fields before removing these listeners.
     */
    private View viewFinishThis;
    private View viewBtnHome;
    private View viewBtnBeauty;
    private View viewBtnAll;

    @UiThread
    public BeautyActivity_ViewBinding(BeautyActivity target) {
        // Using the decor view as root searches the whole window, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautyActivity_ViewBinding(final BeautyActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error thrown when the id is missing, naming both
        // the field and the click method.
        view = Utils.findRequiredView(source, R.id.finishThis, "field 'finishThis' and method 'onClick'");
        target.finishThis = Utils.castView(view, R.id.finishThis, "field 'finishThis'", ImageView.class);
        viewFinishThis = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, which
        // forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mainTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.main_title_bar_title, "field 'mainTitleBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        // The indicator views are stored as plain View, so no cast is needed.
        target.vHome = Utils.findRequiredView(source, R.id.v_home, "field 'vHome'");
        view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onClick'");
        target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", RelativeLayout.class);
        viewBtnHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
        target.vBeauty = Utils.findRequiredView(source, R.id.v_beauty, "field 'vBeauty'");
        view = Utils.findRequiredView(source, R.id.btn_beauty, "field 'btnBeauty' and method 'onClick'");
        target.btnBeauty = Utils.castView(view, R.id.btn_beauty, "field 'btnBeauty'", RelativeLayout.class);
        viewBtnBeauty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
        view = Utils.findRequiredView(source, R.id.btn_all, "field 'btnAll' and method 'onClick'");
        target.btnAll = Utils.castView(view, R.id.btn_all, "field 'btnAll'", RelativeLayout.class);
        viewBtnAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager is bound last; the activity sets its adapter after binding.
        target.vpBeauty = Utils.findRequiredViewAsType(source, R.id.vp_beauty, "field 'vpBeauty'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyActivity target = this.target;
        // A second unbind fails here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.finishThis = null;
        target.mainTitleBarTitle = null;
        target.toolbar = null;
        target.tvHome = null;
        target.vHome = null;
        target.btnHome = null;
        target.tvBeauty = null;
        target.vBeauty = null;
        target.btnBeauty = null;
        target.tvAll = null;
        target.vAll = null;
        target.btnAll = null;
        target.vpBeauty = null;

        // Listeners are removed through the saved views, because the target's matching fields are
        // already null.
        viewFinishThis.setOnClickListener(null);
        viewFinishThis = null;
        viewBtnHome.setOnClickListener(null);
        viewBtnHome = null;
        viewBtnBeauty.setOnClickListener(null);
        viewBtnBeauty = null;
        viewBtnAll.setOnClickListener(null);
        viewBtnAll = null;
    }
}
