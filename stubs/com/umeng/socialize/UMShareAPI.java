package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Umeng Share's {@code UMShareAPI} (the Umeng SDK is not served). Third-party sign-in
 * is not rebuilt: a user-info request answers, on the main thread, with the user the phone's
 * WeChat/QQ app is signed in as ({@link #userName}, set by the start's signin command), or that the
 * user cancelled when nobody is.
 */
public class UMShareAPI {
    /** The {@code action} of a user-info request. */
    private static final int ACTION_GETINFO = 2;
    private static UMShareAPI instance;
    /** The name and gender (男/女, or null) of the phone's WeChat/QQ app's signed-in user; no name: nobody. */
    public static String userName, userGender;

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
            if (userName == null) {
                listener.onCancel(platform, ACTION_GETINFO);
                return;
            }
            // the platform's openid: one per user and platform
            Map<String, String> info = new HashMap<>();
            info.put("openid", UUID.nameUUIDFromBytes((platform + ":" + userName).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", ""));
            info.put("name", userName);
            info.put("gender", userGender);
            listener.onComplete(platform, ACTION_GETINFO, info);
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
