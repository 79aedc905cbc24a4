/*
 * Horizontal tab strip bound to a ViewPager. setViewPager stores the pager, listens for page
 * changes and builds one equal-width TextView tab per page, titled with getPageTitle. Tapping a
 * tab sets the pager's current item, and the resulting page change calls updateSelection, which
 * recolours the tabs and scrolls the selected one toward the middle. Tabs are built only inside
 * setViewPager, so they do not follow later changes to the adapter.
 */
package com.dralalia.xldutils.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalia.xldutils.ResourceIds;

/**
 * A row of tabs named after a ViewPager's page titles. Tapping a tab shows its page, and the
 * tab of the current page is highlighted.
 */
public class MySlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;

    private ViewPager viewPager;

    public MySlidingTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width, so a few tabs share the full
        // width through their weight.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener to the pager; listeners from earlier calls stay
        // attached.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        createTabs();
    }

    private void createTabs() {
        // Removes tabs left from an earlier setViewPager call.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            // Final copy of the loop index, for use inside the click listener.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 divides the row equally among the tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the current page right away, because no page change fires for it.
        updateSelection(viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        int selectedColor = getResources().getColor(ResourceIds.ColorIds.textColor);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectedColor : Color.GRAY);
        }
        // getChildAt returns null for a position outside the tabs, and then no scroll happens.
        View current = tabsContainer.getChildAt(position);
        if (current != null) {
            // Centres the tab: a tab with left 300 and width 100 in a strip 400 wide gives 300 -
            // (400 - 100) / 2 = 150; the scroll view clamps this value to its scroll range.
            smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
        }
    }
}
