/*
 * Lists the user's wardrobe items from SelvarelApi.getWardrobe1 in a RecyclerView. Tapping an item
 * opens its detail through UnBindClothesActivity.fetchAndStart, and the toolbar opens
 * ChooseWashActivity. The list loads on create and reloads on event 113.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.home.UnBindClothesActivity;
import com.selvarel.aaa.ui.activity.wash.ChooseWashActivity;
import com.selvarel.aaa.ui.adapter.WardrobeAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;

public class WardrobeActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tool_bar)
    BaseToolBar toolBar;
    private WardrobeAdapter adapter;
    /**
     * The adapter holds this same list, so each load changes it in place and then notifies the
     * adapter.
     */
    private ArrayList<WashData> items = new ArrayList<WashData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wardrobe);
        ButterKnife.bind(this);
        adapter = new WardrobeAdapter(items);
        CommonUtils.setupRecyclerView(mRvContent, new LinearLayoutManager(this));
        // The clicked item's id is passed to UnBindClothesActivity.fetchAndStart.
        adapter.setListener((m,p,v)->{
            //进入详情
            UnBindClothesActivity.fetchAndStart(this,m.getId());
        });
        mRvContent.setAdapter(adapter);
        // The toolbar's right action starts ChooseWashActivity.
        toolBar.setRightClick(v->{
            startActivity(ChooseWashActivity.class);
        });
        loadWardrobe();
    }

    private void loadWardrobe(){
        // A loading dialog is shown for each request and dismissed in finished(). On success the
        // list is cleared and refilled with the response.
        showDialog();
        SelvarelApi.getWardrobe1(new BaseResponseCallback<ArrayList<WashData>>(){
            @Override
            public void success(ArrayList<WashData> datas, String msg, int w, Gson gson) {
                items.clear();
                items.addAll(datas);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Event 113 triggers a full reload; other events are ignored.
        if ( message.what == 113 ) {
            loadWardrobe();
        }
    }

}
