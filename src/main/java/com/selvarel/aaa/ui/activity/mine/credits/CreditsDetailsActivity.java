/*
 * Shows the credit history as a paged pull-to-refresh list. Refreshing resets page to 1 and
 * loading more increments it; both call loadCredits, which requests 10 entries for the current
 * page. Page 1 replaces the list, later pages append to it, and a failed load-more rolls page
 * back. The latest pending request is cancelled in onDestroy.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.CreditsBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.CreditsAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class CreditsDetailsActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;

    /**
     * The 1-based page of the most recent request. refresh and loadMore change it, and finished
     * restores it when a load-more fails.
     */
    private int page = 1;
    private CreditsAdapter adapter;
    /**
     * The adapter shares this list by reference, so changes here only appear after
     * notifyDataSetChanged.
     */
    private ArrayList<CreditsBean.IntegralHistoryBean> items;
    private Callback.Cancelable requestCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits_details);
        ButterKnife.bind(this);

        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(), new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new CreditsAdapter(items);
        mRvContent.setAdapter(adapter);
        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                loadCredits();
            }

            @Override
            public void loadMore() {
                page++;
                loadCredits();
            }
        });
        mRvContent.refresh();
    }

    private void loadCredits() {
        requestCall = SelvarelApi.getIntegralHistory(page, 10, new BaseResponseCallback<CreditsBean>() {
            // Each loadCredits call creates a new callback, so this flag belongs to one request.
            // finished reads it to tell whether success ran.
            private boolean loaded;

            @Override
            public void success(CreditsBean bean, String msg, int code, Gson gson) {
                loaded = true;
                // A refresh clears the old entries first, so pulling to refresh does not duplicate
                // rows.
                if (page == 1) {
                    items.clear();
                }
                List<CreditsBean.IntegralHistoryBean> integralHistory = bean.getIntegralHistory();
                items.addAll(integralHistory);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // Example: if a load-more for page 3 fails, page drops back to 2, and the next
                // loadMore asks for 3 again. Page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // Called whether or not success ran, so the refresh layout completes after either
                // outcome.
                mRvContent.complete();
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recent request is held, so only that one is cancelled.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }
}
