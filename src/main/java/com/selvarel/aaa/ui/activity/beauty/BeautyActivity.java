/*
 * Shows one product section (美妆, 潮流 or 新品) chosen by the "title" extra. onCreate sets the header
 * texts and maps the title to section index 1, 2 or 3. It then fills a three-page ViewPager with
 * home, item-list and all-items fragments for that index. Three indicator views under the tabs are
 * kept in step with the current page, both when the user swipes and when a tab is clicked. Views
 * are injected by the generated ButterKnife binding. The immersion bar is set up in onCreate and
 * released in onDestroy.
 */
package com.selvarel.aaa.ui.activity.beauty;

import android.content.Context;
import android.content.Intent;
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
import com.selvarel.aaa.ui.fragment.beauty.BeautyAllFragment;
import com.selvarel.aaa.ui.fragment.beauty.BeautyHomeFragment;
import com.selvarel.aaa.ui.fragment.beauty.BeautyItemFragment;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.view.AutoToolbar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆/潮流/新品专区
 */
public class BeautyActivity extends BaseActivity {
    /**
     * The annotated fields are package-private because BeautyActivity_ViewBinding assigns them
     * directly; they are valid only after ButterKnife.bind.
     */
    @BindView(R.id.finishThis)
    ImageView finishThis;
    @BindView(R.id.main_title_bar_title)
    TextView mainTitleBarTitle;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.v_home)
    View vHome;
    @BindView(R.id.btn_home)
    RelativeLayout btnHome;
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    @BindView(R.id.v_beauty)
    View vBeauty;
    @BindView(R.id.btn_beauty)
    RelativeLayout btnBeauty;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.btn_all)
    RelativeLayout btnAll;
    @BindView(R.id.vp_beauty)
    ViewPager vpBeauty;

    /**
     * Created in onCreate and destroyed and cleared in onDestroy.
     */
    private ImmersionBar immersionBar;
    /**
     * It holds the three fragments in page order.
     */
    private FragmentListPagerAdapter fragmentAdapter;

    /**
     * The "title" extra is the only input that onCreate reads.
     */
    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, BeautyActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);

        // bind must follow setContentView, because the binding finds views in the window's decor
        // view.
        ButterKnife.bind(this);

        toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        immersionBar = ImmersionBar.with(this).titleBar(toolbar);
        immersionBar.init();

        String title = getIntent().getStringExtra("title");

        // For example, title "潮流" gives the header "潮流专区" and the second tab "全部潮流".
        mainTitleBarTitle.setText(title + "专区");
        tvBeauty.setText("全部" + title);

        // Any title other than 美妆 or 潮流 becomes index 3, including 新品 and unexpected values.
        int index;
        if (title.equals("美妆")) {
            index = 1;
        } else if (title.equals("潮流")) {
            index = 2;
        } else {
            index = 3;
        }
//        1-美妆专区 2-潮流专区 3-新品专区
        List<Fragment> list = new ArrayList<>();
        // The list order fixes pages 0, 1 and 2, which onPageSelected and onClick both rely on;
        // the item fragment gets an empty key.
        list.add(BeautyHomeFragment.newInstance(index));
        list.add(BeautyItemFragment.newInstance(index, ""));
        list.add(BeautyAllFragment.newInstance(index));

        fragmentAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),list);
        vpBeauty.setAdapter(fragmentAdapter);
        // This listener handles swipes; tab clicks in onClick update the indicators directly as
        // well.
        vpBeauty.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position past 1 is treated as the third tab.
                if (position==0){
                    updateTabVisibility(View.VISIBLE,View.GONE,View.GONE);
                }else if (position==1){
                    updateTabVisibility(View.GONE,View.VISIBLE,View.GONE);

                }else{
                    updateTabVisibility(View.GONE,View.GONE,View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * BaseActivity's event hook is overridden with no action.
     */
    @Override
    public void onEventMessage(EventMessage msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check makes repeated teardown harmless, since the field is cleared after
        // destroy.
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }

    /**
     * Tab ids map to pages 0, 1 and 2, matching the fragment list order, and the close button
     * finishes the activity.
     */
    @OnClick({R.id.finishThis, R.id.btn_home, R.id.btn_beauty, R.id.btn_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all:
                vpBeauty.setCurrentItem(2);
                updateTabVisibility(View.GONE,View.GONE,View.VISIBLE);
                break;
            case R.id.btn_beauty:
                vpBeauty.setCurrentItem(1);
                updateTabVisibility(View.GONE,View.VISIBLE,View.GONE);
                break;
            case R.id.btn_home:
                vpBeauty.setCurrentItem(0);
                updateTabVisibility(View.VISIBLE,View.GONE,View.GONE);

                break;
            case R.id.finishThis:
                finish();
                break;
        }
    }

    /**
     * 更新viewpager的头部显示状态
     */
    private void updateTabVisibility(int home,int beauty,int all){
        // Each caller passes VISIBLE for exactly one indicator and GONE for the other two.
        vHome.setVisibility(home);
        vBeauty.setVisibility(beauty);
        vAll.setVisibility(all);
    }
}
