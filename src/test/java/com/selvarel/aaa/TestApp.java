package com.selvarel.aaa;

import android.content.pm.ApplicationInfo;

import com.selvarel.api.app.MyApplication;

import java.io.File;

/**
 * The app's own Application with what a phone provides: Robolectric leaves nativeLibraryDir and
 * sourceDir unset, and Fresco's SoLoader needs both.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        ApplicationInfo info = getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            File dir = new File(getFilesDir(), "native-libs");
            dir.mkdirs();
            info.nativeLibraryDir = dir.getPath();
        }
        if (info.sourceDir == null || !new File(info.sourceDir).exists()) {
            info.sourceDir = System.getProperty("app.apk");
        }
        super.onCreate();
    }
}
