/*
 * Shows orders on six OrderFragment pages, indexes 0 to 5, inside a ViewPager with a row of tab
 * buttons above it. Each tab has an indicator view, and updateTabs shows the one for the current
 * index and hides the other five. Swipes reach updateTabs through onPageSelected, while tab clicks
 * set the page and also call updateTabs directly. The starting page comes from the INDEX extra
 * given to start.
 */
package com.selvarel.aaa.ui.activity.order;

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
import com.selvarel.aaa.ui.fragment.order.OrderFragment;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.btn_all)
    RelativeLayout btnAll;
    @BindView(R.id.btn_wait_pay)
    RelativeLayout btnWaitPay;
    @BindView(R.id.btn_wait_send)
    RelativeLayout btnWaitSend;
    @BindView(R.id.btn_wait_get)
    RelativeLayout btnWaitGet;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.btn_wait_comment)
    RelativeLayout btnWaitComment;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.v_wait_pay)
    View vWaitPay;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.v_wait_send)
    View vWaitSend;
    @BindView(R.id.tv_wait_get)
    TextView tvWaitGet;
    @BindView(R.id.v_wait_get)
    View vWaitGet;
    @BindView(R.id.tv_wait_comment)
    TextView tvWaitComment;
    @BindView(R.id.v_wait_comment)
    View vWaitComment;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.v_finish)
    View vFinish;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Page to open first; 0 when the INDEX extra is absent.
     */
    private int initialIndex=0;

    /**
     * index should be 0 to 5; it picks the tab in the same order as the button cases in onClick:
     * all, wait pay, wait send, wait get, wait comment, finish.
     */
    public static void start(Context mContext, int index) {
        mContext.startActivity(new Intent(mContext, OrderActivity.class)
                .putExtra("INDEX",index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        initialIndex=getIntent().getIntExtra("INDEX",0);

        List<Fragment> list = new ArrayList<>();
        // One fragment per tab, each created with its own index, so page i matches case i in
        // updateTabs and onClick.
        for (int i = 0; i < 6; i++) {
            list.add(OrderFragment.newInstance(i));
        }
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        vpOrder.setAdapter(pagerAdapter);
        // Only onPageSelected does any work; scroll offsets and scroll state changes are ignored.
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the listener is attached, so a start index other than 0 updates the indicators
        // through onPageSelected; for 0 the pager is already on that page and the indicators keep
        // their layout state.
        vpOrder.setCurrentItem(initialIndex);
    }

    /**
     * Maps a page index to one visible indicator; an index outside 0 to 5 falls to default and
     * leaves the indicators as they were.
     */
    private void updateTabs(int position) {
        switch (position) {
            case 0:
                setIndicatorVisibility(View.VISIBLE, View.GONE, View.GONE,View.GONE, View.GONE,View.GONE);
                break;
            case 1:
                setIndicatorVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE,View.GONE);
                break;
            case 2:
                setIndicatorVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
                break;
            case 3:
                setIndicatorVisibility(View.GONE, View.GONE,View.GONE, View.VISIBLE, View.GONE, View.GONE);
                break;
            case 4:
                setIndicatorVisibility(View.GONE, View.GONE,View.GONE, View.GONE, View.VISIBLE, View.GONE);
                break;
            case 5:
                setIndicatorVisibility(View.GONE, View.GONE,View.GONE,View.GONE, View.GONE, View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Arguments are visibility constants, not counts, in the order all, wait pay, wait send, wait
     * get, wait comment, finish; only the indicator views change, and the tab text views stay as
     * they are.
     */
    private void setIndicatorVisibility(int numAll, int numWaitPay,
                                        int numWaitSend, int numWaitGet, int numWaitComment,int numFinish) {
        vAll.setVisibility(numAll);
        vWaitPay.setVisibility(numWaitPay);
        vWaitSend.setVisibility(numWaitSend);
        vWaitGet.setVisibility(numWaitGet);
        vWaitComment.setVisibility(numWaitComment);
        vFinish.setVisibility(numFinish);
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // Event code 100 closes this screen; every other event is ignored.
        if (eventMessage.what==100){
            finish();
        }
    }

    /**
     * All six tab buttons share this handler.
     */
    @OnClick({R.id.btn_all, R.id.btn_wait_pay, R.id.btn_wait_send, R.id.btn_wait_get, R.id.btn_wait_comment,R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                // setCurrentItem fires onPageSelected only when the page changes, so the direct
                // updateTabs call keeps the indicators right when the current tab is tapped again;
                // otherwise they are simply set twice to the same state.
                vpOrder.setCurrentItem(0);
                updateTabs(0);
                break;
            case R.id.btn_wait_pay:
                vpOrder.setCurrentItem(1);
                updateTabs(1);
                break;
            case R.id.btn_wait_send:
                vpOrder.setCurrentItem(2);
                updateTabs(2);
                break;
            case R.id.btn_wait_get:
                vpOrder.setCurrentItem(3);
                updateTabs(3);
                break;
            case R.id.btn_wait_comment:
                vpOrder.setCurrentItem(4);
                updateTabs(4);
                break;
            case R.id.btn_finish:
                vpOrder.setCurrentItem(5);
                updateTabs(5);
                break;
        }
    }
}
