/*
 * Shows the user's favourited articles as a paged list and lets each one be removed or opened.
 * initView sets up the list and the refresh layout. initListeners wires pull-to-refresh (back to
 * page 1, list cleared) and load-more (next page) to refreshList, then starts a refresh. lazyLoad
 * also calls refreshList. Each request remembers which page it asked for, so its response knows
 * whether to replace or append, and a failed later page rolls the counter back. Removing an item
 * posts event 106 and starts a refresh, which reloads from page 1.
 */
package com.selvarel.aaa.ui.fragment.collection;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.aaa.ui.adapter.CollectionArticleAdapter;
import com.selvarel.aaa.ui.models.CollectionArticleInfo;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏-文章
 *
 */

public class CollectionArticleFragment extends BaseFragment {


    /**
     * The binding class fills this field and the refresh layout below, and clears them on unbind,
     * so both are null outside that window.
     */
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;

    private CollectionArticleAdapter adapter;
    /**
     * The list is changed in place and never reassigned, and each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<CollectionArticleInfo> items = new ArrayList<>();

    /**
     * 1-based number of the newest page asked for: refresh resets it to 1, load-more adds one, and
     * a failed later page takes it back.
     */
    private int page = 1;


    public static CollectionArticleFragment newInstance() {
        CollectionArticleFragment fragment = new CollectionArticleFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_article;
    }


    @Override
    public void initView() {
        setupRecyclerView();
        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout,rvRecommend,true);
        // These heights are set after the shared setup call, so they are the values left in place.
        mSwipeRefreshLayout.setHeaderHeight(150);
        mSwipeRefreshLayout.setMaxHeadHeight(150);
        mSwipeRefreshLayout.setBottomHeight(50);
        mSwipeRefreshLayout.setMaxBottomHeight(50);

    }

    private void setupRecyclerView() {
        adapter = new CollectionArticleAdapter(getActivity(), items);
        // The layout manager is subclassed only to make canScrollVertically return true.
        CommonUtils.setupRecyclerView(rvRecommend,new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvRecommend.setAdapter(adapter);


        // The delete button takes the item out of the collection; any other tap opens the item by
        // its id.
        adapter.setListener((info, position, view) -> {
            if(view.getId()==R.id.btDelete){
                unCollect(info);
            }else{
                CollocationActivity.start(getActivity(),items.get(position).getId());
            }
        });

    }

    @Override
    public void lazyLoad() {
        refreshList();
    }

    @Override
    public void initListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;

                // The rows are cleared before the request goes out, so old rows are not shown
                // while page 1 loads.
                items.clear();
                adapter.notifyDataSetChanged();

                refreshList();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The counter moves ahead before the request, and finished() steps it back if that
                // page does not arrive.
                page++;

                refreshList();
            }
        });
        mSwipeRefreshLayout.startRefresh();
    }

    private void refreshList() {
        // The page is captured here because the field can change before the reply. For example, if
        // load-more asks for page 3 and a refresh then resets the field to 1, the late reply still
        // sees 3, so it appends and does not clear.
        final int requested = page;
        SelvarelApi.getFavoriteList(2, requested, new BaseResponseCallback<ArrayList<CollectionArticleInfo>>() {
            // Set only by success, so finished() can tell whether this request got its data.
            private boolean loaded;

            @Override
            public void success(ArrayList<CollectionArticleInfo> data, String msg, int code, Gson gson) {
                loaded = true;
                // Page 1 replaces the list (lazyLoad may ask for it again); later pages append.
                if (requested == 1) {
                    items.clear();
                }
                items.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // The counter is rolled back only for a failed page beyond the first, and only if
                // no newer request has moved it. For example, page 2 fails while page is still 2,
                // so it drops to 1 and the next load-more asks for page 2 again.
                if (!loaded && requested > 1 && page == requested) {
                    page--;
                }
                // Both indicators are stopped, because the same callback serves both refresh and
                // load-more.
                mSwipeRefreshLayout.finishRefreshing();
                mSwipeRefreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 取消某篇文章的收藏; on success the list reloads from page 1.
     */
    private void unCollect(CollectionArticleInfo info) {
        showLoading();
        SelvarelApi.addFavorite(info.getId(), 0, new BaseResponseCallback<String>() {
            @Override
            public void success(String data, String msg, int code, Gson gson) {
                // Event 106 goes out to other listeners; this fragment's own onEventMessage
                // ignores it.
                postEvent(new EventMessage(106));
                showToast("已取消收藏");
                // The refresh goes through onRefresh, which resets the page and clears the list
                // before reloading.
                mSwipeRefreshLayout.startRefresh();
            }

            @Override
            public void finished() {
                hideLoading();
            }
        });
    }


    /**
     * All events are ignored here, including the 106 this fragment posts.
     */
    @Override
    public void onEventMessage(EventMessage message) {

    }
}
