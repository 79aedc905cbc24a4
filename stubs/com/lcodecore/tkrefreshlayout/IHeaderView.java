package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout 1.0.x's {@code com.lcodecore.tkrefreshlayout.IHeaderView}
 * (the library is not served): the header shown above the content while pulling down and while
 * refreshing.
 */
public interface IHeaderView {

    View getView();

    /**
     * The refresh has started; the header is shown at headHeight (px).
     */
    void startAnim(float maxHeadHeight, float headHeight);

    /**
     * The refresh has ended; the header goes back to its idle look.
     */
    void reset();
}
