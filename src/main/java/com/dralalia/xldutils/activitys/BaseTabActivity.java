/*
 * Base for title-bar activities with a swipeable ViewPager linked to a sliding tab strip. initView
 * reads the titles once. The titles drive the page count and tab labels, and getFragment builds
 * each page on demand.
 */
package com.dralalia.xldutils.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.selvarel.aaa.R;
import com.dralalia.xldutils.view.MySlidingTabLayout;

public abstract class BaseTabActivity extends TitleBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_tab_layout;
    }

    private ViewPager viewPager;
    private MySlidingTabLayout tabLayout;

    private String[] titles;

    @Override
    protected void initView() {
        super.initView();
        viewPager = (ViewPager) bind(R.id.mViewPager);
        tabLayout = (MySlidingTabLayout) bind(R.id.mTabLayout);

        titles = getTitles();
        // With no titles, no adapter is set and the tabs stay empty.
        if (titles != null && titles.length > 0) {
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // Keeps up to three neighbouring pages alive. For example, 5 tabs give 3 and 2 tabs
            // give 2.
            viewPager.setOffscreenPageLimit(Math.min(3, titles.length));
        }
    }

    protected abstract String[] getTitles();

    protected abstract Fragment getFragment(int position);

    private FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            // Reads the titles stored in initView, so the adapter is only usable after initView
            // has run.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    };

    public void onTabsLoaded() {
    }
}
