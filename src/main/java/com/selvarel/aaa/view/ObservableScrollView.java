/*
 * A NestedScrollView that reports each new vertical scroll offset to one listener and applies
 * AutoLayout scaling to its children. onScrollChanged passes only the top offset to the listener
 * given to setScrollListener. generateLayoutParams gives XML children layout params that carry
 * AutoLayoutInfo, and the helper reads that info when it adjusts the children at the start of each
 * measure pass.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class ObservableScrollView extends NestedScrollView {

    private ObservableScrollViewChanged listener;
    private AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    /**
     * Only the XML inflation constructor exists, and it disables the over-scroll effect for every
     * instance.
     */
    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs before the superclass handles the change; with no listener set,
        // nothing is reported.
        if (listener != null) listener.changed(t);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Holds a single listener, so a later call replaces it and null stops reporting.
     */
    public void setScrollListener(ObservableScrollViewChanged listener) {
        this.listener = listener;
    }

    public interface ObservableScrollViewChanged {
        void changed(int y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor; otherwise the children are adjusted before measuring, so
        // their scaled sizes take effect in this same pass.
        if (!isInEditMode())
            mHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Per-child layout information associated with ScrollView.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams
            implements AutoLayoutHelper.AutoLayoutParams {
        private AutoLayoutInfo mAutoLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            mAutoLayoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return mAutoLayoutInfo;
        }

        /**
         * Params built by this constructor or by the copying ones carry no AutoLayoutInfo, so
         * getAutoLayoutInfo returns null for them.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
