package com.selvarel.aaa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to reveal a menu (a delete button) placed after its content. Its one
 * child is a horizontal layout holding the content, as wide as the row, followed by the menu. On
 * release the row snaps fully open or fully closed, whichever is nearer.
 */
public class SlidingButtonView extends HorizontalScrollView {

    private IonSlidingButtonListener mListener;
    private boolean mOpen = false;

    public SlidingButtonView(Context context) {
        this(context, null);
    }

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A recycled row is rebound closed.
        if (changed) {
            scrollTo(0, 0);
            mOpen = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The snap replaces any fling the scroll view starts on release.
                boolean handled = super.onTouchEvent(ev);
                snap();
                return handled;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Width of the menu, i.e. how far the row can slide.
     */
    private int menuWidth() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    private void snap() {
        int menuWidth = menuWidth();
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            mOpen = true;
            if (mListener != null) {
                mListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            mOpen = false;
        }
    }

    public void closeMenu() {
        if (!mOpen) return;
        smoothScrollTo(0, 0);
        mOpen = false;
    }

    public interface IonSlidingButtonListener {
        /**
         * The menu of view has opened.
         */
        void onMenuIsOpen(View view);

        /**
         * A finger went down on or moved over slidingButtonView.
         */
        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
