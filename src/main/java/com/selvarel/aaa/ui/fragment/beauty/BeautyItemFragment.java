/*
 * Shows a two-column grid of products loaded page by page. Pull-to-refresh reloads from page 1,
 * pull-up loads the next page, and the sort tab rewrites the "type" filter sent with every
 * request. setArguments stores the list type and category id. initView builds the adapter, grid
 * and sort tab, and initListeners triggers the first load. The page counter is shared by the
 * refresh callbacks and the response handler, and a generation counter makes responses from
 * superseded requests be ignored. Tapping an item opens its details, and its favorite button
 * toggles the favorite state on the server after a login check.
 */
package com.selvarel.aaa.ui.fragment.beauty;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.ClassifyTab;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

public class BeautyItemFragment extends BaseFragment {
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_zonghe)
    TextView btnZonghe;
    @BindView(R.id.btn_renqi)
    TextView btnRenqi;
    @BindView(R.id.btn_new)
    TextView btnNew;
    @BindView(R.id.btn_price)
    TextView btnPrice;
    @BindView(R.id.classifyTab)
    ClassifyTab mClassifyTab;
    /**
     * Shared with the adapter. After checkLazyLoad it is only cleared or appended to, so the
     * adapter keeps seeing the same instance.
     */
    private List<ProductInfo> products = new ArrayList<>();
    private HotRecommendAdapter adapter;
    /**
     * 1-based page sent with the next list request. It is incremented before a load-more, reset to
     * 1 by reloadList, and stepped back in finished when a load-more fails.
     */
    private int page = 1;
    /**
     * Only the most recent request of each kind is held, so onDestroy can cancel whatever is still
     * in flight.
     */
    private Callback.Cancelable collectRequest;
    private Callback.Cancelable listRequest;
    /**
     * Incremented by every loadList call; a response whose captured value differs is stale.
     * Example: request A gets 3, a reload starts B with 4, and A's success sees 3 != 4 and
     * returns.
     */
    private int listGeneration;
    private int type = 1;//1,美容 2,产品
    private String categoryId;
    /**
     * Query parameters sent with every list request. initView sets "type" to "1", and the sort tab
     * listener replaces the map's contents.
     */
    private HashMap<String, String> filterParams;

    /**
     * The "type" and "id" keys written here are read back in the setArguments override below.
     */
    public static BeautyItemFragment newInstance(int type, String id) {
        BeautyItemFragment fragment = new BeautyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);
        // getInt yields 0 when "type" is absent, and loadList then picks its third endpoint path.
        type = args.getInt("type");
        categoryId = args.getString("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_beauty;
    }

    @Override
    public void initView() {
        // Creates the adapter and grid first, so the adapter exists before any refresh reaches
        // loadList.
        checkLazyLoad();
        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, rvRecommend, true);
        mSwipeRefreshLayout.setHeaderHeight(150f);
        mSwipeRefreshLayout.setMaxHeadHeight(150f);
        mSwipeRefreshLayout.setBottomHeight(50f);
        mSwipeRefreshLayout.setMaxBottomHeight(50f);
        mClassifyTab.enableZh();
        filterParams = new HashMap<>();
        // The default matches the ZONG_HE case, so the first load already carries type "1".
        filterParams.put("type", "1");
        mClassifyTab.setTypeListener((tabType, first, second) -> {
            // The map is cleared first so only the chosen sort value is sent; a tab type outside
            // the switch leaves it empty.
            filterParams.clear();
            switch (tabType) {
                case ZONG_HE:
                    filterParams.put("type", "1");
                    break;
                case REN_QI:
                    filterParams.put("type", "2");
                    break;
                case XIN_PIN:
                    filterParams.put("type", "3");
                    break;
                case JIAGE_DI:
                    filterParams.put("type", "4");
                    break;
                case JIAGE_GAO:
                    filterParams.put("type", "5");
                    break;
            }
            // Starting a refresh goes through onRefresh, so the new filter is applied from page 1.
            mSwipeRefreshLayout.startRefresh();
        });
        // Once the refresh layout has been measured, its measured height is passed to the tab
        // view.
        SizeUtils.forceGetViewSize(mSwipeRefreshLayout, view -> mClassifyTab.setHeight(view.getMeasuredHeight()));
    }

    private void checkLazyLoad() {
        products = new ArrayList<>();
        adapter = new HotRecommendAdapter(products, getActivity());
        // Two columns, vertical orientation; the override keeps vertical scrolling enabled.
        CommonUtils.setupRecyclerView(rvRecommend, new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvRecommend.setAdapter(adapter);
        // Dispatches on the id of the tapped child view; taps on any other id do nothing.
        adapter.setListener((info, position, view) -> {
            switch (view.getId()) {
                case R.id.ll_content:
                    ProductDetailsActivity.start((BaseActivity) getActivity(), info.getId());
                    break;
                case R.id.btn_collection:
                    toggleCollection(position);
                    break;
            }
        });
    }

    /**
     * Without a login this only opens the login screen and sends no request. An mfState of 1
     * requests state 2; anything else requests 1. On success the item is stored as 1 or 0, not 2.
     * Example: 0 -> request 1 -> stored 1; 1 -> request 2 -> stored 0.
     */
    private void toggleCollection(int position) {
        if (!UserPrefs.isLogin()) {
            openActivity(LoginActivity.class);
            return;
        }
        int targetState;
        if (products.get(position).getMfState() == 1) {
            targetState = 2;
        } else {
            targetState = 1;
        }
        showLoading();
        final int finalTargetState = targetState;
        collectRequest = SelvarelApi.addFavorite(products.get(position).getId(), targetState, new BaseResponseCallback<String>() {
            @Override
            public void success(String data, String message, int code, Gson gson) {
                // Event 106 is posted only after the server has accepted the change.
                postEvent(new EventMessage(106));
                if (finalTargetState == 1) {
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
                // Closes the loading indicator opened before the request.
                hideLoading();
            }
        });
    }

    @Override
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always restarts from page 1 and clears the list.
                reloadList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is advanced before the request; finished steps it back if the request
                // did not succeed.
                page++;
                loadList();
            }
        });
        // Triggers the initial load through onRefresh.
        mSwipeRefreshLayout.startRefresh();
    }

    private void loadList() {
        // requestPage is captured so that a stale response can still close the footer it opened.
        final int generation = ++listGeneration;
        final int requestPage = page;
        // Type 1 and 2 choose their own paths, and any other value uses the third. The current
        // page, category id and filterParams go with every call.
        listRequest = SelvarelApi.requestAppPathPage(type == 1 ? "getBeautyList/getBeautyList" : type == 2 ? "getProductList/getProductList" : "getNewList/getNewList",
                categoryId, page, filterParams, new BaseResponseCallback<ArrayList<ProductInfo>>() {
                    // Set only by an accepted (non-stale) success; finished reads it to decide
                    // whether to roll the page back.
                    private boolean succeeded;

                    @Override
                    public void success(ArrayList<ProductInfo> data, String message, int code, Gson gson) {
                        if (generation != listGeneration) {
                            return;
                        }
                        succeeded = true;
                        // Every change to page is followed by a new generation, so an accepted
                        // response sees page equal to requestPage. Page 1 replaces the list, and
                        // later pages append.
                        if (page == 1) {
                            products.clear();
                        }
                        products.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void finished() {
                        // A stale load-more still closes the footer it opened. A stale page-1
                        // request leaves the header to the newer request, which closes it itself.
                        if (generation != listGeneration) {
                            if (requestPage > 1) {
                                mSwipeRefreshLayout.finishLoadmore();
                            }
                            return;
                        }
                        if (page > 1) {
                            mSwipeRefreshLayout.finishLoadmore();
                        } else {
                            mSwipeRefreshLayout.finishRefreshing();
                        }
                        // Example: a load-more for page 3 fails, so page goes back to 2 and the
                        // next pull-up asks for page 3 again.
                        if (!succeeded && page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Clears the shown items at once, before the response arrives, then requests page 1.
     */
    private void reloadList() {
        page = 1;
        products.clear();
        adapter.notifyDataSetChanged();
        loadList();
    }

    @Override
    public void lazyLoad() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field may already be null after the view binding has been unbound.
        if (mClassifyTab != null) {
            mClassifyTab.onDestroy();
        }
        if (collectRequest != null) {
            collectRequest.cancel();
            collectRequest = null;
        }

        if (listRequest != null) {
            listRequest.cancel();
            listRequest = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    /**
     * Each button highlights itself and reloads page 1 with the current filterParams.
     */
    @OnClick({R.id.btn_zonghe, R.id.btn_renqi, R.id.btn_new, R.id.btn_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zonghe:
                setTabColors(R.color.color_ffda44,
                        R.color.color_343434,
                        R.color.color_343434,
                        R.color.color_343434);
                reloadList();
                break;
            case R.id.btn_renqi:
                setTabColors(R.color.color_343434,
                        R.color.color_ffda44,
                        R.color.color_343434,
                        R.color.color_343434);
                reloadList();
                break;
            case R.id.btn_new:
                setTabColors(R.color.color_343434,
                        R.color.color_343434,
                        R.color.color_ffda44,
                        R.color.color_343434);
                reloadList();
                break;
            case R.id.btn_price:
                setTabColors(R.color.color_343434,
                        R.color.color_343434,
                        R.color.color_343434,
                        R.color.color_ffda44);
                reloadList();
                break;
        }
    }

    /**
     * Takes four colour resource ids, in the order of the four sort buttons, and applies them as
     * text colours.
     */
    public void setTabColors(int colorZonghe, int colorRenqi, int colorNew, int colorPrice) {
        btnZonghe.setTextColor(getResources().getColor(colorZonghe));
        btnRenqi.setTextColor(getResources().getColor(colorRenqi));
        btnNew.setTextColor(getResources().getColor(colorNew));
        btnPrice.setTextColor(getResources().getColor(colorPrice));
    }
}
