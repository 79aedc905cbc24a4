package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush Android SDK's {@code JPushInterface} (the SDK is not served and push
 * delivery is not rebuilt): it only keeps the alias that was set, and delivers nothing.
 */
public class JPushInterface {
    private static String alias;

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
