package com.selvarel.aaa.jmessage.utils;

import android.widget.Toast;

import com.selvarel.api.app.MyApplication;

/**
 * Shows toasts with the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void shortToast(String text) {
        Toast.makeText(MyApplication.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
