package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

/**
 * Stand-in for FlycoTabLayout 2.x's {@code com.flyco.tablayout.listener.CustomTabEntity} (the
 * library is not served on android.support): one tab's title and its selected / unselected icons
 * (0 for none).
 */
public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
