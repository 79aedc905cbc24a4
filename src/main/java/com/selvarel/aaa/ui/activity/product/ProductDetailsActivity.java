/*
 * Shows one product, fetched by the id in the launching intent, and lets the user pick a spec, add
 * it to the cart, buy it, favorite it, claim coupons, share it or contact support. Nothing is
 * built until the goods request succeeds. Its success callback then creates the description
 * WebView, wires the lists, pagers and scroll effects, and starts the evaluation, spec,
 * recommendation, coupon and service-range requests in parallel. Results land in shared fields
 * (goodsInfo, norms, discounts, the selected spec and quantity) that the click handlers read
 * later. Each click handler checks for missing data and asks the user to retry. onDestroy cancels
 * every pending request and tears down the WebView.
 */
package com.selvarel.aaa.ui.activity.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralalia.xldutils.helper.MoneyUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.api.util.SpecDialogHelper;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.aaa.net.bean.DiscountBean;
import com.selvarel.aaa.net.bean.EvaluateInfo;
import com.selvarel.aaa.net.bean.GoodsInfo;
import com.selvarel.aaa.net.bean.NormsInfo;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.order.OrderConfirmActivity;
import com.selvarel.aaa.ui.adapter.HotRecommendAdapter;
import com.selvarel.aaa.ui.adapter.ImgAdapter;
import com.selvarel.aaa.ui.dialog.CouponDialog;
import com.selvarel.aaa.ui.dialog.ServiceDialog;
import com.selvarel.aaa.ui.fragment.FragmentListPagerAdapter;
import com.selvarel.aaa.ui.fragment.product.ProductDetailImageFragment;
import com.selvarel.aaa.ui.fragment.product.ProductDetailVideoFragment;
import com.selvarel.aaa.ui.fragment.product.ProductDetailsTuiJianFragment;
import com.selvarel.aaa.ui.models.ServiceRangeInfo;
import com.selvarel.aaa.view.AutoToolbar;
import com.selvarel.aaa.view.LineBreakLayout;
import com.selvarel.aaa.view.ObservableScrollView;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用于展示货物详情的活动.
 */
public class ProductDetailsActivity extends BaseActivity {

    /**
     * Mode codes passed to SpecDialogHelper.showNormsDialog and handed back as the callback's
     * type. The chooseType handler dispatches on TYPE_ADD_CART and TYPE_BUY.
     */
    public static final int TYPE_CHOOSE = 1;//选择型号
    public static final int TYPE_ADD_CART = 2;//加入购物车
    public static final int TYPE_BUY = 3;//立即购买
    public static final int TYPE_ORDER = 4;

