package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng Share's {@code UMShareAPI} (the Umeng SDK is not served). Third-party sign-in
 * is not rebuilt: every user-info request answers that the user cancelled, on the main thread.
 */
public class UMShareAPI {
    /** The {@code action} of a user-info request. */
    private static final int ACTION_GETINFO = 2;
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GETINFO);
        });
    }

    /**
     * Hands a platform's activity result on; with no platform app there is none to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Drops what the last screen handed over.
     */
    public void release() {
        shareConfig = null;
    }
}
