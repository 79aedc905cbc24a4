/*
 * Shows a two-column grid of products for a list type given in the launching intent, loading them
 * page by page, and opens product details when an item is tapped. start() puts the type and title
 * into the intent. onCreate reads them and wires the RefreshLayout so that pull-to-refresh resets
 * the page to 1 and load-more advances it, then asks the layout to refresh. loadProducts chooses
 * the request from the type and fills the shared products list that the adapter renders. onDestroy
 * cancels whichever request is still held.
 */
package com.selvarel.aaa.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.product.CarActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.RecommendAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;

/**
 * 推荐
 *
 */

public class RecommendActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;

    /**
     * List type from the TYPE extra. 2 loads trending products and 3 loads new products. Any other
     * value, including the -1 default when the extra is absent, loads nothing.
     */
    private int type;
    /**
     * Page the next request asks for. Refresh sets it to 1, loadMore adds one before loading, and
     * a failed later page steps it back.
     */
    private int page = 1;

    private RecommendAdapter adapter;
    /**
     * Backing list shared with the adapter. Request callbacks clear it or append to it, then
     * notify the adapter.
     */
    ArrayList<ProductInfo> products;
    private Cancelable recommendCall;
    private Cancelable otherCall;

    public static void start(Context context, int type, String title) {
        context.startActivity(new Intent(context, RecommendActivity.class).putExtra("TYPE", type).putExtra("TITLE", title));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        type = getIntent().getIntExtra("TYPE", -1);
        String title = getIntent().getStringExtra("TITLE");
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        mTvTitle.setText(title);
        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(), new GridLayoutManager(this, 2));
        products = new ArrayList<>();
        adapter = new RecommendAdapter(products, this);
        mRvContent.setAdapter(adapter);
        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                loadProducts();
            }

            @Override
            public void loadMore() {
                page += 1;
                loadProducts();
            }
        });
        // Invoked only after the refresh listener above is in place.
        mRvContent.refresh();
        adapter.setListener((info, position, view) -> {
            ProductDetailsActivity.start(this, info.getId());
        });
    }

    private void loadProducts() {
        if (type == 2) {
            recommendCall = SelvarelApi.getProductTrend(page, new BaseResponseCallback<ArrayList<ProductInfo>>() {
                // Set only when success runs, so finished can tell a request that failed from one
                // that delivered data.
                boolean loaded;

                @Override
                public void success(ArrayList<ProductInfo> productList, String msg, int count, Gson gson) {
                    loaded = true;
                    // Page 1 means a refresh, so the old items are dropped and the new ones
                    // replace them instead of being appended.
                    if (page == 1) {
                        products.clear();
                    }
                    products.addAll(productList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void finished() {
                    // Undoes loadMore's increment when the request ended without success, so the
                    // next load-more asks for the same page again. For example, a failed load of
                    // page 4 sets page back to 3, and the next loadMore requests 4 again. Page 1
                    // is never decremented.
                    if (!loaded && page > 1) {
                        page -= 1;
                    }
                    // Ends the refresh or load-more indicator whether or not data arrived.
                    mRvContent.complete();
                }
            });
        } else if (type == 3) {
            otherCall = SelvarelApi.getNewProducts(page, new BaseResponseCallback<ArrayList<ProductInfo>>() {
                boolean loaded;

                @Override
                public void success(ArrayList<ProductInfo> productList, String msg, int count, Gson gson) {
                    loaded = true;
                    if (page == 1) {
                        products.clear();
                    }
                    products.addAll(productList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void finished() {
                    if (!loaded && page > 1) {
                        page -= 1;
                    }
                    mRvContent.complete();
                }
            });
        } else {
            // An unknown type makes no request but still ends the indicator started by refresh or
            // load-more.
            mRvContent.complete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still held by either field, so its callback is not left to update this
        // activity after destruction.
        if (recommendCall != null) {
            recommendCall.cancel();
            recommendCall = null;
        }
        if (otherCall != null) {
            otherCall.cancel();
            otherCall = null;
        }
    }

    @Override
    public void close(View view) {
        onBackPressed();
    }

    public void toCar(View view) {
        // Opens the cart screen only for a logged-in user. Otherwise it only shows a toast.
        if (UserPrefs.isLogin()) {
            startActivity(CarActivity.class);
        } else {
            showToast("请先登录");
        }
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }
}
