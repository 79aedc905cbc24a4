/*
 * A Toolbar that applies AutoLayout scaling to its children. generateLayoutParams gives each child
 * inflated from XML a LayoutParams carrying AutoLayoutInfo read from its attributes. onMeasure has
 * the helper adjust the children before the normal measure pass. The helper is rebuilt on attach,
 * dropped on detach and recreated on demand if a measure happens while it is null; attach also
 * zeroes the relative content insets.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoToolbar extends Toolbar {
    /**
     * Created at construction so a measure before the first attach already has a helper.
     */
    private AutoLayoutHelper mHelper = new AutoLayoutHelper(this);

    public AutoToolbar(Context context) {
        super(context);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mHelper = new AutoLayoutHelper(this);
        //去掉默认的内容边距
        setContentInsetsRelative(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHelper = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skipped in the layout editor preview, which therefore shows unscaled sizes.
        if (!isInEditMode()) {
            if (mHelper == null) {
                mHelper = new AutoLayoutHelper(this);
            }
            // Runs before super.onMeasure so the measure pass sees the adjusted child sizes.
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used when children are inflated from XML, so only those get AutoLayoutInfo.
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends Toolbar.LayoutParams implements AutoLayoutHelper.AutoLayoutParams {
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
         * These constructors take no attributes, so mAutoLayoutInfo stays null and
         * getAutoLayoutInfo returns null.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
