package com.selvarel.aaa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvarel.aaa.util.pay.WxPayHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Opened by WeChat with the result of a payment. It hands the result code to WxPayHelper and
 * closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleResult(intent);
    }

    /**
     * Without a pending WxPayHelper there is nobody to tell, so the result is dropped.
     */
    private void handleResult(Intent intent) {
        WxPayHelper helper = WxPayHelper.getInstance();
        if (helper == null || !helper.getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayHelper helper = WxPayHelper.getInstance();
            if (helper != null) {
                // 0 success, -1 failure, -2 cancelled
                helper.onPayResult(resp.errCode);
            }
        }
        finish();
    }
}
