/*
 * Shows an order's price and lets the user pay it through Alipay or WeChat Pay. start carries the
 * order number, price and a pay type into the Intent. A button click calls requestPayment, which
 * fetches channel-specific payment data from the server and hands it to the matching helper.
 * Either helper's success callback leads to goToPaySuccess, which opens PaySuccessActivity, posts
 * event 111 and closes this screen. onDestroy releases the WeChat helper and cancels any pending
 * request.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.util.pay.alipay.AlipayHelper;
import com.selvarel.aaa.util.pay.WxPayHelper;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePayActivity extends BaseActivity {
    public static final String PAY_ACTION = "com.selvarel.aaa.wechat.pay.action";
    private String orderNum;
    /**
     * Not used for payment itself; it is only forwarded to PaySuccessActivity.
     */
    private int payType;
    @BindView(R.id.price)
    TextView mPrice;
    /**
     * Handle of the latest payment-info request, kept so onDestroy can cancel it; each new click
     * replaces it.
     */
    private org.xutils.common.Callback.Cancelable request;

    public static void start(Context context, String orderNum, String price) {
        // The short form passes pay type 0.
        start(context, orderNum, price, 0);
    }

    public static void start(Context context, String orderNum, String price, int type) {
        context.startActivity(
                new Intent(context, ChoosePayActivity.class)
                        .putExtra("ORDERNUM", orderNum)
                        .putExtra("TYPE", type)
                        .putExtra("PRICE", price));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay);
        ButterKnife.bind(this);
        orderNum = getIntent().getStringExtra("ORDERNUM");
        String price = getIntent().getStringExtra("PRICE");
        payType = getIntent().getIntExtra("TYPE", 0);
        mPrice.setText("" + price);
        // Posting event 111 as soon as this screen opens closes any screen that finishes on it,
        // such as ChangingOrRefundingActivity.
        sendEvent(new EventMessage(111));
    }

    // channel 1: Alipay, channel 2: WeChat Pay
    @OnClick({R.id.btn_Ali, R.id.btn_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Ali:
                requestPayment(1);
                break;
            case R.id.btn_wx:
                requestPayment(2);
                break;
        }
    }

    /**
     * channel is sent to the server and also chooses the launcher in success; values other than 1
     * and 2 launch nothing.
     */
    private void requestPayment(int channel) {
        showDialog();
        request = SelvarelApi.getPayInfo(channel, orderNum, new BaseResponseCallback<String>() {
            @Override
            public void success(String data, String msg, int code, Gson gson) {
                if (channel == 1) {
                    launchAlipay(data);
                } else if (channel == 2) {
                    launchWechat(data);
                }
            }

            @Override
            public void finished() {
                dismissDialog();
            }
        });
    }

    private void launchAlipay(String date) {
        String orderInfo = "";
        try {
            // The server data is parsed as JSON and its orderInfo field goes to the Alipay helper.
            // On a parse error orderInfo keeps its initial value and the helper is still started.
            JSONObject json = new JSONObject(date);
            orderInfo = json.optString("orderInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AlipayHelper(this, orderInfo, new AlipayHelper.PayCallback() {
            @Override
            public void onSuccess() {
                goToPaySuccess();
            }

            @Override
            public void onFailure(int error) {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onCancel() {
            }
        }).pay();
    }

    private void launchWechat(String data) {
        // The raw server data goes to the WeChat helper unparsed.
        WxPayHelper.init(this, "").pay(data, new WxPayHelper.PayCallback() {
            @Override
            public void onSuccess() {
                goToPaySuccess();
            }

            @Override
            public void onFailure(int error) {
                Log.d(TAG, "onError: " + error);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void goToPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("id", orderNum);
        intent.putExtra("type", payType);
        startActivity(intent);
        // finish runs 300 ms after the success screen is started, while the event is posted
        // straight away.
        new Handler().postDelayed(this::finish, 300);
        sendEvent(new EventMessage(111));
    }

    @Override
    public void onBackPressed() {
        // Back first asks for confirmation, and only the dialog's confirm action runs the default
        // back handling.
        new SpecDialogHelper(this).showConfirmDialog("您还没有支付，是确定退出支付界面？", (dialog, which) -> super.onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released whichever channel was used, or none.
        WxPayHelper.release();
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage event) {
    }
}
