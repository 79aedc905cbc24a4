package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for TwinklingRefreshLayout 1.0.x's
 * {@code com.lcodecore.tkrefreshlayout.RefreshListenerAdapter} (the library is not served): told
 * when a refresh or a load-more starts. Both do nothing unless overridden.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
