/*
 * Wires MineFragment to its layout. For each id it finds the view under source, checks its type
 * and stores it on the fragment. For twenty clickable entries it also installs a debouncing
 * listener that forwards the tapped view to target.onClick. unbind reverses both steps: it first
 * nulls all thirty-four view fields on the fragment, then detaches the listeners through the views
 * kept in this binding's own fields.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvarel.aaa.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

/**
 * Binds MineFragment's views by id and routes the clicks of its entries to onClick, which tells
 * them apart by view id. unbind() undoes it, and a second unbind throws.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; null means unbind has already
     * run.
     */
    private MineFragment target;

    /**
     * Every view that got a listener, so unbind can clear the listeners after the target's fields
     * are nulled. btn_integral has no field on the target, so this is its only reference.
     */
    private View viewBtnSetting;
    private View viewImgUserhead;
    private View viewBtnQiandao;
    private View viewIvAd;
    private View viewBtnAddr;
    private View viewBtnMyCollection;
    private View viewBtnMyCoupons;
    private View viewBtnMyClothes;
    private View viewBtnMyService;
    private View viewBtnShare;
    private View viewBtnPay;
    private View viewBtnSend;
    private View viewBtnReceive;
    private View viewBtnChange;
    private View viewBtnClothing;
    private View viewBtnLaundry;
    private View viewBtnConfirm;
    private View viewBtnComment;
    private View viewBtnAllorder;
    private View viewBtnIntegral;

    /**
     * Each required lookup throws when its id is absent under source, so a layout missing any of
     * these views fails here, at construction.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One local is reused for every clickable entry, which takes four steps: find the view,
        // cast it into the fragment's field, keep it in this binding, attach the listener. Finding
        // and casting as separate steps lets the same instance be both stored and listened to.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // tells which binding needed it.
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
        // castView throws, naming the field, if the view is not an ImageView, rather than letting
        // a wrong type slip into the field.
        target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
        viewBtnSetting = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one. Its flag is shared by all such listeners, so two entries tapped
        // in the same frame produce a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through unchanged; onClick tells entries apart by its
                // id, which is why every listener here can be the same forwarding call.
                target.onClick(p0);
            }
        });
        // The avatar is stored as a CircleTextImageView and gets clicks, while imgUsersex below
        // only gets a field.
        view = Utils.findRequiredView(source, R.id.img_userhead, "field 'imgUserhead' and method 'onClick'");
        target.imgUserhead = Utils.castView(view, R.id.img_userhead, "field 'imgUserhead'", CircleTextImageView.class);
        viewImgUserhead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only lookup: a single call finds and casts, and nothing is kept in this binding
        // because there is no listener to remove later.
        target.imgUsersex = Utils.findRequiredViewAsType(source, R.id.img_usersex, "field 'imgUsersex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_qiandao, "field 'btnQiandao' and method 'onClick'");
        target.btnQiandao = Utils.castView(view, R.id.btn_qiandao, "field 'btnQiandao'", LinearLayout.class);
        viewBtnQiandao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast types differ per entry: ImageView here, LinearLayout for most menu rows, TextView
        // for btnMyService and btnAllorder. The layout element must match, or the cast throws.
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        viewIvAd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The labels and counters from here to tvJifenNum are display-only and have no view field
        // in this binding.
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.tv_change_num, "field 'tvChangeNum'", TextView.class);
        target.tvCloseNum = Utils.findRequiredViewAsType(source, R.id.tv_close_num, "field 'tvCloseNum'", TextView.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
        target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
        target.tvReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_num, "field 'tvReceiveNum'", TextView.class);
        target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
        // The address, collection, coupons and clothes rows follow the same four steps, each with
        // its own view field so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_addr, "field 'btnAddr' and method 'onClick'");
        target.btnAddr = Utils.castView(view, R.id.btn_addr, "field 'btnAddr'", LinearLayout.class);
        viewBtnAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_collection, "field 'btnMyCollection' and method 'onClick'");
        target.btnMyCollection = Utils.castView(view, R.id.btn_my_collection, "field 'btnMyCollection'", LinearLayout.class);
        viewBtnMyCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_coupons, "field 'btnMyCoupons' and method 'onClick'");
        target.btnMyCoupons = Utils.castView(view, R.id.btn_my_coupons, "field 'btnMyCoupons'", LinearLayout.class);
        viewBtnMyCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_clothes, "field 'btnMyClothes' and method 'onClick'");
        target.btnMyClothes = Utils.castView(view, R.id.btn_my_clothes, "field 'btnMyClothes'", LinearLayout.class);
        viewBtnMyClothes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_service, "field 'btnMyService' and method 'onClick'");
        // Bound as a TextView, unlike the LinearLayout rows around it, so its element in the
        // layout must be a TextView or a subclass of it.
        target.btnMyService = Utils.castView(view, R.id.btn_my_service, "field 'btnMyService'", TextView.class);
        viewBtnMyService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A second group of display-only views, including the nickname and the top RelativeLayout;
        // all fifteen display-only fields are nulled in unbind with the rest.
        target.tvClothingNum = Utils.findRequiredViewAsType(source, R.id.tv_clothing_num, "field 'tvClothingNum'", TextView.class);
        target.tvLaundryNum = Utils.findRequiredViewAsType(source, R.id.tv_laundry_num, "field 'tvLaundryNum'", TextView.class);
        target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
        // The rows from btnPay through btnComment are LinearLayouts, each bound and wired the same
        // way as the menu rows.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", LinearLayout.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", LinearLayout.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onClick'");
        target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", LinearLayout.class);
        viewBtnReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", LinearLayout.class);
        viewBtnChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clothing, "field 'btnClothing' and method 'onClick'");
        target.btnClothing = Utils.castView(view, R.id.btn_clothing, "field 'btnClothing'", LinearLayout.class);
        viewBtnClothing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like every entry here, a missing id stops construction with an exception rather than
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_laundry, "field 'btnLaundry' and method 'onClick'");
        target.btnLaundry = Utils.castView(view, R.id.btn_laundry, "field 'btnLaundry'", LinearLayout.class);
        viewBtnLaundry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", LinearLayout.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The wiring repeats unchanged for each row, so adding an entry means one block here, one
        // view field, and a matching pair in unbind.
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", LinearLayout.class);
        viewBtnComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnAllorder, like btnMyService, is a clickable TextView rather than a row container.
        view = Utils.findRequiredView(source, R.id.btn_allorder, "field 'btnAllorder' and method 'onClick'");
        target.btnAllorder = Utils.castView(view, R.id.btn_allorder, "field 'btnAllorder'", TextView.class);
        viewBtnAllorder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_integral is found only for its click. The fragment has no field for it, so the
        // description names just the method, and no cast is needed because any View accepts a
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_integral, "method 'onClick'");
        viewBtnIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards like the others; onClick sees this view only through its argument,
                // because the fragment holds no field for it.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the fields can still be cleared through it after
        // this.target is nulled.
        MineFragment target = this.target;
        // Checks and clears target before anything else, so a second unbind throws at once instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the fragment, display-only and clickable alike; btn_integral
        // has no field, so thirty-four are cleared.
        target.btnSetting = null;
        target.imgUserhead = null;
        target.imgUsersex = null;
        target.btnQiandao = null;
        target.ivAd = null;
        target.tvSign = null;
        target.tvChangeNum = null;
        target.tvCloseNum = null;
        target.tvCouponNum = null;
        target.tvCollectNum = null;
        target.tvPayNum = null;
        target.tvSendNum = null;
        target.tvReceiveNum = null;
        target.tvJifenNum = null;
        target.btnAddr = null;
        target.btnMyCollection = null;
        target.btnMyCoupons = null;
        target.btnMyClothes = null;
        target.btnMyService = null;
        target.btnShare = null;
        target.tvClothingNum = null;
        target.tvLaundryNum = null;
        target.tvConfirmNum = null;
        target.tvNickname = null;
        target.rlTopBg = null;
        target.btnPay = null;
        target.btnSend = null;
        target.btnReceive = null;
        target.btnChange = null;
        target.btnClothing = null;
        target.btnLaundry = null;
        target.btnConfirm = null;
        target.btnComment = null;
        target.btnAllorder = null;

        // Listeners are detached through this binding's own references, because the fragment's
        // fields are already null. Each anonymous listener captures target, so removing it means
        // the views no longer keep the fragment reachable through their click handlers.
        viewBtnSetting.setOnClickListener(null);
        viewBtnSetting = null;
        viewImgUserhead.setOnClickListener(null);
        viewImgUserhead = null;
        viewBtnQiandao.setOnClickListener(null);
        viewBtnQiandao = null;
        viewIvAd.setOnClickListener(null);
        viewIvAd = null;
        viewBtnAddr.setOnClickListener(null);
        viewBtnAddr = null;
        viewBtnMyCollection.setOnClickListener(null);
        viewBtnMyCollection = null;
        viewBtnMyCoupons.setOnClickListener(null);
        viewBtnMyCoupons = null;
        viewBtnMyClothes.setOnClickListener(null);
        viewBtnMyClothes = null;
        // Every clickable entry gets the same two steps here, detach and then drop the reference;
        // an entry added to the constructor needs both here too, or its listener stays on the view
        // after unbind.
        viewBtnMyService.setOnClickListener(null);
        viewBtnMyService = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewBtnReceive.setOnClickListener(null);
        viewBtnReceive = null;
        viewBtnChange.setOnClickListener(null);
        viewBtnChange = null;
        viewBtnClothing.setOnClickListener(null);
        viewBtnClothing = null;
        viewBtnLaundry.setOnClickListener(null);
        viewBtnLaundry = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnComment.setOnClickListener(null);
        viewBtnComment = null;
        viewBtnAllorder.setOnClickListener(null);
        viewBtnAllorder = null;
        // After this last pair, the binding holds no view and no fragment.
        viewBtnIntegral.setOnClickListener(null);
        viewBtnIntegral = null;
    }
}
