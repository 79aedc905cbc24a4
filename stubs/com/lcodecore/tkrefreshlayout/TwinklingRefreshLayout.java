package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Stand-in for TwinklingRefreshLayout 1.0.x's
 * {@code com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout} (the library is not served): a
 * RelativeLayout around one scrolling content view (the target: the first child from XML, or the
 * view given to {@link #setTargetView(View)}), with a header above it and a footer below it.
 * <p>
 * Pulling down while the target is at its top (refresh enabled) shows the header; releasing past
 * the header height starts a refresh. Pulling up while the target is at its end (load-more enabled)
 * shows the footer; releasing past the footer height starts a load-more. {@link #startRefresh()}
 * and {@link #startLoadMore()} start them from code. A started refresh or load-more keeps its
 * header or footer open and calls the listener's onRefresh or onLoadMore (posted, as the real
 * layout calls it after its opening animation); {@link #finishRefreshing()} and
 * {@link #finishLoadmore()} close them. The content moves with the header and footer, except that
 * in float refresh mode the header is drawn over the content. There are no animations.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private final FrameLayout mHeadLayout;
    private final FrameLayout mBottomLayout;
    private IHeaderView mHeadView;
    private IBottomView mBottomView;
    private View mChildView;
    private RefreshListenerAdapter refreshListener;

    private float mHeadHeight;
    private float mMaxHeadHeight;
    private float mBottomHeight;
    private float mMaxBottomHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean floatRefresh;

    private boolean isRefreshing;
    private boolean isLoadingMore;

    private final int mTouchSlop;
    private float mTouchY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPullDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeadHeight = dp2px(80);
        mMaxHeadHeight = dp2px(120);
        mBottomHeight = dp2px(60);
        mMaxBottomHeight = dp2px(120);

        mHeadLayout = new FrameLayout(context);
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        headParams.addRule(ALIGN_PARENT_TOP);
        addView(mHeadLayout, headParams);
        mBottomLayout = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomLayout, bottomParams);
        setHeaderView(new ProgressLayout(context));
        setBottomView(new BallPulseView(context));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mChildView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeadLayout && child != mBottomLayout) {
                    mChildView = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Header and footer are drawn over the content.
        mHeadLayout.bringToFront();
        mBottomLayout.bringToFront();
    }

    /**
     * The view whose scroll position decides when a pull starts, and which moves with the header.
     */
    public void setTargetView(View targetView) {
        mChildView = targetView;
    }

    public void setHeaderView(IHeaderView headerView) {
        if (headerView == null) {
            return;
        }
        mHeadLayout.removeAllViews();
        mHeadLayout.addView(headerView.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mHeadView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottomView == null) {
            return;
        }
        mBottomLayout.removeAllViews();
        mBottomLayout.addView(bottomView.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mBottomView = bottomView;
    }

    /**
     * Height (dp) at which the header sits while refreshing, and past which a pull refreshes.
     */
    public void setHeaderHeight(float headHeightDp) {
        mHeadHeight = dp2px(headHeightDp);
    }

    /**
     * Furthest (dp) the header can be pulled.
     */
    public void setMaxHeadHeight(float maxHeightDp) {
        mMaxHeadHeight = dp2px(maxHeightDp);
    }

    /**
     * Height (dp) at which the footer sits while loading, and past which a pull loads more.
     */
    public void setBottomHeight(float bottomHeightDp) {
        mBottomHeight = dp2px(bottomHeightDp);
    }

    /**
     * Furthest (dp) the footer can be pulled.
     */
    public void setMaxBottomHeight(float maxBottomHeightDp) {
        mMaxBottomHeight = dp2px(maxBottomHeightDp);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * In float refresh mode the header is drawn over the content, which stays in place.
     */
    public void setFloatRefresh(boolean ifOpenFloatRefreshMode) {
        floatRefresh = ifOpenFloatRefreshMode;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Opens the header and has the listener refresh.
     */
    public void startRefresh() {
        post(() -> {
            isRefreshing = true;
            setHeadHeight(mHeadHeight);
            mHeadView.startAnim(mMaxHeadHeight, mHeadHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
    }

    /**
     * Opens the footer and has the listener load more, while load-more is enabled.
     */
    public void startLoadMore() {
        if (!enableLoadmore) {
            return;
        }
        post(() -> {
            isLoadingMore = true;
            setBottomHeightPx(mBottomHeight);
            mBottomView.startAnim(mMaxBottomHeight, mBottomHeight);
            if (refreshListener != null) {
                refreshListener.onLoadMore(this);
            }
        });
    }

    public void finishRefreshing() {
        onFinishRefresh();
    }

    /**
     * The refresh has finished: the header closes.
     */
    public void onFinishRefresh() {
        isRefreshing = false;
        mHeadView.reset();
        setHeadHeight(0);
    }

    public void finishLoadmore() {
        isLoadingMore = false;
        mBottomView.reset();
        setBottomHeightPx(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (isRefreshing || isLoadingMore || mChildView == null) {
                    break;
                }
                if (dy > mTouchSlop && enableRefresh && !mChildView.canScrollVertically(-1)) {
                    mPullDirection = 1;
                    mTouchY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && enableLoadmore && !mChildView.canScrollVertically(1)) {
                    mPullDirection = -1;
                    mTouchY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mPullDirection == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mTouchY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection > 0) {
                    setHeadHeight(Math.max(0, Math.min(dy, mMaxHeadHeight)));
                } else {
                    setBottomHeightPx(Math.max(0, Math.min(-dy, mMaxBottomHeight)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mPullDirection;
                mPullDirection = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (direction > 0) {
                    if (released && dy >= mHeadHeight) {
                        startRefresh();
                    } else {
                        setHeadHeight(0);
                    }
                } else {
                    if (released && -dy >= mBottomHeight) {
                        startLoadMore();
                    } else {
                        setBottomHeightPx(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setHeadHeight(float height) {
        mHeadLayout.getLayoutParams().height = (int) height;
        mHeadLayout.requestLayout();
        if (mChildView != null && !floatRefresh) {
            mChildView.setTranslationY(height);
        }
    }

    private void setBottomHeightPx(float height) {
        mBottomLayout.getLayoutParams().height = (int) height;
        mBottomLayout.requestLayout();
        if (mChildView != null) {
            mChildView.setTranslationY(-height);
        }
    }

    private float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density + 0.5f;
    }
}
