/*
 * Binds CarFragment's annotated fields to views in the inflated layout and sends clicks on the
 * edit, next and check views to onViewClicked. Each lookup requires the view to exist and to be of
 * the named type; otherwise it fails, and the field name appears in the message. unbind reverses
 * the binding once by nulling the fields and removing the click listeners; a second call throws.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;

public class CarFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private CarFragment target;
    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View btnEditView;
    private View nextView;
    private View checkView;

    @UiThread
    public CarFragment_ViewBinding(CarFragment target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
        target.mRvCarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'mRvCarlist'", RecyclerView.class);
        target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'mSelectAll'", CheckBox.class);
        // btn_edit both fills btnEdit and gets a click handler, so it is found once as a plain
        // View and then cast.
        View view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        btnEditView = view;
        // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
        // onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
        target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunFei'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
        // btn_check has no field, only a click handler, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.btn_check, "method 'onViewClicked'");
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local lets the null check and the clearing work on a single value.
        CarFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mRvCarlist = null;
            target.mSelectAll = null;
            target.btnEdit = null;
            target.btnBack = null;
            target.tvTitle = null;
            target.mBtnNext = null;
            target.mTvAllPrice = null;
            target.tvYunFei = null;
            target.rvRecommend = null;
            target.mSwipeRefreshLayout = null;
            target.mScrollView = null;
            // Removing the listeners stops these views from holding a reference to the fragment.
            btnEditView.setOnClickListener(null);
            btnEditView = null;
            nextView.setOnClickListener(null);
            nextView = null;
            checkView.setOnClickListener(null);
            checkView = null;
        }
    }
}
