/*
 * Lists discount entries in a RefreshLayout in one of two modes, picked from the intent. With no
 * DATA list, it fetches pages from SelvarelApi.getPreferential through refresh and load-more. With
 * a non-empty list, it shows that list as given and adds a toolbar action that returns
 * RESULT_UNUSED. Tapping an entry acts on its getType1 value. The adapter and the request callback
 * share the discounts list. requestPage keeps one request alive at a time, and onDestroy cancels
 * it.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.DiscountBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.adapter.DiscountAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;

public class DiscountActivity extends BaseActivity {
    /**
     * start always launches with this request code.
     */
    public static final int REQUEST_SELECT = 0x6f;
    /**
     * Result code set by the toolbar's right action, which exists only in selection mode; the
     * activity finishes right after setting it.
     */
    public static final int RESULT_UNUSED = 0x70;
    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;
    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    private int page = 1;
    private Cancelable request;
    private ArrayList<DiscountBean> discounts;
    private DiscountAdapter adapter;
    private int mode = 0;//0查看 1选择

    /**
     * Passing null or an empty list opens mode 0 with server paging; a non-empty list opens mode 1
     * showing only those entries.
     */
    public static void start(BaseActivity fromActivity, ArrayList<DiscountBean> goods) {
        fromActivity.startActivityForResult(new Intent(fromActivity, DiscountActivity.class)
                .putExtra("DATA", goods), REQUEST_SELECT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        toolbar.setTitleColor(R.color.white);
        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(), new LinearLayoutManager(this));
        // Assumes the DATA extra is an ArrayList of DiscountBean. A missing extra gives null,
        // which the check below handles.
        discounts = (ArrayList<DiscountBean>) getIntent().getSerializableExtra("DATA");
        if (discounts == null || discounts.size() == 0) {
            mode = 0;
            // A fresh empty list is used so the adapter and the request callback always have a
            // list to fill.
            discounts = new ArrayList<>();
        } else {
            mode = 1;
        }
        // The handler does not check mode and branches on getType1. Types 0 and 4 post event 117
        // with num 0 or 2 and then finish. Types 1 to 3 open BeautyActivity with a different
        // label. Type 5 opens ClassifyActivity with getClassTwoId. Any other value does nothing.
        adapter = new DiscountAdapter(discounts, mode, (item1, position, view1) -> {
            DiscountBean item = (DiscountBean) item1;
            if (item.getType1() == 0) {
                EventMessage eventMessage = new EventMessage(117);
                eventMessage.num = 0;
                sendEvent(eventMessage);
                finish();
            } else if (item.getType1() == 1) {
                BeautyActivity.launch(DiscountActivity.this,"美妆");
            } else if (item.getType1() == 2) {
                BeautyActivity.launch(DiscountActivity.this,"潮流");
            } else if (item.getType1() == 3) {
                BeautyActivity.launch(DiscountActivity.this,"新款");
            } else if (item.getType1() == 4) {
                EventMessage eventMessage = new EventMessage(117);
                eventMessage.num = 2;
                sendEvent(eventMessage);
                finish();
            } else if (item.getType1() == 5) {
                ClassifyActivity.start(DiscountActivity.this,item.getClassTwoId());
            }
        });
        mRvContent.setAdapter(adapter);
        if (mode == 0) {
            mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
                @Override
                public void refresh() {
                    // Resetting to 1 makes the success callback clear the list before adding the
                    // new items.
                    page = 1;
                    requestPage();
                }

                @Override
                public void loadMore() {
                    // page is advanced before the request, so after pages 1 and 2 a load-more asks
                    // for page 3.
                    ++page;
                    requestPage();
                }
            });
            mRvContent.refresh();
        } else {
            toolbar.setRightClick("不使用", view -> {
                setResult(RESULT_UNUSED);
                finish();
            });
            // Selection mode shows only the passed entries and registers no refresh listener, so
            // nothing here calls requestPage.
            mRvContent.refreshOrLoadMore(false, false);
        }
    }

    private void requestPage() {
        // Only the latest request is kept; a newer request or onDestroy cancels it.
        if (request != null) request.cancel();
        // The page is captured per request, so a later change to page does not alter how this
        // response is applied.
        final int requestedPage = page;
        request = SelvarelApi.getPreferential(requestedPage, new BaseResponseCallback<ArrayList<DiscountBean>>() {
            @Override
            public void success(ArrayList<DiscountBean> obj, String msg, int code, Gson gson) {
                // A page-1 response replaces the list, and later pages append to it: 10 items
                // followed by a page-2 response of 10 gives 20.
                if (requestedPage == 1) discounts.clear();
                discounts.addAll(obj);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // Hands completion to the RefreshLayout from the callback's finished hook, so it
                // ends the pending refresh or load-more.
                mRvContent.complete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending response from touching the list or adapter after the activity
        // is destroyed.
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }
}
