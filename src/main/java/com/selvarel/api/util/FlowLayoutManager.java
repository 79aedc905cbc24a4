/*
 * Places every adapter item in rows starting at the left padding edge, and wraps to a new row when
 * an item's width plus margins would pass the right padding edge. Each layout pass rebuilds from
 * position 0 and stores the summed row heights. getTotalHeight returns 0 until onLayoutChildren
 * has run.
 */
package com.selvarel.api.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and starts a new line when the next item does not fit the width.
 * All items are laid out; getTotalHeight gives the height of the lines, without padding.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped and each position is fetched and added again, so no
        // position or offset carries over from the last pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Measuring must come before the decorated sizes are read, since those sizes include
            // margins and decorations from this measure.
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test keeps an item that starts a row on that row even when it is wider
            // than the row. For example, with left 0 and right 300, a 400-wide first item stays at
            // x 0 and the next item wraps.
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // Adds the last row, which the loop never closes, and subtracts the top padding. With no
        // items, y equals the top padding and lineHeight is 0, so the result is 0.
        totalHeight = y + lineHeight - getPaddingTop();
    }

    public int getTotalHeight() {
        return totalHeight;
    }
}
