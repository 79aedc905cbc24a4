package com.selvarel.aaa.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.models.CollocationStyleInfo;

import java.util.List;

/**
 * Scrollable row of tab titles bound to a ViewPager: tab i stands for page i. Tapping a tab turns
 * the pager, and turning the pager highlights its tab and scrolls it to the middle.
 */
public class ViewPagerIndicator extends HorizontalScrollView {

    private final LinearLayout tabs;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param viewPager the pager whose pages the tabs stand for
     * @param position  the page to show first
     * @param styles    one tab per style, titled by its title, in page order
     */
    public void setViewPager(ViewPager viewPager, int position, List<CollocationStyleInfo.QuanbuBean> styles) {
        tabs.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < styles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(styles.get(i).getTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                select(page);
            }
        });
        viewPager.setCurrentItem(position);
        select(position);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.color_ffda44 : R.color.color_343434));
        }
        if (position < 0 || position >= tabs.getChildCount()) return;
        // Posted so the tab has been laid out and its position is known.
        View selected = tabs.getChildAt(position);
        post(() -> smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0));
    }
}
