/*
 * Shows a paged list of collocation styles under a banner carousel with a blurred backdrop, with
 * pages loaded through SelvarelApi from the refresh layout. Pull-to-refresh resets page to 1 and
 * load-more increments it. Both call loadStyles, whose callback replaces or appends the shared
 * dpItems and titleItems lists and, on page 1, rebuilds the banner pager. The pager holds one
 * fragment per banner plus a trailing "isLast" fragment; dragging onto that fragment opens
 * CollocationStyleActivity and the pager snaps back. Banner images are downloaded and blurred on
 * worker threads and handed to the main thread through blurHandler.
 */
package com.selvarel.aaa.ui.activity.collocation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.utils.ImageUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.AllCollocationStyleAdapter;
import com.selvarel.aaa.ui.adapter.CollocationSyleAdapter;
import com.selvarel.aaa.ui.fragment.AllCollocationStyleFragment;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.ui.models.AllCollocationStyleInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class AllCollocationStyleActivity extends BaseActivity {

    @BindView(R.id.finishThis)
    ImageView finishThis;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    private ImmersionBar statusBar;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.btn_all_collocation)
    TextView btnAllCollocation;
    @BindView(R.id.rv_collocation_style)
    RecyclerView rvCollocationStyle;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout swipeRefreshLayout;
    private FragmentListPagerAdapter fragmentPagerAdapter;
    /**
     * Written by the blur worker thread and read by blurHandler on the main thread; the handler
     * always shows whatever value was written last.
     */
    private Bitmap blurredBitmap;

    private AllCollocationStyleAdapter adapter;
    private CollocationSyleAdapter collocationAdapter;
    private List<AllCollocationStyleInfo.DpBean> dpItems = new ArrayList<>();
    private List<AllCollocationStyleInfo.TitlesBean> titleItems = new ArrayList<>();
    /**
     * Holds only the most recent page request, because each loadStyles call overwrites it;
     * onDestroy cancels it.
     */
    private Callback.Cancelable requestCall;
    /**
     * 1-based page for the next request: refresh sets 1, load-more increments it, and finished()
     * rolls back a failed load-more.
     */
    private int page = 1;
    /**
     * Guards the trailing-page drag so CollocationStyleActivity is launched once per approach; it
     * is re-armed when the last page is selected and the pager snaps back.
     */
    private boolean loadMoreEnabled = true;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread, so touching ivBg here is allowed; the message contents are ignored.
     */
    private Handler blurHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ivBg.setImageBitmap(blurredBitmap);
        }
    };

    public static void start2(Context context) {
        context.startActivity(new Intent(context, AllCollocationStyleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_collocation_style);
        ButterKnife.bind(this);
        initToolbar();

        CommonUtils.setupRefreshLayout(swipeRefreshLayout, scrollView, true);
        // The header and its maximum pull share 200, and the footer and its maximum share 50, so
        // each indicator cannot be dragged past its own height.
        swipeRefreshLayout.setHeaderHeight(200);
        swipeRefreshLayout.setMaxHeadHeight(200);
        swipeRefreshLayout.setBottomHeight(50);
        swipeRefreshLayout.setMaxBottomHeight(50);
        initRecyclerViews();

        // Focus is taken from the nested list and given to the background image, so the list
        // taking focus after it fills does not scroll the ScrollView down to it.
        rvCollocationStyle.setFocusableInTouchMode(false);
        rvCollocationStyle.requestFocus();
        ivBg.setFocusableInTouchMode(true);
        ivBg.requestFocus();
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                loadStyles();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                loadStyles();
            }
        });

        // Starting the refresh programmatically runs onRefresh, so the first load takes the same
        // path as a pull (page = 1, then loadStyles).
        swipeRefreshLayout.startRefresh();
    }

    private void loadStyles() {
        // Snapshot of the page this request asks for; finished() compares it with page so a
        // rollback happens only if nothing changed page meanwhile.
        final int requestedPage = page;
        requestCall = SelvarelApi.getMatchingItems(page, new BaseResponseCallback<AllCollocationStyleInfo>() {
            // Per-request flag set only in success, so finished() can tell a failed request from a
            // completed one.
            private boolean loaded;

            @Override
            public void success(AllCollocationStyleInfo allCollocationStyleInfo, String msg, int total, Gson gson) {
                loaded = true;
                // Banners come from the first page only; page 1 replaces the dp and titles, later
                // pages add theirs.
                if (page == 1) {
                    setupBanners(allCollocationStyleInfo);
                    dpItems.clear();
                    titleItems.clear();
                }
                dpItems.addAll(allCollocationStyleInfo.getDp());
                titleItems.addAll(allCollocationStyleInfo.getTitles());
                adapter.updateData(dpItems, titleItems);
            }

            @Override
            public void finished() {
                // Example: load-more moves page from 1 to 2 and the request fails, so loaded is
                // false, requestedPage is 2 and page is still 2, and page returns to 1; the next
                // load-more asks for page 2 again. A refresh in between would have set page to 1,
                // so nothing is rolled back.
                if (!loaded && requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                // Both indicators are stopped on every outcome, because the same method serves
                // refresh and load-more.
                swipeRefreshLayout.finishLoadmore();
                swipeRefreshLayout.finishRefreshing();
            }
        });
    }

    private void initToolbar() {
        // Padding the toolbar by the status bar height keeps its content below the status bar,
        // which ImmersionBar colours.
        int status_height = CommonUtils.getStatusBarHeight(this);
        toolbar.setPadding(0, status_height, 0, 0);
        statusBar = ImmersionBar.with(this)
                .statusBarColorTransform(R.color.color_ffda44)
                .addViewSupportTransformColor(toolbar);
        statusBar.init();
        // Scroll offset maps to toolbar alpha with a clamp at 360: scrollY 180 gives 0.5, and 720
        // is clamped to 360, giving 1.0.
        scrollView.setScrollListener(scrollY -> {
            if (scrollY > 360) {
                scrollY = 360;
            }
            float alpha = scrollY/360f;
            statusBar.viewAlpha(alpha)         // 数字在0.0-1.0之间
                    .init();
        });
    }

    private void initRecyclerViews() {
        // Called once per outer row with that row's items and its nested RecyclerView; the
        // collocationAdapter field ends up holding only the adapter made for the latest row.
        adapter = new AllCollocationStyleAdapter(this, dpItems, titleItems, (items, position, view) -> {
            // A new inner adapter is created for every callback, so each row keeps its own items.
            // Inner items must be Strings, the collocation id passed to
            // CollocationActivity.start; any other type fails the cast.
            collocationAdapter = new CollocationSyleAdapter(this, (item, p, v) -> CollocationActivity.start(this, (String) item));
            collocationAdapter.setData((List) items);
            RecyclerView recyclerView = (RecyclerView) view;
            // The nested list cannot scroll vertically, leaving all scrolling to the outer
            // ObservableScrollView.
            CommonUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerView.setAdapter(collocationAdapter);
        });
        // The outer list cannot scroll on its own either, so it scrolls together with the banner
        // inside the ScrollView.
        CommonUtils.setupRecyclerView(rvCollocationStyle, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCollocationStyle.setAdapter(adapter);
    }

    private void setupBanners(AllCollocationStyleInfo info) {
        // The backdrop starts from the first banner's image; selecting another page replaces it
        // later.
        if (info != null && info.getBanner().size() > 0) {
            loadBlurBackground(info.getBanner().get(0).getListImg());
        }
        // A margin of 60 between pages and two offscreen pages per side keep neighbouring banners
        // built and visible at the edges.
        vpGoods.setPageMargin(60);
        vpGoods.setOffscreenPageLimit(2);
        List<Fragment> fragments = new ArrayList<>();

        // One extra slot for the trailing fragment: 3 banners give a count of 4, with indices 0 to
        // 2 for banners and 3 carrying only isLast.
        final int count = info.getBanner().size()+1;
        for (int i = 0; i < count; i++) {
            AllCollocationStyleFragment fragment = new AllCollocationStyleFragment();
            Bundle bundle = new Bundle();
            if (i == count - 1) {
                bundle.putBoolean("isLast", true);
            } else {
                AllCollocationStyleInfo.BannerBean item = info.getBanner().get(i);
                bundle.putBoolean("isLast", false);
                bundle.putString("image", item.getListImg());
                // The id travels as a String built by concatenation, whatever its numeric type.
                bundle.putString("id", item.getId() + "");
                bundle.putString("title", item.getTitle());
                bundle.putString("content", item.getContent());
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpGoods.setAdapter(fragmentPagerAdapter);
        vpGoods.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                // Scale is 1 - 0.1 * |position|: the centred page is at 1.0 and a neighbour at
                // position ±1 is at 0.9, so side pages look smaller.
                view.setScaleY(1 - (float) (Math.abs(position) * 0.1));
                view.setScaleX(1 - (float) (0.1 * Math.abs(position)));
            }
        });
        // setupBanners runs on every page-1 refresh, so earlier listeners are removed first;
        // otherwise each refresh would add another listener.
        vpGoods.clearOnPageChangeListeners();
        vpGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the left page of the drag: with 3 banners, size is 4, so the launch fires
                // when dragging from index 2 toward index 3 past 35% of the way.
                if (i == fragments.size() - 2 && v > 0.35) {
                    if (loadMoreEnabled) {
                        CollocationStyleActivity.start(AllCollocationStyleActivity.this);
                        loadMoreEnabled = false;
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (i == fragments.size() - 1) {
                    // The snap back to the last banner is posted rather than done inside
                    // onPageSelected, so the current selection finishes first, and it re-arms the
                    // launch.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            vpGoods.setCurrentItem(fragments.size()-2);
                            loadMoreEnabled = true;
                        }
                    });
                } else {
                    // For banner pages the pager index equals the banner index, so the backdrop
                    // follows the selected banner.
                    AllCollocationStyleInfo.BannerBean bean = info.getBanner().get(i);
                    loadBlurBackground(bean.getListImg());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vpGoods.setCurrentItem(0);
    }

    private void loadBlurBackground(String url) {
        // An empty or null URL starts no download, and the current backdrop stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Each call starts its own thread for the download and blur; only blurHandler touches the
        // ImageView.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtil.returnBitMap(url);
                // A failed download leaves the previous blurred bitmap and sends no message.
                if (bitmap != null) {
                    blurredBitmap = ImageUtil.blurBitmap(AllCollocationStyleActivity.this, bitmap, 4.5f);
                    blurHandler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    @OnClick({R.id.finishThis, R.id.btn_all_collocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishThis: //退出页面
                finish();
                break;
            case R.id.btn_all_collocation: //全部搭配
                CollocationStyleActivity.start(this);
                break;
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the field reference is dropped; the bitmap itself is not recycled here.
        if (blurredBitmap != null) {
            blurredBitmap = null;
        }
        if (statusBar != null) {
            statusBar.destroy();
            statusBar = null;
        }
        // Cancels the in-flight page request when the screen is destroyed.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }
}
