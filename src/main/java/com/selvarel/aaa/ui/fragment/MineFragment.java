/*
 * Runs the user's "mine" page: a profile header, a points total, order and service counters, a
 * daily sign-in button and one ad image. lazyLoad fills the header from UserPrefs and requests the
 * ad and the credits total; initListeners requests the counters, whose response also carries the
 * sign-in state; event messages rerun either or both. The shared fields points, signState and
 * adBanner are written by these callbacks and read by the click handler, and sign-in changes
 * points locally. Every pending request handle is cancelled in onDestroy.
 */
package com.selvarel.aaa.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.CreditsBean;
import com.selvarel.aaa.net.bean.HomeBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.mine.AppraiseActivity;
import com.selvarel.aaa.ui.activity.mine.ChangeGoodsActivity;
import com.selvarel.aaa.ui.activity.mine.CollectionActivity;
import com.selvarel.aaa.ui.activity.mine.DiscountActivity;
import com.selvarel.aaa.ui.activity.mine.UserInfoActivity;
import com.selvarel.aaa.ui.activity.mine.WardrobeActivity;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.selvarel.aaa.ui.activity.mine.credits.CreditsActivity;
import com.selvarel.aaa.ui.activity.mine.setting.SettingActivity;
import com.selvarel.aaa.ui.activity.order.OrderActivity;
import com.selvarel.aaa.ui.activity.wash.ServiceActivity;
import com.selvarel.aaa.ui.models.MineCountInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.List;

import org.xutils.common.Callback;

