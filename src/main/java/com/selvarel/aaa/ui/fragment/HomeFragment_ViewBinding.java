/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each
 * required view by id under the given root and stores it in the fragment's fields. On eleven
 * clickable views it installs a debounced listener that forwards every click to the fragment's
 * single onClick, which tells them apart by view id. Those eleven views are also kept here, so
 * that unbind can later null the fragment's fields, detach the listeners and drop its own
 * references; unbind must come after construction and may run only once.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Holds the fragment between construction and unbind. A null target marks the binding as already
 * cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so that a second unbind call finds null
     * and throws instead of touching views again.
     */
    private HomeFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners. The listeners capture the
     * fragment, so a view left with one would keep the fragment reachable after unbind.
     */
    private View viewBtnCommodityOne;
    private View viewIvAd;
    private View viewIvMeizhuang;
    private View viewIvChaoliu;
    private View viewIvXinkuan;
    private View viewBtnCommodityFour;
    private View viewBtnCommodityThree;
    private View viewIvHomeAd;
    private View viewBtnCommodityTwo;
    private View viewBtnCommodityFive;
    private View viewBtnChange;

    /**
     * Must run on the UI thread with source as the root of the fragment's inflated layout. Every
     * lookup is required, so a layout missing any of these ids, or holding one of the wrong view
     * type, fails here with an exception whose message carries the quoted field description.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message, so a missing scrollView id is
        // reported as field 'mScrollView'.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView,"field 'mScrollView'", ObservableScrollView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,"field 'mToolbar'", AutoToolbar.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner,"field 'mBanner'", Banner.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend,"field 'rvRecommend'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,"field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
        target.mImgChange = Utils.findRequiredViewAsType(source, R.id.img_change,"field 'mImgChange'", ImageView.class);
        target.ivCommodityOne = Utils.findRequiredViewAsType(source, R.id.iv_commodity_one,"field 'ivCommodityOne'", ImageView.class);
        target.tvCommodityOne = Utils.findRequiredViewAsType(source, R.id.tv_commodity_one,"field 'tvCommodityOne'", TextView.class);
        // Views that are both a field and a click target are found once as plain Views. That one
        // reference then serves the typed field, the listener and the kept field used by unbind.
        view = Utils.findRequiredView(source, R.id.btn_commodity_one,"field 'btnCommodityOne' and method 'onClick'");
        // The cast checks that the view found for btn_commodity_one is a LinearLayout; any other
        // view class fails here with the field description.
        target.btnCommodityOne = Utils.castView(view, R.id.btn_commodity_one,"field 'btnCommodityOne'", LinearLayout.class);
        // Kept before the listener is attached so unbind can reach this exact view even after the
        // fragment's field has been nulled.
        viewBtnCommodityOne = view;
        // Debounced, so a rapid second tap on the same button is dropped instead of calling
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener passes the clicked view through unchanged. The fragment's onClick
                // must therefore switch on the view id to tell these buttons apart.
                target.onClick(p0);
            }
        });
        target.ivCommodityTwo = Utils.findRequiredViewAsType(source, R.id.iv_commodity_two,"field 'ivCommodityTwo'", ImageView.class);
        target.tvCommodityTwo = Utils.findRequiredViewAsType(source, R.id.tv_commodity_two,"field 'tvCommodityTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commodity_two,"field 'btnCommodityTwo' and method 'onClick'");
        target.btnCommodityTwo = Utils.castView(view, R.id.btn_commodity_two,"field 'btnCommodityTwo'", LinearLayout.class);
        viewBtnCommodityTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCommodityThree = Utils.findRequiredViewAsType(source, R.id.iv_commodity_three,"field 'ivCommodityThree'", ImageView.class);
        target.tvCommodityThree = Utils.findRequiredViewAsType(source, R.id.tv_commodity_three,"field 'tvCommodityThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commodity_three,"field 'btnCommodityThree' and method 'onClick'");
        target.btnCommodityThree = Utils.castView(view, R.id.btn_commodity_three,"field 'btnCommodityThree'", LinearLayout.class);
        viewBtnCommodityThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCommodityFour = Utils.findRequiredViewAsType(source, R.id.iv_commodity_four,"field 'ivCommodityFour'", ImageView.class);
        target.tvCommodityFour = Utils.findRequiredViewAsType(source, R.id.tv_commodity_four,"field 'tvCommodityFour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commodity_four,"field 'btnCommodityFour' and method 'onClick'");
        target.btnCommodityFour = Utils.castView(view, R.id.btn_commodity_four,"field 'btnCommodityFour'", LinearLayout.class);
        viewBtnCommodityFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCommodityFive = Utils.findRequiredViewAsType(source, R.id.iv_commodity_five,"field 'ivCommodityFive'", ImageView.class);
        target.tvCommodityFive = Utils.findRequiredViewAsType(source, R.id.tv_commodity_five,"field 'tvCommodityFive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commodity_five,"field 'btnCommodityFive' and method 'onClick'");
        target.btnCommodityFive = Utils.castView(view, R.id.btn_commodity_five,"field 'btnCommodityFive'", LinearLayout.class);
        viewBtnCommodityFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four image entries below (iv_meizhuang, iv_xinkuan, iv_chaoliu, iv_ad) follow the
        // same pattern as the commodity buttons but are cast to ImageView rather than
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.iv_meizhuang,"field 'ivMeizhuang' and method 'onClick'");
        target.ivMeizhuang = Utils.castView(view, R.id.iv_meizhuang,"field 'ivMeizhuang'", ImageView.class);
        viewIvMeizhuang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xinkuan,"field 'ivXinkuan' and method 'onClick'");
        target.ivXinkuan = Utils.castView(view, R.id.iv_xinkuan,"field 'ivXinkuan'", ImageView.class);
        viewIvXinkuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chaoliu,"field 'ivChaoliu' and method 'onClick'");
        target.ivChaoliu = Utils.castView(view, R.id.iv_chaoliu,"field 'ivChaoliu'", ImageView.class);
        viewIvChaoliu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ad,"field 'ivAd' and method 'onClick'");
        target.ivAd = Utils.castView(view, R.id.iv_ad,"field 'ivAd'", ImageView.class);
        viewIvAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain fields with no click handling, so nothing about them needs to be kept for unbind
        // beyond nulling the fragment's field.
        target.vpCollocation = Utils.findRequiredViewAsType(source, R.id.vp_collocation,"field 'vpCollocation'", ViewPager.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit,"field 'llEdit'", LinearLayout.class);
        // Bound between vpCollocation and btn_Change. Its listener, like the others, ends at
        // target.onClick.
        view = Utils.findRequiredView(source, R.id.iv_home_ad,"field 'ivHomeAd' and method 'onClick'");
        target.ivHomeAd = Utils.castView(view, R.id.iv_home_ad,"field 'ivHomeAd'", ImageView.class);
        viewIvHomeAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_Change is a click target only. The fragment has no field for it, so only the kept
        // view and its listener exist, and unbind has no fragment field to clear for it.
        view = Utils.findRequiredView(source, R.id.btn_Change,"method 'onClick'");
        // This is the only handle to btn_Change, so without it unbind could not detach the
        // listener that points at the fragment.
        viewBtnChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, or the fragment's fields and click
     * listeners stay attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second call, or a call after the target was cleared, fails here rather than hitting
        // the already-nulled view fields with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any views are touched, so the binding is marked as released even if a
        // later step throws.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // instance lives on.
        target.mScrollView = null;
        target.mToolbar = null;
        target.mBanner = null;
        target.rvRecommend = null;
        target.mSwipeRefreshLayout = null;
        target.mImgChange = null;
        target.ivCommodityOne = null;
        target.tvCommodityOne = null;
        target.btnCommodityOne = null;
        target.ivCommodityTwo = null;
        target.tvCommodityTwo = null;
        target.btnCommodityTwo = null;
        target.ivCommodityThree = null;
        target.tvCommodityThree = null;
        target.btnCommodityThree = null;
        target.ivCommodityFour = null;
        target.tvCommodityFour = null;
        target.btnCommodityFour = null;
        target.ivCommodityFive = null;
        target.tvCommodityFive = null;
        target.btnCommodityFive = null;
        target.ivMeizhuang = null;
        target.ivXinkuan = null;
        target.ivChaoliu = null;
        target.ivAd = null;
        target.vpCollocation = null;
        target.llEdit = null;
        target.ivHomeAd = null;

        // Each listener is removed before the reference is dropped. Dropping the reference alone
        // would leave the view holding a listener that still reaches the fragment.
        viewBtnCommodityOne.setOnClickListener(null);
        viewBtnCommodityOne = null;
        viewBtnCommodityTwo.setOnClickListener(null);
        viewBtnCommodityTwo = null;
        viewBtnCommodityThree.setOnClickListener(null);
        viewBtnCommodityThree = null;
        viewBtnCommodityFour.setOnClickListener(null);
        viewBtnCommodityFour = null;
        viewBtnCommodityFive.setOnClickListener(null);
        viewBtnCommodityFive = null;
        viewIvMeizhuang.setOnClickListener(null);
        viewIvMeizhuang = null;
        viewIvXinkuan.setOnClickListener(null);
        viewIvXinkuan = null;
        viewIvChaoliu.setOnClickListener(null);
        viewIvChaoliu = null;
        viewIvAd.setOnClickListener(null);
        viewIvAd = null;
        viewIvHomeAd.setOnClickListener(null);
        viewIvHomeAd = null;
        // btn_Change is cleared last, matching its place at the end of the constructor. It has no
        // fragment field, so only the listener and the kept view are released.
        viewBtnChange.setOnClickListener(null);
        viewBtnChange = null;
    }
}
