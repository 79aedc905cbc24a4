package com.lcodecore.tkrefreshlayout;

import android.view.View;

/**
 * Stand-in for TwinklingRefreshLayout 1.0.x's {@code com.lcodecore.tkrefreshlayout.IBottomView}
 * (the library is not served): the footer shown below the content while pulling up and while
 * loading more.
 */
public interface IBottomView {

    View getView();

    /**
     * Loading more has started; the footer is shown at bottomHeight (px).
     */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /**
     * Loading more has ended; the footer goes back to its idle look.
     */
    void reset();
}