/**
 * Its views are bound by id through annotations, and every listed click id is routed to the single
 * onClick below.
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.btn_setting)
    ImageView btnSetting;
    @BindView(R.id.img_userhead)
    CircleTextImageView imgUserhead;
    @BindView(R.id.img_usersex)
    ImageView imgUsersex;
    @BindView(R.id.btn_qiandao)
    LinearLayout btnQiandao;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_change_num)
    TextView tvChangeNum;
    @BindView(R.id.tv_close_num)
    TextView tvCloseNum;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum;
    @BindView(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @BindView(R.id.btn_addr)
    LinearLayout btnAddr;
    @BindView(R.id.btn_my_collection)
    LinearLayout btnMyCollection;
    @BindView(R.id.btn_my_coupons)
    LinearLayout btnMyCoupons;
    @BindView(R.id.btn_my_clothes)
    LinearLayout btnMyClothes;
    @BindView(R.id.btn_my_service)
    TextView btnMyService;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.tv_clothing_num)
    TextView tvClothingNum;
    @BindView(R.id.tv_laundry_num)
    TextView tvLaundryNum;
    @BindView(R.id.tv_confirm_num)
    TextView tvConfirmNum;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    /**
     * Starts at 0 and is overwritten by each credits response. A successful sign-in adds 1, so
     * signing in before the credits reply arrives shows 1 until that reply replaces it.
     */
    private int points = 0;
    /**
     * pointsCall holds the credits request and signCall the sign-in request, so onDestroy can
     * cancel both.
     */
    private Callback.Cancelable pointsCall, bannerCall, countCall, signCall;
    /**
     * Stays null until a banner with a non-empty image arrives; until then, taps on iv_ad do
     * nothing.
     */
    private HomeBean.BannerBean adBanner;
    /**
     * A value of 1 shows the signed-in text and makes the sign-in button only toast; any other
     * value, including the initial 0, lets a tap send a sign-in request. It is set by the counts
     * response, by sign-in success, or by an error whose message is 已签到.
     */
    private int signState;
    @BindView(R.id.btn_pay)
    LinearLayout btnPay;
    @BindView(R.id.btn_send)
    LinearLayout btnSend;
    @BindView(R.id.btn_receive)
    LinearLayout btnReceive;
    @BindView(R.id.btn_change)
    LinearLayout btnChange;
    @BindView(R.id.btn_clothing)
    LinearLayout btnClothing;
    @BindView(R.id.btn_laundry)
    LinearLayout btnLaundry;
    @BindView(R.id.btn_confirm)
    LinearLayout btnConfirm;
    @BindView(R.id.btn_comment)
    LinearLayout btnComment;
    @BindView(R.id.btn_allorder)
    TextView btnAllorder;

    public static MineFragment newInstance() {

        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

        int statuHeight = CommonUtils.getStatusBarHeight(getActivity());
        //为状态栏留出空间
        rlTopBg.setPadding(0, statuHeight, 0, 0);
    }

    /**
     * The only place tvSign text is set, so every change to signState must be followed by this
     * call for the label to match.
     */
    private void updateSignText() {
        if (signState == 1) {
            tvSign.setText("签到\n成功");
        } else {
            tvSign.setText("点击\n签到");
        }
    }

    @Override
    public void lazyLoad() {

        // When not logged in, the header keeps its layout defaults, but the ad and credits are
        // still requested.
        if (UserPrefs.isLogin()) {
            ImageLoader2.loadImage(getActivity(), imgUserhead, UserPrefs.getHead());
            tvNickname.setText(UserPrefs.getName());
            // Hidden first so a sex value other than 1 or 2 (for example 0) leaves no icon while
            // keeping its space in the layout; INVISIBLE is used rather than GONE.
            imgUsersex.setVisibility(View.INVISIBLE);
            int sex = UserPrefs.getSex();
            if (sex == 1) {
                imgUsersex.setVisibility(View.VISIBLE);
                imgUsersex.setImageResource(R.mipmap.male);
            } else if (sex == 2) {
                imgUsersex.setVisibility(View.VISIBLE);
                imgUsersex.setImageResource(R.mipmap.female);
            }
        }


        this.requestBanner();
        this.requestCredits();
    }

    private void requestCredits() {
        // Only getJf() is read from the reply, and it replaces points outright, discarding any
        // increment made by an earlier sign-in.
        pointsCall = SelvarelApi.getIntegralHistory(1, 1, new BaseResponseCallback<CreditsBean>() {

            @Override
            public void finished() {

            }

            @Override
            public void success(CreditsBean data, String message, int code, Gson gson) {
                points = data.getJf();
                tvJifenNum.setText(points + "");
            }
        });
    }

    private void requestCounts() {
        // Requires the host activity to be a BaseActivity; the dialog shown here is dismissed in
        // finished, whatever the outcome.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.showDialog(null);
        countCall = SelvarelApi.getCount(new BaseResponseCallback<MineCountInfo>() {
            @Override
            public void finished() {
                BaseActivity activity = (BaseActivity) getActivity();
                activity.dismissDialog();
            }

            @Override
            public void success(MineCountInfo data, String message, int code, Gson gson) {
                setCountText(tvCloseNum, data.getWnum(), 1);//衣橱
                setCountText(tvCouponNum, data.getCnum(), 1);//优惠券
                setCountText(tvCollectNum, data.getFnum(), 1);//收藏
                setCountText(tvPayNum, data.getDfnum(), 2);//待付款
                setCountText(tvSendNum, data.getDfanum(), 2);//待发货
                setCountText(tvReceiveNum, data.getDsnum(), 2);//待收货
                setCountText(tvChangeNum, data.getThh(), 2);//退换货

                setCountText(tvClothingNum, data.getLdqnum(), 2);
                setCountText(tvLaundryNum, data.getLxynum(), 2);
                setCountText(tvConfirmNum, data.getLddnum(), 2);

                // Because the counts reply carries the sign-in state, every counts refresh,
                // including those triggered by events, also resyncs the sign-in label.
                signState = data.getState();
                updateSignText();
            }
        });
    }

    // type 1：始终显示实际数量；其他：超过 99 显示 99，为 0 时隐藏
    private void setCountText(TextView tv, int num, int type) {
        // Worked cases: type 1 with 150 shows "150"; type 2 with 150 or 99 shows "99"; type 2 with
        // 42 shows "42"; type 2 with 0 or a negative value is hidden; type 1 with 0 shows "0"
        // without changing visibility.
        if (num > 0) {
            tv.setVisibility(View.VISIBLE);
            if (num < 99) {
                tv.setText(num + "");
            } else {
                if (type == 1) {
                    tv.setText(num + "");
                } else {
                    tv.setText("99");
                }
            }
        } else {
            if (type == 1) {
                tv.setText(num + "");
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListeners() {
        // The counters are loaded here rather than in lazyLoad, so event message 119, which reruns
        // only lazyLoad, does not refresh them.
        requestCounts();
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Codes 100 and 102 refresh both the header and the counters, 119 refreshes only the
        // header (with the ad and credits), and 106, 110, 111 and 112 refresh only the counters;
        // every other code is ignored.
        if (message.what == 100 || message.what == 102) {
            // 更新用户信息
            lazyLoad();
            // 更新通知角标
            requestCounts();
        } else if (message.what == 119) {
            // 更新用户信息
            lazyLoad();
        } else if (message.what == 106 || message.what == 112 ||
                message.what == 111 || message.what == 110) {
            // 更新通知角标
            requestCounts();
        }
    }

    @OnClick({R.id.btn_setting, R.id.btn_my_clothes, R.id.btn_my_collection,
            R.id.btn_my_coupons, R.id.btn_my_service, R.id.btn_addr,
            R.id.btn_change, R.id.btn_pay, R.id.btn_send, R.id.btn_receive,
            R.id.btn_clothing, R.id.btn_laundry, R.id.btn_confirm,
            R.id.btn_allorder, R.id.btn_qiandao, R.id.btn_integral, R.id.iv_ad, R.id.btn_comment, R.id.btn_share, R.id.img_userhead})
    public void onClick(View v) {
        Intent mIntent;
        // Each case matches one id listed in the annotation, and an id without a case, such as one
        // bound only for display, falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_share:
                // The share card reuses the launcher icon and the app name for its title and text,
                // and the share sheet offers four targets.
                UMImage image = new UMImage(getContext(), R.mipmap.img_launcher);
                UMWeb web = new UMWeb("http://www.share-page.example/share/f.html", getString(R.string.app_name),
                        "欢迎使用" + getString(R.string.app_name) + "APP", image);
                new ShareAction(getActivity())
                        .withText(getString(R.string.app_name))
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .open();
                break;
            case R.id.btn_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.img_userhead://个人资料
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_integral://积分
                mIntent = new Intent(getActivity(), CreditsActivity.class);
                // The current signState is passed under the key "state", so the credits screen
                // receives whatever value the last counts or sign-in reply left.
                mIntent.putExtra("state", signState);
                startActivity(mIntent);
                break;
            case R.id.btn_addr://地址
                startActivity(new Intent(getActivity(), AddressActivity.class).putExtra("isClickList", false));
                break;
            case R.id.btn_comment://评价
                openActivity(AppraiseActivity.class);
                break;
            case R.id.btn_my_clothes://我的衣橱
                openActivity(WardrobeActivity.class);
                break;
            case R.id.btn_my_collection://收藏
                openActivity(CollectionActivity.class);
                break;
            case R.id.btn_my_coupons://优惠券
                openActivity(DiscountActivity.class);
                break;
            case R.id.btn_my_service://服务记录
                openActivity(ServiceActivity.class);
                break;
            case R.id.btn_allorder://全部订单
                openActivity(OrderActivity.class);
                break;
            case R.id.btn_pay://待付款
                OrderActivity.start(getActivity(), 1);
                break;

            case R.id.btn_send://待发货
                OrderActivity.start(getActivity(), 2);
                break;

            case R.id.btn_receive://待收货
                OrderActivity.start(getActivity(), 3);
                break;

            case R.id.btn_change://换货
                openActivity(ChangeGoodsActivity.class);
                break;

            case R.id.btn_clothing:
                ServiceActivity.start(getActivity(), 1);
                break;
            case R.id.btn_laundry:
                ServiceActivity.start(getActivity(), 2);
                break;

            case R.id.btn_confirm:
                ServiceActivity.start(getActivity(), 4);
                break;
            case R.id.btn_qiandao://签到
                // When already signed in, only a toast is shown and no request is sent.
                if (signState == 1) {
                    ToastUtil.shortToast("已签到");
                } else {
                    this.requestSignIn();
                }
                break;
            case R.id.iv_ad:
                // Guards taps made before requestBanner has stored a valid banner.
                if (adBanner != null) {
                    CommonUtils.handleBannerClick(context, adBanner);
                }
                break;
        }
    }

    private void requestSignIn() {
        // Disabled while the request is pending and re-enabled in finished, so repeated taps
        // cannot send overlapping sign-in requests.
        btnQiandao.setEnabled(false);
        signCall = SelvarelApi.getSignState(new BaseResponseCallback<String>() {

            @Override
            public void finished() {
                btnQiandao.setEnabled(true);
            }

            @Override
            public void success(String data, String message, int code, Gson gson) {
                ToastUtil.shortToast(message);
                // The total is bumped locally instead of being re-requested, so the shown points
                // stay an estimate until the next credits reply.
                points += 1;
                tvJifenNum.setText(points + "");
                signState = 1;
                updateSignText();
            }

            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                // The base handling runs first; an error whose message is exactly 已签到 is then
                // treated as already signed in, updating the label without adding a point.
                super.onError(e, isOnCallback);
                if ("已签到".equals(e.getMessage())) {
                    signState = 1;
                    updateSignText();
                }
            }
        });
    }

    private void requestBanner() {
        // Only the first entry is used, and only if its image is non-empty; otherwise adBanner and
        // ivAd keep whatever they held before.
        bannerCall = SelvarelApi.getAd("10", new BaseResponseCallback<List<HomeBean.BannerBean>>() {

            @Override
            public void finished() {

            }

            @Override
            public void success(List<HomeBean.BannerBean> data, String message, int code, Gson gson) {
                if (data != null && data.size() > 0 && !TextUtils.isEmpty(data.get(0).getImg())) {
                    adBanner = data.get(0);
                    ImageLoader2.loadImage(getActivity(), ivAd, data.get(0).getImg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each handle is nulled after cancel so a repeated destroy does not cancel the same
        // request twice.
        super.onDestroy();
        // Cancelling here stops callbacks from writing to the views after destroy.
        if (pointsCall != null) {
            pointsCall.cancel();
            pointsCall = null;
        }
        if (signCall != null) {
            signCall.cancel();
            signCall = null;
        }
        if (bannerCall != null) {
            bannerCall.cancel();
            bannerCall = null;
        }
        if (countCall != null) {
            countCall.cancel();
            countCall = null;
        }
    }
}
