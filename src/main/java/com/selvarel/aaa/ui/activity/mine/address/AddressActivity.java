/*
 * Shows the user's addresses in a non-scrolling list loaded from SelvarelApi.getAddressList. When
 * the screen is opened through start(), the "isClickList" extra turns on select mode, in which
 * tapping an address returns it to the caller and closes the screen. The toolbar opens
 * AddressManagerActivity, the add button opens AddressTypeDialog, and event 103 reloads the list.
 * The list and service-range requests are kept so onDestroy can cancel them.
 */
package com.selvarel.aaa.ui.activity.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.adapter.AddressAdapter;
import com.selvarel.aaa.ui.dialog.AddressTypeDialog;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;

public class AddressActivity extends BaseActivity {

    /**
     * Used both as the request code in start() and as the result code set when an address is
     * picked.
     */
    public static final int REQUEST_ADDRESS = 100;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    private AddressAdapter adapter;
    private ArrayList<AddressBean> addresses;
    private Callback.Cancelable addressesCall;
    private Callback.Cancelable serviceCall;

    /**
     * Stays 1 in this class, so each successful load clears the list before adding to it.
     */
    private int pageIndex = 1;

    private boolean selectMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        selectMode = getIntent().getBooleanExtra("isClickList",false);
        addresses = new ArrayList<>();
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll on its own.
        CommonUtils.setupRecyclerView(mRvContent,new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new AddressAdapter(this, addresses, (m, p, v)->{
            if ( selectMode ) {
                // The result code is REQUEST_ADDRESS (100), not RESULT_OK, and the chosen
                // AddressBean goes under "DATA". Outside select mode, taps do nothing.
                setResult(REQUEST_ADDRESS,new Intent().putExtra("DATA",(AddressBean) m));
                finish();
            }
        });
        mRvContent.setAdapter(adapter);
        mToolbar.setRightClick(v->AddressManagerActivity.start(this));
        loadAddresses();
    }

    private void loadAddresses(){
        addressesCall = SelvarelApi.getAddressList(pageIndex, new BaseResponseCallback<ArrayList<AddressBean>>(){
            @Override
            public void success(ArrayList<AddressBean> addressBeans, String msg, int w, Gson gson) {
                if ( pageIndex == 1 ) {
                    addresses.clear();
                }
                addresses.addAll(addressBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Event 103 reloads the list.
        if ( message.what == 103 ) {
            loadAddresses();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if ( addressesCall != null ) {
            addressesCall.cancel();
            addressesCall = null;
        }
        if ( serviceCall != null ) {
            serviceCall.cancel();
            serviceCall = null;
        }
    }

    @OnClick(R.id.btn_add)
    public void onClick() {
        new AddressTypeDialog(this,(m,p,v)->{
            // Only the btn_see button is handled. If MyApplication.currentTargetId is empty, a
            // toast asks the user to retry and MainActivity.fetchServiceRange() is started; its
            // call is kept in serviceCall so it can be cancelled.
            if (v.getId() == R.id.btn_see){
                if ( !TextUtils.isEmpty(MyApplication.currentTargetId) ) {
                    WebActivity.start(this,"查看服务范围",MyApplication.currentTargetId);
                } else {
                    ToastUtil.shortToast("数据获取中，请稍后再试");
                    serviceCall = MainActivity.fetchServiceRange();
                }
            }
        }).show();
    }

    /**
     * Opens the screen in select mode, expecting a result under REQUEST_ADDRESS.
     */
    public static void start(Activity mContext){
        mContext.startActivityForResult(new Intent(mContext,
                AddressActivity.class)
                        .putExtra("isClickList",true),
                REQUEST_ADDRESS);
    }

}
