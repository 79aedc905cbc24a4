/*
 * Base screen that pairs a pull-to-refresh gesture with a vertical list and asks subclasses for
 * more rows when scrolling stops on the last item. The parent's onCreate calls initView, which
 * binds both views, installs a linear layout manager and the scroll listener, routes the refresh
 * gesture to setRefreshing(true) and then onRefresh, and gives a LoadMoreAdapter a footer
 * TextView. The listener and setRefreshing share the isLoading flag. The listener sets it before
 * onLoadMore, and subclasses must call setRefreshing(false) when data arrives, which clears it and
 * hides the footer.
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

import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.adapter.LoadMoreAdapter;
import com.dralalia.xldutils.utils.DensityUtils;

/**
 * 下拉刷新-RecyclerView基类
 *
 */

public abstract class RefreshRecyclerActivity extends TitleBarActivity {

	protected SwipeRefreshLayout swipeRefreshLayout;
	protected RecyclerView recyclerView;

	/**
	 * Built in initView but not attached there; it joins the list only when setItemDecoration is
	 * called.
	 */
	private RecyclerView.ItemDecoration itemDecoration;

	private TextView footerView;

	/**
	 * Adapter position of the last visible row, refreshed on each scroll-state change; stays 0
	 * until the first one.
	 */
	private int lastVisiblePosition = 0;
	/**
	 * Blocks a second onLoadMore while one is pending. It is set by the scroll listener or
	 * setRefreshing(true) and cleared only by setRefreshing(false).
	 */
	private boolean isLoading = false;

	@Override
	protected int getLayoutId() {

		return ResourceIds.LayoutIds.activity_recycler_view;
	}

	/**
	 * 初始化View
	 */
	@Override
	protected void initView() {

		super.initView();
		swipeRefreshLayout = (SwipeRefreshLayout) bind(ResourceIds.ViewIds.mSwipeRefreshLayout);
		recyclerView = (RecyclerView) bind(ResourceIds.ViewIds.mRecyclerView);

		recyclerView.setHasFixedSize(true);

		// Divider of size 1 in the dividing-line colour, inset by the horizontal activity margin
		// on both sides.
		itemDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(ResourceIds.ColorIds.dividing_line_color)
				.marginResId(ResourceIds.DimenIds.activity_horizontal_margin, ResourceIds.DimenIds.activity_horizontal_margin)
                .size(1).build();
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		recyclerView.addOnScrollListener(scrollListener);

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
                // Setting isLoading here as well means a scroll reaching the end during a refresh
                // cannot also start onLoadMore.
                RefreshRecyclerActivity.this.setRefreshing(true);
				RefreshRecyclerActivity.this.onRefresh();
			}
		});

		// 默认添加加载footerView
		if (getAdapter() != null) {
			RecyclerView.Adapter adapter = getAdapter();
			// Only a LoadMoreAdapter gets a footer; with any other adapter footerView stays null,
			// so setFooterText and the footer handling do nothing.
			if (adapter instanceof LoadMoreAdapter) {
                footerView = new TextView(this);
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                footerView.setBackgroundColor(Color.WHITE);
                footerView.setText("");
                footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                footerView.setTextColor(getResources().getColor(ResourceIds.ColorIds.textColor));
                footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                // 16dp is converted to pixels for the current density and used as top and bottom
                // padding.
                footerView.setPadding(0, DensityUtils.dp2px(this, 16), 0, DensityUtils.dp2px(this, 16));

				((LoadMoreAdapter) adapter).setLoadMoreView(footerView);
			}

			// With a null adapter nothing is attached, and the scroll listener then sees a null
			// adapter and never loads.
			recyclerView.setAdapter(adapter);
		}
	}

	/**
	 * 子类提供，用于初始化RecyclerView的适配器adapter
	 */
	protected abstract RecyclerView.Adapter getAdapter();

	/**
	 * 下拉刷新回调
	 */
	protected abstract void onRefresh();

	/**
	 * 加载更多回调
	 */
	protected abstract void onLoadMore();

	@Override
	protected void onDestroy() {

		super.onDestroy();

		if (recyclerView != null && scrollListener != null) {
			recyclerView.removeOnScrollListener(scrollListener);
		}
	}

	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

			RecyclerView.Adapter adapter = recyclerView.getAdapter();

			updateLastVisiblePosition();

			// Example: with 20 items, loading starts when scrolling settles with position 19
			// visible (19 + 1 == 20), no refresh spinner showing and no load pending.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null && lastVisiblePosition + 1 == adapter.getItemCount()
					&& !swipeRefreshLayout.isRefreshing() && !isLoading) {

				// 加载更多
				if (adapter instanceof LoadMoreAdapter) {
					if (footerView != null) {
						footerView.setText("");
						footerView.setVisibility(View.VISIBLE);
					}

					// Set before the callback so a subclass that calls setRefreshing(false)
					// synchronously inside onLoadMore still ends with the flag cleared.
					isLoading = true;
					onLoadMore();
				}
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	};

	private void updateLastVisiblePosition() {

		RecyclerView.LayoutManager layoutMgr = recyclerView.getLayoutManager();
		// Only a LinearLayoutManager is read; any other manager leaves the previous position in
		// place.
		if (layoutMgr != null && layoutMgr instanceof LinearLayoutManager) {
			lastVisiblePosition = ((LinearLayoutManager) layoutMgr).findLastVisibleItemPosition();
		}
	}

	/**
	 * 下拉刷新、加载更多ui控制方法
	 *
	 * @param refreshing
	 */
	protected void setRefreshing(boolean refreshing) {

		swipeRefreshLayout.setRefreshing(refreshing);
		// This is the only place isLoading is cleared, so both a finished refresh and a finished
		// load-more must call setRefreshing(false).
		isLoading = refreshing;

		if(footerView != null) {
			footerView.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置footer文本内容，“加载中…”、“没有更多数据”等
	 *
	 * @param text
	 */
	protected void setFooterText(CharSequence text) {

		if (footerView != null) {
			footerView.setText(text);
			// A footer hidden by setRefreshing reappears as soon as new text is set.
			if (footerView.getVisibility() != View.VISIBLE) {
				footerView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * A null decoration re-adds the stored one (the default divider, or the last one given); a
	 * non-null one replaces the previous decoration.
	 */
	protected void setItemDecoration(RecyclerView.ItemDecoration decoration) {

		if (decoration == null) {
			recyclerView.addItemDecoration(itemDecoration);
		} else {
			if (itemDecoration != null) {
				recyclerView.removeItemDecoration(itemDecoration);
			}
			itemDecoration = decoration;
			recyclerView.addItemDecoration(itemDecoration);
		}
	}
}
