/*
 * Lists the user's clothes, grouped in WashData entries, tracks which items are ticked and passes
 * them to ChooseConfirmActivity. The adapter's listener keeps selectedItems in step with each
 * item's selected flag and refreshes the counter. loadWashData refills washList and notifies the
 * adapter. The screen closes itself when an order succeeds downstream.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.ChooseWashAdapter;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;

/**
 * 选择要清洗的衣物
 */
public class ChooseWashActivity extends BaseActivity {
    @BindView(R.id.rv_choose)
    RecyclerView    mRvChoose;
    @BindView(R.id.tv_choose_num)
    TextView        mTvChooseNum;
    private ChooseWashAdapter              adapter;
    //所有衣物
    private ArrayList<WashData>            washList;
    //选中的衣物
    private ArrayList<WashData.WardrobeBean> selectedItems;
    private Cancelable                     requestCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_wash);
        ButterKnife.bind(this);

        //init
        CommonUtils.setupRecyclerView(mRvChoose, new LinearLayoutManager(this));
        selectedItems = new ArrayList<>();
        washList = new ArrayList<>();
        adapter = new ChooseWashAdapter(washList);
        mRvChoose.setAdapter(adapter);
        // Selected items are inserted at index 0, so the list passed on is newest first;
        // deselected items are removed by equals.
        adapter.setListener((bean, position, view) -> {
            if (bean.isSelected()) {
                selectedItems.add(0, bean);
            } else {
                selectedItems.remove(bean);
            }
            updateChooseNum();
        });

        //load data
        loadWashData();
    }

    private void loadWashData() {
        showDialog();
        requestCallback = SelvarelApi.getWardrobe(new BaseResponseCallback<ArrayList<WashData>>() {
            @Override
            public void success(ArrayList<WashData> data, String responseBody, int code, Gson gson) {
                // Categories whose wardrobe is null or empty are dropped.
                washList.clear();
                for (WashData bean : data) {
                    if (bean.getWardrobe() != null && bean.getWardrobe().size() > 0) {
                        washList.add(bean);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    private void updateChooseNum() {
        // With three items selected the label reads "已选3件衣物".
        mTvChooseNum.setText(String.format("已选%d件衣物", selectedItems.size()));
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // ChooseConfirmActivity posts what 110 after an order is created, so this picker closes
        // along with it.
        if (message.what == 110) {
            finish();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (selectedItems.size() == 0) {
            showToast("请选择需要清洗的物品");
            return;
        }
        // Sent as a Serializable extra under "DATA", the key ChooseConfirmActivity reads.
        startActivity(new Intent(this, ChooseConfirmActivity.class).putExtra("DATA", selectedItems));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the wardrobe request if it is still pending.
        if (requestCallback != null) {
            requestCallback.cancel();
            requestCallback = null;
        }
    }
}
