/*
 * Builds the home screen. It is a pull-to-refresh scroll view holding a banner, up to four
 * category shortcuts, ad and section images, a paged collocation carousel and a two-column product
 * grid. A refresh resets page to 1 and starts three independent requests: home data, collocations
 * and, if logged in, coupons. Load-more and the change button increase page and append products
 * instead. showHomeData fills the header views only for page 1, and click handlers later read the
 * banners, categories and ads lists stored by that response. onDestroy cancels the kept request
 * handles and animation.
 */
package com.selvarel.aaa.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.HomeBean;
import com.selvarel.aaa.net.bean.LoginBean;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.activity.collocation.AllCollocationStyleActivity;
import com.selvarel.aaa.ui.activity.home.AllTypeActivity;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.aaa.ui.models.CollocationInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {


    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.img_change)
    ImageView mImgChange;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.vp_collocation)
    ViewPager vpCollocation;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_chaoliu)
    ImageView ivChaoliu;
    @BindView(R.id.iv_meizhuang)
    ImageView ivMeizhuang;
    @BindView(R.id.iv_xinkuan)
    ImageView ivXinkuan;
    @BindView(R.id.iv_commodity_one)
    ImageView ivCommodityOne;
    @BindView(R.id.iv_commodity_two)
    ImageView ivCommodityTwo;
    @BindView(R.id.iv_commodity_three)
    ImageView ivCommodityThree;
    @BindView(R.id.iv_commodity_four)
    ImageView ivCommodityFour;
    @BindView(R.id.iv_commodity_five)
    ImageView ivCommodityFive;
    @BindView(R.id.iv_home_ad)
    ImageView ivHomeAd;
    @BindView(R.id.tv_commodity_one)
    TextView tvCommodityOne;
    @BindView(R.id.tv_commodity_two)
    TextView tvCommodityTwo;
    @BindView(R.id.tv_commodity_three)
    TextView tvCommodityThree;
    @BindView(R.id.tv_commodity_four)
    TextView tvCommodityFour;
    @BindView(R.id.tv_commodity_five)
    TextView tvCommodityFive;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.btn_commodity_one)
    LinearLayout btnCommodityOne;
    @BindView(R.id.btn_commodity_two)
    LinearLayout btnCommodityTwo;
    @BindView(R.id.btn_commodity_three)
    LinearLayout btnCommodityThree;
    @BindView(R.id.btn_commodity_four)
    LinearLayout btnCommodityFour;
    @BindView(R.id.btn_commodity_five)
    LinearLayout btnCommodityFive;
    private HotRecommendAdapter hotRecommendAdapter;
    private RotateAnimation rotateAnimation;
    private ImmersionBar immersionBar;
    /**
     * Handles of in-flight requests, kept only so onDestroy can cancel whichever ones are still
     * pending.
     */
    private Callback.Cancelable homeCall, collectCall, collocationCall, couponsCall;
    private FragmentListPagerAdapter collocationAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The order matters: initRecyclerView creates hotRecommendAdapter, which showHomeData notifies
     * on every response, so it must run before any load completes.
     */
    @Override
    public void initView() {
        initToolbar();
        initBanner();
        initRecyclerView();
        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, true);
        mSwipeRefreshLayout.setHeaderHeight(140f);
        mSwipeRefreshLayout.setMaxHeadHeight(140f);
        mSwipeRefreshLayout.setBottomHeight(50f);
        mSwipeRefreshLayout.setMaxBottomHeight(50f);
        // Pivots at the view's centre and spins a full 360 degrees every 1000 ms at constant
        // speed, repeating until cancelled. loadNextPage starts it on mImgChange and
        // loadHomeData's finished() stops it.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Integer.MAX_VALUE);
        // Keeps three pages on each side of the current carousel page alive, so nearby collocation
        // fragments are not rebuilt while swiping.
        vpCollocation.setOffscreenPageLimit(3);
    }

    /**
     * Rebuilds the carousel on each refresh. Only a successful response touches the pager, so a
     * failed request leaves the previous pages shown.
     */
    private void loadCollocations() {
        collocationCall = SelvarelApi.getCollocation(new BaseResponseCallback<List<CollocationInfo>>() {
            @Override
            public void success(List<CollocationInfo> infos, String message, int currentCount, Gson gson) {
                showCollocations(infos);
            }

            @Override
            public void finished() {

            }
        });
    }

    /**
     * Creates one page per collocation plus one extra trailing page flagged isLast. For 3 infos
     * that is 4 fragments: indices 0 to 2 are real and index 3 is the marker page used to open the
     * full list.
     */
    private void showCollocations(List<CollocationInfo> infos) {

        final List<Fragment> fragments = new java.util.ArrayList<>();
        for (int i = 0; i < infos.size() + 1; i++) {
            CollocationFragment fragment = new CollocationFragment();
            Bundle bundle = new Bundle();
            if (i == infos.size()) {
                bundle.putBoolean("isLast", true);
            } else {
                CollocationInfo info = infos.get(i);
                bundle.putBoolean("isLast", false);
                bundle.putString("id", "" + info.getId());
                ArrayList<String> labels = new ArrayList<>();
                // The title field is a comma-separated string. For example, "a,b" becomes the
                // label list [a, b].
                String[] arr = info.getTitle().split(",");
                for (int j = 0; j < arr.length; j++) {
                    labels.add(arr[j]);
                }
                bundle.putStringArrayList("label", labels);
                bundle.putString("image", info.getListImg());
                bundle.putString("title", info.getCname());
                bundle.putString("content", info.getContent());
                bundle.putInt("see", info.getBrowse());
            }

            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        collocationAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        vpCollocation.setAdapter(collocationAdapter);
        // Scales pages by their distance from the centre. At position 0 both scales are 1, and a
        // neighbour at position 1 or -1 shrinks to 0.94 wide and 0.9 tall, so adjacent cards look
        // smaller.
        vpCollocation.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setScaleY((float) (1 - 0.1 * Math.abs(position)));
                page.setScaleX((float) (1 - 0.06 * Math.abs(position)));
            }
        });
        // Removes the listener left by an earlier refresh, so only one listener holding the
        // current fragments list stays attached.
        vpCollocation.clearOnPageChangeListeners();
        vpCollocation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // With 3 infos, fragments.size() - 2 is 2, the last real page. Dragging more than
                // a quarter of the way from it toward the marker page opens the full collocation
                // list. The flag is cleared so the continuing scroll events do not open it again.
                if (position == fragments.size() - 2 && positionOffset > 0.25 && allowOpenCollocation) {
                    AllCollocationStyleActivity.start2(getActivity());
                    allowOpenCollocation = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The trailing page only triggers the full list; snap back to the last real page
                if (position == fragments.size() - 1) {
                    // The snap back is posted rather than done inline, so setCurrentItem runs
                    // after the current page-selection callback has returned. The flag is re-armed
                    // only then, ready for the next swipe past the last real page.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            vpCollocation.setCurrentItem(fragments.size() - 2);
                            allowOpenCollocation = true;
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every refresh returns the carousel to its first page.
        vpCollocation.setCurrentItem(0);
    }

    /**
     * The 1-based page of product results last requested. Refresh sets it to 1, loadNextPage
     * increments it, and a failed later page is rolled back in finished().
     */
    private int page = 1;
    /**
     * initRecyclerView replaces this list and hands it to the adapter. From then on it is only
     * cleared and appended, never reassigned, so the adapter keeps seeing the same list.
     */
    private List<ProductInfo> products = new ArrayList<>();
    private List<HomeBean.BannerBean> banners = new ArrayList<>();
    private List<HomeBean.BannerBean> ads = new ArrayList<>();
    /**
     * Guards the carousel so one swipe past the last real page opens the full list only once. It
     * is re-armed after the snap back.
     */
    private boolean allowOpenCollocation = true;
    private List<HomeBean.FenleiBean> categories = new ArrayList<>();
    private List<HomeBean.HomeimageSetBean> homeImages = new ArrayList<>();

    private void loadHomeData() {
        // The flag is per request, because each call builds a new callback. It lets finished()
        // tell a successful response from a failed one.
        homeCall = SelvarelApi.getHome(page, new BaseResponseCallback<HomeBean>() {
            private boolean loaded;

            @Override
            public void success(HomeBean bean, String message, int currentCount, Gson gson) {
                loaded = true;
                // Page 1 is always shown, even with no goods, so a refresh can clear the grid. A
                // later page is shown only when it carries goods; otherwise a "no more" toast
                // appears.
                if (page == 1) {
                    showHomeData(bean);
                } else if (bean.getGoodsHome() != null && bean.getGoodsHome().size() > 0) {
                    showHomeData(bean);
                } else {
                    showToast("没有更多了");
                }
            }

            @Override
            public void finished() {
                // If a later page failed, the increment from loadNextPage is undone so the next
                // load-more asks for the same page again. For example, a failed page 3 leaves page
                // at 2.
                if (!loaded && page > 1) {
                    page--;
                }
                // Ends whichever gesture started the request: load-more for later pages,
                // pull-to-refresh for page 1.
                if (page > 1) {
                    mSwipeRefreshLayout.finishLoadmore();
                } else {
                    mSwipeRefreshLayout.onFinishRefresh();
                }
                rotateAnimation.cancel();
            }
        });
    }

    private void showHomeData(HomeBean bean) {
        // Header views are filled only from the page-1 response. The banners, categories, ads and
        // homeImages lists stored here are what the click handlers index later.
        if (page == 1) {
            banners = bean.getBanner();
            categories = bean.getFenlei();
            homeImages = bean.getHomeimageSet();
            // Each slot is filled only if the response has that many categories, so a short list
            // leaves the remaining slots unchanged.
            if (categories.size() >= 1) {
                ImageLoader2.loadImage(getActivity(), ivCommodityOne, categories.get(0).getHomeImage());
                tvCommodityOne.setText(categories.get(0).getName());
            }
            if (categories.size() >= 2) {
                ImageLoader2.loadImage(getActivity(), ivCommodityTwo, categories.get(1).getHomeImage());
                tvCommodityTwo.setText(categories.get(1).getName());
            }
            if (categories.size() >= 3) {
                ImageLoader2.loadImage(getActivity(), ivCommodityThree, categories.get(2).getHomeImage());
                tvCommodityThree.setText(categories.get(2).getName());
            }
            if (categories.size() >= 4) {
                ImageLoader2.loadImage(getActivity(), ivCommodityFour, categories.get(3).getHomeImage());
                tvCommodityFour.setText(categories.get(3).getName());
            }
            // The first ad goes to ivHomeAd and the second to ivAd. onClick uses the same
            // index-to-view mapping.
            ads = bean.getAd();
            if (ads.size() >= 1) {
                ImageLoader2.loadImage(getActivity(), ivHomeAd, ads.get(0).getImg());
            }
            if (ads.size() >= 2) {
                ImageLoader2.loadImage(getActivity(), ivAd, ads.get(1).getImg());
            }
            // The section images use a fixed mapping: index 0 goes to ivXinkuan, 1 to ivChaoliu
            // and 2 to ivMeizhuang.
            if (homeImages.size() >= 2) {
                ImageLoader2.loadImage(getActivity(), ivChaoliu, homeImages.get(1).getImg());
            }
            if (homeImages.size() >= 3) {
                ImageLoader2.loadImage(getActivity(), ivMeizhuang, homeImages.get(2).getImg());
            }
            if (homeImages.size() >= 1) {
                ImageLoader2.loadImage(getActivity(), ivXinkuan, homeImages.get(0).getImg());
            }
            // The banner images are added in the same order as banners, so a click position from
            // the banner indexes banners directly.
            List<String> imageUrls = new ArrayList<>();
            for (HomeBean.BannerBean banner : banners) {
                imageUrls.add(banner.getImg());
            }
            mBanner.setImages(imageUrls);
            mBanner.start();
            // Clearing only on page 1 makes a refresh replace the grid, while later pages fall
            // through and append.
            products.clear();
        }
        if (bean.getGoodsHome() != null) {
            products.addAll(bean.getGoodsHome());
        }
        hotRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListeners() {

        // Refresh also reloads collocations and coupons, while load-more only fetches the next
        // product page.
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadHomeData();
                loadCollocations();
                loadCoupons();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadNextPage();
            }
        });
        // The listener is set first, so this programmatic refresh reaches onRefresh and triggers
        // the initial load.
        mSwipeRefreshLayout.startRefresh();
    }

    private void initToolbar() {
        int top = CommonUtils.getStatusBarHeight(getActivity());
        // Pads the toolbar down by the status bar height minus 10, so its content sits below the
        // status bar.
        mToolbar.setPadding(0, top - 10, 0, 0);
        immersionBar = ImmersionBar.with(getActivity())
                .statusBarColorTransform(R.color.color_F2ffda44)
                .addViewSupportTransformColor(mToolbar);
        immersionBar.init();
        // Fades the toolbar colour in over the first 360 pixels of scroll. y is clamped to 360, so
        // y = 180 gives alpha 0.5 and any y of 360 or more gives 1. At full opacity the search box
        // switches to its white border drawable.
        mScrollView.setScrollListener(y -> {
            if (y > 360) {
                y = 360;
            }
            float i = y / 360F;
            immersionBar.viewAlpha(i).init();
            if (i >= 1) {
                llEdit.setBackgroundResource(R.drawable.border_search_white);

            } else {
                llEdit.setBackgroundResource(R.drawable.border_search);
            }
        });
    }

    private void initBanner() {
        mBanner.setImageLoader(new xUtilsImageLoader());
        mBanner.setDelayTime(3000);
        // Uses banner style 1 and auto-advances every 3000 ms. Images are drawn through
        // xUtilsImageLoader below.
        mBanner.setBannerStyle(1);
        mBanner.isAutoPlay(true);
        mBanner.setOnBannerListener((OnBannerListener) position -> {
            if (banners != null) {
                CommonUtils.handleBannerClick(getActivity(), banners.get(position));
            }
        });
    }

    private void initRecyclerView() {
        products = new ArrayList<>();
        hotRecommendAdapter = new HotRecommendAdapter(products, getActivity());

        // Two columns, with its own vertical scrolling turned off, so the grid moves with the
        // enclosing scroll view instead of scrolling separately.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        CommonUtils.setupRecyclerView(rvRecommend, gridLayoutManager);
        rvRecommend.setAdapter(hotRecommendAdapter);
        // The adapter reports which child view was tapped. The collect button toggles the
        // favourite, and the content area opens the product details for that item's id.
        hotRecommendAdapter.setListener((bean, position, view) -> {
            switch (view.getId()) {
                case R.id.btn_collection:
                    toggleCollect(position);
                    break;
                case R.id.ll_content:
                    ProductDetailsActivity.start((BaseActivity) getActivity(),bean.getId());
                    break;
            }
        });
    }

    /**
     * 添加/取消 收藏
     */
    private void toggleCollect(int position) {
        // Favouriting requires a login. Otherwise the login screen opens and no request is sent.
        if (!UserPrefs.isLogin()) {
            openActivity(LoginActivity.class);
            return;
        }
        // State 1 requests 2, and any other value requests 1. A confirmed removal stores 0
        // locally, so the next tap on that item requests 1 again.
        int mfState = products.get(position).getMfState();
        if (mfState == 1) {
            mfState = 2;
        } else {
            mfState = 1;
        }

        showLoading();
        // mfState is reassigned above, so it is copied into a variable that is never changed,
        // which the callback can use.
        int requestMfState = mfState;
        collectCall = SelvarelApi.addFavorite(products.get(position).getId(), mfState, new BaseResponseCallback<String>() {
            @Override
            public void success(String bean, String message, int currentCount, Gson gson) {
                // Posts event 106 to other listeners before updating this item's local state.
                postEvent(new EventMessage(106));
                if (requestMfState == 1) {
                    products.get(position).setMfState(1);
                    showToast("已加入收藏");
                } else {
                    products.get(position).setMfState(0);
                    showToast("已取消收藏");
                }
                hotRecommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                hideLoading();
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Events 100, 101 and 109 restart the full refresh. If the event also carries a LoginBean
        // with coupons, the coupon fragment is shown as well.
        if (message.what == 100 || message.what == 101 || message.what == 109) {
            mSwipeRefreshLayout.startRefresh();
            if (message.obj != null && message.obj instanceof LoginBean) {
                LoginBean obj = (LoginBean) message.obj;
                if (obj.getCoupons() != null && obj.getCoupons().size() > 0) {
                    NewUserCouponsFragment fragment = new NewUserCouponsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", obj);
                    fragment.setArguments(bundle);
                    // The coupon fragment is added without a container and with an empty tag.
                    // commitAllowingStateLoss lets the commit go through even after the host state
                    // has been saved, rather than throwing.
                    getChildFragmentManager().beginTransaction().add(fragment, "").commitAllowingStateLoss();
                }
            }
        }
    }

    private void loadCoupons() {
        // Coupons are fetched only for a logged-in user. When logged out, no request is made and
        // couponsCall keeps its earlier value.
        if (!UserPrefs.isLogin()) {
            return;
        }
        couponsCall = SelvarelApi.getFaList(new BaseResponseCallback<LoginBean>() {
            @Override
            public void success(LoginBean bean, String message, int currentCount, Gson gson) {
                if (bean.getCoupons() != null && bean.getCoupons().size() > 0) {
                    NewUserCouponsFragment fragment = new NewUserCouponsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean);
                    fragment.setArguments(bundle);
                    getChildFragmentManager().beginTransaction().add(fragment, "").commitAllowingStateLoss();
                }
            }

            @Override
            public void finished() {

            }
        });
    }

    /**
     * Shared by load-more and the change button. It increments page before the request, and
     * loadHomeData rolls it back if the request fails.
     */
    private void loadNextPage() {
        page++;
        mImgChange.startAnimation(rotateAnimation);
        loadHomeData();
    }

    @OnClick({R.id.btn_commodity_one,
            R.id.btn_commodity_two,
            R.id.btn_commodity_three,
            R.id.btn_commodity_four,
            R.id.btn_commodity_five,
            R.id.btn_Change,
            R.id.iv_xinkuan,
            R.id.iv_meizhuang,
            R.id.iv_chaoliu,
            R.id.iv_ad,
            R.id.iv_home_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            // The change button loads the next product page just as pulling up does, including the
            // spinning icon.
            case R.id.btn_Change:
                loadNextPage();
                break;
            case R.id.btn_commodity_one:
                // The category buttons check the list size before indexing, because there may be
                // fewer than four categories.
                if (categories.size() >= 1) {
                    ClassifyActivity.start(getActivity(), categories.get(0).getId() + "");
                }
                break;
            case R.id.btn_commodity_two:
                if (categories.size() >= 2) {
                    ClassifyActivity.start(getActivity(), categories.get(1).getId() + "");
                }
                break;
            case R.id.btn_commodity_three:
                if (categories.size() >= 3) {
                    ClassifyActivity.start(getActivity(), categories.get(2).getId() + "");
                }
                break;
            case R.id.btn_commodity_four:
                if (categories.size() >= 4) {
                    ClassifyActivity.start(getActivity(), categories.get(3).getId() + "");
                }
                break;
            case R.id.btn_commodity_five:
                openActivity(AllTypeActivity.class);
                break;
            case R.id.iv_chaoliu:
                // The three section images all open the same screen, each with its own fixed
                // label.
                BeautyActivity.launch(getActivity(), "潮流");
                break;
            case R.id.iv_meizhuang:
                BeautyActivity.launch(getActivity(), "美妆");
                break;
            case R.id.iv_xinkuan:
                BeautyActivity.launch(getActivity(), "新款");
                break;
            // The ad views use the same indices as in showHomeData: ads 1 for ivAd and ads 0 for
            // ivHomeAd.
            case R.id.iv_ad:
                if (ads.size() >= 2) {
                    CommonUtils.handleBannerClick(getActivity(), ads.get(1));
                }
                break;
            case R.id.iv_home_ad:
                if (ads.size() >= 1) {
                    CommonUtils.handleBannerClick(getActivity(), ads.get(0));
                }
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating spin and drops the animation together with the status-bar helper and
        // every pending request handle.
        rotateAnimation.cancel();
        rotateAnimation = null;
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        if (homeCall != null) {
            homeCall.cancel();
            homeCall = null;
        }
        if (collectCall != null) {
            collectCall.cancel();
            collectCall = null;
        }
        if (collocationCall != null) {
            collocationCall.cancel();
            collocationCall = null;
        }
        if (couponsCall != null) {
            couponsCall.cancel();
            couponsCall = null;
        }

    }

    /**
     * The image loader the banner uses for each page. Paths arrive as the URL strings from
     * showHomeData.
     */
    public class xUtilsImageLoader implements ImageLoaderInterface<android.widget.ImageView> {

        @Override
        public void displayImage(Context context, Object path, android.widget.ImageView imageView) {
            // Casts path to String and stretches the image to fill the view, loading through the
            // fragment's activity rather than the context passed in.
            imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            ImageLoader2.loadImage(getActivity(), imageView, (String) path);
        }

        @Override
        public SimpleDraweeView createImageView(Context context) {

            // Each banner page is a Drawee view that fills its parent.
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
            simpleDraweeView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return simpleDraweeView;
        }
    }

}
