/*
 * Base for title-bar activities that show a vertical RecyclerView inside a SwipeRefreshLayout.
 * Subclasses supply the adapter and the refreshData and loadMore callbacks. Pull-to-refresh calls
 * refreshData. When scrolling stops on the last item, a LoadMoreAdapter gets loadMore and a
 * "loading more" footer. The loading flag is shared between the two paths so only one load runs at
 * a time. A subclass must call setRefreshState(false) when its data arrives, or no further
 * load-more can start.
 */
package com.dralalia.xldutils.activitys;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.dralalia.xldutils.adapter.LoadMoreAdapter;
import com.dralalia.xldutils.utils.DensityUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 封装RecyclerView常用功能
 * 下拉刷新
 * 滚动到底部自动刷新（需要Adapter继承自LoadMoreAdapter）
 * 支持添加分隔线
 * 支持在列表顶部添加附加View
 *
 */
public abstract class BaseRecyclerActivity extends TitleBarActivity {

    protected SwipeRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;
    /**
     * Built in initView but not attached there. setItemDecoration(null) attaches it, and a
     * non-null decoration replaces it.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    // 滚动到当前屏幕最后一个控件的位置position
    private int lastVisiblePosition = 0;

    /**
     * True while a refresh or load-more is running. It is cleared only through
     * setRefreshState(false).
     */
    private boolean loading = false;

    // 自动加载更多
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // 调用这个函数就会更新lastVisiblePosition
            updateLastVisiblePosition();
            // With 20 items and item 19 fully shown at idle, 19 + 1 == 20, so a load starts unless
            // a refresh or load is already running. Mid-fling states never trigger it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null &&
                    (lastVisiblePosition + 1 == adapter.getItemCount() && !refreshLayout.isRefreshing() && !loading)) {
                // Adapters that are not a LoadMoreAdapter never get loadMore, even at the bottom.
                if (adapter instanceof LoadMoreAdapter) {
                    if (loadMoreView != null) {
                        loadMoreView.setText("载入更多...");
                        loadMoreView.setVisibility(View.VISIBLE);
                    }
                    loading = true;
                    loadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    /**
     * 获取布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_recyclerview;
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout = (SwipeRefreshLayout) bind(R.id.mSwipeRefreshLayout);
        recyclerView = (RecyclerView) bind(R.id.mRecyclerView);
        recyclerView.setHasFixedSize(true);
        // 添加Divider
        itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.dividing_line_color)
                .marginResId(R.dimen.activity_horizontal_margin, R.dimen.activity_horizontal_margin)
                .size(1)
                .build();
        // Must stay a LinearLayoutManager, because the bottom check reads its last visible
        // position.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting the refreshing state also sets loading, so reaching the bottom during a
                // refresh cannot start loadMore.
                setRefreshState(true);
                refreshData();
            }
        });
        View headerView = getHeaderView();
        if (headerView != null) {
            insertContentView(2, headerView);
        }

        // getAdapter is called twice here, and the second result is the one attached. Subclasses
        // should return the same instance each time.
        if (getAdapter() != null) {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter instanceof LoadMoreAdapter) {
                // The footer is created only for a LoadMoreAdapter and is handed to it to display.
                // The TextView is styled as 14sp centred text with 16dp top and bottom padding.
                loadMoreView = new TextView(this);
                loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadMoreView.setBackgroundColor(Color.WHITE);
                loadMoreView.setText("载入更多...");
                loadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                loadMoreView.setTextColor(getResources().getColor(R.color.textColor));
                loadMoreView.setGravity(Gravity.CENTER);
                loadMoreView.setPadding(0, DensityUtils.dp2px(this, 16), 0, DensityUtils.dp2px(this, 16));
                ((LoadMoreAdapter) adapter).setLoadMoreView(loadMoreView);
            }

            recyclerView.setAdapter(adapter);
        }
        // Initialisation ends idle: not refreshing, loading false, footer hidden.
        setRefreshState(false);
    }

    protected void setRefreshBackgroundColor(int resId) {
        // The argument goes straight to setBackgroundColor, so it is used as a colour value, not
        // looked up as a resource.
        refreshLayout.setBackgroundColor(resId);
    }

    /**
     * 获得适配器
     */
    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * 刷新数据
     */
    protected abstract void refreshData();

    /**
     * 加载更多
     */
    protected abstract void loadMore();

    /**
     * 获取列表顶部Header布局
     */
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the auto-load listener so it no longer fires into a destroyed activity.
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    private void updateLastVisiblePosition() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager)
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /**
     * Call this with false after refreshData or loadMore finishes. It clears loading and hides the
     * footer, so the next bottom scroll can load again.
     */
    protected void setRefreshState(boolean isRefreshing) {
        refreshLayout.setRefreshing(isRefreshing);
        loading = isRefreshing;
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the footer with custom text, such as an end-of-list message, without changing the
     * loading flag.
     */
    protected void setLoadMoreText(CharSequence text) {
        if (loadMoreView != null) {
            loadMoreView.setText(text);
            if (loadMoreView.getVisibility() != View.VISIBLE) {
                loadMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * null re-attaches the default divider from initView. A non-null decoration removes the
     * current one and becomes the new current.
     */
    protected void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration == null) {
            recyclerView.addItemDecoration(this.itemDecoration);
        } else {
            if (this.itemDecoration != null) {
                recyclerView.removeItemDecoration(this.itemDecoration);
            }
            recyclerView.addItemDecoration(itemDecoration);
            this.itemDecoration = itemDecoration;
        }
    }

    /**
     * These are instance fields compared by value in setDividerType. Any value other than 0 or 2
     * gives the plain divider.
     */
    protected int TYPE_MARGIN = 0;
    protected int TYPE_PLAIN = 1;
    protected int TYPE_DOUBLE_LINE = 2;

    private TextView loadMoreView;

    /**
     * 设置分隔线模式
     *
     * @param type TYPE_MARGIN, TYPE_PLAIN, TYPE_DOUBLE_LINE
     */
    protected void setDividerType(int type) {
        RecyclerView.ItemDecoration divider;
        // Margin mode draws a 1px line inset 16dp on both sides. Double-line mode draws an
        // 8dp-tall drawable band. Everything else draws a 1px full-width line.
        if (type == TYPE_MARGIN) {
            // 为子项添加Margin
            divider = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                    .margin(DensityUtils.dp2px(this, 16))
                    .size(1)
                    .color(getResources().getColor(R.color.dividing_line_color))
                    .build();
        } else if (type == TYPE_DOUBLE_LINE) {
            divider = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                    .size(DensityUtils.dp2px(this, 8))
                    .drawable(getResources().getDrawable(R.drawable.double_line_bg))
                    .build();
        } else {
            divider = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                    .size(1)
                    .color(getResources().getColor(R.color.dividing_line_color))
                    .build();
        }
        setItemDecoration(divider);
    }

}
