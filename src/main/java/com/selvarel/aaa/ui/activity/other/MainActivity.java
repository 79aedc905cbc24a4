/*
 * Hosts the app's five main tabs in a pager driven by a custom tab bar, and every tab except the
 * first requires login. On creation it starts a service-range request, an update check and, for a
 * logged-in user, a profile request, keeping their Cancelable handles so onDestroy can cancel
 * them. The saved profile is announced with event 119, and events 100, 101 and 117 move the pager.
 * It also forwards the launch Intent and each new Intent to the OpenInstall wake-up listener, and
 * back must be pressed twice to exit.
 */
package com.selvarel.aaa.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.app.UserPrefs;
import com.selvarel.aaa.jmessage.fragment.ConversationListFragment;
import com.selvarel.aaa.jmessage.utils.ToastUtil;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.service.DownloadService;
import com.selvarel.aaa.ui.activity.bindclothes.BindClothesActivity;
import com.selvarel.aaa.ui.activity.home.SearchActivity;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.dialog.TipsDialog;
import com.selvarel.aaa.ui.fragment.CarFragment;
import com.selvarel.aaa.ui.fragment.HomeFragment;
import com.selvarel.aaa.ui.fragment.MineFragment;
import com.selvarel.aaa.ui.fragment.WashFragment;
import com.selvarel.aaa.ui.models.ServiceRangeInfo;
import com.selvarel.aaa.ui.models.UpdataAPKInfo;
import com.selvarel.aaa.ui.models.UserInfo;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.CustomViewPager;
import com.selvarel.aaa.view.MainTab;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import org.xutils.common.Callback.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Shared by onCreate and the page-change listener, which re-initialises it with a dark or
     * light status-bar font for each page. It is released in onDestroy.
     */
    private ImmersionBar immersionBar;

    @BindView(R.id.main_container)
    CustomViewPager mMainContainer;
    @BindView(R.id.mainTab)
    MainTab mMainTab;
    /**
     * Milliseconds of the last back press that showed the exit hint. It starts at 0, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime;
    /**
     * OpenInstall wake-up listener
     */
    AppWakeUpAdapter openInstallListener = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            appData.getChannel();
            appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };
    /**
     * Handles for the requests started during creation. Each is cancelled and cleared in
     * onDestroy.
     */
    private Cancelable serviceRangeRequest;
    private Cancelable updateRequest;
    private Cancelable userInfoRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A light font matches the initial page 0, and the page listener switches it for later
        // pages.
        immersionBar = ImmersionBar.with(this).statusBarDarkFont(false);
        immersionBar.init();
        setupViewPager();
        // Both helpers are static, so other screens can reuse them. The argument 1 marks a check
        // that stays silent when no update exists.
        serviceRangeRequest = fetchServiceRange();
        updateRequest = checkAppUpdate(this, 1);
        com.fm.openinstall.OpenInstall.getWakeUp(getIntent(), openInstallListener);
        loadUserInfo();
    }

    /**
     * Returns at once for a logged-out user and leaves userInfoRequest null, which onDestroy
     * tolerates.
     */
    private void loadUserInfo() {
        if (!UserPrefs.isLogin()) return;
        userInfoRequest = SelvarelApi.getUserInfo(new BaseResponseCallback<UserInfo>() {
            @Override
            public void success(UserInfo info, String msg, int code, Gson gson) {
                UserPrefs.saveName(info.getNickname());
                UserPrefs.saveHead(info.getImg());
                UserPrefs.saveSex(info.getSex());
                // Posted only after all three values are saved, so listeners that read UserPrefs
                // see the new profile.
                sendEvent(new EventMessage(119));
            }

            @Override
            public void finished() {

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        com.fm.openinstall.OpenInstall.getWakeUp(intent, openInstallListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int current = mMainContainer.getCurrentItem();
        mMainTab.setChoosed(current);
    }

    /**
     * Asks the server for an update for the installed version name. A non-empty url opens a dialog
     * whose confirm action checks write permission, a mounted SD card and at least 60 from
     * getAvailableStorageMb. It shows a toast and stops at the first check that fails; otherwise
     * it starts DownloadService with the url and a file name.
     */
    public static Cancelable checkAppUpdate(Context context, int requesetCode) {
        return SelvarelApi.getEdition(CommonUtils.getVersionName(context), new BaseResponseCallback<UpdataAPKInfo>() {
            @Override
            public void success(UpdataAPKInfo resultData, String msg, int code, Gson gson) {
                if (!TextUtils.isEmpty(resultData.getUrl())) {
                    TipsDialog tipsDialog = new TipsDialog(context, "提示", "发现新版本，是否更新？", "暂不更新", "立即更新", (dialog, which, view) -> {
                        if (!CommonUtils.checkWriteStoragePermission(context)) {
                            ToastUtil.shortToast("请在设置中打开“文件读写”权限");
                            return;
                        }
                        if (!CommonUtils.isExternalStorageMounted()) {
                            ToastUtil.shortToast("未找到SD卡");
                            return;
                        }
                        if (CommonUtils.getAvailableStorageMb() < 60) {
                            ToastUtil.shortToast("SD卡内存不足");
                            return;
                        }
                        Intent intent = new Intent(context, DownloadService.class);
                        intent.putExtra("url", resultData.getUrl());
                        // The timestamp suffix gives each download its own file name (app name,
                        // "_", current millis, ".apk"), so repeated downloads do not share one
                        // name.
                        intent.putExtra("name",
                                context.getResources().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".apk");
                        context.startService(intent);
                    });
                    tipsDialog.show();
                } else {
                    // only a manual check reports that the app is up to date
                    if (requesetCode == 2) {
                        ToastUtil.shortToast("当前为最新版本");
                    }
                }
            }

            @Override
            public void finished() {
            }
        });
    }

    /**
     * Builds the five fragments once and serves them by index. Positions 0 to 4 are home,
     * conversations, wash, car and mine in that order, and both the tab listener and event 117
     * rely on this order.
     */
    public void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ConversationListFragment.newInstance());
        fragments.add(WashFragment.newInstance());
        fragments.add(CarFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        android.support.v4.app.FragmentPagerAdapter mainAdapter = new android.support.v4.app.FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        // A limit of size minus one (4 here) keeps every other page retained, so switching tabs
        // does not recreate fragments.
        mMainContainer.setOffscreenPageLimit(fragments.size() - 1);
        mMainContainer.setAdapter(mainAdapter);
        mMainContainer.setScroll(false);
        mMainTab.setTabListener(position -> {
            // every tab except the home tab requires a logged-in user
            switch (position) {
                case 1:
                case 2:
                case 3:
                case 4:
                    // A logged-out tap on tabs 1 to 4 opens login and resets the pager to 0.
                    // Resetting the tab bar as well keeps its highlight in step with the pager.
                    if (!UserPrefs.isLogin()) {
                        startActivity(new Intent(this, LoginActivity.class));
                        mMainContainer.setCurrentItem(0);
                        mMainTab.setChoosed(0);
                        return;
                    }
                    break;
                default:
                    break;
            }
            mMainContainer.setCurrentItem(position);
        });
        mMainContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                        immersionBar.statusBarDarkFont(false).init();
                        break;
                    case 3:
                    case 4:
                        immersionBar.statusBarDarkFont(true).init();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // back must be pressed twice within two seconds to exit
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // Presses at 10000 ms and 11500 ms are 1500 ms apart, so the second one finishes the
            // activity. Presses at 10000 ms and 12500 ms are 2500 ms apart, so the hint shows
            // again and the timer restarts. Other keys, and the press that finishes, fall through
            // to the default handler.
            if (now - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = now;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onEventMessage(EventMessage message) {
        if (message.what == 100 || message.what == 101) {
            mMainContainer.setCurrentItem(0);
            mMainTab.setChoosed(0);
        } else if (message.what == 117) {
            mMainContainer.setCurrentItem(message.num);
            mMainTab.setChoosed(message.num);
        }
    }

    public void toSearch(View view) {
        startActivity(SearchActivity.class);
    }

    /**
     * startScan also requests camera permission before opening the scanner.
     */
    public void scanCode(View view) {
        if (UserPrefs.isLogin()) {
            ScanCodeActivity.startScan(this);
        } else {
            showToast("请先登录");
        }
    }

    /**
     * A logged-out user is sent to login here, whereas scanCode only shows a toast.
     */
    public void message(View view) {
        if (UserPrefs.isLogin()) {
            BindClothesActivity.start(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        openInstallListener = null;
        if (null != immersionBar) {
            immersionBar.destroy();
            immersionBar = null;
        }
        if (null != serviceRangeRequest) {
            serviceRangeRequest.cancel();
            serviceRangeRequest = null;
        }
        if (null != updateRequest) {
            updateRequest.cancel();
            updateRequest = null;
        }
        if (null != userInfoRequest) {
            userInfoRequest.cancel();
            userInfoRequest = null;
        }
    }

    /**
     * Requests the service range with argument 2 and stores the content of the first returned
     * entry in MyApplication.currentTargetId. A null result or an empty list leaves the previous
     * value in place.
     */
    public static Cancelable fetchServiceRange() {
        return SelvarelApi.getServe(2, new BaseResponseCallback<ServiceRangeInfo>() {
            @Override
            public void success(ServiceRangeInfo resultData, String msg, int code, Gson gson) {
                if (resultData != null) {
                    if (resultData.getList().size() > 0) {
                        MyApplication.currentTargetId = resultData.getList().get(0).getContent();
                    }
                }
            }

            @Override
            public void finished() {

            }
        });
    }
}
