/*
 * Robolectric tests for what MainActivity does on opening (user info, service range, update
 * check), its back key, opened push notifications and WebActivity's page loading. The test class
 * registers itself with the default EventBus for the length of each test and records the what of
 * every EventMessage, which is how event 119 is seen. Each test also uses the Phone helper's
 * server store to set up what the app reads.
 */
package com.selvarel.aaa.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dralalia.xldutils.bean.EventMessage;
import com.google.gson.JsonObject;
import com.selvarel.aaa.service.DownloadService;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.aaa.ui.activity.mine.DiscountActivity;
import com.selvarel.aaa.ui.activity.mine.setting.SettingActivity;
import com.selvarel.aaa.ui.activity.order.OrderActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.api.app.MyApplication;
import com.selvarel.api.app.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

/** What the main screen does when it opens, its back key, push notifications and the web page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Phone phone;
    /**
     * Each EventMessage.what seen while this test is registered, in the order received.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // Registered before any screen opens, so events sent during start-up are caught. tearDown
        // unregisters it so the next instance starts clean.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        phone.stop();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.what);
    }

    @Test
    public void loggedInStartStoresTheUserInfoAndSendsEvent119() {
        phone.loginAs("13800000000");
        JsonObject user = phone.server.store.find("users", "phone", "13800000000");
        // Changing the user's row before the main screen opens shows that opening it fetches the
        // profile and stores name, head image and sex.
        user.addProperty("nickname", "明明");
        user.addProperty("img", "http://www.shop.example/img/head1.png");
        user.addProperty("sex", 2);
        phone.open(MainActivity.class);
        assertEquals("明明", UserPrefs.getName());
        assertEquals("http://www.shop.example/img/head1.png", UserPrefs.getHead());
        assertEquals(2, UserPrefs.getSex());
        assertTrue(events.contains(119));
    }

    @Test
    public void serviceRangeIsStoredForTheWashTab() {
        // currentTargetId is static, so it is cleared first to prove the value comes from this
        // start-up.
        MyApplication.currentTargetId = null;
        phone.loginAs("13800000000");
        phone.open(MainActivity.class);
        assertEquals("http://www.shop.example/page/range.html", MyApplication.currentTargetId);
        phone.tap("layout_wash");
        phone.tap("btn_range");
        assertTrue(phone.top() instanceof WebActivity);
        assertEquals("查看服务范围", phone.text("toolbar_title"));
        assertEquals(MyApplication.currentTargetId, phone.top().getIntent().getStringExtra("URL"));
    }

    @Test
    public void newerVersionOffersTheDownload() {
        JsonObject edition = phone.server.store.object("settings").getAsJsonObject("edition");
        // A newer version in settings makes opening the main screen offer the update dialog.
        edition.addProperty("encoding", "1.1");
        edition.addProperty("url", "http://www.shop.example/Shop/files/shop_1.1.apk");
        phone.open(MainActivity.class);
        // Drains toasts from start-up so only the refusal is read next.
        phone.newToasts();
        assertEquals("发现新版本，是否更新？", phone.text("tv_content"));
        // Without the file permission (granted in the phone's settings) nothing is downloaded.
        phone.button("立即更新");
        assertEquals("[请在设置中打开“文件读写”权限]", phone.newToasts().toString());
        // No service was started while the file permission was missing.
        assertNull(shadowOf(phone.app()).getNextStartedService());

        shadowOf(phone.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounts external storage and gives StatFs figures for its directory before the download
        // is tried again.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        phone.open(SettingActivity.class);
        // btn_6 asks for the update check by hand, which brings back the same dialog.
        phone.tap("btn_6");
        phone.button("立即更新");
        Intent started = shadowOf(phone.app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://www.shop.example/Shop/files/shop_1.1.apk", started.getStringExtra("url"));
        // The file name is expected to be Selvarel_ then digits then .apk.
        assertTrue(started.getStringExtra("name").matches("Selvarel_\\d+\\.apk"));

        ServiceController<DownloadService> download =
                Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) phone.app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The receiver for the finished download goes with the service.
        download.destroy();
        assertFalse(shadowOf(phone.app()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void noUpdateIsSilentWhenAutomaticAndToldWhenAsked() {
        phone.loginAs("13800000000");
        phone.open(MainActivity.class);
        // With no newer version, the check at start-up shows no toast.
        assertTrue(phone.newToasts().isEmpty());
        phone.open(SettingActivity.class);
        phone.tap("btn_6");
        // Asked for by hand, the same check says the app is up to date.
        assertEquals("[当前为最新版本]", phone.newToasts().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        phone.open(MainActivity.class);
        // Drains start-up toasts so the back-key toast can be compared alone.
        phone.newToasts();
        phone.back();
        assertEquals("[再按一次退出程序]", phone.newToasts().toString());
        // 2100 ms is past the two-second window, so this back only repeats the toast.
        phone.waitFor(2100);
        phone.back();
        assertEquals("[再按一次退出程序]", phone.newToasts().toString());
        assertTrue(phone.top() instanceof MainActivity);
        // This back comes within the window after the last one, so the activity finishes and
        // nothing is on top.
        phone.back();
        assertNull(phone.top());
    }

    @Test
    public void openedPushOpensItsScreen() {
        phone.loginAs("13800000000");
        // Each push is handled by its type: 1 opens coupons, 2 a product by id, 4 orders at tab 0,
        // 6 BeautyActivity with 潮流, 8 a collocation by id, 9 a web page with its title.
        phone.push("{\"type\":1}");
        assertTrue(phone.top() instanceof DiscountActivity);
        phone.push("{\"type\":2,\"id\":\"1001\"}");
        assertEquals("1001", phone.top().getIntent().getStringExtra("goodsId"));
        assertTrue(phone.top() instanceof ProductDetailsActivity);
        phone.push("{\"type\":4}");
        assertTrue(phone.top() instanceof OrderActivity);
        assertEquals(0, phone.top().getIntent().getIntExtra("INDEX", -1));
        phone.push("{\"type\":6}");
        assertTrue(phone.top() instanceof BeautyActivity);
        assertEquals("潮流", phone.top().getIntent().getStringExtra("title"));
        phone.push("{\"type\":8,\"id\":\"11\"}");
        assertTrue(phone.top() instanceof CollocationActivity);
        assertEquals("11", phone.top().getIntent().getStringExtra("id"));
        phone.push("{\"type\":9,\"title\":\"活动\",\"url\":\"http://www.shop.example/page/act.html\"}");
        assertEquals("活动", phone.text("toolbar_title"));
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrlOrHtml() {
        phone.open(new Intent(phone.app(), WebActivity.class).putExtra("TITLE", "帮助说明")
                .putExtra("URL", "http://www.shop.example/page/help.html"));
        assertEquals("帮助说明", phone.text("toolbar_title"));
        WebView web = (WebView) ((FrameLayout) phone.find("fl_webview")).getChildAt(0);
        // A URL extra is loaded as a URL; the shadow records the last one loaded.
        assertEquals("http://www.shop.example/page/help.html", shadowOf(web).getLastLoadedUrl());

        phone.open(new Intent(phone.app(), WebActivity.class).putExtra("TITLE", "说明")
                .putExtra("URL", "<p>洗护说明</p>"));
        web = (WebView) ((FrameLayout) phone.find("fl_webview")).getChildAt(0);
        // An HTML extra is loaded as data with a base URL rather than as an address.
        assertEquals("<p>洗护说明</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
