/*
 * Shows a payment-confirmation screen built from the order id and type in the launching Intent,
 * with two buttons. The home button posts event 100 and closes the screen. The order button either
 * posts event 114 or opens OrderActivity, depending on the type, and then closes. Event messages
 * received by this screen are ignored.
 */
package com.selvarel.aaa.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.utils.LogUtils;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private String orderId;
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("---------------onCreate----------------");
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // A missing "id" extra gives null, which is replaced with an empty string below so the
        // formatted text never shows "null". A missing "type" defaults to 0, which selects the
        // OrderActivity branch of the order button.
        orderId = getIntent().getStringExtra("id");
        orderType = getIntent().getIntExtra("type", 0);
        if (orderId == null) orderId = "";
        mTvDesc.setText(String.format("感谢您的使用，您的%s号订单已支付成功，如有任何疑问请联系400-000-0000，示例商城竭诚为您提供最优质服务！", orderId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.d("---------------onPause----------------");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.d("---------------onDestroy----------------");
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    /**
     * Both buttons reach this method through the generated binding. finish() runs after either
     * branch, so every choice closes this screen.
     */
    @OnClick({R.id.toHome, R.id.toOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toHome:
                sendEvent(new EventMessage(100));
                finish();
                break;
            case R.id.toOrder:
                // a non-zero type returns to the existing order list instead of opening a new one
                if (orderType != 0) {
                    sendEvent(new EventMessage(114));
                } else {
                    startActivity(OrderActivity.class);
                }
                finish();
                break;
        }
    }
}
