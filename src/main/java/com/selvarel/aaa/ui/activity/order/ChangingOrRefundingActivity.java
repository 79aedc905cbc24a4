/*
 * Lists orders passed in by the caller and opens AfterSaleActivity for a return or exchange on the
 * chosen row. start puts the list into the Intent as a Serializable extra. onCreate reads it back
 * and hands it to ChangingOrRefundingAdapter with a click callback keyed on the tapped view's id.
 * The screen finishes when it receives event 111, which AfterSaleActivity posts after a successful
 * request.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.aaa.ui.adapter.ChangingOrRefundingAdapter;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;

public class ChangingOrRefundingActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    private ChangingOrRefundingAdapter adapter;
    private ArrayList<MainOrderBean.OredersBean> orders;

    public static void start(BaseActivity activity, ArrayList<MainOrderBean.OredersBean> list) {
        activity.startActivity(
                new Intent(activity, ChangingOrRefundingActivity.class)
                        .putExtra("DATA", list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changing_or_refunding);
        ButterKnife.bind(this);

        CommonUtils.setupRecyclerView(mRvContent, new LinearLayoutManager(this));

        // The cast relies on start having stored an ArrayList of OredersBean under DATA.
        orders = (ArrayList<MainOrderBean.OredersBean>) getIntent().getSerializableExtra("DATA");
        // The view id picks the request type: btn_change_goods sends 2 and btn_return_goods sends
        // 1, matching AfterSaleActivity's type values. Other ids are ignored, and position indexes
        // the same orders list the adapter received.
        adapter = new ChangingOrRefundingAdapter(orders, (rowAdapter, position, view) -> {
            switch (view.getId()) {
                case R.id.btn_change_goods:
                    AfterSaleActivity.start(this, 2, orders.get(position).id);
                    break;
                case R.id.btn_return_goods:
                    AfterSaleActivity.start(this, 1, orders.get(position).id);
                    break;
            }
        });
        mRvContent.setAdapter(adapter);
    }

    @Override
    public void onEventMessage(EventMessage event) {
        if (event.what == 111) {
            finish();
        }
    }
}
