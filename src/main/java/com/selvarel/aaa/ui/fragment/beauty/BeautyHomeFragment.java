/*
 * Builds a beauty home page from server data: a banner carousel, two header images, up to five
 * coupon images and a two-column product grid that pages on pull-up. initListeners registers the
 * refresh listener and calls startRefresh, so the first load and every pull-down go through
 * onRefresh, which fires the home, recommend and coupon requests side by side. The products list
 * is shared with the adapter and is changed in place before each notifyDataSetChanged. Coupons and
 * banners are kept so that clicks can map a view or position back to an id. Each request handle is
 * kept in a field and cancelled in onDestroy.
 */
package com.selvarel.aaa.ui.fragment.beauty;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.aaa.ui.models.BeautyCouponInfo;
import com.selvarel.aaa.ui.models.BeautyHomeInfo;
import com.selvarel.aaa.ui.models.BeautyTuiJianInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.ObservableScrollView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 美妆首页Fragment
 */
public class BeautyHomeFragment extends BaseFragment {
    /**
     * Puts type in the arguments. The setArguments override below copies it into the type field,
     * and every API call sends that value.
     */
    public static BeautyHomeFragment newInstance(int type) {
        BeautyHomeFragment fragment = new BeautyHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Renders products. Rows are changed in place and then refreshed with notifyDataSetChanged,
     * not replaced.
     */
    private HotRecommendAdapter adapter;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * The same list object the adapter holds. A refresh clears it and each loaded page appends to
     * it, so page 2 rows follow page 1 rows.
     */
    private List<ProductInfo> products;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Each handle is overwritten by the latest call of its method, and onDestroy cancels whichever
     * is still held.
     */
    private Callback.Cancelable homeRequest;
    private Callback.Cancelable couponRequest;
    private Callback.Cancelable couponClickRequest;
    private BeautyHomeInfo homeInfo;
    /**
     * One-based page of recommendations. Refresh resets it to 1, load-more increments it, and
     * loadRecommend reads it to decide which refresh indicator to close.
     */
    private int page = 1;
    /**
     * Index i matches the i-th banner image, because showHomeInfo builds the image list from this
     * list in order.
     */
    private List<BeautyHomeInfo.LbBean> banners = new ArrayList<>();
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    /**
     * Replaced by the argument value when setArguments runs.
     */
    private int type = 1;
    /**
     * Index i matches the i-th coupon image (ivOne is 0, ivFive is 4). onClick reads the ids from
     * here.
     */
    private List<BeautyCouponInfo> coupons = new ArrayList<>();
    private Callback.Cancelable collectRequest;
    private Callback.Cancelable recommendRequest;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A bundle without "type" yields 0, since Bundle.getInt defaults to 0.
        type = args.getInt("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty_home;
    }

    @Override
    public void initView() {
        // Creates products and adapter, which onRefresh and loadRecommend use later.
        checkLazyLoad();
        setupBanner();

        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, true);

        mSwipeRefreshLayout.setHeaderHeight(150);
        mSwipeRefreshLayout.setMaxHeadHeight(150);
        mSwipeRefreshLayout.setBottomHeight(50);
        mSwipeRefreshLayout.setMaxBottomHeight(50);

        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.requestFocus();
    }

