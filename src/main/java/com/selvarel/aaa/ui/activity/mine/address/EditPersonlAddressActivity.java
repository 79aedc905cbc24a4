/*
 * Lets the user create or edit a regular (non-school) delivery address with a name, a phone, a
 * province, city and area from three cascading pickers, and a free-text detail line. onCreate
 * loads the full province, city and area lists once from CityDataLoader. When an AddressBean
 * arrives under the "DATA" extra, it also prefills the form from it. Each label click fills one
 * shared AddressCheckDialog with names filtered by the levels above, and picking a different
 * higher level clears the lower levels. Confirm validates the fields in order, posts them through
 * SelvarelApi.saveAddress, and on success sends event 103 and closes.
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
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.dialog.AddressCheckDialog;
import com.selvarel.aaa.ui.models.CityInfo;
import com.selvarel.api.util.CityDataLoader;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPersonlAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;

    /**
     * Created lazily on the first click and reused for every picker level, so only one list is
     * shown at a time.
     */
    private AddressCheckDialog pickerDialog;
    /**
     * Handle of the pending save call, kept so onDestroy can cancel it if the screen closes before
     * the reply.
     */
    private Cancelable request;
    /**
     * Address being edited; null means a new address, which decides whether an "id" goes out with
     * the save.
     */
    private AddressBean address;

    /**
     * Full lists from CityDataLoader; cities and areas are tied to a parent through getFrom.
     */
    private List<CityInfo> provinces = new ArrayList<>();
    private List<CityInfo> cities = new ArrayList<>();
    private List<CityInfo> areas = new ArrayList<>();
    /**
     * Name lists backing the picker; provinceNames is filled once and kept, while cityNames and
     * areaNames are rebuilt on each click.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<String> areaNames = new ArrayList<>();

    /**
     * Sent as the "defaultAddress" parameter: 1 for a new address, otherwise the value copied from
     * the edited one.
     */
    private int defaultAddress = 1;

    public EditPersonlAddressActivity() {
    }

    /**
     * Pass null to add a new address, or an existing AddressBean to edit it; the bean travels as a
     * Serializable extra under "DATA", the key onCreate reads.
     */
    public static void start(Context context, AddressBean address) {
        Intent starter = new Intent(context, EditPersonlAddressActivity.class);
        starter.putExtra("DATA", address);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personl_address);
        // Binding must come before the prefill below, since it fills the view fields that get
        // written to.
        ButterKnife.bind(this);

        CityDataLoader loader = new CityDataLoader(this);
        provinces = loader.getProvinces();
        cities = loader.getCities();
        areas = loader.getAreas();

        // Null when started without the extra, which leaves the title and the fields in their
        // new-address state.
        address = (AddressBean) getIntent().getSerializableExtra("DATA");
        if (address != null) {
            mToolbar.setTitle("编辑收货地址-常规");
            mEtName.setText(address.getName());
            mEtPhone.setText(address.getPhone());

            tvProvince.setText(address.getCity());
            tvCity.setText(address.getProvince());
            tvArea.setText(address.getArea());

            mEtAddress.setText(address.getDetailedAddress());

            defaultAddress = address.getDefaultAddress();
        }
    }

    /**
     * Picker branches open the dialog and leave the result to its callback; the confirm branch
     * validates and submits.
     */
    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_area, R.id.btn_confirm})
    public void onViewClicked(View v) {
        if (pickerDialog == null) {
            pickerDialog = new AddressCheckDialog(this);
        }
        switch (v.getId()) {
            case R.id.tv_province:
                // Built on the first open only, because the province list does not depend on any
                // other selection.
                if (provinceNames.size() == 0) {
                    for (int i = 0; i < provinces.size(); i++) {
                        provinceNames.add(provinces.get(i).getName());
                    }
                }
                // The callback's position indexes into the list passed in, so that list must not
                // change while the dialog is open.
                pickerDialog.show();
                pickerDialog.showAddresses(provinceNames, "", (dialog, position, addressString) -> {
                    // a city and its area belong to their province
                    if (!provinceNames.get(position).equals(tvProvince.getText().toString())) {
                        // Picking the province already shown keeps the current city and area.
                        tvCity.setText("");
                        tvArea.setText("");
                    }
                    tvProvince.setText(provinceNames.get(position));
                });
                break;
            case R.id.tv_city:
                // Cleared first so the list holds only the cities of the province shown now, not
                // those of an earlier one.
                cityNames.clear();
                // With no province no city can match, so the user is told to pick one first.
                if (TextUtils.isEmpty(tvProvince.getText().toString())) {
                    showToast("请先选择省份");
                    return;
                }

                for (int i = 0; i < cities.size(); i++) {
                    // A city belongs to the province whose exact name equals its getFrom value.
                    if (cities.get(i).getFrom().equals(tvProvince.getText().toString())) {
                        cityNames.add(cities.get(i).getName());
                    }
                }
                pickerDialog.show();
                pickerDialog.showAddresses(cityNames, "", (dialog, position, addressString) -> {
                    // Reselecting the same city keeps the area; a different city clears it.
                    if (!cityNames.get(position).equals(tvCity.getText().toString())) {
                        tvArea.setText("");
                    }
                    tvCity.setText(cityNames.get(position));
                });
                break;
            case R.id.tv_area:
                areaNames.clear();
                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    showToast("请先选择城市");
                    return;
                }

                for (int i = 0; i < areas.size(); i++) {
                    // Areas are keyed by the province and city names joined with nothing between
                    // them; province "X" and city "Y" match only areas whose getFrom is "XY".
                    if (areas.get(i).getFrom().equals(tvProvince.getText().toString() + tvCity.getText().toString())) {
                        areaNames.add(areas.get(i).getName());
                    }
                }
                pickerDialog.show();
                pickerDialog.showAddresses(areaNames, "", (dialog, position, addressString) -> {
                    tvArea.setText(areaNames.get(position));
                });
                break;
            case R.id.btn_confirm:
                // Checks run in form order and stop at the first failure with a toast, so the
                // request is built only when every field is filled and the phone passes
                // RegexUtils.isMobileExact.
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

                String privince = tvProvince.getText().toString().trim();
                if (TextUtils.isEmpty(privince)) {
                    showToast("请选择所在省份");
                    return;
                }

                String city = tvCity.getText().toString();
                if (TextUtils.isEmpty(city)) {
                    showToast("请选择所在城市");
                    return;
                }

                String area = tvArea.getText().toString();
                if (TextUtils.isEmpty(area)) {
                    showToast("请选择所在区县");
                    return;
                }

                String areaName = mEtAddress.getText().toString().trim();
                if (TextUtils.isEmpty(areaName)) {
                    showToast("请填写详细地址");
                    return;
                }

                // Only an edited address carries an "id"; a new one is sent without that key.
                Map<String, String> params = new HashMap<>();
                if (this.address != null) {
                    params.put("id", this.address.getId());
                }
                params.put("name", name);
                params.put("phone", phone);
                params.put("city", privince);
                params.put("province",city);
                params.put("area", area);
                params.put("detailedAddress", areaName);
                params.put("defaultAddress", "" + defaultAddress);
                // "2" marks this form's address kind; the school form sends "1" under the same
                // key.
                params.put("addressType", "2");
                // The progress dialog stays up until finished() dismisses it, after success or
                // failure.
                showDialog();
                request = SelvarelApi.saveAddress(params, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String bean, String msg, int code, Gson gson) {
                        showToast(msg);
                        // Event code 103 goes out through sendEvent only on success, just before
                        // the screen closes.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished save so its callbacks do not run after the screen is gone.
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Incoming events are ignored here.
     */
    @Override
    public void onEventMessage(EventMessage msg) {

    }
}
