/*
 * Wires a ProductDetailsActivity to its layout: the constructor looks up each annotated view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that all forward
 * to the activity's one onViewClicked handler. The view references kept in this class exist only
 * so unbind can detach those listeners later. unbind reverses the work, clearing the activity's
 * fields and the listeners, and may run once per instance. The constructor must run on the UI
 * thread after the layout is set, since each lookup throws if its id is absent.
 */
package com.selvarel.aaa.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.LineBreakLayout;
import com.selvarel.aaa.view.ObservableScrollView;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as released,
     * which is how a second unbind call is detected.
     */
    private ProductDetailsActivity target;

    /**
     * Clickable views are held apart from the activity's fields because eight of these nine have
     * no activity field at all, and unbind still needs every one of them to remove its listener.
     */
    private View lblLableView;
    private View btnCollectView;
    private View btnCarView;
    private View btnAddView;
    private View btnBuyView;
    private View btnChooseTypeView;
    private View btnServiceView;
    private View btnGetDiscountView;
    private View btnAllCommentView;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // Uses the window's decor view as the search root, so any id in the whole content
        // hierarchy can be found; the layout must already be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is missing or the view is not of the requested class. A layout edit that drops or
        // retypes one of these views therefore fails at bind time rather than as a later null
        // reference.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
        target.mTvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'mTvGoodsname'", TextView.class);
        target.mTvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'mTvGoodsprice'", TextView.class);
        target.mTvGoodsOldprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'mTvGoodsOldprice'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_Products, "field 'mRvProducts'", RecyclerView.class);
        target.mImgCollected = Utils.findRequiredViewAsType(source, R.id.img_collected, "field 'mImgCollected'", ImageView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'mTvCarNum'", TextView.class);
        target.mTvNorms = Utils.findRequiredViewAsType(source, R.id.tv_norms, "field 'mTvNorms'", TextView.class);
        target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
        target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
        target.tvZiying = Utils.findRequiredViewAsType(source, R.id.tv_ziying, "field 'tvZiying'", TextView.class);
        // One local is reused for every clickable view; each value is copied into its own field
        // right after the lookup, so reassigning the local loses no earlier reference.
        View view;
        // This view is both a bound field and a click source, so it is fetched untyped first and
        // cast in a separate step; the description names both uses so a failure points at either.
        view = Utils.findRequiredView(source, R.id.lbl_lable, "field 'lblLable' and method 'onViewClicked'");
        target.lblLable = Utils.castView(view, R.id.lbl_lable, "field 'lblLable'", LineBreakLayout.class);
        lblLableView = view;
        // The listener captures the final target parameter, not the field, so it keeps reaching
        // the activity after unbind nulls this.target until unbind removes the listener.
        // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
        // view, until the main thread runs the re-enable step the first click posted, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display fields follow; they get no listener and need no separate reference for
        // unbind.
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
        target.llVideoImage = Utils.findRequiredViewAsType(source, R.id.ll_video_image, "field 'llVideoImage'", LinearLayout.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", CircleTextImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.goods_appraise, "field 'mGoodsAppraise'", TextView.class);
        target.mAppraiseImgs = Utils.findRequiredViewAsType(source, R.id.appraise_imgs, "field 'mAppraiseImgs'", RecyclerView.class);
        target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvImagePage = Utils.findRequiredViewAsType(source, R.id.tv_image_page, "field 'tvImagePage'", TextView.class);
        target.rlImageNum = Utils.findRequiredViewAsType(source, R.id.rl_image_num, "field 'rlImageNum'", RelativeLayout.class);
        target.vpTuiJian = Utils.findRequiredViewAsType(source, R.id.vp_tuijian, "field 'vpTuiJian'", ViewPager.class);
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        // From here on the views are click-only: the activity never stores them, and onViewClicked
        // is shared by all nine, so only the View passed to it tells which one was tapped.
        view = Utils.findRequiredView(source, R.id.btn_collect, "method 'onViewClicked'");
        btnCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the view before: keep the reference for unbind, then forward the click
        // with the tapped view.
        view = Utils.findRequiredView(source, R.id.btn_car, "method 'onViewClicked'");
        btnCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each registration is independent, so their order here has no effect beyond the lookup
        // order in which a missing id is reported.
        view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chooseType, "method 'onViewClicked'");
        btnChooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
        btnServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_discount, "method 'onViewClicked'");
        btnGetDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable view; adding another one needs a matching reference field and a matching
        // detach step in unbind.
        view = Utils.findRequiredView(source, R.id.btn_all_comment, "method 'onViewClicked'");
        btnAllCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once; afterwards the activity's view fields are null, so any later
     * access to them gets null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // Throwing on a second call keeps it from reaching the listener references below, which
        // are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the instance counts as released even if a later step throws.
        this.target = null;

        // Nulls each field the constructor assigned, so the activity keeps no view references once
        // unbound.
        target.mScrollView = null;
        target.mToolbar = null;
        target.mTvGoodsname = null;
        target.mTvGoodsprice = null;
        target.mTvGoodsOldprice = null;
        target.mToolbarTitle = null;
        target.mRvProducts = null;
        target.mImgCollected = null;
        target.mTvCollect = null;
        target.mTvCarNum = null;
        target.mTvNorms = null;
        target.mTvExpress = null;
        target.vpImage = null;
        target.tvZiying = null;
        target.lblLable = null;
        target.tvVideo = null;
        target.tvImage = null;
        target.llVideoImage = null;
        target.llDiscount = null;
        target.tvMore = null;
        target.llComment = null;
        target.mUserImg = null;
        target.mUserName = null;
        target.mTvTime = null;
        target.mGoodsAppraise = null;
        target.mAppraiseImgs = null;
        target.flWebview = null;
        target.ivShare = null;
        target.tvImagePage = null;
        target.rlImageNum = null;
        target.vpTuiJian = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;
        target.tvGet = null;

        // Detaching each listener breaks the link from the view back to the activity that the
        // anonymous listener holds through its captured target; the reference fields are then
        // nulled so this binding keeps no views either.
        lblLableView.setOnClickListener(null);
        lblLableView = null;
        btnCollectView.setOnClickListener(null);
        btnCollectView = null;
        btnCarView.setOnClickListener(null);
        btnCarView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
        btnChooseTypeView.setOnClickListener(null);
        btnChooseTypeView = null;
        btnServiceView.setOnClickListener(null);
        btnServiceView = null;
        btnGetDiscountView.setOnClickListener(null);
        btnGetDiscountView = null;
        btnAllCommentView.setOnClickListener(null);
        btnAllCommentView = null;
    }
}
