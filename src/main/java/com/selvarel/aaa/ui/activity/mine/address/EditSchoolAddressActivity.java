/*
 * Lets the user create or edit a school delivery address with a name, a phone, a school and
 * building picked from server-fetched lists, and a free-text detail line. onCreate starts the
 * school fetch and, when an AddressBean is passed under "DATA", prefills the form from it. The
 * school and building pickers share one AddressCheckDialog, and buildings come from the chosen
 * school's entry in the fetched list. Confirm validates the fields and posts them through
 * SelvarelApi.saveAddress, then sends event 103 and closes. onDestroy cancels both the fetch and
 * the save.
 */
package com.selvarel.aaa.ui.activity.mine.address;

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

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.aaa.net.bean.SchoolBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.dialog.AddressCheckDialog;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditSchoolAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_build)
    TextView mTvBuild;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    private AddressCheckDialog pickerDialog;
    /**
     * Handle of the school-list fetch; replaced each time loadSchools runs again.
     */
    private Cancelable request;
    /**
     * Save call kept apart from the fetch so each can be cancelled on destroy.
     */
    private Cancelable submitRequest;
    private AddressBean address;
    /**
     * Null until the fetch succeeds; the click branches read null as "not loaded yet".
     */
    private ArrayList<SchoolBean> schools;
    /**
     * Same order as schools, so a picker position maps to the name at that index.
     */
    private ArrayList<String> schoolNames;

    private int defaultAddress = 1;

    public EditSchoolAddressActivity() {
    }

    public static void start(Context context, AddressBean address) {
        Intent starter = new Intent(context, EditSchoolAddressActivity.class);
        starter.putExtra("DATA", address);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_school_address);
        ButterKnife.bind(this);

        // The fetch starts before the prefill; the prefilled school name is plain text and does
        // not need the loaded list to show.
        loadSchools();

        address = (AddressBean) getIntent().getSerializableExtra("DATA");
        if (address != null) {
            mToolbar.setTitle("编辑收货地址-学校");
            mEtName.setText(address.getName());
            mEtPhone.setText(address.getPhone());

            mTvSchool.setText(address.getAreaName());
            mTvBuild.setText(address.getBuild());
            mEtAddress.setText(address.getDetailedAddress());

            defaultAddress = address.getDefaultAddress();
        }
    }

    /**
     * On success replaces schools and rebuilds schoolNames from the response; if success never
     * runs both stay as they were, so a later school click requests the list again.
     */
    private void loadSchools() {
        request = SelvarelApi.getSchools(new BaseResponseCallback<ArrayList<SchoolBean>>() {
            @Override
            public void success(ArrayList<SchoolBean> bean, String msg, int code, Gson gson) {
                schools = bean;
                schoolNames = new ArrayList<>();
                for (SchoolBean item :
                        bean) {
                    schoolNames.add(item.getName());
                }
            }

            // No progress dialog is shown for this fetch, so there is nothing to dismiss.
            @Override
            public void finished() {
            }
        });
    }

    @OnClick({R.id.tv_school, R.id.tv_build, R.id.btn_confirm})
    public void onViewClicked(View v) {
        if (pickerDialog == null) {
            pickerDialog = new AddressCheckDialog(this);
        }
        // Read once per click, before any picker opens; the school callback below compares the
        // picked name against this snapshot.
        String school = mTvSchool.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_school:
                // While the list is missing, the click requests it again instead of opening the
                // picker, so the user must tap again after it arrives.
                if (schools != null) {
                    pickerDialog.show();
                    pickerDialog.showAddresses(schoolNames, "", (dialog, position, addressString) -> {
                        // a building belongs to its school
                        if (!schoolNames.get(position).equals(school)) {
                            // Picking the school already shown keeps the building.
                            mTvBuild.setText("");
                        }
                        mTvSchool.setText(schoolNames.get(position));
                    });
                } else {
                    loadSchools();
                }
                break;
            case R.id.tv_build:
                // Buildings depend on the school, so none can be listed until one is chosen.
                if (TextUtils.isEmpty(school)) {
                    showToast("请先选择学校");
                    return;
                }

                // If the list has not loaded, or no school matches the name, the click does
                // nothing.
                if (schools != null) {
                    for (SchoolBean item :
                            schools) {
                        // Matches by exact name; the first school with that name supplies the
                        // building numbers, and the loop stops there.
                        if (school.equals(item.getName())) {
                            List<SchoolBean.SchoolNumBean> nums = item.getSchoolNum();
                            ArrayList<String> numbers = new ArrayList<>();
                            for (SchoolBean.SchoolNumBean numBean :
                                    nums) {
                                numbers.add(numBean.getNum());
                            }
                            pickerDialog.show();
                            // The dialog lists the getNum values of the school's SchoolNumBean
                            // entries, and the picked one becomes the building text.
                            pickerDialog.showAddresses(numbers, "", (dialog, position, addressString) -> {
                                mTvBuild.setText(numbers.get(position));
                            });
                            break;
                        }
                    }
                }
                break;
            case R.id.btn_confirm:
                String name = mEtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写收货人姓名");
                    return;
                }

                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast("请输入正确的手机号");
                    return;

                }
                // school was read and trimmed at the top of this method, so it is checked here
                // rather than read again.
                if (TextUtils.isEmpty(school)) {
                    showToast("请选择所在学校");
                    return;
                }

                String build = mTvBuild.getText().toString();
                if (TextUtils.isEmpty(build)) {
                    showToast("请选择所在楼栋");
                    return;
                }

                String areaName = mEtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(areaName)) {
                    showToast("请填写详细地址");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                if (this.address != null) {
                    params.put("id", this.address.getId());
                }
                params.put("name", name);
                params.put("phone", phone);
                // The school name goes out under "areaName", the same field the prefill reads back
                // through getAreaName.
                params.put("areaName", school);
                params.put("build", build);
                params.put("detailedAddress", areaName);
                params.put("defaultAddress", "" + defaultAddress);
                // "1" marks the school kind; the personal form sends "2".
                params.put("addressType", "1");
                showDialog();
                // The dialog is dismissed in finished(); on success the screen posts event 103 and
                // closes.
                submitRequest = SelvarelApi.saveAddress(params, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String bean, String msg, int code, Gson gson) {
                        showToast(msg);
                        sendEvent(new EventMessage(103));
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
     * Incoming events are ignored here.
     */
    @Override
    public void onEventMessage(EventMessage msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handles may be pending at once, so each one is cancelled separately.
        if (request != null) {
            request.cancel();
            request = null;
        }

        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
    }
}
