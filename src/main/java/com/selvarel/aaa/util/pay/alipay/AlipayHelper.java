// Stands in for the Alipay SDK payment call (PayTask.payV2), which is not rebuilt here. Alipay
// billing is not available, so every payment answers "not paid".
package com.selvarel.aaa.util.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;

/**
 * Starts an Alipay payment for a signed order string and reports the outcome on the main thread.
 */
public class AlipayHelper {

    /**
     * 支付失败 (Alipay's resultStatus 4000)
     */
    public final static int ERR_PAY_FAILED = 4000;

    /**
     * For tests only: when true, pay() reports success. Nothing in the app sets it; only a test's
     * own call may.
     */
    @VisibleForTesting
    public static boolean testPaid = false;

    private final PayCallback callback;

    /**
     * @param context   the paying activity (the SDK would show its pages over it)
     * @param orderInfo the signed order string from the server (what the SDK would pay)
     * @param callback  told the outcome on the main thread; may be null
     */
    public AlipayHelper(Context context, String orderInfo, PayCallback callback) {
        this.callback = callback;
    }

    /**
     * Without the Alipay SDK no payment can be made, so the payment is reported as failed.
     */
    public void pay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (testPaid) {
                callback.onSuccess();
            } else {
                callback.onFailure(ERR_PAY_FAILED);
            }
        });
    }

    public interface PayCallback {
        void onSuccess();

        void onFailure(int error);

        /**
         * The payment is being confirmed and its result is not known yet.
         */
        void onWaiting();

        void onCancel();
    }
}
