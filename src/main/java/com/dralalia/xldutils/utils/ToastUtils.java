/*
 * Shows short toasts through the application context, so a toast keeps no reference to the
 * activity or fragment that asked for it.
 */
package com.dralalia.xldutils.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Short toasts: ToastUtils.with(context).show(text).
 */
public class ToastUtils {

    private final Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static ToastUtils with(Context context) {
        return new ToastUtils(context.getApplicationContext());
    }

    public static ToastUtils with(Fragment fragment) {
        // with(Context) calls getApplicationContext on getActivity(), so the fragment must be
        // attached to an activity.
        return with(fragment.getActivity());
    }

    public void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
