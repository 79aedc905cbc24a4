/*
 * Shows three paged message lists, one per tab, in a single refreshable list view. Each tab has
 * its own list and adapter; switching tabs swaps the adapter and refreshes, and the refresh
 * listener loads whichever tab tabIndex holds. All tabs share one page counter: refresh resets it
 * to 1 and loadMore advances it. Each loader clears its list on page 1, appends on later pages,
 * and rolls the page back if its success callback did not run. Pending requests are cancelled in
 * onDestroy.
 */
package com.selvarel.aaa.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.eventbus.EventBus;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.utils.Event;
import com.selvarel.aaa.jmessage.utils.EventType;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.NoticeBean;
import com.selvarel.aaa.net.bean.TabEntity;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.MsgClothingAdapter;
import com.selvarel.aaa.ui.adapter.MsgPlatformAdapter;
import com.selvarel.aaa.ui.adapter.MsgSystemAdapter;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.xutils.common.Callback;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tab)
    CommonTabLayout mTab;
    @BindView(R.id.rv_content)
    RefreshLayout mRvContent;
    @BindView(R.id.toolBar)
    BaseToolBar toolBar;

    /**
     * Each list is handed to its adapter at construction, and the loaders mutate that same
     * instance before calling notifyDataSetChanged, so the list objects must not be replaced.
     */
    private ArrayList<MsgClothingAdapter.ServiceBean> clothingList;
    private MsgClothingAdapter clothingAdapter;
    private ArrayList<MsgSystemAdapter.SystemBean> systemList;
    private MsgSystemAdapter systemAdapter;
    private ArrayList<NoticeBean> noticeList;
    private MsgPlatformAdapter platformAdapter;

    /**
     * Page of the current request, starting at 1 and shared by all three tabs.
     */
    private int page = 1;
    /**
     * Selected tab, 0 to 2; the refresh listener switches on it, so a value outside that range
     * loads nothing.
     */
    private int tabIndex = 0;

    private Callback.Cancelable clothingCall;
    private Callback.Cancelable noticeCall;
    private Callback.Cancelable systemCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        // The intent's index chooses both the toolbar title and the starting tab; a missing extra
        // gives 0.
        tabIndex = getIntent().getIntExtra("index", 0);
        if (tabIndex == 0) {
            toolBar.setTitle("服务信息");
        } else if (tabIndex == 1) {
            toolBar.setTitle("平台信息");
        } else {
            toolBar.setTitle("资讯信息");
        }

        // The adapters are built before initRecycler and initTabs, which attach them to the list.
        clothingList = new ArrayList<>();
        clothingAdapter = new MsgClothingAdapter(clothingList);

        systemList = new ArrayList<>();
        systemAdapter = new MsgSystemAdapter(systemList);

        noticeList = new ArrayList<>();
        platformAdapter = new MsgPlatformAdapter(noticeList);

        initRecycler();
        initTabs(tabIndex);
        // Asks the layout to refresh; the listener set in initRecycler loads by tabIndex, which
        // has already been set from the intent.
        mRvContent.refresh();
    }

    private void initTabs(int index) {
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity("衣物信息", R.mipmap.tab_yiwu, R.mipmap.tab_un_yiwu));
        tabList.add(new TabEntity("系统信息", R.mipmap.tab_xitong, R.mipmap.tab_un_xitong));
        tabList.add(new TabEntity("平台信息", R.mipmap.tab_pintai, R.mipmap.tab_un_pintai));

        mTab.setTabData(tabList);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // tabIndex is updated before refresh so the listener loads the newly selected tab.
                tabIndex = position;
                if (position == 0) {
                    mRvContent.setAdapter(clothingAdapter);
                } else if (position == 1) {
                    mRvContent.setAdapter(systemAdapter);
                } else if (position == 2) {
                    mRvContent.setAdapter(platformAdapter);
                }
                mRvContent.refresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Index 0 keeps the clothing adapter set in initRecycler, so only 1 and 2 need an explicit
        // adapter here.
        mTab.setCurrentTab(index);
        if (index == 1) {
            mRvContent.setAdapter(systemAdapter);
        } else if (index == 2) {
            mRvContent.setAdapter(platformAdapter);
        }
    }

    private void initRecycler() {
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.dividing_line_color).build());
        mRvContent.setAdapter(clothingAdapter);
        mRvContent.setRefreshListener(new RefreshLayout.RefreshListener() {
            @Override
            public void refresh() {
                // Refresh always restarts at page 1, which makes the loader clear its list before
                // adding results.
                page = 1;
                switch (tabIndex) {
                    case 0:
                        loadClothing();
                        break;
                    case 1:
                        loadSystem();
                        break;
                    case 2:
                        loadNotice();
                        break;
                }

            }

            @Override
            public void loadMore() {
                // loadMore advances the page before loading; if the request fails, the loader's
                // finished callback undoes this.
                page++;
                switch (tabIndex) {
                    case 0:
                        loadClothing();
                        break;
                    case 1:
                        loadSystem();
                        break;
                    case 2:
                        loadNotice();
                        break;
                }
            }
        });
    }

    /**
     * 加载衣物信息
     */
    private void loadClothing() {
        // The returned handle is kept so onDestroy can cancel the request.
        clothingCall = SelvarelApi.getServiceMessages(page, new BaseResponseCallback<ArrayList<MsgClothingAdapter.ServiceBean>>() {
            // Set by success so finished can tell whether data arrived; each call creates a new
            // callback, so each request has its own flag.
            private boolean loaded;

            @Override
            public void success(ArrayList<MsgClothingAdapter.ServiceBean> result, String message, int code, Gson gson) {
                loaded = true;
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    clothingList.clear();
                }
                clothingList.addAll(result);
                clothingAdapter.notifyDataSetChanged();
                // After the list changes, a HEAD_MESSAGE event is posted on the EventBus for its
                // subscribers.
                EventBus.getDefault().post(new Event(EventType.HEAD_MESSAGE));
            }

            @Override
            public void finished() {
                // Example: loadMore raises page from 2 to 3; if that request fails, page goes back
                // to 2, so the next loadMore asks for page 3 again. Page 1 is never decremented.
                if (!loaded && page > 1) {
                    page--;
                }
                // complete ends the refresh or load-more state whether or not data arrived.
                mRvContent.complete();
            }
        });
    }

    /**
     * 加载资讯信息
     */
    private void loadNotice() {
        // Uses the same page handling as loadClothing, for the notice list shown by
        // platformAdapter on tab 2.
        noticeCall = SelvarelApi.getNotices(page, new BaseResponseCallback<ArrayList<NoticeBean>>() {
            private boolean loaded;

            @Override
            public void success(ArrayList<NoticeBean> result, String message, int code, Gson gson) {
                loaded = true;
                if (page == 1) {
                    noticeList.clear();
                }
                noticeList.addAll(result);
                platformAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event(EventType.HEAD_MESSAGE));
            }

            @Override
            public void finished() {
                if (!loaded && page > 1) {
                    page--;
                }
                mRvContent.complete();
            }
        });
    }

    /**
     * 加载系统信息
     */
    private void loadSystem() {
        // Uses the same page handling as loadClothing, for the system messages on tab 1.
        systemCall = SelvarelApi.getMessages(page, new BaseResponseCallback<ArrayList<MsgSystemAdapter.SystemBean>>() {
            private boolean loaded;

            @Override
            public void success(ArrayList<MsgSystemAdapter.SystemBean> result, String message, int code, Gson gson) {
                loaded = true;
                if (page == 1) {
                    systemList.clear();
                }
                systemList.addAll(result);
                systemAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new Event(EventType.HEAD_MESSAGE));
            }

            @Override
            public void finished() {
                if (!loaded && page > 1) {
                    page--;
                }
                mRvContent.complete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each pending request is cancelled so it does not keep running after the screen is gone.
        if (clothingCall != null) {
            clothingCall.cancel();
            clothingCall = null;
        }

        if (noticeCall != null) {
            noticeCall.cancel();
            noticeCall = null;
        }

        if (systemCall != null) {
            systemCall.cancel();
            systemCall = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

}
