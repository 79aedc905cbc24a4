/*
 * Shows the user's favourited products in a two-column grid with paging. Tapping the image opens
 * the product, and tapping the collection button removes it. initListeners wires the custom
 * RefreshLayout's refresh (page 1) and load-more (next page) to loadGoods, then starts a refresh,
 * so lazyLoad has nothing to do. The latest list request and unfavourite request are kept so
 * onDestroy can cancel them. Removing needs a logged-in user; on success it posts event 106 and
 * reloads from page 1.
 */
package com.selvarel.aaa.ui.fragment.collection;

import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.CollectionGoodsAdapter;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;

import org.xutils.common.Callback;

/**
 * 收藏-商品
 *
 */

public class CollectionGoodsFragment extends BaseFragment {

    @BindView(R.id.rv_recommend)
    RefreshLayout rvRecommend;

    /**
     * Created in initView and then only changed in place; click positions from the adapter index
     * into this list.
     */
    private ArrayList<ProductInfo> goods;
    private CollectionGoodsAdapter adapter;


    /**
     * Each new request overwrites this reference, so only the latest one can be cancelled in
     * onDestroy.
     */
    private Callback.Cancelable listRequest;//列表请求
    private Callback.Cancelable collectRequest;//取消收藏请求
    private int page = 1;//列表分页

    public static CollectionGoodsFragment newInstance() {
        CollectionGoodsFragment fragment = new CollectionGoodsFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_goods;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initView() {
        CommonUtils.setupRecyclerView(rvRecommend.getRecyclerView(), new GridLayoutManager(getActivity(), 2));

        goods = new ArrayList<>();

        adapter = new CollectionGoodsAdapter(goods, getActivity());
        rvRecommend.setAdapter(adapter);

        adapter.setItemClickListener((bean, position, view) -> {
            switch (view.getId()) {
                case R.id.goods_img:
                    // The host activity must be a BaseActivity, or this cast throws.
                    ProductDetailsActivity.start((com.dralalia.xldutils.activitys.BaseActivity) getActivity(), bean.getGoodsID());
                    break;
                case R.id.btn_collection:
                    unCollect(position);
                    break;
            }
        });

    }


    @Override
    public void initListeners() {
        rvRecommend.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                loadGoods();
            }

            @Override
            public void loadMore() {
                page++;
                loadGoods();
            }
        });

        rvRecommend.startRefresh();
    }

    /**
     * 取消某个商品的收藏
     *
     * @param position
     */
    private void unCollect(int position) {
        // A user who is not logged in goes to the login screen, with no request and no loading
        // dialog.
        if (!UserPrefs.isLogin()) {
            openActivity(LoginActivity.class);
            return;
        }

        showLoading();
        collectRequest = SelvarelApi.addFavorite(goods.get(position).getGoodsID(), 2,
                new BaseResponseCallback<String>() {
                    @Override
                    public void success(String data, String msg, int code, Gson gson) {
                        postEvent(new EventMessage(106));
                        showToast("已取消收藏");
                        // page is reset here as well as in the refresh listener, so it is 1
                        // whichever path the refresh takes.
                        page = 1;
                        rvRecommend.startRefresh();
                    }

                    @Override
                    public void finished() {
                        hideLoading();
                    }
                });
    }

    /**
     * 请求列表数据
     */
    private void loadGoods() {
        listRequest = SelvarelApi.getFavoriteList(1, page, new BaseResponseCallback<ArrayList<ProductInfo>>() {
            private boolean loaded;

            @Override
            public void success(ArrayList<ProductInfo> data, String msg, int code, Gson gson) {
                loaded = true;
                // page is read when the reply arrives, not when it was sent, so whether the list
                // is cleared follows the counter's value at that moment.
                if (page == 1) {
                    goods.clear();
                }

                goods.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // A failed later page steps the counter back. For example, page 3 fails, page
                // becomes 2, and the next load-more asks for 3 again.
                if (!loaded && page > 1) {
                    page--;
                }
                // This runs after both success and failure, so the layout's refresh or load-more
                // state always ends.
                rvRecommend.complete();
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any request still open is cancelled and dropped when the fragment is destroyed.
        if (listRequest != null) {
            listRequest.cancel();
            listRequest = null;
        }
        if (collectRequest != null) {
            collectRequest.cancel();
            collectRequest = null;
        }
    }
}
