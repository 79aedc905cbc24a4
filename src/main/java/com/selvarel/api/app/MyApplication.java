package com.selvarel.api.app;

import android.app.Application;
import android.content.Context;

import com.dralalia.xldutils.helper.PreferenceHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.xutils.x;

/**
 * The app's Application: sets up xUtils (HTTP), Fresco (images) and the preference store.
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
    }
}
