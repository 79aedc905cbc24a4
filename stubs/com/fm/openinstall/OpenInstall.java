package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Stand-in for the OpenInstall SDK's {@code OpenInstall} (the SDK is not served and its
 * attribution service is not rebuilt): an install has empty data, no intent is a wake-up link,
 * and registrations are reported nowhere.
 */
public class OpenInstall {

    /**
     * Answers the install data, here always empty, on the main thread.
     */
    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }

    /**
     * Answers the wake-up data of {@code intent} when it is a wake-up link and returns whether it
     * is one; without the service no intent is.
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void reportRegister() {
    }
}
