/*
 * Shows a paged, pull-to-refresh list of BeautyAllInfo entries whose endpoint depends on the type
 * argument. newInstance stores type in the arguments bundle, and the overridden setArguments
 * copies it into the field straight away. initListeners installs the refresh handlers and starts
 * the first refresh. Refresh resets page to 1 and load-more increments it, and both call loadData,
 * whose callback replaces or extends the shared items list and stops the matching indicator. A row
 * tap opens BeautyAllActivity with the type and the tapped position.
 */
package com.selvarel.aaa.ui.fragment.beauty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.beauty.BeautyAllActivity;
import com.selvarel.aaa.ui.adapter.BeautyAllAdapter;
import com.selvarel.aaa.ui.models.BeautyAllInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.view.ObservableScrollView;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class BeautyAllFragment extends BaseFragment {
  @BindView(R.id.scrollView)
  ObservableScrollView mScrollView;
  @BindView(R.id.rv_recommend)
  RecyclerView rvRecommend;
  @BindView(R.id.swipeRefreshLayout)
  TwinklingRefreshLayout mSwipeRefreshLayout;
  private BeautyAllAdapter adapter;
  private int page = 1;
  private Callback.Cancelable request;
  private List<BeautyAllInfo> items = new ArrayList<>();
  /**
   * A value of 1 selects the getClassBeauty path, and any other value selects
   * getClassNewAndChaoliu.
   */
  private int type = 1;

  public static BeautyAllFragment newInstance(int type) {
    BeautyAllFragment fragment = new BeautyAllFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void setArguments(@Nullable Bundle args) {
    super.setArguments(args);
    // Copying type here means the field is set as soon as newInstance runs, before any view
    // exists.
    type = args.getInt("type");
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_beauty_all;
  }

  @Override
  public void initView() {
    checkLazyLoad();
    CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, true);
    mSwipeRefreshLayout.setHeaderHeight(150);
    mSwipeRefreshLayout.setMaxHeadHeight(150);
    mSwipeRefreshLayout.setBottomHeight(50);
    mSwipeRefreshLayout.setMaxBottomHeight(50);
    adapter = new BeautyAllAdapter(getActivity(), items, (item, position, view) -> {
      // The position is passed as a string, so a tap on the third row sends "2".
      BeautyAllActivity.start(getActivity(), type, position + "");
    });
    CommonUtils.setupRecyclerView(rvRecommend, new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    rvRecommend.setAdapter(adapter);
  }

  private void checkLazyLoad() {

  }

  private void loadData() {
    // The page is sent as a string. For example, after two load-mores the request asks for "3".
    request = SelvarelApi.requestAppPath(type == 1 ? "ClassifyByOne/getClassBeauty" : "ClassifyByOne/getClassNewAndChaoliu", page + "", new BaseResponseCallback<List<BeautyAllInfo>>() {
      // A per-request flag, set only by success, that tells finished whether this page's data
      // arrived.
      private boolean loaded;
      @Override
      public void success(List<BeautyAllInfo> list, String message, int resultCode, Gson gson) {
        loaded = true;
        // Page 1 replaces the shown entries, and later pages append to them in the list the
        // adapter reads.
        if (page == 1) items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
      }

      @Override
      public void finished() {
        // Page 1 stops the refresh header, and any other page stops the load-more footer. For
        // example, if page 3 does not load, page steps back to 2.
        if (page == 1) {
          mSwipeRefreshLayout.finishRefreshing();
        } else {
          mSwipeRefreshLayout.finishLoadmore();
          // A page that did not load is requested again on the next load-more.
          if (!loaded) page--;
        }
      }
    });
  }

  @Override
  public void lazyLoad() {

  }

  @Override
  public void initListeners() {
    mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        loadData();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        loadData();
      }
    });
    // The first load runs here, after the listener is in place, through the same onRefresh path as
    // a pull-down.
    mSwipeRefreshLayout.startRefresh();
  }

  @Override
  public void onEventMessage(EventMessage msg) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Each loadData call overwrites request, so only the most recent request is cancelled.
    if (request != null) {
      request.cancel();
      request = null;
    }
  }
}
