package com.selvarel.api.app;

import android.text.TextUtils;

import com.dralalia.xldutils.helper.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvarel.aaa.net.bean.LoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user and a few app flags, kept in PreferenceHelper. A user is signed in while a
 * uid is stored. Sex: 1 = 男, 2 = 女.
 */
public class UserPrefs {

    private static final String KEY_UID = "uid";
    private static final String KEY_NAME = "name";
    private static final String KEY_HEAD = "head";
    private static final String KEY_SEX = "sex";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_HISTORY = "search_history";
    private static final String KEY_FIRST_START_DONE = "first_start_done";

    /**
     * Stores the user of a login answer: id, nickname, head image, sex, phone and MD5 password.
     */
    public static void saveLogin(LoginBean bean) {
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_UID, nonNull(bean.getId()));
        values.put(KEY_NAME, nonNull(bean.getNickname()));
        values.put(KEY_HEAD, nonNull(bean.getImg()));
        values.put(KEY_SEX, bean.getSex());
        values.put(KEY_PHONE, nonNull(bean.getPhone()));
        values.put(KEY_PASSWORD, nonNull(bean.getPassword()));
        PreferenceHelper.putAll(values);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Signs out: drops the user's data, keeps the search history and the first-start flag.
     */
    public static void clearLogin() {
        PreferenceHelper.removeAll(new String[]{KEY_UID, KEY_NAME, KEY_HEAD, KEY_SEX, KEY_PHONE, KEY_PASSWORD});
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUid());
    }

    public static String getUid() {
        return PreferenceHelper.getString(KEY_UID);
    }

    public static String getName() {
        return PreferenceHelper.getString(KEY_NAME);
    }

    public static void saveName(String name) {
        PreferenceHelper.putString2(KEY_NAME, name);
    }

    public static String getHead() {
        return PreferenceHelper.getString(KEY_HEAD);
    }

    public static void saveHead(String head) {
        PreferenceHelper.putString2(KEY_HEAD, head);
    }

    /**
     * 1 = 男, 2 = 女, -1 when unknown.
     */
    public static int getSex() {
        return PreferenceHelper.getInt(KEY_SEX);
    }

    public static void saveSex(int sex) {
        PreferenceHelper.putInt2(KEY_SEX, sex);
    }

    public static String getPhone() {
        return PreferenceHelper.getString(KEY_PHONE);
    }

    public static void savePhone(String phone) {
        PreferenceHelper.putString2(KEY_PHONE, phone);
    }

    /**
     * The MD5 of the password; empty when the account has none.
     */
    public static String getPassword() {
        return PreferenceHelper.getString(KEY_PASSWORD);
    }

    public static ArrayList<String> getHistory() {
        String json = PreferenceHelper.getString(KEY_HISTORY);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void saveHistory(ArrayList<String> history) {
        PreferenceHelper.putString2(KEY_HISTORY, new Gson().toJson(history));
    }

    public static boolean isFirstStart() {
        return !PreferenceHelper.getBoolean(KEY_FIRST_START_DONE);
    }

    public static void setFirstStartDone() {
        PreferenceHelper.putBoolean2(KEY_FIRST_START_DONE, true);
    }
}
