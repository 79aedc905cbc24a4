/*
 * Shows a two-column grid of products for the category id taken from the launching intent. It
 * pages through results with a pull-to-refresh layout and uses a tab bar to choose sort order or
 * price and sales filters. A tab change rebuilds queryParams and refreshes the list. The refresh
 * and load-more callbacks set page and call loadProducts, whose callback replaces the list for
 * page 1 and appends for later pages. The adapter holds the same products list that the callback
 * changes, so notifyDataSetChanged shows the new data. A load-more that never reaches success
 * rolls page back.
 */
package com.selvarel.aaa.ui.activity.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.home.SearchActivity;
import com.selvarel.aaa.ui.activity.product.CarActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ClassifyTab;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * des:分类详情
 */

public class ClassifyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.classifyTab)
    ClassifyTab mClassifyTab;
    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;
    private HotRecommendAdapter adapter;
    private String classifyId;
    private int page = 1;
    private HashMap<String, String> queryParams;
    private ArrayList<ProductInfo> products;
    private Cancelable requestCall;
    private ImmersionBar immersionBar;

    /**
     * Stores the category id under "CLASSIFYID", the key onCreate reads back.
     */
    public static void start(Context context, String classifyId) {
        context.startActivity(new Intent(context, ClassifyActivity.class)
                .putExtra("CLASSIFYID", classifyId));
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_classify);
        ButterKnife.bind(this);
        classifyId = getIntent().getStringExtra("CLASSIFYID");
        // The keyboard option is turned off here, which leaves window resizing to
        // SOFT_INPUT_ADJUST_PAN set above.
        immersionBar = ImmersionBar.with(this).titleBar(mToolbar).keyboardEnable(false);
        immersionBar.init();
        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(), new GridLayoutManager(this, 2));
        products = new ArrayList<>();
        // The adapter keeps this exact list instance, so later code must clear and fill it rather
        // than replace it.
        adapter = new HotRecommendAdapter(products, this);
        mRvContent.setAdapter(adapter);
        mClassifyTab.enableZh();
        // Sets the default query before any tab is chosen; it is the same value the ZONG_HE branch
        // sets.
        queryParams = new HashMap<>();
        queryParams.put("type", "0");
        mClassifyTab.setTypeListener((type, low, high) -> {
            // The map is cleared on each selection so filter bounds do not carry over. For
            // example, after SHAIXUAN_JIAGE sets price1 and price2, choosing REN_QI leaves only
            // type=2.
            queryParams.clear();
            switch (type) {
                case ZONG_HE:
                    queryParams.put("type", "0");
                    break;
                case XIN_PIN:
                    queryParams.put("type", "3");
                    break;
                case REN_QI:
                    queryParams.put("type", "2");
                    break;
                case PING_LUN:
                    queryParams.put("type", "1");
                    break;
                case JIAGE_DI:
                    queryParams.put("type", "5");
                    break;
                case JIAGE_GAO:
                    queryParams.put("type", "4");
                    break;
                case SHAIXUAN_JIAGE:
                    queryParams.put("type", "6");
                    queryParams.put("price1", String.valueOf(low));
                    queryParams.put("price2", String.valueOf(high));
                    break;
                case SHAIXUAN_NUM:
                    queryParams.put("type", "7");
                    queryParams.put("sales1", String.valueOf(low));
                    queryParams.put("sales2", String.valueOf(high));
                    break;
            }
            mRvContent.refresh();
        });
        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                loadProducts();
            }

            @Override
            public void loadMore() {
                // page is advanced before the request is made; finished rolls it back if no
                // success arrived.
                page++;
                loadProducts();
            }
        });
        adapter.setListener((info, position, view) -> {
            ProductDetailsActivity.start(ClassifyActivity.this, info.getId());
        });
        mRvContent.refresh();
        // The tab bar is given the list's measured height once that height is known.
        SizeUtils.forceGetViewSize(mRvContent, view -> {
            mClassifyTab.setHeight(view.getMeasuredHeight());
        });
    }

    private void loadProducts() {
        // Each load overwrites requestCall, so onDestroy can cancel only the most recent request.
        requestCall = SelvarelApi.getGoodsListByThreeId(classifyId, page, queryParams, new BaseResponseCallback<ArrayList<ProductInfo>>() {
            // A new callback object is made for each request, so this flag tracks only that
            // request's outcome.
            private boolean loaded;

            @Override
            public void success(ArrayList<ProductInfo> products, String msg, int code, Gson g) {
                loaded = true;
                // Page 1 replaces the list instead of adding to it. The list scrolls to the top
                // only when the new page has items.
                if (page == 1) {
                    if (products != null && products.size() > 0) {
                        mRvContent.getRecyclerView().smoothScrollToPosition(0);
                    }
                    ClassifyActivity.this.products.clear();
                }
                if (products != null) {
                    ClassifyActivity.this.products.addAll(products);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // For example, if loading page 3 fails, page goes back to 2, so the next load-more
                // asks for page 3 again. Page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Called in finished so the refresh or load-more indicator stops whether or not
                // the request succeeded.
                mRvContent.complete();
            }
        });
    }

    @Override
    public void close(View v) {
        onBackPressed();
    }


    public void toSearch(View view) {
        SearchActivity.start(this, classifyId);
    }

    public void toCar(View view) {
        // The cart opens only for a logged-in user; otherwise a toast asks the user to log in.
        if (UserPrefs.isLogin()) {
            startActivity(CarActivity.class);
        } else {
            showToast("请先登录");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mClassifyTab != null) {
            mClassifyTab.onDestroy();
        }
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }
}