    private void checkLazyLoad() {
        products = new ArrayList<>();

        adapter = new HotRecommendAdapter(products, getActivity());
        // The grid has two columns. Returning false from canScrollVertically stops the
        // RecyclerView from scrolling itself, so the enclosing scroll view scrolls the whole page.
        CommonUtils.setupRecyclerView(rvRecommend, new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRecommend.setAdapter(adapter);
        // Dispatches on the id of the tapped child view: the favorite button toggles the favorite,
        // the content area opens details, and any other id is ignored.
        adapter.setListener((info, position, view) -> {
            switch (view.getId()) {
                case R.id.btn_collection:
                    toggleCollection(position);
                    break;
                case R.id.ll_content:
                    ProductDetailsActivity.start((BaseActivity) getActivity(), info.getId());
                    break;
            }
        });
    }

    /**
     * Logged-out users are sent to login and no request is made. mfState 1 sends action 2; any
     * other state sends action 1. For example, state 0 sends action 1, and on success the row's
     * state becomes 1 with an "added" toast.
     */
    private void toggleCollection(int position) {
        if (!UserPrefs.isLogin()) {
            openActivity(LoginActivity.class);
            return;
        }

        int state = products.get(position).getMfState();
        int action = 1;
        if (state == 1) {
            action = 2;
        }

        showLoading();
        // Copy needed because action is reassigned above, so the callback cannot capture it.
        final int finalAction = action;
        collectRequest = SelvarelApi.addFavorite(products.get(position).getId(), action, new BaseResponseCallback<String>() {
            @Override
            public void success(String m, String msg, int c, Gson gson) {
                // Broadcasts EventMessage 106 before the local row is updated.
                BaseFragment.postEvent(new EventMessage(106));
                if (finalAction == 1) {
                    products.get(position).setMfState(1);
                    showToast("已加入收藏");
                } else {
                    products.get(position).setMfState(0);
                    showToast("已取消收藏");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // Closes the loading indicator opened by showLoading above.
                hideLoading();
            }
        });
    }

    private void setupBanner() {
        // Pages rotate every 3000 ms. Images come from xUtilsImageLoader.
        mBanner.setImageLoader(new xUtilsImageLoader());
        mBanner.setDelayTime(3000);
        mBanner.setBannerStyle(1);
        mBanner.isAutoPlay(true);
        // The position indexes banners, and the banner's id is sent as a string to the details
        // screen.
        mBanner.setOnBannerListener((com.youth.banner.listener.OnBannerListener) position -> {
            if (banners != null) {
                ProductDetailsActivity.start((BaseActivity) context, "" + banners.get(position).getId());
            }
        });
    }

    /**
     * 图片加载控件
     */
    public class xUtilsImageLoader implements ImageLoaderInterface<SimpleDraweeView> {

        /**
         * Casts path to String. showHomeInfo passes string URLs, so any other path type would
         * throw ClassCastException.
         */
        @Override
        public void displayImage(Context context, Object path, SimpleDraweeView imageView) {
            imageView.setImageURI((String) path);
        }

        /**
         * Each page is a SimpleDraweeView that fills its parent.
         */
        @Override
        public SimpleDraweeView createImageView(Context context) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            simpleDraweeView.setLayoutParams(pm);
            return simpleDraweeView;
        }
    }

    /**
     * Nothing loads here. Loading starts from startRefresh in initListeners.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 and an empty list make the next recommend response replace the grid
                // rather than append to it. Home info and coupons are reloaded too.
                page = 1;
                products.clear();
                loadHomeInfo();
                loadRecommend();
                loadCoupons();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request, so the first load-more asks for page 2.
                page++;
                loadRecommend();
            }
        });
        // Runs the first load through onRefresh.
        mSwipeRefreshLayout.startRefresh();
    }

    private void loadHomeInfo() {
        homeRequest = SelvarelApi.getBeauty(type, new BaseResponseCallback<BeautyHomeInfo>() {
            @Override
            public void success(BeautyHomeInfo m, String msg, int c, Gson gson) {
                homeInfo = m;
                showHomeInfo(m);
            }

            @Override
            public void finished() {

            }
        });
    }

    private void loadCoupons() {
        // When logged out, coupons keeps its earlier value, which starts empty, so coupon taps do
        // nothing.
        if (!UserPrefs.isLogin()) return;

        couponRequest = SelvarelApi.getBcnReceive(type, new BaseResponseCallback<List<BeautyCouponInfo>>() {
            @Override
            public void success(List<BeautyCouponInfo> m, String msg, int c, Gson gson) {
                // A null response becomes an empty list, which keeps onClick's size checks valid.
                coupons = m != null ? m : new ArrayList<>();
                if (m != null) {
                    // Only the first five coupons are shown, one per fixed view. An entry with an
                    // empty image leaves its view unchanged; with 3 coupons, ivFour and ivFive
                    // keep their old images.
                    if (m.size() >= 1 && !TextUtils.isEmpty(m.get(0).getImg())) {
                        ImageLoader2.loadImage(getActivity(), ivOne, m.get(0).getImg());
                    }
                    if (m.size() >= 2 && !TextUtils.isEmpty(m.get(1).getImg())) {
                        ImageLoader2.loadImage(getActivity(), ivTwo, m.get(1).getImg());
                    }
                    if (m.size() >= 3 && !TextUtils.isEmpty(m.get(2).getImg())) {
                        ImageLoader2.loadImage(getActivity(), ivThree, m.get(2).getImg());
                    }
                    if (m.size() >= 4 && !TextUtils.isEmpty(m.get(3).getImg())) {
                        ImageLoader2.loadImage(getActivity(), ivFour, m.get(3).getImg());
                    }
                    if (m.size() >= 5 && !TextUtils.isEmpty(m.get(4).getImg())) {
                        ImageLoader2.loadImage(getActivity(), ivFive, m.get(4).getImg());
                    }
                }
            }

            @Override
            public void finished() {

            }
        });
    }

    private void loadRecommend() {
        // Type and page go to the API as strings.
        recommendRequest = SelvarelApi.getRecommend("" + type, "" + page, new BaseResponseCallback<BeautyTuiJianInfo>() {
            @Override
            public void success(BeautyTuiJianInfo m, String msg, int c, Gson gson) {
                // Appends the page's products to the shared list.
                products.addAll(m.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // page greater than 1 means load-more started the call, so the footer closes; page
                // 1 closes the pull-down header.
                if (page > 1) {
                    mSwipeRefreshLayout.finishLoadmore();
                } else {
                    mSwipeRefreshLayout.finishRefreshing();
                }
            }
        });
    }

    private void showHomeInfo(BeautyHomeInfo info) {
        // Only the first image of the b and bj lists is used.
        if (info.getB() != null && info.getB().size() > 0) {
            ImageLoader2.loadImage(getActivity(), ivBanner, info.getB().get(0).getImg());
        }

        if (info.getBj() != null && info.getBj().size() > 0) {
            ImageLoader2.loadImage(getActivity(), ivBg, info.getBj().get(0).getImg());
        }

        // A null lb list becomes empty, so the loop and the banner click lookup see no entries.
        banners = info.getLb() != null ? info.getLb() : new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        for (BeautyHomeInfo.LbBean lb : banners) {
            images.add(lb.getListImg());
        }
        // The images must be set before start so the carousel shows the new list.
        mBanner.setImages(images);
        mBanner.start();
    }

    /**
     * Events are received but ignored.
     */
    @Override
    public void onEventMessage(EventMessage msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels each request still held and clears its handle.
        if (collectRequest != null) {
            collectRequest.cancel();
            collectRequest = null;
        }
        if (recommendRequest != null) {
            recommendRequest.cancel();
            recommendRequest = null;
        }
        if (homeRequest != null) {
            homeRequest.cancel();
            homeRequest = null;
        }
        if (couponRequest != null) {
            couponRequest.cancel();
            couponRequest = null;
        }
        if (couponClickRequest != null) {
            couponClickRequest.cancel();
            couponClickRequest = null;
        }
    }

    /**
     * Taps on the banner and background images do nothing. A coupon image claims the coupon at its
     * index only if the list is long enough; with 2 coupons, tapping ivThree does nothing.
     */
    @OnClick({R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four, R.id.iv_five, R.id.iv_banner, R.id.iv_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_banner:
                break;
            case R.id.iv_bg:
                break;
            case R.id.iv_one:
                if (coupons.size() >= 1) {
                    sendCouponClick("" + coupons.get(0).getId());
                }
                break;
            case R.id.iv_two:
                if (coupons.size() >= 2) {
                    sendCouponClick("" + coupons.get(1).getId());
                }
                break;
            case R.id.iv_three:
                if (coupons.size() >= 3) {
                    sendCouponClick("" + coupons.get(2).getId());
                }
                break;
            case R.id.iv_four:
                if (coupons.size() >= 4) {
                    sendCouponClick("" + coupons.get(3).getId());
                }
                break;
            case R.id.iv_five:
                if (coupons.size() >= 5) {
                    sendCouponClick("" + coupons.get(4).getId());
                }
                break;
        }
    }

    /**
     * Claims the coupon with the given id and toasts the server's message on success.
     */
    private void sendCouponClick(String id) {
        couponClickRequest = SelvarelApi.getReceiveCoupon(id, new BaseResponseCallback<String>() {
            @Override
            public void success(String m, String msg, int c, Gson gson) {
                ToastUtil.shortToast(msg);
            }

            @Override
            public void finished() {

            }
        });
    }
}
