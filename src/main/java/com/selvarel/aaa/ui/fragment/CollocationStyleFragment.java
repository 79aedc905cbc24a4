/*
 * Shows a two-column grid of collocations related to one collocation id, loaded page by page from
 * SelvarelApi. The id arrives through setArguments. initView builds the adapter and grid, and
 * initListeners installs the refresh and load-more handlers, then starts the first refresh. Both
 * handlers change the shared page counter and call checkLazyLoad. checkLazyLoad fetches that page,
 * replacing the list on page 1 and appending on later pages.
 */
package com.selvarel.aaa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.CollocationBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.aaa.ui.adapter.CollocationLikeAdapter;
import com.selvarel.aaa.ui.models.CollocationStyleInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class CollocationStyleFragment extends BaseFragment {

    @BindView(R.id.rv_like)
    RefreshLayout rvLike;

    private CollocationLikeAdapter likeAdapter;
    /**
     * Backing list held by likeAdapter. Only the request callback changes it.
     */
    private List<CollocationBean.LikesBean> likes = new ArrayList<>();
    private String collocationId;

    /**
     * Stores the id under the key "id", which setArguments reads back into collocationId.
     */
    public static CollocationStyleFragment newInstance(String id) {
        CollocationStyleFragment fragment = new CollocationStyleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collocation_style;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void initListeners() {
        rvLike.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh starts again at page 1, so success replaces the list instead of
                // appending to it.
                page = 1;
                checkLazyLoad();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request is sent. finished lowers it again if the load
                // fails.
                page++;
                checkLazyLoad();

            }
        });
        rvLike.startRefresh();
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    private int page = 1;
    private Callback.Cancelable request;

    private void checkLazyLoad() {
        request = SelvarelApi.getCollocationAll(collocationId, page, new BaseResponseCallback<CollocationStyleInfo>() {
            // Each request gets its own callback object, so this flag tracks only that request's
            // success.
            private boolean loaded;

            @Override
            public void success(CollocationStyleInfo detailInfo, String msg, int code, Gson gson) {
                loaded = true;
                // Page 1 replaces the list. Later pages append, so page 2's items go after page
                // 1's.
                if (page == 1) {
                    likes.clear();
                }

                likes.addAll(detailInfo.getList());
                likeAdapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // Rolling back a failed load-more keeps page at the last page that loaded. If page
                // 3 fails, page returns to 2, and the next load-more asks for 3 again. Page 1 is
                // never lowered.
                if (!loaded && page > 1) {
                    page--;
                }
                // Runs after both outcomes, so the refresh or load-more indicator ends either way.
                rvLike.complete();
            }
        });
    }

    private void initAdapter() {
        // Clicking an item opens CollocationActivity with the item's id converted to text.
        likeAdapter = new CollocationLikeAdapter(getActivity(), likes,
                (bean, pos, view) -> CollocationActivity.start(getActivity(), bean.getId() + ""));
        RecyclerView recyclerView = rvLike.getRecyclerView();
        // Two columns, with vertical scrolling switched off in the layout manager, so the grid
        // does not scroll vertically by itself.
        CommonUtils.setupRecyclerView(recyclerView, new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLike.setAdapter(likeAdapter);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        collocationId = args.getString("id");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the latest request stops its callback from touching the list and views after
        // the fragment is destroyed.
        if (request != null) {
            request.cancel();
            request = null;
        }
    }
}
