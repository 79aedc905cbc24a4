/*
 * Settings menu that shows a phone line, the cache size and the app version, and handles each
 * row's click. A row can open security, feedback, two web pages or the dialer, clear the cache,
 * check for an update or log out. Clearing the cache and logging out first ask for confirmation
 * through SpecDialogHelper. The update check returns a cancelable request kept in cacheCall for
 * onDestroy. Event 101, which logout also sends, finishes this screen.
 */
package com.selvarel.aaa.ui.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.bumptech.glide.Glide;
import com.selvarel.aaa.R;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.api.util.CacheManager;
import com.selvarel.api.util.SpecDialogHelper;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    private Callback.Cancelable cacheCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // refreshInfo runs only here, so the cache label changes later only through the
        // clear-cache branch.
        refreshInfo();
    }

    /**
     * 刷新信息
     */
    public void refreshInfo() {
        mTvPhone.setText("01234567890");
        // CacheManager turns the current cache size into display text.
        mTvCache.setText(new CacheManager(this).getCacheSizeText());
        mTvVersion.setText("v" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_0: // 账号与安全
                startActivity(SecurityActivity.class);
                break;
            case R.id.btn_1: // 意见反馈
                startActivity(FeedbackActivity.class);
                break;
            case R.id.btn_2: // 用户协议
                WebActivity.start(this, "用户协议", "http://www.app-site.example/app/AppProtocol/AppProtocol?type=3");
                break;
            case R.id.btn_3:
                startActivity(IntentUtils.getDialIntent("01234567890"));
                break;
            case R.id.btn_4: // 关于我们
                WebActivity.start(this, "关于我们", "http://www.app-site.example/app/AppProtocol/AppProtocol?type=5");
                break;
            case R.id.btn_5: // 清理缓存
                CacheManager cacheManager = new CacheManager(this);
                // When the size is 0, no dialog is shown and nothing is cleared.
                if (cacheManager.computeCacheSize() > 0L) {
                    new SpecDialogHelper(this).showConfirmDialog("是否需要清除缓存？", (dialogInterface, which) -> {
                        // After clearing, the label is refreshed from a new size reading. Glide's
                        // memory cache is cleared on the main thread and its disk cache on a new
                        // thread, because Glide requires clearDiskCache to run off the main
                        // thread.
                        cacheManager.clearCache();
                        dismissDialog();
                        mTvCache.setText(cacheManager.getCacheSizeText());
                        Glide.get(this).clearMemory();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(SettingActivity.this).clearDiskCache();
                            }
                        }).start();
                    });
                }
                break;
            case R.id.btn_6: // 检查版本
                // The returned request is kept so onDestroy can cancel it if it is still pending.
                cacheCall = MainActivity.checkAppUpdate(this, 2);
                break;
            case R.id.btn_logout:
                new SpecDialogHelper(this).showConfirmDialog("确定退出登录吗？", (dialogInterface, which) -> {
                    // The uid must parse as a decimal int, or parseInt throws
                    // NumberFormatException before the rest of logout runs. It is read before
                    // UserPrefs.clearLogin is called.
                    JPushInterface.deleteAlias(this, Integer.parseInt(UserPrefs.getUid()));
                    JMessageClient.logout();
                    UserPrefs.clearLogin();
                    showToast("已退出登录");
                    // Event 101 reaches this screen's own onEventMessage, which finishes it, and
                    // does the same for SecurityActivity.
                    sendEvent(new EventMessage(101));
                    startActivity(new Intent(this, LoginActivity.class));
                });
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an update check that is still pending when the screen is destroyed.
        if (cacheCall != null) {
            cacheCall.cancel();
            cacheCall = null;
        }
    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.what == 101) {
            finish();
        }
    }
}
