/*
 * Shows the clothes picked on the previous screen, fills in the user's default address when the
 * server marks one, and submits a laundry order. onCreate reads the chosen items from the "DATA"
 * extra, starts the address request and builds a three-column grid. Both the address request and
 * the address picker's result go through showAddress, which sets addressId. The confirm click
 * needs a non-empty item list and a set addressId before it sends the order. On success it posts
 * an EventMessage with what 110, opens SubmitSuccessActivity and closes itself.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.aaa.net.bean.WashData;
import com.selvarel.aaa.net.bean.WashResp;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.selvarel.aaa.ui.adapter.ItemAdapter;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.utils.ActivityUtil;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;

/**
 * 确认下单
 */
public class ChooseConfirmActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView    mRvContent;
    @BindView(R.id.tv_name)
    TextView        mTvName;
    @BindView(R.id.tv_phone)
    TextView        mTvPhone;
    @BindView(R.id.tv_address)
    TextView        mTvAddress;
    @BindView(R.id.et_desc)
    EditText        mEtDesc;
    @BindView(R.id.layout_have_no)
    LinearLayout    mLayoutHaveNo;
    @BindView(R.id.layout_have)
    RelativeLayout  mLayoutHave;
    private ItemAdapter adapter;
    /**
     * Id of the address shown in the card. It is null until showAddress runs and is cleared again
     * at the start of each successful default-address load; the confirm button won't submit while
     * it is empty.
     */
    private String      addressId;
    private ImmersionBar immersionBar;
    /**
     * Items read from the "DATA" extra; they fill the grid and are turned into the comma-separated
     * id list sent with the order.
     */
    private ArrayList<WashData.WardrobeBean> selectedItems;
    /**
     * Handle of the pending order request, kept so onDestroy can cancel it.
     */
    private Cancelable                       submitRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_confirm);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this).keyboardEnable(true);
        immersionBar.init();

        //initData
        selectedItems = (ArrayList<WashData.WardrobeBean>) getIntent().getSerializableExtra("DATA");
        // Starts before the grid is built; the response arrives later and only touches the address
        // views.
        loadDefaultAddress();

        //init
        CommonUtils.setupRecyclerView(mRvContent, new GridLayoutManager(MyApplication.appContext, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The click listener does nothing, so items here are display-only.
        adapter = new ItemAdapter(selectedItems, (bean, position, view) -> {
        });
        mRvContent.setAdapter(adapter);
    }

    @OnClick({R.id.layout_have_no, R.id.layout_have, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The empty-address prompt and the filled address card both open the address picker,
            // whose answer comes back through onActivityResult.
            case R.id.layout_have:
            case R.id.layout_have_no:
                AddressActivity.start(this);
                break;
            case R.id.btn_confirm:
                // Items are checked before the address, so a user missing both sees only the item
                // message.
                if (selectedItems.size() <= 0) {
                    showToast("请选择需要清洗的物品");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    showToast("请选择地址信息");
                    return;
                }
                String remark = mEtDesc.getText().toString().trim();
                // The progress dialog opened here is dismissed only in the callback's finished().
                showDialog();
                submitRequest = SelvarelApi.createLaundryOrder(addressId, getWardrobeIds(), remark, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String responseBody, String msg, int code, Gson gson) {
                        // ChooseWashActivity finishes when it receives an EventMessage with what
                        // 110, so posting it also closes the picker behind this screen.
                        sendEvent(new EventMessage(110));
                        // The raw response body is parsed into WashResp and passed to
                        // SubmitSuccessActivity under the key "data".
                        WashResp resp = gson.fromJson(responseBody, WashResp.class);
                        ActivityUtil.create(mContext).go(SubmitSuccessActivity.class).put("data", resp).start();
                        finish();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
                break;
        }
    }

    /**
     * Joins the ids with commas and no spaces by stripping List.toString output. For ids 3, 7 and
     * 12 the list prints "[3, 7, 12]" and the result is "3,7,12"; spaces inside an id are removed
     * too.
     */
    private String getWardrobeIds() {
        ArrayList<Object> list = new ArrayList<>();
        for (WashData.WardrobeBean bean : selectedItems) {
            list.add(bean.getId());
        }
        return list.toString().replace("[", "").replace("]", "").replace(" ", "").trim();
    }

    /**
     * Each successful response first resets the card to the empty state. It then shows an address
     * only when the first entry is marked default, so a default entry further down the list is not
     * looked at.
     */
    private void loadDefaultAddress() {
        SelvarelApi.getAddressList(1, new BaseResponseCallback<ArrayList<AddressBean>>() {
            @Override
            public void success(ArrayList<AddressBean> data, String responseBody, int code, Gson gson) {
                addressId = null;
                mLayoutHaveNo.setVisibility(View.VISIBLE);
                mLayoutHave.setVisibility(View.GONE);
                if (data != null && data.size() > 0) {
                    AddressBean bean = data.get(0);
                    if (isDefaultAddress(bean)) {
                        showAddress(bean);
                    }
                }
            }

            @Override
            public void finished() {
            }
        });
    }

    /**
     * An address counts as default only when getDefaultAddress() returns 2.
     */
    private boolean isDefaultAddress(AddressBean item) {
        return item.getDefaultAddress() == 2;
    }

    /**
     * Stores the id and swaps the empty prompt for the card. Address type 2 gets the green "常规地址"
     * tag and city, province, area and detail joined with no separator. Any other type gets the
     * yellow "学校地址" tag and area name, building and detail, each preceded by a space.
     */
    private void showAddress(AddressBean item) {
        addressId = item.getId();
        mLayoutHaveNo.setVisibility(View.GONE);
        mLayoutHave.setVisibility(View.VISIBLE);
        mTvName.setText(item.getName());
        mTvPhone.setText(item.getPhone());
        int color;
        String address;
        String tag;
        if (item.getAddressType() == 2) {
            color = R.color.color_0db301;
            tag = "常规地址";
            address = item.getCity() + item.getProvince() + item.getArea() + item.getDetailedAddress();
        } else {
            color = R.color.color_ffda44;
            tag = "学校地址";
            address = " " + item.getAreaName() + " " + item.getBuild() + " " + item.getDetailedAddress();
        }
        //设置标签和地址
        if (item.getDefaultAddress() == 2) {
            CommonUtils.setDefaultTagText(mContext, mTvAddress, tag, address, color);
        } else {
            CommonUtils.setHighlightText(MyApplication.appContext, mTvAddress, tag, address, R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_26, color);
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. A result code of 100 with data shows the address from
        // the "DATA" extra; any other result, including RESULT_CANCELED, reloads the default
        // address.
        if (requestCode == 100) {
            if (resultCode == 100 && data != null) {
                showAddress((AddressBean) data.getSerializableExtra("DATA"));
            } else {
                loadDefaultAddress();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        // Cancels an order request that is still pending when the screen closes.
        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
    }
}
