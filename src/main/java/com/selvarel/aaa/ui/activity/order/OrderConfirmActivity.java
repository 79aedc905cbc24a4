/*
 * Shows an order about to be placed and then submits it, using the OrderTemp passed in the intent.
 * onCreate reads the order, starts the default-address lookup and sets the order type from the
 * first item's cart id. It then requests freight and coupons and fills the goods list. The address
 * id, coupon id, freight and coupon list live in fields shared by the click handler,
 * onActivityResult and submitOrder. Displayed totals are goods sum plus freight; once a coupon is
 * chosen, its amount is subtracted and the result is floored at zero. submitOrder posts either a
 * single-item order or a cart order, and on success opens the payment screen and closes this one.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.aaa.net.bean.ConfirmInfo;
import com.selvarel.aaa.net.bean.DiscountBean;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.selvarel.aaa.ui.adapter.MultiAdapter;
import com.selvarel.aaa.ui.dialog.CouponDialog;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.helper.MoneyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.layout_have_no)
    LinearLayout mLayoutHaveNo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.layout_have)
    RelativeLayout mLayoutHave;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.et_msg)
    EditText mEtMsg;
    @BindView(R.id.express_price)
    TextView mExpressPrice;
    @BindView(R.id.all_price)
    TextView mAllPrice;
    @BindView(R.id.coupons_price)
    TextView coupons_price;//优惠券金额
    @BindView(R.id.btn_discount)
    RelativeLayout mBtnDiscount;

    @BindView(R.id.rv_goods_info)
    RecyclerView rvGoodsInfo;
    @BindView(R.id.all_price_one)
    TextView allPriceOne;

    /**
     * Read once in onCreate. Its order list backs the goods adapter, calculateTotal and both
     * request bodies, and onCreate expects it to hold at least one item.
     */
    private OrderTemp orderTemp;

    private MultiAdapter adapter;

    /**
     * Request handles are kept only so onDestroy can cancel them; a new request of the same kind
     * overwrites the handle.
     */
    private Callback.Cancelable confirmRequest;
    private Callback.Cancelable submitRequest;
    private Callback.Cancelable addressRequest;

    /**
     * Puts the order under the "DATA" extra, which onCreate reads back with getSerializableExtra.
     */
    public static void start(Context context, OrderTemp orderTemp) {
        context.startActivity(new Intent(context, OrderConfirmActivity.class)
                .putExtra("DATA", orderTemp));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        orderTemp = (OrderTemp) getIntent().getSerializableExtra("DATA");
        loadDefaultAddress();
        // Only the first item is checked: an empty carID means a direct purchase (type 1),
        // otherwise every item is treated as a cart entry (type 2).
        if (TextUtils.isEmpty(orderTemp.order.get(0).carID)) {
            orderType = 1;
        } else
            orderType = 2;
        // Must follow the orderType assignment, because loadConfirmInfo sends nothing while
        // orderType is still 0.
        loadConfirmInfo();
        setupViews();

    }

    /**
     * Stays 0 until applyConfirmInfo stores the server's Freight, so the first totals drawn by
     * setupViews show goods only.
     */
    private double freight = 0.00;

    private void setupViews() {
        // Any row tap opens the full goods list for the same order; the row data and position are
        // ignored.
        adapter = new MultiAdapter(orderTemp.order, (data, position, view) -> {
            GoodsListActivity.start(this, orderTemp);
        });
        CommonUtils.setupRecyclerView(rvGoodsInfo, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvGoodsInfo.setAdapter(adapter);
        // Shows the freight known at this moment; applyConfirmInfo rewrites all three.
        mExpressPrice.setText(String.format(Locale.getDefault(), "¥%.2f", freight));
        mAllPrice.setText(String.format(Locale.getDefault(), "¥%.2f", MoneyUtil.add(calculateTotal(), freight)));
        allPriceOne.setText(String.format(Locale.getDefault(), "¥%.2f", MoneyUtil.add(calculateTotal(), freight)));
    }

    /**
     * Created on the first coupon tap that finds coupons, then reused for every later tap.
     */
    private CouponDialog discountDialog;

    @Override
    public void onEventMessage(EventMessage message) {

    }


    /**
     * Sums price times quantity over every item with MoneyUtil; an empty list gives 0.0. Example:
     * items 12.50×2 and 3.00×1 give 28.00.
     */
    private double calculateTotal() {
        double result = 0.0;
        for (OrderTemp.Order item : orderTemp.order) {
            result = MoneyUtil.add(result, MoneyUtil.multiply(item.goodsPrice, item.goodsNum));
        }

        return result;
    }

    private int orderType = 0;   //订单类型   1  立即购买   2购物车

    @OnClick({R.id.btn_discount, R.id.btn_next, R.id.layout_have_no, R.id.layout_have})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_discount:
                // The list is empty until applyConfirmInfo receives a non-empty yhj, so early taps
                // only get the toast.
                if (discounts.size() == 0) {
                    showToast("暂无可使用的优惠券");
                    return;
                }
                if (discountDialog == null)
                    discountDialog = new CouponDialog(OrderConfirmActivity.this, (items, position, itemView) -> {
                        discounts = (ArrayList<DiscountBean>) items;
                        couponId = discounts.get(position).getId();
                        coupons_price.setText(String.format(Locale.getDefault(), "¥%.2f", discounts.get(position).getMoney()));
                        double b = MoneyUtil.subtract(MoneyUtil.add(calculateTotal(), freight), discounts.get(position).getMoney());
                        mAllPrice.setText(String.format(Locale.getDefault(), "¥%.2f", b > 0.00 ? b : 0.00));
                        allPriceOne.setText(String.format(Locale.getDefault(), "¥%.2f", b > 0.00 ? b : 0.00));
                    });
                discountDialog.show();
                // Passes the current list on every show so the reused dialog sees coupons loaded
                // after it was built.
                discountDialog.updateCoupons(discounts, 2);
                break;
            case R.id.btn_next:
                submitOrder();
                break;
            case R.id.layout_have_no:
            case R.id.layout_have:
                AddressActivity.start(this);
                break;
        }
    }

    /**
     * Uses the yhj list as the coupon list when it is non-empty, and hides the coupon amount
     * otherwise. It then stores Freight and redraws freight and both totals without subtracting
     * any chosen coupon.
     */
    private void applyConfirmInfo(ConfirmInfo confirmInfo) {
        mTvDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));

        if (confirmInfo.yhj != null && confirmInfo.yhj.size() > 0) {
            coupons_price.setVisibility(View.VISIBLE);
            discounts = confirmInfo.yhj;
            mTvDiscount.setText("可使用");
        } else coupons_price.setVisibility(View.GONE);

        freight = confirmInfo.Freight;
        mExpressPrice.setText(String.format(Locale.getDefault(), "¥%.2f", freight));
        mAllPrice.setText(String.format(Locale.getDefault(), "¥%.2f", MoneyUtil.add(calculateTotal(), freight)));
        allPriceOne.setText(String.format(Locale.getDefault(), "¥%.2f", MoneyUtil.add(calculateTotal(), freight)));
    }

    /**
     * Type 1 asks freight for the first item's goods id, norms id and quantity; type 2 sends every
     * cart id. Both pass the reply to applyConfirmInfo, and the finished callbacks do nothing.
     */
    private void loadConfirmInfo() {
        ArrayList<OrderTemp.Order> order = orderTemp.order;
        if (orderType == 1) {
            OrderTemp.Order temp = order.get(0);
            confirmRequest = SelvarelApi.getFreight(temp.goodsID, temp.normsID, temp.goodsNum,
                    new BaseResponseCallback<ConfirmInfo>() {
                        @Override
                        public void finished() {

                        }

                        @Override
                        public void success(ConfirmInfo results, String message, int errorCode, Gson gson) {
                            applyConfirmInfo(results);
                        }
                    });
        } else if (orderType == 2) {

            ArrayList<String> ids = new ArrayList<>();
            for (OrderTemp.Order item : order) {
                ids.add(item.carID);
            }

            // Gson writes the ids as a JSON array, e.g. ["c1","c2"].
            confirmRequest = SelvarelApi.getFreightCar(new Gson().toJson(ids),
                    new BaseResponseCallback<ConfirmInfo>() {
                        @Override
                        public void finished() {

                        }

                        @Override
                        public void success(ConfirmInfo results, String message, int errorCode, Gson gson) {
                            applyConfirmInfo(results);
                        }
                    });

        }
    }

    /**
     * Null or empty means no coupon, and submitOrder then leaves out the cid parameter.
     */
    private String couponId;

    /**
     * Set by showAddress and cleared on each default-address reply; submitOrder stops with a toast
     * while it is empty.
     */
    private String addressId;

    public void submitOrder() {
        if (TextUtils.isEmpty(addressId)) {
            showToast("请编辑您的收货地址");
            return;
        }
        // The trimmed remark is sent as mark only when non-empty; cid is likewise sent only when a
        // coupon is set.
        String mark = mEtMsg.getText().toString().trim();
        ArrayList<OrderTemp.Order> order = orderTemp.order;
        if (orderType == 1) {
            OrderTemp.Order temp = order.get(0);
            Map<String, String> params = new HashMap<>();
            params.put("goodsID", temp.goodsID);
            if (!TextUtils.isEmpty(mark)) {
                params.put("mark", mark);
            }
            if (!TextUtils.isEmpty(couponId)) {
                params.put("cid", couponId);
            }
            params.put("dz", addressId);
            params.put("groupValue", temp.normsID);
            params.put("num", String.valueOf(temp.goodsNum));
            // The progress dialog opened here is closed by the finished callback.
            showDialog();
            submitRequest = SelvarelApi.addOrder(params,
                    new BaseResponseCallback<String>() {
                        @Override
                        public void finished() {
                            OrderConfirmActivity.this.dismissDialog();
                        }

                        @Override
                        public void success(String results, String message, int errorCode, Gson gson) {
                            try {
                                // The reply is a JSON string whose Order and pay fields go to the
                                // payment screen. A missing field or malformed body shows a toast
                                // and keeps this screen open.
                                JSONObject json = new JSONObject(results);
                                String orderId = json.getString("Order");
                                String price = json.getString("pay");
                                ChoosePayActivity.start(OrderConfirmActivity.this, orderId, price);
                                OrderConfirmActivity.this.finish();
                            } catch (JSONException e) {
                                OrderConfirmActivity.this.showToast("数据异常");
                                e.printStackTrace();
                            }
                        }
                    });
        } else if (orderType == 2) {
            ArrayList<String> ids = new ArrayList<>();
            for (OrderTemp.Order item : order) {
                ids.add(item.carID);
            }

            // "[a,b,c]" -> "a,b,c"
            char[] chars = ids.toString().replaceAll(" ", "").toCharArray();
            // Example: ids c1 and c2 give "[c1, c2]", then "[c1,c2]" after removing spaces;
            // blanking both ends and trimming leaves "c1,c2". toString always yields at least
            // "[]", so both indexes exist.
            chars[0] = ' ';
            chars[chars.length - 1] = ' ';
            String idStr = new String(chars).trim();
            Map<String, String> params = new HashMap<>();
            params.put("orders", idStr);
            if (!TextUtils.isEmpty(mark))
                params.put("mark", mark);
            if (!TextUtils.isEmpty(couponId))
                params.put("cid", couponId);
            params.put("dz", addressId);
            showDialog();
            submitRequest = SelvarelApi.addOrderByCar(params,
                    new BaseResponseCallback<String>() {
                        @Override
                        public void finished() {
                            OrderConfirmActivity.this.dismissDialog();
                        }

                        @Override
                        public void success(String results, String message, int errorCode, Gson gson) {
                            try {
                                JSONObject json = new JSONObject(results);
                                String orderId = json.getString("Order");
                                String price = json.getString("pay");
                                ChoosePayActivity.start(OrderConfirmActivity.this, orderId, price);
                                // Only the cart path broadcasts event 107, after starting the
                                // payment screen.
                                BaseActivity.sendEvent(new EventMessage(107));
                                OrderConfirmActivity.this.finish();
                            } catch (JSONException e) {
                                OrderConfirmActivity.this.showToast("数据异常");
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    /**
     * Always resets to the "no address" layout first, then shows the first result only when it is
     * the default (getDefaultAddress() == 2). addressId is cleared with the reset.
     */
    private void loadDefaultAddress() {
        addressRequest = SelvarelApi.getAddressList(1, new BaseResponseCallback<ArrayList<AddressBean>>() {
            @Override
            public void finished() {

            }

            @Override
            public void success(ArrayList<AddressBean> results, String message, int errorCode, Gson gson) {
                // Resetting before checking the result means a non-default first address leaves
                // the screen with no address selected.
                addressId = null;
                mLayoutHaveNo.setVisibility(View.VISIBLE);
                mLayoutHave.setVisibility(View.GONE);
                if (results != null && results.size() > 0) {
                    AddressBean bean = results.get(0);
                    if (isDefaultAddress(bean)) {
                        showAddress(bean);
                    }
                }

            }
        });
    }

    /**
     * Stores the id used by submitOrder and swaps to the filled layout. AddressType 2 joins city,
     * province, area and detail; any other type joins area name, building and detail with spaces.
     * A default address uses the default-tag style and any other uses the highlight style.
     */
    private void showAddress(AddressBean bean) {
        addressId = bean.getId();
        mLayoutHaveNo.setVisibility(View.GONE);
        mLayoutHave.setVisibility(View.VISIBLE);
        mTvName.setText(bean.getName());
        mTvPhone.setText(bean.getPhone());
        String prefixes;
        String mDetail;
        int prefixesIcon;

        if (bean.getAddressType() == 2) {
            prefixesIcon = R.color.color_0db301;
            prefixes = "常规地址";
            mDetail = bean.getCity() + bean.getProvince() +
                    bean.getArea() + bean.getDetailedAddress();
        } else {
            prefixesIcon = R.color.color_ffda44;
            prefixes = "学校地址";
            mDetail = " " + bean.getAreaName() + " " +
                    bean.getBuild() + " " + bean.getDetailedAddress();
        }
        if (bean.getDefaultAddress() == 2) {
            CommonUtils.setDefaultTagText(mContext, mTvAddress, prefixes, mDetail, prefixesIcon);
        } else {
            CommonUtils.setHighlightText(MyApplication.appContext, mTvAddress, prefixes, mDetail,
                    R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_26, prefixesIcon);
        }
    }

    private boolean isDefaultAddress(AddressBean bean) {
        return bean.getDefaultAddress() == 2;
    }

    /**
     * Request 100 with result 100 shows the AddressBean returned under DATA, and any other outcome
     * reloads the default address. Request 111 with result 111 applies the returned DiscountBean,
     * and result 112 clears the coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 100 && data != null) {
                showAddress((AddressBean) data.getSerializableExtra("DATA"));
            } else loadDefaultAddress();
        } else if (requestCode == 111) {
            if (resultCode == 111 && data != null) {
                DiscountBean item = (DiscountBean) data.getSerializableExtra("DATA");
                mTvDiscount.setText(String.format(Locale.getDefault(), "-¥%.2f", item.getMoney()));
                coupons_price.setText(String.format(Locale.getDefault(), "-¥%.2f", item.getMoney()));

                couponId = item.getId();

                // Same floor-at-zero total as the dialog callback.
                double b = MoneyUtil.subtract(MoneyUtil.add(calculateTotal(), freight), item.getMoney());
                mAllPrice.setText(String.format(Locale.getDefault(), "¥%.2f", b > 0.00 ? b : 0.00));
                allPriceOne.setText(String.format(Locale.getDefault(), "¥%.2f", b > 0.00 ? b : 0.00));
            } else if (requestCode == 111 &&
                    resultCode == 112) {
                mTvDiscount.setText("可使用");
                // Clearing shows a zero coupon amount, drops couponId and redraws the totals
                // without a discount.
                coupons_price.setText(String.format(Locale.getDefault(), "-¥%.2f", 0.00));
                couponId = null;
                double b = MoneyUtil.subtract(MoneyUtil.add(calculateTotal(), freight), 0.00);
                mAllPrice.setText(String.format(Locale.getDefault(), "¥%.2f", b > 0.00 ? b : 0.00));
                allPriceOne.setText(String.format(Locale.getDefault(), "¥%.2f", b > 0.00 ? b : 0.00));

            }
        }
    }

    /**
     * Starts empty so the coupon button's size check works before the freight reply arrives.
     */
    private ArrayList<DiscountBean> discounts = new ArrayList<>();

    /**
     * Cancels each request handle that was set and clears it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (confirmRequest != null) {
            confirmRequest.cancel();
            confirmRequest = null;
        }
        if (submitRequest != null) {
            submitRequest.cancel();
            submitRequest = null;
        }
        if (addressRequest != null) {
            addressRequest.cancel();
            addressRequest = null;
        }
    }
}
