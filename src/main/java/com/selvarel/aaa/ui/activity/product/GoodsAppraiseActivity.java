/*
 * Shows a paged list of reviews for one goods item whose id arrives in the intent extra ID. The
 * refresh layout drives paging: refresh resets to page 1, load-more advances the page, and both
 * call loadEvaluates, whose callback replaces or extends the shared list the adapter renders.
 * Replies are matched against the current page so stale ones are dropped, and a failed load-more
 * rolls the page back. The last request handle is cancelled in onDestroy.
 */
package com.selvarel.aaa.ui.activity.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.EvaluateInfo;
import com.selvarel.aaa.ui.adapter.GoodsAppraiseAdapter;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;

/**
 * description：全部评价
 */

public class GoodsAppraiseActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;
    @BindView(R.id.bb_title)
    BaseToolBar bbTitle;
    /**
     * One-based page of the latest request; it is set before the request is sent and rolled back
     * in finished when that page fails.
     */
    private int page = 1;

    private GoodsAppraiseAdapter adapter;
    private ArrayList<EvaluateInfo.EvaluateBean> evaluates;
    /**
     * Holds only the most recent request, so onDestroy can cancel just that one.
     */
    private Callback.Cancelable request;
    private String goodsId;

    /**
     * Callers pass the goods id under the same ID key that onCreate reads back.
     */
    public static void start(Context context, String goodsId) {
        context.startActivity(new Intent(context, GoodsAppraiseActivity.class).putExtra("ID", goodsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_appraise);
        ButterKnife.bind(this);

        goodsId = getIntent().getStringExtra("ID");
        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(), new LinearLayoutManager(this));

        evaluates = new ArrayList<>();
        adapter = new GoodsAppraiseAdapter(evaluates);
        mRvContent.setAdapter(adapter);
        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                loadEvaluates();
            }

            @Override
            public void loadMore() {
                page++;
                loadEvaluates();
            }
        });

        mRvContent.refresh();
    }

    private void loadEvaluates() {
        // Captures the page at send time; both callbacks compare it with the live field to tell
        // whether a newer refresh or load-more has started since.
        final int requestPage = page;
        request = SelvarelApi.getShoppingEvaluatePage(goodsId, requestPage, new BaseResponseCallback<EvaluateInfo>() {
            private boolean loaded;

            @Override
            public void success(EvaluateInfo data, String text, int code, Gson gson) {
                // Example: a load-more for page 3 is in flight when the user refreshes, setting
                // page to 1; the page-3 reply then has requestPage 3 != 1 and is dropped, so it
                // cannot append onto the fresh list.
                if (requestPage != page) {
                    return;
                }
                loaded = true;
                // Page 1 replaces the list, while later pages append to it.
                if (requestPage == 1) {
                    evaluates.clear();
                }
                evaluates.addAll(data.getEvaluate());
                adapter.notifyDataSetChanged();
                bbTitle.setTitle("全部评价(" + data.getEvaluate().size() + ")");
            }

            @Override
            public void finished() {
                // Example: page is 2, load-more sets 3, the request fails, and page returns to 2
                // so the next load-more asks for 3 again. A stale reply skips this because
                // requestPage no longer equals page, and page 1 is never rolled back.
                if (!loaded && requestPage > 1 && requestPage == page) {
                    page = requestPage - 1;
                }
                mRvContent.complete();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }
}
