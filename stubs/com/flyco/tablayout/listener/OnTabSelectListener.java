package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout 2.x's {@code com.flyco.tablayout.listener.OnTabSelectListener} (the
 * library is not served on android.support): a tap on another tab selects it, a tap on the current
 * tab reselects it.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
