package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/**
 * Stand-in for TwinklingRefreshLayout 1.0.x's
 * {@code com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout} (the library is not
 * served): a header that shows a spinning progress circle, in the first colour of its colour scheme,
 * while the layout refreshes.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar mProgress;

    public ProgressLayout(Context context) {
        super(context);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setColorSchemeResources(@ColorRes int... colorResIds) {
        if (colorResIds.length > 0) {
            mProgress.getIndeterminateDrawable().mutate().setColorFilter(
                    ContextCompat.getColor(getContext(), colorResIds[0]), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public void reset() {
        mProgress.setVisibility(GONE);
    }
}
