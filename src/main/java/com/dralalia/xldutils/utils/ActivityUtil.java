/*
 * Builder that starts an activity. create stores the context, go makes a new Intent for the target
 * class, each put adds an extra to that Intent, and start launches it. go must be called before
 * put or start, because the intent is null until then.
 */
package com.dralalia.xldutils.utils;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Starts an activity with extras:
 * ActivityUtil.create(context).go(Target.class).put("key", value).start().
 */
public class ActivityUtil {

    private final Context context;

    private Intent intent;

    private ActivityUtil(Context context) {
        this.context = context;
    }

    public static ActivityUtil create(Context context) {
        return new ActivityUtil(context);
    }

    public ActivityUtil go(Class<?> target) {
        // Calling go again replaces the intent and drops any extras put earlier.
        intent = new Intent(context, target);
        return this;
    }

    public ActivityUtil put(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Chosen over the Serializable overload for an ArrayList<String>, so the list is stored as a
     * string array list extra.
     */
    public ActivityUtil put(String key, ArrayList<String> value) {
        intent.putStringArrayListExtra(key, value);
        return this;
    }

    public ActivityUtil put(String key, Serializable value) {
        intent.putExtra(key, value);
        return this;
    }

    public void start() {
        context.startActivity(intent);
    }
}
