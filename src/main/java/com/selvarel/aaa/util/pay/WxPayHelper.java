/*
 * Launches a WeChat app payment from a JSON string of signed order fields and reports the outcome
 * through a callback. init must run first: it builds the single shared instance, creating an
 * IWXAPI and registering the app id. Later init calls return that instance and ignore their
 * arguments. pay stores the callback, checks that WeChat can pay, validates seven required fields
 * and sends a PayReq. The result arrives later, when other code passes the SDK error code to
 * onPayResult, which fires the stored callback once and clears it; release unregisters the app and
 * drops the instance so a later init builds a fresh one.
 */
package com.selvarel.aaa.util.pay;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayHelper {

    /**
     * 未安装微信或者微信版本过低
     */
    public final static int ERR_NOT_INSTALLED = 1;
    /**
     * 参数有误
     */
    public final static int ERR_INVALID_PARAMS = 2;
    /**
     * 微信支付失败 统一返回
     */
    public final static int ERR_PAY_FAILED = 3;

    /**
     * Null before init and after release, so getInstance returns null in those windows.
     */
    private static WxPayHelper instance;
    private IWXAPI api;

    private final String keyAppId = "appid";
    private final String keyPartnerId = "partnerId";
    private final String keyPrepayId = "prepayId";
    private final String keyPackage = "package";
    private final String keyNonceStr = "nonceStr";
    private final String keyTimeStamp = "timeStamp";
    private final String keySign = "sign";

    private String payInfo;
    private PayCallback callback;

    /**
     * The API object is created without an app id, and registerApp then binds it to appId.
     */
    private WxPayHelper(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    /**
     * Only the first call creates the instance; for example, init(ctx, "b") after init(ctx, "a")
     * still uses "a".
     */
    public static WxPayHelper init(Context context, String appId) {
        if (instance == null) {
            instance = new WxPayHelper(context, appId);
        }
        return getInstance();
    }

    public static WxPayHelper getInstance() {
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public static void release() {
        if (instance != null) {
            instance.getApi().unregisterApp();
            instance = null;
        }
    }

    /**
     * 发起微信支付
     *
     * @param payInfo  包含支付参数的 JSON 字符串
     * @param callback 支付结果回调
     */
    public void pay(String payInfo, PayCallback callback) {
        // The callback is stored before any check so every early failure can report through it; it
        // also replaces any pending callback, so only the latest pay hears onPayResult.
        this.payInfo = payInfo;
        this.callback = callback;
        if (!isPayAvailable()) {
            if (this.callback != null)
                this.callback.onFailure(ERR_NOT_INSTALLED);
            return;
        }

        JSONObject json = null;
        // Text that is not a JSON object is reported as ERR_INVALID_PARAMS, the same code as a
        // missing field.
        try {
            json = new JSONObject(this.payInfo);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            if (this.callback != null)
                this.callback.onFailure(ERR_INVALID_PARAMS);
            return;
        }
        // optString yields an empty string for an absent key, so a missing key and an empty value
        // both fail here; key names must match exactly, including case.
        if (TextUtils.isEmpty(json.optString(keyAppId))
                || TextUtils.isEmpty(json.optString(keyPartnerId))
                || TextUtils.isEmpty(json.optString(keyPrepayId))
                || TextUtils.isEmpty(json.optString(keyPackage))
                || TextUtils.isEmpty(json.optString(keyNonceStr))
                || TextUtils.isEmpty(json.optString(keyTimeStamp))
                || TextUtils.isEmpty(json.optString(keySign))) {
            if (this.callback != null)
                this.callback.onFailure(ERR_INVALID_PARAMS);
            return;
        }

        PayReq request = new PayReq();
        request.appId = json.optString(keyAppId);
        request.partnerId = json.optString(keyPartnerId);
        request.prepayId = json.optString(keyPrepayId);
        // The JSON "package" value goes into packageValue.
        request.packageValue = json.optString(keyPackage);
        request.nonceStr = json.optString(keyNonceStr);
        request.timeStamp = json.optString(keyTimeStamp);
        request.sign = json.optString(keySign);
        // Nothing here waits for the payment; the outcome only comes back through onPayResult.
        api.sendReq(request);

    }

    /**
     * Codes 0, -1 and -2 map to onSuccess, ERR_PAY_FAILED and onCancel; any other code fires
     * nothing but still clears the callback, so a second call after -2 does nothing.
     */
    public void onPayResult(int errorCode) {
        if (callback == null) {
            return;
        }
        if (errorCode == 0) {
            callback.onSuccess();
        } else if (errorCode == -1) {
            callback.onFailure(ERR_PAY_FAILED);
        } else if (errorCode == -2) {
            callback.onCancel();
        }
        callback = null;
    }

    /**
     * Both conditions must hold: the app is installed and its supported API level is at least the
     * threshold below.
     */
    private boolean isPayAvailable() {
        //570425345 为支持支付的最低微信 SDK 版本
        return api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * Each pay call reaches at most one of these methods.
     */
    public interface PayCallback {
        void onSuccess();

        void onFailure(int error);

        void onCancel();
    }

}
