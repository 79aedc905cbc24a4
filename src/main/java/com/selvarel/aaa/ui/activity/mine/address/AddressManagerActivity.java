/*
 * Lets the user manage saved addresses, loaded from page 1 of SelvarelApi.getAddressList into a
 * RefreshLayout with load-more turned off. Each row's buttons do one of three things: send the
 * address with defaultAddress "2" to saveAddress, open an editor chosen by address type, or delete
 * it after a confirm dialog. Reloads are requested through rvAddress.refresh(). The refresh
 * listener calls loadAddresses(), which ends the refresh with finishRefreshing(). Event 103 also
 * requests a reload, and onDestroy cancels the load and delete calls.
 */
package com.selvarel.aaa.ui.activity.mine.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.AddressManagerAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressManagerActivity extends BaseActivity {

    @BindView(R.id.rv_address)
    RefreshLayout rvAddress;
    private ArrayList<AddressBean> addresses;
    private AddressManagerAdapter adapter;
    private Callback.Cancelable loadCall;
    private Callback.Cancelable deleteCall;


    /**
     * Plain start, with no result expected.
     */
    public static void start(Activity mContext){
        mContext.startActivity(new Intent(mContext,AddressManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
        ButterKnife.bind(this);
        addresses = new ArrayList<>();

        // The layout manager reports that the list cannot scroll vertically by itself.
        CommonUtils.setupRecyclerView(rvAddress.getRecyclerView(),new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new AddressManagerAdapter(addresses);
        rvAddress.setAdapter(adapter);
        // Only pull-to-refresh is used; loadMore() is left empty.
        rvAddress.setEnableLoadmore(false);

        rvAddress.setRefreshListener(new RefreshLayout.RefreshListener(){
            @Override
            public void refresh() {
                loadAddresses();
            }

            @Override
            public void loadMore() {

            }
        });
        rvAddress.refresh();

        adapter.setItemClickListener((m,p,v)->{
            // The row position indexes the same list the adapter shows, so it must match the
            // current contents.
            final AddressBean address = addresses.get(p);
            switch (v.getId()) {
                case R.id.select:
                    showDialog();
                    HashMap<String,String> params = new HashMap<>();
                    // Sends the address id with defaultAddress "2". On success the list is
                    // refreshed to show the new state.
                    params.put("id",address.getId());
                    params.put("defaultAddress","2");
                    SelvarelApi.saveAddress(params, new BaseResponseCallback<String>(){
                        @Override
                        public void success(String s, String msg, int w, Gson gson) {
                            rvAddress.refresh();
                        }

                        @Override
                        public void finished() {
                            dismissDialog();
                        }
                    });
                    break;
                case R.id.btn_edit:
                    Intent intent = new Intent().putExtra("DATA",address);
                    // Address type 2 opens EditPersonlAddressActivity; any other type, for example
                    // 1, opens EditSchoolAddressActivity. The address goes under "DATA".
                    if ( address.getAddressType() == 2 ) {
                        intent.setClass(this,EditPersonlAddressActivity.class);
                    } else {
                        intent.setClass(this,EditSchoolAddressActivity.class);
                    }
                    startActivity(intent);
                    break;
                case R.id.btn_delete:
                    // The delete request runs only after the user confirms. deleteCall keeps it so
                    // it can be cancelled, and a success refreshes the list.
                    new SpecDialogHelper(this)
                            .showConfirmDialog("确定删除该收货地址吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showDialog();
                                    deleteCall = SelvarelApi.deleteAddress(address.getId(), new BaseResponseCallback<String>() {
                                        @Override
                                        public void success(String s, String msg, int w, Gson gson) {
                                            rvAddress.refresh();
                                        }

                                        @Override
                                        public void finished() {
                                            dismissDialog();
                                        }
                                    });
                                }
                            });
                    break;
            }
        });
    }

    private void loadAddresses(){
        // Always asks for page 1 and replaces the whole list with the response; finished() stops
        // the refresh indicator.
        loadCall = SelvarelApi.getAddressList(1, new BaseResponseCallback<ArrayList<AddressBean>>(){
            @Override
            public void success(ArrayList<AddressBean> addressBeans, String msg, int w, Gson gson) {
                addresses.clear();
                addresses.addAll(addressBeans);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                rvAddress.finishRefreshing();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending load or delete when the screen is destroyed.
        if ( loadCall != null ) {
            loadCall.cancel();
            loadCall = null;
        }
        if ( deleteCall != null ) {
            deleteCall.cancel();
            deleteCall = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Event 103 (an address saved in an editor) reloads the list.
        if ( message.what == 103 ) {
            rvAddress.refresh();
        }
    }


}
