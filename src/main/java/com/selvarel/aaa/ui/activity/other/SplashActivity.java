/*
 * Runs the launch screen. On a repeat start it fetches launch-ad data, shows the ad image with a
 * skip countdown and then opens MainActivity; on a first start it inflates a four-page guide whose
 * last page leads into MainActivity. Three RxJava timers (adTimer, skipTimer, homeTimer) each end
 * by routing through enterNextScreen unless autoJumpEnabled has been cleared by a tap.
 * enterNextScreen disposes all three timers, and onDestroy disposes them again and cancels a
 * pending ad request. onCreate also logs install data and logs into JMessage when a stored user
 * has no messaging session.
 */
package com.selvarel.aaa.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.JMessageHelper;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.GuideAdapter;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {


    @BindView(R.id.bg_launch)
    ImageView mBgLaunch;
    @BindView(R.id.stub_guide)
    ViewStub mStubGuide;
    @BindView(R.id.btn_skip)
    Button mBtnSkip;
    @BindView(R.id.tv_sys)
    TextView tvSys;

    /**
     * Handle of the ad request, kept so onDestroy can cancel it if no response has arrived yet.
     */
    private org.xutils.common.Callback.Cancelable netRequest;

    /**
     * First number shown on the skip button; subtracting the tick index 0..4 gives the labels 5,
     * 4, 3, 2, 1.
     */
    private final long countdownSeconds = 5;
    private Disposable adTimer;
    private Disposable skipTimer;
    private Disposable homeTimer;

    /**
     * Cleared when the user taps skip or the ad image; every timer's completion checks it, so
     * after a tap no timer navigates on its own.
     */
    private boolean autoJumpEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Routing starts here, before the version label is filled in; the label only prefixes the
        // installed version name, giving for example "示例应用  V1.2".
        loadSplash();
        tvSys.setText("示例应用  V" + CommonUtils.getVersionName(this));
        // The install callback only reads the channel and the custom data and writes them to the
        // log.
        OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String channelCode = appData.getChannel();
                //获取自定义数据
                String bindData = appData.getData();
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
            }
        });
        // Logs into JMessage with the stored uid, name, head and sex only when a user is logged in
        // and no messaging user is active.
        if (UserPrefs.isLogin() && JMessageClient.getMyInfo() == null) {
            JMessageHelper.loginJMessage(UserPrefs.getUid(), UserPrefs.getName(), UserPrefs.getHead(), UserPrefs.getSex());
        }
    }

    public void loadSplash() {
        // Kept in a field so onDestroy can release the full-screen bar.
        immersionBar = ImmersionBar.with(this).fullScreen(true);
        immersionBar.init();
        // Only repeat starts request the ad; a first start goes straight to startAdCountdown,
        // which routes to the guide.
        if (!UserPrefs.isFirstStart()) {
            netRequest = SelvarelApi.getAppPage(new BaseResponseCallback<String>() {

                @Override
                public void success(String response, String msg, int tag, Gson gson) {
                    // Emits 0 at once and 1 after one second, then completes, so the ad appears
                    // about a second after the response unless the user has already tapped skip.
                    adTimer = Observable.intervalRange(0, 2, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> {
                                if (autoJumpEnabled)
                                    showLaunchAd(response);
                            }).subscribe((Long times) -> {
                            });
                }

                @Override
                public void onError(Throwable error, boolean isOnCallback) {
                    super.onError(error, isOnCallback);
                    // A failed request falls back to plain routing, so the screen never waits on
                    // the network.
                    startAdCountdown();
                }

                @Override
                public void finished() {
                }
            });
        } else {
            startAdCountdown();
        }
    }

    @OnClick(R.id.btn_skip)
    public void onViewClicked() {

        // Clearing the flag first stops any timer completion that is already queued from routing a
        // second time.
        autoJumpEnabled = false;

        enterNextScreen();

    }

    /**
     * A first start stays in this activity and shows the guide; any other start opens MainActivity
     * and finishes. The timers are disposed in both cases.
     */
    private void enterNextScreen() {
        if (UserPrefs.isFirstStart()) {
            showGuide();
        } else {
            gotoMain();
        }

        disposeTimers();
    }

    /**
     * Expects a JSON object with "img", "mark", "url" and "type". An empty image path, a Glide
     * load failure or a JSON error before the image step each fall back to startAdCountdown, so
     * exactly one routing path starts.
     */
    private void showLaunchAd(String data) {
        boolean adStarted = false;
        try {
            JSONObject json = new JSONObject(data);
            String imgpath = json.getString("img");
            if (!TextUtils.isEmpty(imgpath)) {
                Glide.with(MyApplication.appContext).load(imgpath).asBitmap().error(R.color.color_999999).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mBgLaunch.setImageBitmap(resource);
                        mBgLaunch.setVisibility(View.VISIBLE);

                        // Ticks 0 to 4 one second apart and completes right after tick 4, so the
                        // button counts 5 down to 1 and the next screen opens about four seconds
                        // after the image appears.
                        skipTimer = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> {
                                    if (autoJumpEnabled)
                                        enterNextScreen();
                                }).subscribe((Long times) -> {
                                    mBtnSkip.setVisibility(View.VISIBLE);
                                    mBtnSkip.setText(String.format("跳过%s", countdownSeconds - times));
                                });

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        startAdCountdown();
                    }
                });

            } else {
                startAdCountdown();
            }
            // Set once the image branch has started a path, so a missing "mark", "url" or "type"
            // key that throws below does not start a second countdown in the catch block.
            adStarted = true;
            String marker = json.getString("mark");
            String linkUrl = json.getString("url");
            final int value = json.getInt("type");
            // A tap on the ad turns off auto routing and opens the target: type 1 opens
            // WebActivity with "mark" as its title, type 2 hands "url" to a viewer through
            // ACTION_VIEW, and type 3 opens product details with "url". Any other type only stops
            // the auto jump.
            mBgLaunch.setOnClickListener(v -> {
                autoJumpEnabled = false;
                switch (value) {
                    case 1:
                        WebActivity.start(this, marker, linkUrl);//H5
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(linkUrl);
                        intent.setData(content_url);
                        startActivity(intent);//浏览器
                        break;
                    case 3:
                        ProductDetailsActivity.start(this, (linkUrl));//产品详情
                        break;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            if (!adStarted) {
                startAdCountdown();
            }
        }
    }

    private void startAdCountdown() {

        // Emits its single value at once and completes right after, so routing happens on a later
        // main-thread turn with no real delay.
        homeTimer = Observable.intervalRange(0, 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    if (autoJumpEnabled)
                        enterNextScreen();
                }).subscribe((Long times) -> {
                });
    }
    private void showGuide() {

        // A ViewStub can be inflated only once and a second call throws, so this method must run
        // at most once per activity; hiding the skip button removes the tap path back into it.
        View inflate = mStubGuide.inflate();

        mBtnSkip.setVisibility(View.GONE);

        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.pager_guide);
        LinearLayout ll_point = (LinearLayout) inflate.findViewById(R.id.ll_point);
        ImageView iv_one = (ImageView) inflate.findViewById(R.id.iv_one);
        ImageView iv_two = (ImageView) inflate.findViewById(R.id.iv_two);
        ImageView iv_three = (ImageView) inflate.findViewById(R.id.iv_three);
        ImageView iv_four = (ImageView) inflate.findViewById(R.id.iv_four);
        Button btn_next = (Button) inflate.findViewById(R.id.btn_next);

        viewPager.setAdapter(new GuideAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Marks the current page's dot white and the other three black. A ViewPager does not
            // call this for the page shown first, so page 0's initial look comes from the layout.
            @Override
            public void onPageSelected(int position) {
                /*iv_one iv_two iv_three iv_four 位于底部的图片(小圆点)
                 *ll_point: 里面存放的是4个点的线行布局
                 *btn_next:开始体验的按钮*/
                switch (position) {
                    case 0:
                        iv_one.setImageResource(R.mipmap.whitepoint);
                        iv_two.setImageResource(R.mipmap.blackpoint);
                        iv_three.setImageResource(R.mipmap.blackpoint);
                        iv_four.setImageResource(R.mipmap.blackpoint);
                        break;
                    case 1:
                        iv_one.setImageResource(R.mipmap.blackpoint);
                        iv_two.setImageResource(R.mipmap.whitepoint);
                        iv_three.setImageResource(R.mipmap.blackpoint);
                        iv_four.setImageResource(R.mipmap.blackpoint);
                        break;
                    case 2:
                        iv_one.setImageResource(R.mipmap.blackpoint);
                        iv_two.setImageResource(R.mipmap.blackpoint);
                        iv_three.setImageResource(R.mipmap.whitepoint);
                        iv_four.setImageResource(R.mipmap.blackpoint);
                        break;
                    case 3:
                        iv_one.setImageResource(R.mipmap.blackpoint);
                        iv_two.setImageResource(R.mipmap.blackpoint);
                        iv_three.setImageResource(R.mipmap.blackpoint);
                        iv_four.setImageResource(R.mipmap.whitepoint);
                        break;
                }

                android.support.v4.view.PagerAdapter adapter = viewPager.getAdapter();//获取到adpater对象
                if (adapter != null) {
                    // With four pages, position 3 is the last: the dots are hidden and the start
                    // button is shown; returning to an earlier page reverses this.
                    if (position == adapter.getCount() - 1) {
                        ll_point.setVisibility(View.GONE);
                        btn_next.setVisibility(View.VISIBLE);
                    } else {
                        ll_point.setVisibility(View.VISIBLE);
                        btn_next.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //给按钮设置监听事件
        btn_next.setOnClickListener(v -> {
            // 标记 已经进入过软件
            UserPrefs.setFirstStartDone();
            gotoMain();
        });
    }



    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * Each timer is nulled after disposal, so the second call from onDestroy finds nothing left to
     * dispose.
     */
    private void disposeTimers() {

        if (adTimer != null) {
            adTimer.dispose();
            adTimer = null;
        }
        if (skipTimer != null) {
            skipTimer.dispose();
            skipTimer = null;
        }
        if (homeTimer != null) {
            homeTimer.dispose();
            homeTimer = null;
        }

    }

    @Override
    public void onEventMessage(EventMessage msg) {

    }

    private ImmersionBar immersionBar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }

        if (netRequest != null) {
            netRequest.cancel();
            netRequest = null;
        }
        disposeTimers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes to MainActivity only when a screen started with request code 1001 returns
        // RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            gotoMain();
        }
    }
}
