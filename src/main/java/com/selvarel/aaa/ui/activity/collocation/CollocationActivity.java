/*
 * Shows one collocation's details, fetched by the "id" extra of the launch intent, together with a
 * "likes" grid that grows through pull-up load-more. The first page fills the header image, texts,
 * labels, picture list, goods grid and favourite icon; later pages only append to likeItems. The
 * favourite icon flips state through addFavorite using the flag cached in the collocation field,
 * and it requires login first. Tapping a product opens product details, and tapping a liked item
 * opens another instance of this activity. onDestroy cancels both requests.
 */
package com.selvarel.aaa.ui.activity.collocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.CollocationBean;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.CollocationLikeAdapter;
import com.selvarel.aaa.ui.adapter.CollocationPicAdapter;
import com.selvarel.aaa.ui.adapter.CollocationSingleAdapter;
import com.selvarel.api.util.CollectToast;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.ObservableScrollView;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class CollocationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_time_label)
    TextView tvTimeLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.rv_image_content)
    RecyclerView rvImageContent;
    @BindView(R.id.rv_sigle_goods)
    RecyclerView rvSigleGoods;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;

    @BindView(R.id.iv_user_photo)
    CircleTextImageView ivUserPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.swipeRefreshLayout)
    TwinklingRefreshLayout mSwipeRefreshLayout;

    private ImmersionBar immersionBar;

    private CollocationPicAdapter picAdapter;
    private List<CollocationBean.XqtBean> picItems = new ArrayList<>();

    private CollocationSingleAdapter singleGoodsAdapter;
    private List<ProductInfo> goodsItems = new ArrayList<>();

    private CollocationLikeAdapter likeAdapter;
    private List<CollocationBean.LikesBean> likeItems = new ArrayList<>();

    /**
     * The last detail request; each loadCollocation call overwrites it.
     */
    private Callback.Cancelable loadCall;
    private Callback.Cancelable favoriteCall;
    /**
     * Read from the intent in onCreate before the first load; it is also the id sent when the
     * favourite state changes.
     */
    private String collocationId;
    private int page = 1;
    /**
     * The latest displayed response, null until the first success, so toggleFavorite does nothing
     * before then.
     */
    private CollocationBean collocation;

    public static void start(Context context, String collocationId) {
        context.startActivity(new Intent(context, CollocationActivity.class).putExtra("id", collocationId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true).statusBarColorTransform(R.color.colorAccent)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true)
                .transparentStatusBar();
        immersionBar.init();

        initAdapters();
        CommonUtils.setupRefreshLayout(mSwipeRefreshLayout, mScrollView, true);
        mSwipeRefreshLayout.setBottomHeight(50);
        mSwipeRefreshLayout.setMaxBottomHeight(50);
        // Pull-down refresh is off, so page 1 loads once from onCreate and only load-more requests
        // further pages.
        mSwipeRefreshLayout.setEnableRefresh(false);
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                loadCollocation();
            }
        });
        // Must be read before loadCollocation, which sends it with the request.
        collocationId = getIntent().getStringExtra("id");
        loadCollocation();
    }

    private void loadCollocation() {
        loadCall = SelvarelApi.getCollocationDetail(collocationId, page, new BaseResponseCallback<CollocationBean>() {
            private boolean loaded;

            @Override
            public void success(CollocationBean collocationBean, String s, int i, Gson gson) {
                loaded = true;
                // Page 1 is always shown, even without likes; later pages are shown only when they
                // bring likes, and otherwise a "no more" toast appears.
                if (page == 1) {
                    showCollocation(collocationBean);
                } else {
                    if (collocationBean.getLikes() != null && collocationBean.getLikes().size() > 0) {
                        showCollocation(collocationBean);
                    } else {
                        showToast("没有更多了");
                    }
                }
            }

            @Override
            public void finished() {
                // A failed load-more steps the page back: if page 2 fails, page returns to 1, and
                // the next pull-up asks for 2 again.
                if (!loaded && page > 1) {
                    page--;
                }
                mSwipeRefreshLayout.finishLoadmore();
            }
        });
    }

    private void showCollocation(CollocationBean collocationBean) {
        // Replaced by every displayed response, so the favourite flag comes from the latest page
        // fetched.
        collocation = collocationBean;
        if (page == 1) {
            updateFavoriteIcon();
            // Only the first xq entry fills the header.
            if (collocationBean.getXq() != null && collocationBean.getXq().size() > 0) {
                CollocationBean.XqBean xqBean = collocationBean.getXq().get(0);
                if (!TextUtils.isEmpty(xqBean.getListImg())) {
                    ImageLoader2.loadImage(this, ivPic, xqBean.getListImg());
                }
                tvTimeLabel.setText(collocationBean.getRmtime());
                tvTitle.setText(xqBean.getCname());
                tvContent.setText(xqBean.getContent());
                // The comma-separated title becomes one label view per part: "a,b" adds two labels
                // to llLabel.
                String[] labels = xqBean.getTitle().split(",");
                for (int i = 0; i < labels.length; i++) {
                    // With a null parent the inflated label's own layout params are ignored, and
                    // llLabel's defaults apply.
                    View v = LayoutInflater.from(this).inflate(R.layout.collocation_label_layout, null);
                    ((TextView) v.findViewById(R.id.tv_label)).setText(labels[i]);
                    llLabel.addView(v);
                }
            }
            // The picture and goods lists are replaced only when the response has entries; an
            // empty response keeps what is shown.
            if (collocationBean.getXqt() != null && collocationBean.getXqt().size() > 0) {
                picItems.clear();
                picItems.addAll(collocationBean.getXqt());
                picAdapter.notifyDataSetChanged();
            }
            if (collocationBean.getGoods() != null && collocationBean.getGoods().size() > 0) {
                goodsItems.clear();
                goodsItems.addAll(collocationBean.getGoods());
                singleGoodsAdapter.notifyDataSetChanged();
            }
        }
        // Likes are appended on every shown page, giving the growing grid; page 1 and later pages
        // share this path.
        if (collocationBean.getLikes() != null) {
            likeItems.addAll(collocationBean.getLikes());
        }
        likeAdapter.notifyDataSetChanged();
    }

    private void initAdapters() {
        // Each adapter gets the activity's own list, so showCollocation mutates these lists in
        // place and then notifies; reassigning them would disconnect the adapters.
        picAdapter = new CollocationPicAdapter(this, picItems);
        CommonUtils.setupRecyclerView(rvImageContent, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvImageContent.setAdapter(picAdapter);

        // Product ids are passed on as Strings built by concatenation.
        singleGoodsAdapter = new CollocationSingleAdapter(this, goodsItems, (item, p, v) ->
                ProductDetailsActivity.start(this, item.getId() + ""));
        // Goods use a 3-column grid and likes a 2-column grid; none of the lists scrolls, so the
        // outer scroll view handles scrolling.
        CommonUtils.setupRecyclerView(rvSigleGoods, new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSigleGoods.setAdapter(singleGoodsAdapter);

        // A liked item opens a new CollocationActivity for that item's id on top of this one.
        likeAdapter = new CollocationLikeAdapter(this, likeItems, (item, p, v) ->
                CollocationActivity.start(this, item.getId() + ""));
        CommonUtils.setupRecyclerView(rvLike, new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLike.setAdapter(likeAdapter);
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }

    @OnClick({R.id.finishThis, R.id.iv_collection, R.id.btn_all_collocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finishThis:
                finish();
                break;
            case R.id.iv_collection: //收藏
                toggleFavorite();
                break;
            case R.id.btn_all_collocation: // 全部搭配
                AllCollocationStyleActivity.start2(this);
                break;
        }
    }

    private void toggleFavorite() {
        // Without a login the user is sent to the login screen and no request is made.
        if (!UserPrefs.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (collocation == null) {
            return;
        }
        // Flips the cached flag: 1 sends 0 to remove the favourite, and any other value sends 1 to
        // add it.
        final int favoriteValue = collocation.getIsMyFavorite() == 1 ? 0 : 1;
        showDialog();
        favoriteCall = SelvarelApi.addFavorite(collocationId, favoriteValue, new BaseResponseCallback<String>() {
            @Override
            public void success(String s, String s1, int i, Gson gson) {
                // Broadcasts an event with code 106 through BaseActivity.sendEvent after the
                // server accepts the change.
                BaseActivity.sendEvent(new EventMessage(106));
                dismissDialog();
                if (favoriteValue == 1) {
                    CollectToast.showCollectToast(CollocationActivity.this, R.mipmap.like, "收藏成功");
                } else {
                    CollectToast.showCollectToast(CollocationActivity.this, R.mipmap.confirm, "取消收藏成功");
                }
                // The cached flag and icon change only on success, so a failed request leaves the
                // old state shown.
                collocation.setIsMyFavorite(favoriteValue);
                updateFavoriteIcon();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                dismissDialog();
                if (favoriteValue == 1) {
                    CollectToast.showCollectToast(CollocationActivity.this, R.mipmap.fail, "收藏失败");
                } else {
                    CollectToast.showCollectToast(CollocationActivity.this, R.mipmap.fail, "取消收藏失败");
                }
            }

            @Override
            public void finished() {
                // The dialog is closed on every outcome here as well, not only in success and
                // onError.
                dismissDialog();
            }
        });
    }

    private void updateFavoriteIcon() {
        // Needs collocation to be non-null; both callers run only after it has been assigned.
        if (collocation.getIsMyFavorite() == 1) {
            ivCollection.setImageResource(R.mipmap.like);
        } else {
            ivCollection.setImageResource(R.mipmap.unlike);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        // Both pending requests are cancelled when the screen is destroyed.
        if (loadCall != null) {
            loadCall.cancel();
            loadCall = null;
        }
        if (favoriteCall != null) {
            favoriteCall.cancel();
            favoriteCall = null;
        }
    }
}
