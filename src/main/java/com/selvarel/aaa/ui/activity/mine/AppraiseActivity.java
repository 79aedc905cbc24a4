/*
 * Shows a two-tab screen where a CommonTabLayout switches a CustomViewPager between two
 * AppraiseFragement pages, created with indexes 0 and 1. Both tab titles start with a count of 0.
 * They are rewritten in place when an event with code 118 arrives: the second tab takes the
 * event's num and the first takes its str. The tabs list is built in onCreate and edited in
 * onEventMessage, so onCreate must run before any event is handled.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.TabEntity;
import com.selvarel.aaa.ui.fragment.AppraiseFragement;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.view.CustomViewPager;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class AppraiseActivity extends BaseActivity {
    /**
     * Handed to mTab and later edited in place by onEventMessage, which casts items 0 and 1 to
     * TabEntity; the list must keep exactly two entries in tab order.
     */
    private ArrayList<CustomTabEntity> tabs;
    @BindView(R.id.tab)
    CommonTabLayout mTab;
    @BindView(R.id.vp_pingjia)
    CustomViewPager vpPingjia;
    private FragmentListPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise);
        ButterKnife.bind(this);
        tabs = new ArrayList<>();
        tabs.add(new TabEntity("评价 (" + 0 + ")", 0, 0));
        tabs.add(new TabEntity("有图 (" + 0 + ")", 0, 0));
        mTab.setTabData(tabs);
        List<Fragment> fragments = new ArrayList<>();
        // Fragment i sits at pager position i, which is the mapping onTabSelect relies on when it
        // turns a tab position into a page.
        for (int i = 0; i < 2; i++) {
            fragments.add(AppraiseFragement.newInstance(i));
        }
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpPingjia.setAdapter(pagerAdapter);
        vpPingjia.setScroll(false);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only position 1 selects the second page; 0 and any other value select page 0.
                if (position == 1) {
                    vpPingjia.setCurrentItem(1);
                } else {
                    vpPingjia.setCurrentItem(0);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onEventMessage(EventMessage message) {
        if (message.what == 118) {
            ((TabEntity) tabs.get(1)).setTitle("有图 (" + message.num + ")");
            ((TabEntity) tabs.get(0)).setTitle("评价 (" + message.str + ")");
        }
        // Runs for every event, not only code 118, so the tab layout redraws its titles on each
        // message.
        mTab.notifyDataSetChanged();
    }
}
