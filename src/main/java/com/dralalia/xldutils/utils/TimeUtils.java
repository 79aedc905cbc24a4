package com.dralalia.xldutils.utils;

import java.util.Locale;

/**
 * Time formatting.
 */
public class TimeUtils {

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 62 gives "01:02".
     */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }
}
