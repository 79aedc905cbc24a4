package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Stand-in for AndroidAutoLayout's {@code com.zhy.autolayout.utils.AutoUtils} (the library is not
 * served). The real methods rescale a view built in code (an inflated list item, a dialog view) from
 * the design size to the screen. This stand-in keeps sizes as given (a scale of 1), so the view is
 * left as it is.
 */
public class AutoUtils {

    /**
     * Scales the view's size, margins, padding and text size.
     */
    public static void auto(View view) {
        autoSize(view);
    }

    /**
     * Scales the view's width and height.
     */
    public static void autoSize(View view) {
    }
}
