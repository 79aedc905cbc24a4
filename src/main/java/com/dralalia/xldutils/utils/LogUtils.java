package com.dralalia.xldutils.utils;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class LogUtils {

    private static final String TAG = "xldutils";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
