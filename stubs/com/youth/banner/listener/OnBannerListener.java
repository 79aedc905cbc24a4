package com.youth.banner.listener;

/**
 * Stand-in for Banner 1.4.9's {@code com.youth.banner.listener.OnBannerListener} (the library is
 * not served on android.support): told which image of the banner was clicked.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
