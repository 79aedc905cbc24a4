/*
 * Lets the user join an event by uploading a picture, picking a delivery address and submitting
 * both with an optional note. launch passes the event id and a URL as extras, which are read back
 * when the user confirms. The picture upload and the address choice come back through
 * onActivityResult and fill imagePath and addressId. Confirm refuses to submit until both are set,
 * and on success the screen posts an event message and closes.
 */
package com.selvarel.aaa.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.selvarel.api.util.OssUploader;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.view.SelectPhotoDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class JoinActivityActivity extends BaseActivity {

    @BindView(R.id.img_select)
    SimpleDraweeView mImgSelect;
    @BindView(R.id.img_temp)
    ImageView mImgTemp;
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
    @BindView(R.id.et_desc)
    EditText mEtDesc;

    /**
     * Remote URL of the uploaded picture, set only after an upload succeeds; null until then.
     */
    private String imagePath;
    /**
     * Id of the shown address; it is null whenever the no-address layout is the visible one.
     */
    private String addressId;

    public static void launch(Context context, String id, String url) {
        context.startActivity(new Intent(context, JoinActivityActivity.class)
                .putExtra("ID", id)
                .putExtra("URL", url));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_activity);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();

        loadDefaultAddress();
    }

    @OnClick({R.id.btn_confirm, R.id.img_select, R.id.layout_have, R.id.layout_have_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The checks run in order, picture first and then address, so only the first
                // missing item is reported.
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("请上传你喜欢的类型的图片");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    showToast("请选择你的收货地址");
                    return;
                }

                Intent intent = getIntent();
                String id = intent.getStringExtra("ID");
                String url = intent.getStringExtra("URL");

                // Example: with event id 5, address 12 and a note of only spaces, the map gets
                // hid=5, img, dzid=12 and sc_img but no mark, because mark is added only when the
                // trimmed note is non-empty.
                HashMap<String, String> params = new HashMap<>();
                params.put("hid", id);
                params.put("img", url);
                params.put("dzid", addressId);
                params.put("sc_img", imagePath);

                String desc = mEtDesc.getText().toString().trim();
                if (!TextUtils.isEmpty(desc)) {
                    params.put("mark", desc);
                }

                showDialog();
                SelvarelApi.getActivityRecords(params, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String result, String message, int code, Gson gson) {
                        // Posts event message 109 to any subscribers, then closes this screen.
                        sendEvent(new EventMessage(109));
                        showToast("上传成功\n\n您的礼品正在赶来的路上\n");
                        finish();
                    }

                    @Override
                    public void finished() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.img_select:
                SelectPhotoDialog.start(this);
                break;
            // Both the filled and the empty address blocks open the address list; its result is
            // read in onActivityResult.
            case R.id.layout_have:
            case R.id.layout_have_no:
                AddressActivity.start(this);
                break;
        }
    }


    /**
     * 加载默认收货地址
     */
    private void loadDefaultAddress() {
        SelvarelApi.getAddressList(1, new BaseResponseCallback<ArrayList<AddressBean>>() {
            @Override
            public void success(ArrayList<AddressBean> result, String message, int code, Gson gson) {
                // The screen is reset to the no-address state first, so an empty list, or one
                // whose first entry is not the default, leaves no address selected.
                addressId = null;
                mLayoutHaveNo.setVisibility(View.VISIBLE);
                mLayoutHave.setVisibility(View.GONE);

                if (result != null && result.size() > 0) {
                    AddressBean item = result.get(0);
                    // Only the first entry is examined; a default address elsewhere in the list is
                    // not shown.
                    if (isDefaultAddress(item)) {
                        // 显示默认收货地址
                        showAddress(item);
                    }
                }
            }

            @Override
            public void finished() {

            }
        });
    }

    /**
     * 是否为默认地址
     */
    private boolean isDefaultAddress(final AddressBean addressBean) {
        // The code treats a defaultAddress value of 2 as the default and any other value as not.
        return addressBean.getDefaultAddress() == 2;
    }

    /**
     * 显示收货地址
     */
    private void showAddress(AddressBean item) {
        // Sets addressId together with the visible layout, keeping the id and the shown block in
        // step.
        addressId = item.getId();
        mLayoutHaveNo.setVisibility(View.GONE);
        mLayoutHave.setVisibility(View.VISIBLE);
        mTvName.setText(item.getName());
        mTvPhone.setText(item.getPhone());
        mTvAddress.setText(item.getFullAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picture branch is tested first and needs a non-null intent with either the request
        // code or the result code equal to 789.
        if (data != null && (requestCode == 789 || resultCode == 789)) {
            // PATH holds the local file path to upload; only the URL returned by the upload is
            // kept.
            String path = data.getStringExtra("PATH");

            showDialog("图片上传中...");
            new OssUploader(this).uploadFile(path, new OssUploader.UploadCallback() {
                @Override
                public void onSingleSuccess(String url) {
                    // imagePath is assigned only here, so confirm stays blocked until an upload
                    // has succeeded.
                    imagePath = url;

                    mImgTemp.setVisibility(View.GONE);
                    mImgSelect.setImageURI(imagePath);

                    dismissDialog();
                }
            });
        } else if (requestCode == 100) {
            // Result code 100 with data carries the chosen AddressBean under DATA; any other
            // outcome reloads the default address from the server.
            if (resultCode == 100 && data != null) {
                // 有指定地址项
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("DATA");
                showAddress(addressBean);
            } else {
                loadDefaultAddress();
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

}
