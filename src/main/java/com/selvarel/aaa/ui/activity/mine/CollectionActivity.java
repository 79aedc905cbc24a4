/*
 * Shows two pages, CollectionGoodsFragment and CollectionArticleFragment, in a CustomViewPager,
 * each with a button and an underline view. A toolbar image finishes the activity when tapped.
 * Button clicks set the page and the underlines directly, while swipes reach
 * setIndicatorVisibility through onPageSelected. The toolbar is coloured and registered with an
 * ImmersionBar in onCreate, and onDestroy releases that bar. onEventMessage ignores every event.
 */
package com.selvarel.aaa.ui.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.ui.fragment.collection.CollectionArticleFragment;
import com.selvarel.aaa.ui.fragment.collection.CollectionGoodsFragment;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.CustomViewPager;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.finishThis)
    ImageView finishThis;
    @BindView(R.id.main_title_bar_title)
    TextView mainTitleBarTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.v_goods)
    View vGoods;
    @BindView(R.id.btn_goods)
    RelativeLayout btnGoods;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.v_article)
    View vArticle;
    @BindView(R.id.btn_article)
    RelativeLayout btnArticle;
    @BindView(R.id.vp_collection)
    CustomViewPager vpCollection;
    /**
     * Kept as a field so onDestroy can destroy the same instance that onCreate set up.
     */
    private ImmersionBar immersionBar;
    private FragmentListPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        // The toolbar is registered as the title bar before init, so ImmersionBar can fit it under
        // the status bar when the settings are applied.
        immersionBar = ImmersionBar.with(this).titleBar(toolbar);
        immersionBar.init();

        List<Fragment> fragments = new ArrayList<>();
        // Order sets the positions: goods at 0 and articles at 1, which the click cases and
        // onPageSelected both assume.
        fragments.add(CollectionGoodsFragment.newInstance());
        fragments.add(CollectionArticleFragment.newInstance());
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpCollection.setAdapter(pagerAdapter);
        vpCollection.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist. Any other value would leave both underlines
                // unchanged.
                if (position == 0) {
                    setIndicatorVisibility(View.VISIBLE, View.GONE);
                } else if (position == 1) {
                    setIndicatorVisibility(View.GONE, View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is reset after destroy so the bar is released once and no longer referenced.
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
    }

    @OnClick({R.id.btn_goods, R.id.btn_article, R.id.finishThis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goods:
                // setCurrentItem already triggers onPageSelected when the page changes. The direct
                // call also updates the underlines when the shown page's own button is tapped.
                vpCollection.setCurrentItem(0);
                setIndicatorVisibility(View.VISIBLE, View.GONE);
                break;
            case R.id.btn_article:
                vpCollection.setCurrentItem(1);
                setIndicatorVisibility(View.GONE, View.VISIBLE);
                break;
            case R.id.finishThis:
                finish();
                break;
        }
    }

    /**
     * v1 sets the goods underline and v2 the article underline; both take View visibility
     * constants.
     */
    private void setIndicatorVisibility(int v1, int v2) {
        vGoods.setVisibility(v1);
        vArticle.setVisibility(v2);
    }
}
