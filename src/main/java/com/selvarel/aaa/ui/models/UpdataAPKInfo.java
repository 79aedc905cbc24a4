package com.selvarel.aaa.ui.models;

import java.io.Serializable;

/**
 * Describe：版本更新
 * url is the new APK, empty when the app is up to date.
 */
public class UpdataAPKInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
