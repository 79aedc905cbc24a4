package com.selvarel.api.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;

import com.dralalia.xldutils.helper.PreferenceHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.xutils.x;

/**
 * The app's Application: sets up xUtils (HTTP), Fresco (images), the preference store and the chat
 * client (JMessage).
 */
public class MyApplication extends Application {

    public static Context appContext;

    /**
     * URL of the wash service range page, fetched by MainActivity.fetchServiceRange.
     */
    public static String currentTargetId;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        x.Ext.init(this);
        Fresco.initialize(this);
        PreferenceHelper.init(this);
        JMessageClient.init(this);
    }
}
