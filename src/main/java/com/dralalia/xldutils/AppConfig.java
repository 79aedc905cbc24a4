package com.dralalia.xldutils;

/**
 * Settings of the xldutils helpers.
 */
public class AppConfig {

    /**
     * Name of the SharedPreferences file opened by PreferenceHelper. Empty or null means the
     * package name.
     */
    public static String preferencesName;
}
