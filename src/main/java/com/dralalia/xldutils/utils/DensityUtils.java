/*
 * Converts dp values to pixels using the screen density.
 */
package com.dralalia.xldutils.utils;

import android.content.Context;

/**
 * dp and px conversion.
 */
public class DensityUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the result: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
