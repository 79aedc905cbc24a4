/*
 * Shows a screen with a toolbar, an advertising image, a background image and a non-scrolling
 * service list inside a pull-to-refresh scroll view. lazyLoad installs the refresh listener and
 * starts a refresh. That refresh resets page to 1 and fetches both the services and the banners,
 * while load-more increments page and fetches only services. Results are merged into the shared
 * services list that the adapter reads, and each request is kept as a Cancelable so that onDestroy
 * can cancel it. Clicks lead to chat, detail, wash-choice or web screens, or start a service-range
 * fetch when no target id is known yet.
 */
package com.selvarel.aaa.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.aaa.net.bean.HomeBean;
import com.selvarel.aaa.net.bean.ServiceBean;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.wash.ChooseWashActivity;
import com.selvarel.aaa.ui.activity.wash.WashDetailsActivity;
import com.selvarel.aaa.ui.adapter.WashAdapter;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.selvarel.aaa.view.RoundAngleImageView;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class WashFragment extends BaseFragment {
  @BindView(R.id.toolbar)
  AutoToolbar mToolbar;
  @BindView(R.id.btn_range)
  TextView btnRange;
  @BindView(R.id.iv_ad)
  ImageView ivAd;
  @BindView(R.id.rv_content)
  RecyclerView mRvContent;
  @BindView(R.id.scrollView)
  ObservableScrollView mScrollView;
  @BindView(R.id.swipeRefreshLayout)
  TwinklingRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.btn_wash)
  ImageView btnWash;
  @BindView(R.id.iv_bg)
  RoundAngleImageView ivBg;
  /**
   * This is the same list instance WashAdapter is built with. loadServices clears and appends to
   * it in place and then notifies the adapter.
   */
  private List<ServiceBean> services = new ArrayList<>();
  private WashAdapter washAdapter;
  private Callback.Cancelable serviceRequest;
  /**
   * The page number sent to getSentOrders. A value of 1 means a fresh load that replaces the list,
   * and higher values append to it.
   */
  private int page = 1;
  /**
   * Holds the banner whose wwid is "1", so a tap on ivAd can be routed to handleBannerClick. It
   * stays null until such a banner arrives, and taps are ignored until then.
   */
  private HomeBean.BannerBean adBanner;
  private Callback.Cancelable bannerRequest;
  /**
   * Set by the range button when it starts MainActivity.fetchServiceRange, and cancelled along
   * with the other requests in onDestroy.
   */
  private Callback.Cancelable pendingRequest;
  private ImmersionBar immersionBar;

  public WashFragment() {
  }

  public static WashFragment newInstance() {
    return new WashFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wash;
  }

  @Override
  public void initView() {
    immersionBar = ImmersionBar.with(getActivity()).titleBar(mToolbar);
    immersionBar.init();
    CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, true);
    // Returning false turns off the list's own vertical scrolling and leaves scrolling to the
    // enclosing scroll view.
    CommonUtils.setupRecyclerView(mRvContent, new LinearLayoutManager(getActivity()) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    // A tap on the service button opens a chat with the item's taId. Any other tap in the row
    // opens that service's detail screen.
    washAdapter = new WashAdapter(services, (item, position, view) -> {
      if (view.getId() == R.id.btn_service) {
        JMessageHelper.openChat(getActivity(), ((ServiceBean) item).taId);
      } else {
        WashDetailsActivity.start(getActivity(), (ServiceBean) item);
      }
    });
    mRvContent.setAdapter(washAdapter);

  }

  @Override
  public void lazyLoad() {
    // Focus is given to the refresh layout and taken away from the nested RecyclerView.
    mSwipeRefreshLayout.setFocusable(true);
    mRvContent.setFocusable(false);
    mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // A pull-down goes back to the first page and also reloads the banners. Load-more below
        // fetches services only.
        page = 1;
        loadServices();
        loadBanners();
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        loadServices();
      }
    });
    // Starts the first load through the same onRefresh path as a manual pull, which is why the
    // listener is set first.
    mSwipeRefreshLayout.startRefresh();
  }

  private void loadBanners() {
    bannerRequest = SelvarelApi.getAd("9", new BaseResponseCallback<List<HomeBean.BannerBean>>() {
      @Override
      public void success(List<HomeBean.BannerBean> data, String message, int code, Gson gson) {
        // Images are applied only when the list is non-empty and its first entry has an image.
        // After that, every entry is matched by wwid, so when several entries share a wwid the
        // last one wins for both the stored banner and the loaded image.
        if (data!=null&&data.size()>0){
          if (!TextUtils.isEmpty(data.get(0).getImg())){
            for (int i = 0; i < data.size(); i++) {
              if (data.get(i).getWwid().equals("1")){//头部广告图片
                adBanner = data.get(i);
                ImageLoader2.loadImage(getActivity(), ivAd, data.get(i).getImg());
              }else if (data.get(i).getWwid().equals("2")){//是否是洗衣的背景图
               ImageLoader2.loadImage(getActivity(), ivBg, data.get(i).getImg());
              }
            }
          }
        }

      }

      @Override
      public void finished() {

      }
    });
  }

  private void loadServices() {
    serviceRequest = SelvarelApi.getSentOrders(page, 0, new BaseResponseCallback<ArrayList<ServiceBean>>() {
      @Override
      public void success(ArrayList<ServiceBean> serviceBeans, String message, int resultCode, Gson gson) {
        // On page 1 the list is replaced, and on later pages it is appended to. For example, a
        // refresh returning 10 items followed by a load-more returning 10 leaves services holding
        // 20.
        if (page == 1) services.clear();
        services.addAll(serviceBeans);
        washAdapter.notifyDataSetChanged();
      }

      @Override
      public void finished() {
        // Reads page when the request ends to decide which indicator to stop. Page 1 ends the
        // pull-down refresh, and any later page ends load-more.
        if (page == 1) {
          mSwipeRefreshLayout.finishRefreshing();
        } else {
          mSwipeRefreshLayout.finishLoadmore();
        }
      }
    });
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void onEventMessage(EventMessage msg) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (immersionBar != null) {
      immersionBar.destroy();
      immersionBar = null;
    }

    // Each request is cancelled and its field cleared. The null checks cover requests that never
    // started, such as pendingRequest when the range button was never tapped.
    if (serviceRequest != null) {
      serviceRequest.cancel();
      serviceRequest = null;
    }
    if (bannerRequest != null) {
      bannerRequest.cancel();
      bannerRequest = null;
    }

    if (pendingRequest != null) {
      pendingRequest.cancel();
      pendingRequest = null;
    }
  }

  @OnClick({R.id.btn_range, R.id.btn_wash, R.id.iv_ad})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_range:
        // When the shared target id is still empty, a toast is shown and a service-range fetch is
        // started instead of opening the web page.
        if (!TextUtils.isEmpty(MyApplication.currentTargetId)) {
          WebActivity.start(getActivity(), "查看服务范围", MyApplication.currentTargetId);
        } else {
          ToastUtil.shortToast("数据获取中，请稍后再试");
          pendingRequest = MainActivity.fetchServiceRange();
        }
        break;
      case R.id.btn_wash:
        openActivity(ChooseWashActivity.class);
        break;
      case R.id.iv_ad:
        if (adBanner != null) {
          CommonUtils.handleBannerClick(context, adBanner);
        }
        break;
    }
  }
}
