/*
 * Overrides only the measuring of a RecyclerView, replacing the size the superclass computed with
 * the rule in the class comment; scrolling, layout and adapters are all inherited.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.selvarel.api.util.FlowLayoutManager;

/**
 * 非精确测量时，宽度取屏幕宽度，高度取布局管理器计算出的内容高度
 */
public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The superclass measures first, and its result is then overwritten by
        // setMeasuredDimension below.
        super.onMeasure(widthSpec, heightSpec);
        // The layout manager must be a FlowLayoutManager, since any other type makes this cast
        // throw; with no manager set, the call fails at the height step whenever the height is not
        // exact.
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        // AT_MOST is treated like UNSPECIFIED, so on a 1080-pixel-wide display a wrap_content
        // width measures 1080 even if the parent offers only 900.
        int specWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : getContext().getResources().getDisplayMetrics().widthPixels;
        // For example, a content height of 400 with 16 top and 16 bottom padding measures 432.
        int specHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(specWidth, specHeight);
    }
}