    @BindView(R.id.scrollView) ObservableScrollView mScrollView;
    @BindView(R.id.toolbar) AutoToolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.vp_image) ViewPager vpImage;
    @BindView(R.id.iv_one) ImageView ivOne;
    @BindView(R.id.iv_two) ImageView ivTwo;
    @BindView(R.id.iv_three) ImageView ivThree;
    @BindView(R.id.vp_tuijian) ViewPager vpTuiJian;
    @BindView(R.id.rl_image_num) RelativeLayout rlImageNum;
    @BindView(R.id.tv_image) TextView tvImage;
    @BindView(R.id.tv_video) TextView tvVideo;
    @BindView(R.id.tv_image_page) TextView tvImagePage;
    @BindView(R.id.ll_video_image) LinearLayout llVideoImage;
    @BindView(R.id.fl_webview) FrameLayout flWebview;
    @BindView(R.id.tv_ziying) TextView tvZiying;
    @BindView(R.id.tv_goodsname) TextView mTvGoodsname;
    @BindView(R.id.tv_goodsprice) TextView mTvGoodsprice;
    @BindView(R.id.tv_goods_old_price) TextView mTvGoodsOldprice;
    @BindView(R.id.tv_express) TextView mTvExpress;
    @BindView(R.id.ll_discount) LinearLayout llDiscount;
    @BindView(R.id.tv_more) TextView tvMore;
    @BindView(R.id.tv_get) TextView tvGet;
    @BindView(R.id.tv_carNum) TextView mTvCarNum;
    @BindView(R.id.img_collected) ImageView mImgCollected;
    @BindView(R.id.tv_collect) TextView mTvCollect;
    @BindView(R.id.lbl_lable) LineBreakLayout lblLable;
    @BindView(R.id.ll_comment) LinearLayout llComment;
    @BindView(R.id.user_img) CircleTextImageView mUserImg;
    @BindView(R.id.user_name) TextView mUserName;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.goods_appraise) TextView mGoodsAppraise;
    @BindView(R.id.appraise_imgs) RecyclerView mAppraiseImgs;
    @BindView(R.id.rv_Products) RecyclerView mRvProducts;
    @BindView(R.id.tv_norms) TextView mTvNorms;

    /**
     * Kept so the scroll listener can re-init it with a new alpha, and so onDestroy can release
     * it.
     */
    private ImmersionBar immersionBar;

    private HotRecommendAdapter recommendAdapter;
    private ArrayList<ProductInfo> recommendList;
    private ImgAdapter imgAdapter;
    /**
     * Created once in initRecyclerViews and handed to imgAdapter. loadEvaluate then refills this
     * same list object and notifies the adapter, instead of assigning a new one.
     */
    private List<EvaluateInfo.EvaluateBean.Img> evaluateImages;
    private FragmentListPagerAdapter imagePagerAdapter;
    private FragmentListPagerAdapter tuijianPagerAdapter;
    private GoodsInfo goodsInfo;
    /**
     * Every request handle below is stored only so onDestroy can cancel it. A newer call
     * overwrites the older handle.
     */
    private Cancelable normsCall;
    /**
     * Stays null until the spec request succeeds. The add, buy and choose-type handlers treat null
     * as "still loading" and re-request it.
     */
    private NormsInfo norms;
    /**
     * The current spec selection, with normsName, goodsNum, goodsImg and goodsPrice. It is fed
     * back into each spec dialog as the preselection, overwritten by the dialog callback and read
     * by buyNow and addToCart.
     */
    private String normsId = "";
    private WebView webView;
    private Cancelable evaluateCall;
    private Cancelable recommendCall;
    private String normsName = "";
    private Cancelable favoriteCall, addCartCall, carNumCall;
    /**
     * Stays null until the coupon request succeeds, and an empty list means the product has no
     * coupons. The coupon button handles each state differently.
     */
    private List<DiscountBean> discounts;
    private CouponDialog discountDialog;
    private Cancelable discountCall, receiveDiscountCall, serviceRangeCall;
    private ServiceDialog serviceRangeDialog;
    private String goodsImg = "";
    private int goodsNum = 1;
    private double goodsPrice = 0;
    /**
     * Decides whether pager page 0 is a video. Every image page index is then shifted by one,
     * which the page-change listener compensates for.
     */
    private boolean hasVideo = true;
    /**
     * Set after every coupon request ends, whether or not it succeeded. The coupon button uses it
     * to allow a retry only when no request is still running.
     */
    private boolean discountLoaded = false;

    /**
     * A single list instance that loadServiceRanges clears and refills, so the object passed to
     * ServiceDialog on first open is the one that holds the fetched ranges.
     */
    private List<ServiceRangeInfo.ListBean> serviceRanges = new ArrayList<>();

    /**
     * Launches for result with request code 1001. onCreate sets RESULT_OK at once, so the caller
     * sees that code however the screen closes.
     */
    public static void start(BaseActivity activity, String goodsId) {
        Intent starter = new Intent(activity, ProductDetailsActivity.class)
                .putExtra("goodsId", goodsId);
        activity.startActivityForResult(starter, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        setResult(RESULT_OK);
        ButterKnife.bind(this);

        // The intent extra is the only input. Everything else on screen waits for this request.
        loadGoods(getIntent().getStringExtra("goodsId"));

        // A long press copies the trimmed product name. Returning false leaves the event
        // unconsumed.
        mTvGoodsname.setOnLongClickListener(view -> {
            CommonUtils.copyGoodsName(ProductDetailsActivity.this, mTvGoodsname.getText().toString().trim());
            return false;
        });
    }

    /**
     * Keeps a progress dialog up until the request finishes, success or not. If the response has
     * no goods, the page stays unbuilt.
     */
    private void loadGoods(String goodsId) {
        vpImage.setFocusable(true);
        showDialog(null);
        SelvarelApi.getGoodsInfo(goodsId, new BaseResponseCallback<GoodsInfo>() {
            @Override public void success(GoodsInfo goodsInfo, String message, int code, Gson gson) {
                if (goodsInfo != null) {
                    // Assigned before anything else, because every initializer and loader below
                    // reads goodsInfo.
                    ProductDetailsActivity.this.goodsInfo = goodsInfo;
                    // Created in code and attached to flWebview here, so it exists before
                    // bindGoodsInfo loads the description URL into it.
                    webView = new WebView(ProductDetailsActivity.this);
                    CommonUtils.setupWebView(webView);
                    flWebview.addView(webView);
                    initImmersionBar();
                    // Must run before loadEvaluate and loadRecommend, whose callbacks fill the
                    // lists and adapters created here.
                    initRecyclerViews();
                    setupImagePagers();
                    loadEvaluate();
                    loadNorms();
                    loadRecommend();
                    loadDiscounts();
                    loadServiceRanges();
                    bindGoodsInfo();
                }
            }

            @Override public void finished() {
                dismissDialog();
            }
        });
    }

    private void loadServiceRanges() {
        // Requests the service ranges with argument 1. Every returned title becomes one label, and
        // tapping any label opens the same dialog.
        serviceRangeCall = SelvarelApi.getServe(1, new BaseResponseCallback<ServiceRangeInfo>() {
            @Override public void success(ServiceRangeInfo info, String message, int code, Gson gson) {
                if (info != null && info.getList().size() > 0) {
                    List<String> labels = new ArrayList<>();
                    for (int i = 0; i < info.getList().size(); i++) {
                        labels.add(info.getList().get(i).getTitle());
                    }
                    lblLable.setLables(labels, true, R.drawable.collocation_label_bg, R.color.color_343434, (v, o, i) -> {
                        showServiceRangeDialog();
                    });
                    serviceRanges.clear();
                    serviceRanges.addAll(info.getList());
                }
            }

            @Override public void finished() {

            }
        });
    }

    /**
     * Builds the dialog once and reuses it on later taps.
     */
    private void showServiceRangeDialog() {
        if (serviceRangeDialog == null) {
            serviceRangeDialog = new ServiceDialog(ProductDetailsActivity.this, serviceRanges);
        }
        serviceRangeDialog.show();
    }

    private void setupImagePagers() {
        // A video page exists only when the first video entry has a non-empty URL. A missing or
        // empty video list, or a blank first URL, all give hasVideo = false.
        if (goodsInfo.getVlist() != null && goodsInfo.getVlist().size() > 0) {
            if (!TextUtils.isEmpty(goodsInfo.getVlist().get(0).getUrl())) {
                hasVideo = true;
            } else {
                hasVideo = false;
            }
        } else {
            hasVideo = false;
        }
        //图片
        List<Fragment> list = new ArrayList<>();
        // With a video, the video/image switch is shown and the "n/total" counter is hidden, since
        // page 0 is the video.
        if (hasVideo) {
            llVideoImage.setVisibility(View.VISIBLE);
            rlImageNum.setVisibility(View.GONE);
            list.add(ProductDetailVideoFragment.newInstance(goodsInfo.getVlist().get(0).getUrl(), goodsInfo.getVlist().get(0).getImg()));
        } else {
            llVideoImage.setVisibility(View.GONE);
        }
        // The counter always starts at page 1 of the image count. If there are no images, both the
        // counter and the switch are hidden, even when a video page exists.
        if (goodsInfo.getImages() != null && goodsInfo.getImages().size() > 0) {
            tvImagePage.setText("1/" + goodsInfo.getImages().size());
            if (!hasVideo) {
                rlImageNum.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < goodsInfo.getImages().size(); i++) {
                list.add(ProductDetailImageFragment.newInstance(goodsInfo.getImages().get(i).url, goodsInfo.getImages(), i));
            }
        } else {
            rlImageNum.setVisibility(View.GONE);
            llVideoImage.setVisibility(View.GONE);
        }
        imagePagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        vpImage.setAdapter(imagePagerAdapter);
        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The selected tab gets the larger text size (sp_16) and the other tab sp_12.
            @Override public void onPageSelected(int position) {
                if (hasVideo) {
                    if (position == 0) {
                        CommonUtils.setTextSizeFromRes(ProductDetailsActivity.this, tvVideo, R.dimen.sp_16);
                        CommonUtils.setTextSizeFromRes(ProductDetailsActivity.this, tvImage, R.dimen.sp_12);
                        rlImageNum.setVisibility(View.GONE);
                    } else {
                        rlImageNum.setVisibility(View.VISIBLE);
                        CommonUtils.setTextSizeFromRes(ProductDetailsActivity.this, tvVideo, R.dimen.sp_12);
                        CommonUtils.setTextSizeFromRes(ProductDetailsActivity.this, tvImage, R.dimen.sp_16);
                        // The video occupies page 0, so pager position equals the image number.
                        // With a video and 4 images, position 2 shows "2/4".
                        tvImagePage.setText(position + "/" + goodsInfo.getImages().size());
                    }
                } else {
                    rlImageNum.setVisibility(View.VISIBLE);
                    // Without a video, position 0 is the first image, hence +1. Position 2 of 4
                    // shows "3/4".
                    tvImagePage.setText((position + 1) + "/" + goodsInfo.getImages().size());
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        //推荐搭配，每页三个
        List<Fragment> list2 = new ArrayList<>();
        // The recommendation list is split into pages of three. The page count is rounded up, so 7
        // items give 7/3 = 2, plus 1 for the remainder, which is 3 pages.
        if (goodsInfo.getTjlist().size() > 0) {
            int num = goodsInfo.getTjlist().size() / 3;
            if (goodsInfo.getTjlist().size() % 3 != 0) {
                num++;
            }
            for (int i = 0; i < num; i++) {
                ArrayList goodsInfos = new ArrayList<>();
                // The inner loop runs to the end of the list, but the bound check keeps only
                // indices i*3 to i*3+2. With 7 items, page 2 gets only index 6.
                for (int j = i * 3; j < goodsInfo.getTjlist().size(); j++) {
                    if (j < i * 3 + 3) {
                        goodsInfos.add(goodsInfo.getTjlist().get(j));
                    }
                }
                list2.add(ProductDetailsTuiJianFragment.newInstance(goodsInfos));
            }
        }
        tuijianPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list2);
        vpTuiJian.setAdapter(tuijianPagerAdapter);
        vpTuiJian.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Only three indicator dots exist. Position 0 lights the first dot, position 1 the
            // second, and every later page lights the third.
            @Override public void onPageSelected(int position) {
                if (position == 0) {
                    ivOne.setImageResource(R.mipmap.xuanzhong);
                    ivTwo.setImageResource(R.mipmap.weixuanze);
                    ivThree.setImageResource(R.mipmap.weixuanze);
                } else if (position == 1) {
                    ivOne.setImageResource(R.mipmap.weixuanze);
                    ivTwo.setImageResource(R.mipmap.xuanzhong);
                    ivThree.setImageResource(R.mipmap.weixuanze);
                } else {
                    ivOne.setImageResource(R.mipmap.weixuanze);
                    ivTwo.setImageResource(R.mipmap.weixuanze);
                    ivThree.setImageResource(R.mipmap.xuanzhong);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Called once after loading and again after every favorite toggle. Each call therefore
     * reformats the fields and reloads the description page.
     */
    private void bindGoodsInfo() {
        ProductInfo goods = goodsInfo.getGoods();
        //商品标题，商品价格，收藏状态，运费
        mTvGoodsname.setText(goods.getProductName());
        // Formatted with two decimals in the device locale, so the decimal separator follows the
        // locale.
        mTvGoodsprice.setText(String.format(Locale.getDefault(), "%.2f", goods.getSaleprice()));
        // The struck-through original price is shown only when the sale price differs from the
        // list price, compared as exact doubles.
        if (goods.getSaleprice() != goods.getProductPrice()) {
            mTvGoodsOldprice.setVisibility(View.VISIBLE);
            mTvGoodsOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            mTvGoodsOldprice.getPaint().setAntiAlias(true);//去锯齿
            mTvGoodsOldprice.setText(String.format(Locale.getDefault(), "¥ %.2f", goods.getProductPrice()));
        }

        webView.loadUrl("http://www.shop.example/app/Goods/GoodsInfo?goodsID=" + goods.getId());

        // Only the value 1 counts as favorited. toggleFavorite stores 1 or 2, and 2 shows the
        // unfavorited state.
        if (goodsInfo.getIsMyFavorite() == 1) {
            mImgCollected.setImageResource(R.mipmap.like);
            mTvCollect.setText("已收藏");
        } else {
            mImgCollected.setImageResource(R.mipmap.unlike);
            mTvCollect.setText("收藏");
        }

        // The self-operated tag appears only when isSelf is exactly the string "1". A null or any
        // other value hides it.
        if (goods.isSelf != null && goods.isSelf.equals("1")) {
            tvZiying.setVisibility(View.VISIBLE);
        } else {
            tvZiying.setVisibility(View.GONE);
        }

        mTvExpress.setText(goodsInfo.yf);

        List<String> imgsUrlList = new ArrayList<>();
        if (goodsInfo.getImages() != null) {
            for (GoodsInfo.ImagesBean imagesBean : goodsInfo.getImages()) {
                imgsUrlList.add(imagesBean.url);
            }
        }
        updateCarNum();
    }

    /**
     * The cart badge is hidden for zero or a negative count. Otherwise it shows the number.
     */
    private void updateCarNum() {
        if (goodsInfo.Carnum > 0) {
            mTvCarNum.setVisibility(View.VISIBLE);
            mTvCarNum.setText(String.valueOf(goodsInfo.Carnum));
        } else {
            mTvCarNum.setVisibility(View.GONE);
        }
    }

    private void initRecyclerViews() {
        evaluateImages = new ArrayList<>();
        imgAdapter = new ImgAdapter();
        imgAdapter.setData(evaluateImages, 1);
        // Six columns. Vertical scrolling is disabled, so the grid lays out all its rows and lets
        // the outer scroll view do the scrolling.
        CommonUtils.setupRecyclerView(mAppraiseImgs, new GridLayoutManager(MyApplication.appContext, 6) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        mAppraiseImgs.setAdapter(imgAdapter);

        //热门推荐
        recommendList = new ArrayList<>();
        recommendAdapter = new HotRecommendAdapter(recommendList, this);
        // Two-column grid, also non-scrolling, for the same reason as the evaluation images.
        CommonUtils.setupRecyclerView(mRvProducts, new GridLayoutManager(this, 2) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        });
        mRvProducts.setAdapter(recommendAdapter);
        // Tapping a recommendation opens another instance of this screen on top, for that product.
        recommendAdapter.setListener((goodsBean, position, obj) -> {
            ProductDetailsActivity.start(this, goodsBean.getId());
        });
    }

    private void initImmersionBar() {
        //沉浸式状态栏
        immersionBar = ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarColorTransform(R.color.colorAccent)
                .addViewSupportTransformColor(mToolbar)
                .statusBarAlpha(0.0F);
        immersionBar.init();
        mToolbarTitle.setAlpha(0);
        // Drives the toolbar fade from the scroll position. The share icon switches variant past
        // 400 px of scroll.
        mScrollView.setScrollListener(scrollY -> {
            if (scrollY > 400) {
                ivShare.setImageResource(R.mipmap.img_share);
            } else {
                ivShare.setImageResource(R.mipmap.img_share_one);
            }
            // Offset is clamped at 800, so alpha = min(scrollY, 800) / 800. A scroll of 200 gives
            // 0.25, and 1200 gives 1.0.
            if (scrollY > 800) {
                scrollY = 800;
            }
            float alpha = (float) scrollY / 800;
            immersionBar.statusBarAlpha(alpha).init();
            mToolbarTitle.setAlpha(alpha);
            // Posts event 115 while the image pager is visible on screen and 116 once it scrolls
            // away. This is re-sent on every scroll callback.
            if (CommonUtils.isViewVisible(vpImage, ProductDetailsActivity.this)) {
                sendEvent(new EventMessage(115));
            } else {
                sendEvent(new EventMessage(116));
            }
        });
    }

    private void loadEvaluate() {
        // Requests evaluations for this product with arguments 1 and 5. Only the first evaluation
        // returned is displayed.
        evaluateCall = SelvarelApi.getShoppingEvaluates(goodsInfo.getGoods().getId(), 1, 5, new BaseResponseCallback<EvaluateInfo>() {
            @Override public void success(EvaluateInfo evaluateInfo, String message, int code, Gson gson) {
                if (evaluateInfo.getEvaluate() != null && evaluateInfo.getEvaluate().size() > 0) {
                    llComment.setVisibility(View.VISIBLE);
                    EvaluateInfo.EvaluateBean bean = evaluateInfo.getEvaluate().get(0);
                    evaluateImages.clear();
                    // Refills the list the adapter already holds, then notifies it. Replacing
                    // evaluateImages would leave the adapter showing the old list.
                    evaluateImages.addAll(bean.getImages());
                    imgAdapter.notifyDataSetChanged();
                    ImageLoader2.loadImage(MyApplication.appContext, mUserImg, bean.getUser().getImg());
                    mUserName.setText(bean.getUserName());
                    // The date and the spec text share one line, separated by four spaces.
                    mTvTime.setText(bean.getAddTime() + "    " + bean.works_normval);
                    mGoodsAppraise.setText(bean.getContent());
                } else {
                    llComment.setVisibility(View.GONE);
                }
            }

            @Override public void finished() {

            }
        });
    }

    private void loadNorms() {
        // The click handlers can call this before the goods request has succeeded. Without
        // goodsInfo there is no id to request with.
        if (goodsInfo == null) {
            return;
        }
        normsCall = SelvarelApi.getSpecification(goodsInfo.getGoods().getId(), new BaseResponseCallback<NormsInfo>() {
            @Override public void success(NormsInfo normsInfo, String message, int code, Gson gson) {
                // Only stored here. The spec dialog reads it when the user taps add, buy or choose
                // type.
                norms = normsInfo;
            }

            @Override public void finished() {
            }
        });
    }

    private void loadRecommend() {
        recommendCall = SelvarelApi.getGoods(goodsInfo.getGoods().getId(), new BaseResponseCallback<ArrayList<ProductInfo>>() {
            @Override public void success(ArrayList<ProductInfo> goodsBeanArrayList, String message, int code, Gson gson) {
                // Appends to the list the adapter was built with. Since loadGoods calls this once,
                // the list is never appended to twice.
                recommendList.addAll(goodsBeanArrayList);
                recommendAdapter.notifyDataSetChanged();
            }

            @Override public void finished() {
            }
        });
    }

    private void loadDiscounts() {
        // A successful response replaces discounts, which switches the coupon button from
        // "loading" to either "none" or "show dialog".
        discountCall = SelvarelApi.getDiscountDetail(goodsInfo.getGoods().getId(), new BaseResponseCallback<ArrayList<DiscountBean>>() {
            @Override public void success(ArrayList<DiscountBean> discountBeen, String message, int code, Gson gson) {
                discounts = new ArrayList<>();
                discounts = discountBeen;
                // An empty response leaves the chip row empty and just changes the button text.
                if (discounts.size() == 0) {
                    tvGet.setText("暂无优惠券");
                    return;
                }
                tvGet.setText("领券");
                // At most three coupon chips are shown inline. More coupons are hinted at by
                // tvMore and listed in the dialog.
                int count = discounts.size() > 3 ? 3 : discounts.size();
                for (int i = 0; i < count; i++) {
                    View view = LayoutInflater.from(ProductDetailsActivity.this).inflate(R.layout.layout_item_discount, null);
                    TextView tv = (TextView) view.findViewById(R.id.tv_discount);
                    // Each chip reads "满X减Y", with both amounts rendered by MoneyUtil.plain.
                    tv.setText(String.format("满%s减%s", MoneyUtil.plain(discounts.get(i).getFullCutMoney()), MoneyUtil.plain(discounts.get(i).getMoney())));
                    // The inflated TextView still belongs to its inflated parent, and a view can
                    // have only one parent. Clearing that parent first lets addView accept it.
                    ViewGroup parent = (ViewGroup) tv.getParent();  //获取父容器
                    if (parent != null) {
                        parent.removeAllViews();   //删除所有子视图
                    }
                    llDiscount.addView(tv);
                }
                if (discounts.size() > 3) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }
            }

            @Override public void finished() {
                // Set only when the request ends, so a tap during loading shows the toast without
                // starting a duplicate request.
                discountLoaded = true;
            }
        });
    }


    //点击finish返回键
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onEventMessage(EventMessage event) {
        // Events 107 and 108 refetch this product's cart count from the server. addToCart posts
        // 107 after a successful add.
        if (event.what == 108 || event.what == 107) {
            carNumCall = SelvarelApi.getCartGoods(goodsInfo.getGoods().getId(), new BaseResponseCallback<String>() {
                @Override public void success(String responseString, String message, int code, Gson gson) {
                    try {
                        // The count arrives as text. A response that does not parse as an integer
                        // is dropped, leaving the badge unchanged.
                        goodsInfo.Carnum = Integer.valueOf(responseString);
                        updateCarNum();
                    } catch (Exception e) {

                    }
                }

                @Override public void finished() {

                }
            });
        } else if (event.what == 100) {
            // Event 100 closes this screen.
            finish();
        }
    }

    @OnClick({R.id.btn_buy, R.id.btn_add, R.id.btn_collect, R.id.btn_car, R.id.btn_service, R.id.btn_chooseType, R.id.lbl_lable, R.id.btn_get_discount, R.id.btn_all_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lbl_lable:
                showServiceRangeDialog();
                break;
            case R.id.btn_all_comment:
                // goodsInfo is still null while the initial request is running, so the tap is
                // refused with a retry message.
                if (goodsInfo == null) {
                    showToast("正在获取商品数据，请稍后再试...");
                    return;
                }
                GoodsAppraiseActivity.start(this, goodsInfo.getGoods().getId());
                break;
            case R.id.btn_get_discount:
                // Null means no successful coupon response yet. A new request starts only if the
                // last one has finished, which prevents overlapping requests on repeated taps.
                if (discounts == null) {
                    showToast("正在获取优惠券数据，请稍后再试...");
                    if (discountLoaded) {
                        discountLoaded = false;
                        loadDiscounts();
                    }
                    return;
                }
                if (discounts.size() == 0) {
                    showToast("暂无优惠券");
                    return;
                }
                // The dialog is built once. Its item callback passes the tapped position o, which
                // indexes into discounts to claim that coupon.
                if (discountDialog == null) {
                    discountDialog = new CouponDialog(this, (v, o, i) -> {
                        //领取优惠券
                        receiveDiscount(discounts.get(o).getId(), o);
                    });
                }
                discountDialog.show();
                // Refreshes the dialog content after show, on every open, with the current list.
                discountDialog.updateCoupons(discounts, 1);
                break;
            case R.id.btn_add:  // 加入购物车
                if (!UserPrefs.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The spec list is required before the dialog can open. If it is missing, it is
                // re-requested and the user asked to retry.
                if (norms == null) {
                    loadNorms();
                    showToast("正在获取商品数据，请稍后再试...");
                    return;
                }
                // The selection is stored even when the dialog is cancelled, so the next dialog
                // opens with it. The item is added to the cart only on confirm.
                new SpecDialogHelper(this).showNormsDialog(TYPE_ADD_CART, norms, normsName, normsId, goodsNum, (cancel, type, normsName, normsId, num, price, img) -> {
                    mTvNorms.setText(normsName);
                    ProductDetailsActivity.this.normsName = normsName;
                    ProductDetailsActivity.this.normsId = normsId;
                    goodsNum = num;
                    goodsImg = img;
                    goodsPrice = price;
                    if (!cancel) {
                        addToCart();
                    }
                });
                break;
            case R.id.btn_buy:
                if (!UserPrefs.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (norms == null) {
                    loadNorms();
                    showToast("正在获取商品数据，请稍后再试...");
                    return;
                }
                // Same flow as adding to the cart, but a confirm goes straight to order
                // confirmation with the chosen spec, quantity and price.
                new SpecDialogHelper(this).showNormsDialog(TYPE_BUY, norms, normsName, normsId, goodsNum, (cancel, type, normsName, normsId, num, price, img) -> {
                    mTvNorms.setText(normsName);
                    ProductDetailsActivity.this.normsName = normsName;
                    ProductDetailsActivity.this.normsId = normsId;
                    goodsNum = num;
                    goodsImg = img;
                    goodsPrice = price;
                    if (!cancel) {
                        buyNow();
                    }
                });

                break;
            case R.id.btn_car:
                if (UserPrefs.isLogin()) {
                    startActivity(CarActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.btn_collect:
                toggleFavorite();
                break;
            case R.id.btn_chooseType://选择型号
                if (norms == null) {
                    loadNorms();
                    showToast("正在获取商品数据，请稍后再试...");
                    return;
                }
                // Opens in choose mode, and the dialog's own buttons decide the follow-up. The
                // login check runs after the selection is saved, so a logged-out user keeps the
                // choice.
                new SpecDialogHelper(this).showNormsDialog(TYPE_CHOOSE, norms, normsName, normsId, goodsNum, (cancel, type, normsName, normsId, num, price, img) -> {
                    mTvNorms.setText(normsName);
                    ProductDetailsActivity.this.normsName = normsName;
                    ProductDetailsActivity.this.normsId = normsId;
                    goodsNum = num;
                    goodsImg = img;
                    goodsPrice = price;
                    if (!UserPrefs.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    // A returned TYPE_CHOOSE, or any other type, only records the selection.
                    if (type == TYPE_ADD_CART) {
                        addToCart();
                    } else if (type == TYPE_BUY) {
                        buyNow();
                    }
                });
                break;

            case R.id.btn_service:
                if (goodsInfo == null) {
                    showToast("正在获取商品数据，请稍后再试...");
                    return;
                }
                // Opens a chat with the support account id carried by this product.
                JMessageHelper.openChat(this, goodsInfo.getGoods().getKfId());
                break;
        }
    }

    /**
     * Claims one coupon by id. On success, the entry at position is marked received and the dialog
     * redrawn, and the server's message is shown as a toast.
     */
    private void receiveDiscount(String id, int position) {
        receiveDiscountCall = SelvarelApi.getReceiveCoupon(id, new BaseResponseCallback<String>() {
            @Override public void success(String message, String message2, int code, Gson gson) {
                ToastUtil.shortToast(message2);
                discounts.get(position).setIsReceive(1);
                discountDialog.updateCoupons(discounts, 1);
            }

            @Override public void finished() {

            }
        });
    }

    private void toggleFavorite() {
        if (!UserPrefs.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // 1 requests "add to favorites" and 2 "remove". If the product is currently favorited (1),
        // action is 2. After success that 2 is stored, which bindGoodsInfo shows as unfavorited,
        // so the next tap sends 1 again.
        final int action = goodsInfo.getIsMyFavorite() == 1 ? 2 : 1;
        showDialog();
        favoriteCall = SelvarelApi.addFavorite(this.goodsInfo.getGoods().getId(), action, new BaseResponseCallback<String>() {

            @Override public void success(String response, String message, int code, Gson gson) {
                // Event 106 is posted after a successful toggle.
                sendEvent(new EventMessage(106));
                if (action == 1) {
                    showToast("已加入收藏");
                } else {
                    showToast("已取消收藏");
                }
                goodsInfo.setIsMyFavorite(action);
                bindGoodsInfo();
            }

            @Override public void finished() {
                dismissDialog();
            }
        });
    }

    /**
     * Sends the product id, the chosen quantity and spec id. The progress dialog stays up until
     * the request ends.
     */
    private void addToCart() {
        showDialog();
        addCartCall = SelvarelApi.addToCart(goodsInfo.getGoods().getId(), goodsNum, normsId, new BaseResponseCallback<String>() {
            @Override public void success(String response, String message, int code, Gson gson) {
                showToast("加入购物车成功");
                // The count sent with event 107 is the pre-add value. The refreshed count comes
                // from the 107 handler's server call.
                sendEvent(new EventMessage(107, goodsInfo.Carnum));
            }

            @Override public void finished() {
                dismissDialog();
            }
        });
    }

    /**
     * Builds a one-line order from the last spec selection and opens order confirmation. It is
     * only reached through a spec dialog that required norms, so norms.goods is read here without
     * a check.
     */
    private void buyNow() {
        OrderTemp orderTemp = new OrderTemp();
        ProductInfo goodsBean = goodsInfo.getGoods();
        ArrayList<OrderTemp.Order> orders = new ArrayList<>();
        OrderTemp.Order bean = new OrderTemp.Order();
        bean.goodsID = goodsBean.getId();
        bean.goodsName = goodsBean.getProductName();
        bean.normsName = normsName;
        bean.normsID = normsId;
        bean.goodsPrice = goodsPrice;
        bean.goodsNum = goodsNum;
        bean.goodsImg = goodsImg;
        bean.isClean = norms.goods.isClean;
        bean.isSelf = goodsBean.isSelf;
        orders.add(bean);
        orderTemp.order = orders;
        OrderConfirmActivity.start(this, orderTemp);
    }

    /**
     * Shares a web link for this product, with the app name as title, the product name as
     * description and the launcher icon as thumbnail. The share panel offers WeChat, WeChat
     * Moments, QQ and Qzone.
     */
    public void share(View view) {
        UMImage image = new UMImage(this, R.mipmap.img_launcher);
        UMWeb web = new UMWeb("http://www.shop.example/share/detail.html?goodsID=" + goodsInfo.getGoods().getId(),
                getString(R.string.app_name), goodsInfo.getGoods().getProductName(), image);
        new ShareAction(this).withText(getString(R.string.app_name)).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).open();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
        // Cancelling pending requests stops their callbacks from touching views and adapters of a
        // destroyed activity.
        if (evaluateCall != null) {
            evaluateCall.cancel();
            evaluateCall = null;
        }
        if (normsCall != null) {
            normsCall.cancel();
            normsCall = null;
        }
        if (recommendCall != null) {
            recommendCall.cancel();
            recommendCall = null;
        }
        if (favoriteCall != null) {
            favoriteCall.cancel();
            favoriteCall = null;
        }
        if (addCartCall != null) {
            addCartCall.cancel();
            addCartCall = null;
        }
        if (carNumCall != null) {
            carNumCall.cancel();
            carNumCall = null;
        }
        if (discountCall != null) {
            discountCall.cancel();
            discountCall = null;
        }
        if (receiveDiscountCall != null) {
            receiveDiscountCall.cancel();
            receiveDiscountCall = null;
        }
        if (serviceRangeCall != null) {
            serviceRangeCall.cancel();
            serviceRangeCall = null;
        }
        // The WebView is stopped, blanked, detached from flWebview and destroyed, so it stops
        // loading and releases its resources once the screen is gone.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            if (flWebview != null) {
                flWebview.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        if (flWebview != null) {
            // Clears any other children left in the container.
            flWebview.removeAllViews();
        }
    }

    /**
     * Inner class holding two public strings. Being non-static, an instance requires an enclosing
     * activity.
     */
    public class ExtraPair {
        public String first;
        public String second;
    }
}
