/*
 * Shows a two-tab category list inside a refreshable list and fetches its items from SelvarelApi
 * for the selected tab. initView builds the tabs and the adapter and installs the refresh
 * listener. lazyLoad attaches the adapter and triggers a refresh, and the refresh listener clears
 * the list and calls loadData. The page field is state shared between these paths: tab selection,
 * the user's stored sex value and event 100 set it before a refresh, and loadData sends it with
 * the request. Only the latest request is kept, and the tab bar stays disabled until that request
 * finishes.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ClassifyBean;
import com.selvarel.aaa.net.bean.TabEntity;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.adapter.ClassifyAdapter;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;

import org.xutils.common.Callback;

/**
 * 分类
 */
public class ClassifyFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    @BindView(R.id.tab)
    CommonTabLayout mTab;

    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;

    private ImmersionBar immersionBar;

    /**
     * Backing list shared with classifyAdapter. A refresh clears it and loadData's success
     * callback appends to it, so the adapter is notified after each change.
     */
    private ArrayList<ClassifyBean> classifyBeans;

    private ClassifyAdapter classifyAdapter;

    /**
     * Handle of the latest request. loadData cancels it before starting another one, and onDestroy
     * cancels it too.
     */
    private Callback.Cancelable request;
    /**
     * Tab index plus one: tab 0 sends 1 and tab 1 sends 2.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify;
    }

    public static ClassifyFragment newInstance() {

        return new ClassifyFragment();
    }

    @Override
    public void initView() {

        immersionBar = ImmersionBar.with(getActivity()).titleBar(mToolbar);
        immersionBar.init();

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("男士", 0, 0));
        mTabEntities.add(new TabEntity("女士", 0, 0));
        mTab.setTabData(mTabEntities);
        classifyBeans = new ArrayList<>();
        classifyAdapter = new ClassifyAdapter(classifyBeans);
        CommonUtils.setupRecyclerView(mRvContent.getRecyclerView(),  new LinearLayoutManager(getActivity()));
        mRvContent.refreshOrLoadMore(true, false);

        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                // The list is cleared before loading because success only appends, and without
                // this the old tab's items would mix with the new ones.
                classifyBeans.clear();
                classifyAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void loadMore() {

            }
        });



    }


    @Override
    public void lazyLoad() {
        mRvContent.setAdapter(classifyAdapter);
        // Clicking an item opens ClassifyActivity with that item's id.
        classifyAdapter.setListener((bean, pos, view) -> {
            ClassifyActivity.start(getActivity(), bean.getId());

        });

        mRvContent.refresh();
    }

    private void loadData() {
            // Cancelling the earlier request stops a late response for the previous tab from
            // appending after a newer request.
            if (request != null) {
                request.cancel();
            }
            // Disabling the tabs blocks a page change while this request runs. finished enables
            // them again.
            mTab.setEnabled(false);
        request = SelvarelApi.getClassifyByOne(page, new BaseResponseCallback<ArrayList<ClassifyBean>>() {
            @Override
            public void success(ArrayList<ClassifyBean> classifyBeans, String msg, int code, Gson gson) {
                // The callback parameter shadows the field, so the outer list has to be named
                // explicitly.
                ClassifyFragment.this.classifyBeans.addAll(classifyBeans);
                classifyAdapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // finished covers both outcomes. It ends the refresh indicator and enables the
                // tabs again.
                mRvContent.complete();
                mTab.setEnabled(true);
            }
        });


    }

    @Override
    public void initListeners() {
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // page is set before the refresh so that the loadData call which follows sends the
                // new value. For example, selecting tab 1 sends 2.
                page = position + 1;
                mRvContent.refresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        selectTabByGender();
    }

    private void selectTabByGender() {
        // The tab moves only for a logged-in user whose sex value is 1 or 2. Any other value, or a
        // logged-out user, leaves the tab and page as they are. Tab and page are set together so
        // they stay in step.
        if (UserPrefs.isLogin()) {
            if (UserPrefs.getSex() == 1) {
                mTab.setCurrentTab(0);
                page = 1;
            } else if(UserPrefs.getSex() == 2){
                mTab.setCurrentTab(1);
                page = 2;
            }
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {
        // Event 100 applies the tab choice from user prefs again and reloads the list.
        if (message.what == 100) {
            selectTabByGender();
            mRvContent.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the immersion bar and cancelling the request stops a pending callback from
        // updating views after the fragment is destroyed.
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        if (request != null) {
            request.cancel();
            request = null;
        }
    }
}
