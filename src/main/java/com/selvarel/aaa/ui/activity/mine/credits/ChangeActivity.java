/*
 * Lets the user exchange points for one goods item: the goods id comes in the launch intent, a
 * shipping address is loaded or picked, and submit creates the order. loadDefaultAddress and
 * showAddress share addressId and the two address layouts. The first resets them to the empty
 * state and the second fills them, so submit is refused until showAddress has run. Tapping either
 * address layout opens AddressActivity, and onActivityResult either shows the returned address or
 * reloads the default. A successful order posts event 104 and closes the screen.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class ChangeActivity extends BaseActivity {
    /**
     * Goods id read from the "ID" extra and sent unchanged with the order; null if the launcher
     * put no such extra.
     */
    private String goodsId;
    /**
     * Id of the address now on screen; null means none, and submit checks it before any request is
     * made.
     */
    private String addressId;
    @BindView(R.id.layout_have_no)
    AutoLinearLayout mLayoutHaveNo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.layout_have)
    AutoLinearLayout mLayoutHave;
    @BindView(R.id.et_msg)
    EditText mEtMsg;


    /**
     * Puts the goods id under the "ID" key that onCreate reads back.
     */
    public static void launch(Context context, String goodsId) {
        context.startActivity(new Intent(context, ChangeActivity.class).putExtra("ID", goodsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("ID");
        loadDefaultAddress();
    }

    private void loadDefaultAddress() {
        // Requests page 1 of the address list, so the default is looked for only at index 0 of
        // that page.
        SelvarelApi.getAddressList(1, new BaseResponseCallback<ArrayList<AddressBean>>() {
            @Override
            public void success(ArrayList<AddressBean> response, String message, int count, Gson gson) {
                // Reset before looking at the answer so an address from an earlier load can't stay
                // selected; an empty list leaves the empty layout visible and addressId null.
                addressId = null;
                mLayoutHaveNo.setVisibility(View.VISIBLE);
                mLayoutHave.setVisibility(View.GONE);
                if (response != null && response.size() > 0) {
                    AddressBean address = response.get(0);
                    if (isDefaultAddress(address)) {
                        showAddress(address);
                    }
                }
            }

            @Override
            public void finished() {

            }
        });
    }

    private boolean isDefaultAddress(AddressBean address) {
        // Only the value 2 counts as default; any other value leaves the empty state from success
        // in place.
        return address.getDefaultAddress() == 2;
    }

    private void showAddress(AddressBean address) {
        // Storing the id here is what lets submit go ahead.
        addressId = address.getId();
        mLayoutHaveNo.setVisibility(View.GONE);
        mLayoutHave.setVisibility(View.VISIBLE);
        mTvName.setText(address.getName());
        mTvPhone.setText(address.getPhone());
        mTvAddress.setText(address.getFullAddress());
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }

    @OnClick({R.id.layout_have_no, R.id.layout_have, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_have_no:
            case R.id.layout_have:
                AddressActivity.start(ChangeActivity.this);
                break;
            case R.id.btn_submit:
                // With no address shown, a toast asks the user to edit one and no order request is
                // sent.
                if (TextUtils.isEmpty(addressId)) {
                    showToast("请编辑您的收货地址");
                    return;
                }
                // The trimmed note may be empty and is sent as is.
                String msg = mEtMsg.getText().toString().trim();
                // The dialog opened here is closed in the callback's finished().
                showDialog();
                SelvarelApi.createIntegralOrder(goodsId, addressId,msg, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String response, String message, int count, Gson gson) {
                        // Event 104 reaches the other open screens before this one closes:
                        // ChangeDetailsActivity finishes on it and CreditsActivity refreshes.
                        BaseActivity.sendEvent(new EventMessage(104));
                        showToast("兑换成功");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. A result code of 100 with data carries the chosen
        // AddressBean under "DATA". Any other outcome, such as backing out with a cancelled
        // result, reloads the default so the screen matches the server list.
        if (requestCode == 100) {
            if (resultCode == 100 && data != null) {
                showAddress((AddressBean) data.getSerializableExtra("DATA"));
            } else {
                loadDefaultAddress();
            }
        }
    }
}
