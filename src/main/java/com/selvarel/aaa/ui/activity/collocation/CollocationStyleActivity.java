/*
 * Shows collocation styles as swipeable pages. onCreate inflates and binds the layout, tints the
 * toolbar, applies an immersive status bar, and then starts one request for all styles. When that
 * request succeeds, showStyles builds one CollocationStyleFragment per entry in the response's
 * quanbu list, keyed by that entry's id as a string. It then hands both the pager and the same
 * list to the indicator. The request handle and the ImmersionBar are kept in fields so onDestroy
 * can cancel and release them.
 */
package com.selvarel.aaa.ui.activity.collocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.fragment.CollocationStyleFragment;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.ui.models.CollocationStyleInfo;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ViewPagerIndicator;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Class：CollocationStyleActivity
 */
public class CollocationStyleActivity extends BaseActivity {
    @BindView(R.id.finishThis)
    ImageView finishThis;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.indicator)
    ViewPagerIndicator viewPagerIndicator;
    private FragmentListPagerAdapter pagerAdapter;
    private ImmersionBar immersionBar;
    private Callback.Cancelable requestCall;

    /**
     * Starts the screen with no extras; everything it shows comes from the request made in
     * onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollocationStyleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_style);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // titleBar makes ImmersionBar lay the toolbar out against the status bar; the instance is
        // kept so onDestroy can destroy it.
        immersionBar = ImmersionBar.with(this).titleBar(toolbar);
        immersionBar.init();

        loadStyles();
    }

    /**
     * Page i shows the style whose id is quanbu[i].getId(), so the pager and indicator order match
     * because both use this same list. An empty list gives a pager with no pages.
     */
    private void showStyles(CollocationStyleInfo styleInfo) {
        List list = new ArrayList<>();
        for (int i = 0; i < styleInfo.getQuanbu().size(); i++) {
            list.add(CollocationStyleFragment.newInstance(styleInfo.getQuanbu().get(i).getId() + ""));
        }
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        vpGoods.setAdapter(pagerAdapter);

        // The indicator starts on page 0 and receives the same style list the pages were built
        // from.
        viewPagerIndicator.setViewPager(vpGoods, 0,styleInfo.getQuanbu());
    }

    private void loadStyles() {
        // Only success updates the UI; finished is empty, and the returned handle is stored so
        // onDestroy can cancel it.
        requestCall = SelvarelApi.getCollocationAll("", 1, new BaseResponseCallback<CollocationStyleInfo>() {
            @Override
            public void success(CollocationStyleInfo data, String status, int errorCode, Gson gson) {
                showStyles(data);
            }

            @Override
            public void finished() {
            }
        });
    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }

    /**
     * 滚动Item到中间
     */
    public void moveToMiddle(View view) {
        int vWidth = view.getWidth();//点击Item的宽度
        int windowWidth = getResources().getDisplayMetrics().widthPixels;//获取屏幕宽度，此方法在activity和fragment中适用
        int left = view.getLeft();//点击的Item的左边
        // Scrolls vpGoods by the gap between the view's left edge and the left edge it would have
        // if centred on screen. For example, a 200px view at left 700 on a 1080px screen gives 700
        // - (540 - 100) = 260, moving its left edge to 440 and its centre to 540. A negative
        // result scrolls the other way.
        int scrollDistance = left - (windowWidth / 2 - vWidth / 2);
        vpGoods.scrollBy(scrollDistance, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        // Cancels the styles request if it is still held.
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }

    /**
     * Only the close button is routed here; any other id falls through the switch untouched.
     */
    @OnClick({R.id.finishThis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishThis:
                finish();
                break;
        }
    }
}
