/*
 * Keeps one process-wide SharedPreferences handle in a static field and offers static helpers to
 * write, read and remove values in it. init must run first; until then every writer silently does
 * nothing and every reader returns its fallback. Writers use apply, so changes show in memory at
 * once and reach disk later, and every writer except clear2 is synchronized on the class.
 */
package com.dralalia.xldutils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.dralalia.xldutils.AppConfig;

import java.util.Map;

public class PreferenceHelper {
    static SharedPreferences prefs;

    public static void init(Context context) {
        // The first call wins, and later calls with another context or a changed name are ignored.
        // The file name falls back to the package name when AppConfig.preferencesName is empty.
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringUtils.isEmpty((CharSequence) AppConfig.preferencesName) ? context.getPackageName() : AppConfig.preferencesName, Context.MODE_PRIVATE);
        }
    }

    public synchronized static void putAll(Map<String, Object> maps) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                Object o = entry.getValue();
                // Types outside these five, including Double and null values, print a stack trace
                // and are skipped, while the other entries are still saved.
                if (o instanceof String)
                    editor.putString(entry.getKey(), (String) o);
                else if (o instanceof Integer)
                    editor.putInt(entry.getKey(), (Integer) o);
                else if (o instanceof Long)
                    editor.putLong(entry.getKey(), (Long) o);
                else if (o instanceof Boolean)
                    editor.putBoolean(entry.getKey(), (Boolean) o);
                else if (o instanceof Float)
                    editor.putFloat(entry.getKey(), (Float) o);
                else
                    new Throwable("不支持类型").printStackTrace();
            }
            // A single apply covers the whole map, so the supported entries land together.
            editor.apply();
        }
    }

    public synchronized static void putString2(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    public synchronized static void putInt2(String key, int value) {
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public synchronized static void putBoolean2(String key, boolean value) {
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static String getString(String key) {
        // Returns "" both for a missing key and before init, so callers cannot tell these cases
        // apart.
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static int getInt(String key) {
        // -1 is returned for a missing key and before init alike, so a stored -1 looks the same as
        // no value.
        return prefs == null ? -1 : prefs.getInt(key, -1);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Before init this yields false even when defValue is true, because the && short-circuits
        // before defValue is read.
        return prefs != null && prefs.getBoolean(key, defValue);
    }

    public synchronized static void remove2(String key) {
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    public synchronized static void removeAll(String[] keys) {
        if (prefs != null) {
            // Each key gets its own edit and apply instead of one shared batch.
            for (String key : keys) {
                prefs.edit().remove(key).apply();
            }
        }
    }

    public static void clear2() {
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }
}
