/*
 * Shows the user's point balance, a sign-in button, one ad image and a two-column grid of goods
 * that can be exchanged for points. A pull-to-refresh layout drives loading: refresh sets page to
 * 1 and starts the balance, goods and ad requests, while load-more raises page and reloads only
 * the goods. finished() reads page to end either the refresh or the load-more animation. The
 * sign-in state arrives in the "state" extra and is updated locally after signIn. Three Cancelable
 * fields hold the latest requests so onDestroy can cancel them, and event 104 restarts the
 * refresh.
 */
package com.selvarel.aaa.ui.activity.mine.credits;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.CreditsBean;
import com.selvarel.aaa.net.bean.CreditsGoodsBean;
import com.selvarel.aaa.net.bean.HomeBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.BaseToolBar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.selvarel.aaa.view.RoundAngleImageView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.zhy.autolayout.utils.AutoUtils;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class CreditsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    BaseToolBar mToolbar;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.btn_qiandao)
    TextView btnQiandao;
    @BindView(R.id.iv_ad)
    RoundAngleImageView ivAd;
    private GoodsAdapter goodsAdapter;
    /**
     * signIn reuses this field, so a sign-in request replaces the balance request as the one
     * cancelled in onDestroy.
     */
    private Cancelable pointsCall;
    private Cancelable goodsCall;
    /**
     * The same list object is handed to GoodsAdapter, so changes made in loadGoods show once
     * notifyDataSetChanged runs.
     */
    private ArrayList<CreditsGoodsBean> goodsList = new ArrayList<>();
    /**
     * 1 marks a refresh; above 1, a load-more. finished() reads it to close the matching
     * animation.
     */
    private int page = 1;
    /**
     * 1 means already signed in; any other value shows the sign-in prompt.
     */
    private int signedState;
    /**
     * Local copy of the balance, so a sign-in can show it plus one without another request.
     */
    private int points = 0;
    /**
     * Set only when the ad answer has an image; an ad click does nothing while it is null.
     */
    private HomeBean.BannerBean adBanner;
    private Cancelable pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);
        ButterKnife.bind(this);
        // A missing extra gives 0, the not-signed-in state.
        signedState = getIntent().getIntExtra("state", 0);
        updateSignButton();
        setupGoodsList();
        mToolbar.setRightClick(v -> {
            String url = "http://www.points-shop.example/app/AppProtocol/AppProtocol?type=2";
            WebActivity.start(this, "积分规则", url);
        });
        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, true);
        mSwipeRefreshLayout.setHeaderHeight(200);
        mSwipeRefreshLayout.setMaxHeadHeight(200);
        mSwipeRefreshLayout.setBottomHeight(50);
        mSwipeRefreshLayout.setMaxBottomHeight(50);
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // page goes back to 1 first, so the finished() of these requests ends the refresh
                // rather than a load-more.
                page = 1;
                loadPoints();
                loadGoods();
                loadBanner();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Only the goods reload here; with page above 1, their finished() ends the
                // load-more animation.
                page++;
                loadGoods();
            }
        });
        // Starting the refresh here runs the first load through the same onRefresh path.
        mSwipeRefreshLayout.startRefresh();
    }

    private void updateSignButton() {
        if (signedState == 1) {
            btnQiandao.setText("签到\n成功");
        } else {
            btnQiandao.setText("点击\n签到");
        }
    }

    private void loadGoods() {
        goodsCall = SelvarelApi.getIntegralGoods(new BaseResponseCallback<ArrayList<CreditsGoodsBean>>() {
            @Override
            public void success(ArrayList<CreditsGoodsBean> response, String message, int count, Gson gson) {
                // The request has no page: each answer is the whole list and replaces it.
                goodsList.clear();
                goodsList.addAll(response);
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
                // loadPoints does the same, so during a refresh finishRefreshing is called by both
                // requests.
                if (page == 1) {
                    mSwipeRefreshLayout.finishRefreshing();
                } else {
                    mSwipeRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void loadPoints() {
        // The balance request passes page and a size of 5; only the jf total is read from the
        // answer.
        pointsCall = SelvarelApi.getIntegralHistory(page, 5, new BaseResponseCallback<CreditsBean>() {
            @Override
            public void success(CreditsBean response, String message, int count, Gson gson) {
                // points keeps the value so signIn can add one to it locally.
                points = response.getJf();
                mTvPoint.setText(response.getJf() + "");
            }

            @Override
            public void finished() {
                if (page == 1) {
                    mSwipeRefreshLayout.finishRefreshing();
                } else {
                    mSwipeRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void loadBanner() {
        // Only the first entry of the answer is used, and only when it has an image, so an empty
        // answer leaves any earlier ad in place.
        pendingCall =SelvarelApi.getAd("17", new BaseResponseCallback<List<HomeBean.BannerBean>>() {
            @Override
            public void success(List<HomeBean.BannerBean> response, String message, int count, Gson gson) {
                if(response !=null && response.size()>0 ){
                    if(!TextUtils.isEmpty(response.get(0).getImg())){
                        adBanner = response.get(0);
                        ImageLoader2.loadImage(CreditsActivity.this, ivAd, response.get(0).getImg());
                    }
                }
            }

            @Override
            public void finished() {

            }
        });
    }

    private void setupGoodsList() {
        // Vertical scrolling of the grid is turned off so the outer scroll view handles scrolling
        // of the whole page.
        CommonUtils.setupRecyclerView(mRvGoods, new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        goodsAdapter = new GoodsAdapter(goodsList);
        mRvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void onEventMessage(EventMessage msg) {
        // Event 104 (an exchange made in ChangeActivity) reloads the balance.
        if (msg.what == 104) {
            mSwipeRefreshLayout.startRefresh();
        }
    }

    @OnClick({R.id.btn_more, R.id.btn_qiandao, R.id.iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                startActivity(CreditsDetailsActivity.class);
                break;
            case R.id.iv_ad:
                if(adBanner!=null){
                    CommonUtils.handleBannerClick(CreditsActivity.this,adBanner);
                }
                break;
            case R.id.btn_qiandao:
                // When already signed in, the tap only shows a toast; otherwise signIn asks the
                // server.
                if (signedState == 1) {
                    ToastUtil.shortToast("已签到");
                } else {
                    signIn();
                }
                break;
        }
    }




    private void signIn() {
        // The button stays disabled until finished() runs, so repeated taps can't send several
        // sign-in requests.
        btnQiandao.setEnabled(false);
        pointsCall = SelvarelApi.getSignState(new BaseResponseCallback<String>() {
            @Override
            public void success(String response, String message, int count, Gson gson) {
                ToastUtil.shortToast(message);
                // The balance is raised by one locally, e.g. 120 becomes 121, without reloading;
                // event 119 then goes out to other screens.
                mTvPoint.setText( ++points  + "");
                sendEvent(new EventMessage(119));
                signedState = 1;
                updateSignButton();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error with exactly this message still marks the state as signed, so the
                // button shows success even though the request failed.
                if("已签到".equals(ex.getMessage())){//签到过了
                    signedState = 1;
                    updateSignButton();
                }
            }

            @Override
            public void finished() {
                btnQiandao.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each pending request is cancelled and dropped so its callback does not update views of a
        // destroyed activity.
        if (pointsCall != null) {
            pointsCall.cancel();
            pointsCall = null;
        }
        if (goodsCall != null) {
            goodsCall.cancel();
            goodsCall = null;
        }
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

    /**
     * Adapter over the activity's goods list. It inflates item_creditsgoods rows held by
     * ItemAdapter, and each row opens ChangeDetailsActivity for its bean.
     */
    public class GoodsAdapter extends RecyclerView.Adapter {
        private ArrayList<CreditsGoodsBean> goodsList;

        public GoodsAdapter(ArrayList<CreditsGoodsBean> goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public GoodsAdapter.ItemAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creditsgoods, parent, false);
            // Scales the freshly inflated row's sizes for the current screen before it is wrapped
            // in a holder.
            AutoUtils.autoSize(root);
            return new ItemAdapter(root);
        }

        public void bindItem(ItemAdapter holder, int position) {
            CreditsGoodsBean bean = goodsList.get(position);
            ImageLoader2.loadImage(MyApplication.appContext,holder.mImgGoods,bean.getListImage());
            holder.mTvGoodsname.setText(bean.getProductName());
            holder.mTvPoint.setText(bean.getIntegral()+ "积分");
            // The listener is set again on every bind, so a recycled row opens the bean now at its
            // position.
            holder.itemView.setOnClickListener(v->ChangeDetailsActivity.launch(CreditsActivity.this,bean));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GoodsAdapter.ItemAdapter) holder, position);
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        /**
         * Row holder whose three views ButterKnife fills from the row root in the constructor.
         */
        class ItemAdapter extends RecyclerView.ViewHolder {

            @BindView(R.id.img_goods)
            ImageView mImgGoods;
            @BindView(R.id.tv_goodsname)
            TextView mTvGoodsname;
            @BindView(R.id.tv_point)
            TextView mTvPoint;

            public ItemAdapter(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
