/*
 * Shows service orders in a five-page ViewPager, one ServiceFragment per index 0 to 4, under a row
 * of tab buttons whose underline views mark the current page. Swiping reaches selectTab through
 * the page-change listener. Tapping a tab moves the pager and calls selectTab directly. Both paths
 * end in setTabIndicators, which shows one underline. The first page comes from the "INDEX" extra
 * that start sets.
 */
package com.selvarel.aaa.ui.activity.wash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.ui.fragment.ServiceFragment;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务订单，按状态分页显示
 */
public class ServiceActivity extends BaseActivity {
    @BindView(R.id.tv_all)
    TextView       tvAll;
    @BindView(R.id.v_all)
    View           vAll;
    @BindView(R.id.btn_all)
    RelativeLayout btnAll;
    @BindView(R.id.tv_wait_get)
    TextView       tvWaitGet;
    @BindView(R.id.v_wait_get)
    View           vWaitGet;
    @BindView(R.id.btn_wait_get)
    RelativeLayout btnWaitGet;
    @BindView(R.id.tv_washing)
    TextView       tvWashing;
    @BindView(R.id.v_washing)
    View           vWashing;
    @BindView(R.id.btn_washing)
    RelativeLayout btnWashing;
    @BindView(R.id.tv_wait_send)
    TextView       tvWaitSend;
    @BindView(R.id.v_wait_send)
    View           vWaitSend;
    @BindView(R.id.btn_wait_send)
    RelativeLayout btnWaitSend;
    @BindView(R.id.tv_sending)
    TextView       tvSending;
    @BindView(R.id.v_send)
    View           vSend;
    @BindView(R.id.btn_wait_comment)
    RelativeLayout btnWaitComment;
    @BindView(R.id.vp_service)
    ViewPager      vpService;
    /**
     * Page to open first; 0 when the intent has no "INDEX" extra.
     */
    private int    currentIndex = 0;

    /**
     * Opens the screen on the given page; positions 0 to 4 follow the order of the tab row.
     */
    public static void start(Context context, int position) {
        context.startActivity(new Intent(context, ServiceActivity.class).putExtra("INDEX", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);

        currentIndex = getIntent().getIntExtra("INDEX", 0);
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the tab positions used by selectTab and onClick: page n here
        // is tab n.
        fragments.add(ServiceFragment.newInstance(0));
        fragments.add(ServiceFragment.newInstance(1));
        fragments.add(ServiceFragment.newInstance(2));
        fragments.add(ServiceFragment.newInstance(3));
        fragments.add(ServiceFragment.newInstance(4));
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpService.setAdapter(adapter);
        vpService.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager clamps an out-of-range index to the nearest page. For index 0 the pager is
        // already on that page, so onPageSelected does not fire and the underlines keep the
        // visibility set in the layout.
        vpService.setCurrentItem(currentIndex);
    }

    /**
     * Positions outside 0 to 4 leave the underlines unchanged.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                setTabIndicators(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                break;
            case 1:
                setTabIndicators(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                break;
            case 2:
                setTabIndicators(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                break;
            case 3:
                setTabIndicators(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                break;
            case 4:
                setTabIndicators(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                break;
        }
    }

    /**
     * Takes one visibility per underline, left to right. Position 2 passes GONE, GONE, VISIBLE,
     * GONE, GONE, so only the third underline shows.
     */
    private void setTabIndicators(int one, int two, int three, int four, int five) {
        vAll.setVisibility(one);
        vWaitGet.setVisibility(two);
        vWashing.setVisibility(three);
        vWaitSend.setVisibility(four);
        vSend.setVisibility(five);
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    @OnClick({R.id.btn_all, R.id.btn_wait_get, R.id.btn_washing, R.id.btn_wait_send, R.id.btn_wait_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // selectTab is also called directly, so the underline updates even when the tapped
                // tab is already the current page and the pager reports no change.
                vpService.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.btn_wait_get:
                vpService.setCurrentItem(1);
                selectTab(1);
                break;
            case R.id.btn_washing:
                vpService.setCurrentItem(2);
                selectTab(2);
                break;
            case R.id.btn_wait_send:
                vpService.setCurrentItem(3);
                selectTab(3);
                break;
            case R.id.btn_wait_comment:
                vpService.setCurrentItem(4);
                selectTab(4);
                break;
        }
    }
}
