/*
 * Shows three pages of ChangeGoodesFragment with a row of three buttons, each having an underline
 * view. Two paths lead to showTabIndicator. A button click sets the pager item and calls it
 * directly, and a swipe reaches it through the pager's onPageSelected. For pages 0 to 2,
 * setIndicatorVisibility leaves exactly one of the three underlines visible. onEventMessage
 * ignores every event.
 */
package com.selvarel.aaa.ui.activity.mine;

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
import com.selvarel.aaa.ui.fragment.change.ChangeGoodesFragment;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class ChangeGoodsActivity extends BaseActivity {

    private FragmentListPagerAdapter pagerAdapter;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.v_refund)
    View vRefund;
    @BindView(R.id.btn_refund)
    RelativeLayout btnRefund;
    @BindView(R.id.tv_return_goods)
    TextView tvReturnGoods;
    @BindView(R.id.v_return_goods)
    View vReturnGoods;
    @BindView(R.id.btn_return_goods)
    RelativeLayout btnReturnGoods;
    @BindView(R.id.tv_exchange_goods)
    TextView tvExchangeGoods;
    @BindView(R.id.v_exchange_goods)
    View vExchangeGoods;
    @BindView(R.id.btn_exchange_goods)
    RelativeLayout btnExchangeGoods;
    @BindView(R.id.vp_change)
    ViewPager vpChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_goods);
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The increment happens inside the call, so the fragments get arguments 1, 2 and 3 while
        // sitting at pager positions 0, 1 and 2. For example, i=0 passes 1, i=1 passes 2, and i=2
        // passes 3, after which i is 3 and the loop stops.
        for (int i = 0; i < 3; ) {
            fragments.add(ChangeGoodesFragment.newInstance(++i));
        }
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpChange.setAdapter(pagerAdapter);
        // Keeps the underlines matched to the page when the user swipes; the position given is the
        // 0-based pager index.
        vpChange.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTabIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * index is a pager position. Cases 0, 1 and 2 each show a single underline, 3 and 4 hide all
     * three, and any other value leaves the underlines as they were.
     */
    private void showTabIndicator(int index) {
        switch (index) {
            case 0:
                setIndicatorVisibility(View.VISIBLE, View.GONE, View.GONE);
                break;
            case 1:
                setIndicatorVisibility(View.GONE, View.VISIBLE, View.GONE);
                break;
            case 2:
                setIndicatorVisibility(View.GONE, View.GONE, View.VISIBLE);
                break;
            case 3:
                setIndicatorVisibility(View.GONE, View.GONE, View.GONE);
                break;
            case 4:
                setIndicatorVisibility(View.GONE, View.GONE, View.GONE);
                break;
        }
    }

    /**
     * Takes View visibility constants in the order vRefund, vReturnGoods, vExchangeGoods.
     */
    private void setIndicatorVisibility(int v1, int v2, int v3) {
        vRefund.setVisibility(v1);
        vReturnGoods.setVisibility(v2);
        vExchangeGoods.setVisibility(v3);
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }

    @OnClick({R.id.btn_refund, R.id.btn_return_goods, R.id.btn_exchange_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund:
                // When a click changes the page, setCurrentItem fires onPageSelected, which
                // already calls showTabIndicator. The direct call also covers a click on the
                // button of the page already shown, where no page event fires.
                vpChange.setCurrentItem(0);
                showTabIndicator(0);
                break;
            case R.id.btn_return_goods:
                vpChange.setCurrentItem(1);
                showTabIndicator(1);
                break;
            case R.id.btn_exchange_goods:
                vpChange.setCurrentItem(2);
                showTabIndicator(2);
                break;
        }
    }
}
