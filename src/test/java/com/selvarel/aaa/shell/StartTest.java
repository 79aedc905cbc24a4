/*
 * Plays the app's start under Robolectric with a fresh Phone per test: the first start's guide
 * pager and its page dots, the launch ad of a later start (countdown, skip, tapped targets, a
 * picture that fails to load, no ad at all) and the login gate on the main tabs. A later start is
 * set up by calling UserPrefs.setFirstStartDone before phone.start. The ad is changed in the
 * server store's "settings" object before the start that reads it. Waits go through waitUntil
 * because the ad's timers run on their own threads.
 */
package com.selvarel.aaa.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.SplashActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.api.app.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start with its guide, the launch ad of a later start, the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * A new Phone per test, stopped in tearDown, so no screen or timer outlives its test.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Returns the name of the drawable resource the dot ImageView was built from, read through its
     * Robolectric shadow, so "whitepoint" marks the current page.
     */
    private String dot(String id) {
        return phone.app().getResources().getResourceEntryName(
                shadowOf(((ImageView) phone.find(id)).getDrawable()).getCreatedFromResId());
    }

    /** Lets the app run until the condition holds (the ad's timers run on their own threads). */
    private void waitUntil(java.util.function.BooleanSupplier condition) {
        // Polls at most 100 times with 100 ms waits, about 10 s of app time, before the final
        // assertion decides.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            phone.waitFor(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * An IllegalArgumentException from phone.find is taken to mean no shown view has this id.
     */
    private boolean shown(String id) {
        try {
            phone.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private JsonObject launchAd() {
        // The launch ad sits under settings.launchAd; edits made here count only if they come
        // before phone.start.
        return phone.server.store.object("settings").getAsJsonObject("launchAd");
    }

    @Test
    public void firstStartShowsTheGuideThenTheMainScreen() {
        // On the first page the first dot is white and the next button is still hidden.
        assertTrue(phone.start() instanceof SplashActivity);
        assertEquals("whitepoint", dot("iv_one"));
        assertFalse(shown("btn_next"));
        phone.page("pager_guide", 1);
        assertEquals("blackpoint", dot("iv_one"));
        assertEquals("whitepoint", dot("iv_two"));
        // Page index 3 is the last guide page; the dots row is gone there and btn_next can be
        // tapped.
        phone.page("pager_guide", 3);
        assertFalse(shown("ll_point"));
        phone.tap("btn_next");
        assertTrue(phone.top() instanceof MainActivity);
        assertFalse(UserPrefs.isFirstStart());
    }

    @Test
    public void laterStartShowsTheLaunchAdWithItsCountdown() {
        UserPrefs.setFirstStartDone();
        phone.start();
        assertFalse(shown("pager_guide"));
        waitUntil(() -> shown("btn_skip"));
        assertTrue(phone.find("bg_launch").isShown());
        // A digit from 1 to 5 after "跳过" shows the countdown is running.
        assertTrue(phone.text("btn_skip").matches("跳过[1-5]"));
        phone.tap("btn_skip");
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void laterStartWithoutSkipEntersAfterTheCountdown() {
        UserPrefs.setFirstStartDone();
        phone.start();
        waitUntil(() -> phone.top() instanceof MainActivity);
    }

    @Test
    public void aLaunchAdWhosePictureDoesNotLoadStillLeadsOn() {
        UserPrefs.setFirstStartDone();
        launchAd().addProperty("img", "http://www.shop.example/Shop/files/missing.png");
        phone.start();
        waitUntil(() -> phone.top() instanceof MainActivity);
    }

    /** A later start with a launch ad of this type and url, tapped once it shows. */
    private void tapLaunchAd(int type, String url) {
        // addProperty overwrites type and url on the same ad object, so each call of tapLaunchAd
        // in one test replaces the last call's values.
        launchAd().addProperty("type", type);
        launchAd().addProperty("url", url);
        phone.start();
        waitUntil(() -> shown("btn_skip"));
        phone.tap("bg_launch");
    }

    @Test
    public void tappingTheLaunchAdOpensItsTarget() {
        UserPrefs.setFirstStartDone();
        tapLaunchAd(1, "http://www.shop.example/page/new.html");
        assertTrue(phone.top() instanceof WebActivity);
        assertEquals("新品上市", phone.text("toolbar_title"));
        assertEquals("http://www.shop.example/page/new.html", phone.top().getIntent().getStringExtra("URL"));

        tapLaunchAd(2, "http://www.shop.example/page/new.html");
        // phone.outside holds intents sent out of the app; with type 2 the first one is the
        // browser view of the url.
        assertEquals(Intent.ACTION_VIEW, phone.outside.get(0).getAction());
        assertEquals("http://www.shop.example/page/new.html", phone.outside.get(0).getDataString());
        // Once the ad was tapped, the countdown's end no longer enters the main screen.
        phone.waitFor(5000);
        assertTrue(phone.top() instanceof SplashActivity);

        // For type 3 the url field carries the goods id, which arrives as the goodsId extra.
        tapLaunchAd(3, "1001");
        assertTrue(phone.top() instanceof ProductDetailsActivity);
        assertEquals("1001", phone.top().getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void withoutALaunchAdTheStartGoesStraightOn() {
        UserPrefs.setFirstStartDone();
        phone.server.store.object("settings").remove("launchAd");
        phone.start();
        // no ad and no countdown on the way
        waitUntil(() -> shown("btn_skip") || phone.top() instanceof MainActivity);
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void tabsNeedALogin() {
        phone.start();
        phone.page("pager_guide", 3);
        phone.tap("btn_next");
        // Signed out, the wash tab opens LoginActivity; after back, the home tab at pager index 0
        // is still the selected tab.
        phone.tap("layout_wash");
        assertTrue(phone.top() instanceof LoginActivity);
        phone.back();
        assertTrue(phone.find("layout_home").isSelected());
        assertFalse(phone.find("layout_wash").isSelected());
        assertEquals(0, ((ViewPager) phone.find("main_container")).getCurrentItem());
        // The mine tab also asks for a login; once signed in, tapping it again selects it and
        // moves the pager to index 4.
        phone.tap("layout_mine");
        phone.type("et_phone", "13800000000");
        phone.type("et_psd", "123456");
        phone.tap("btn_login");
        assertTrue(phone.top() instanceof MainActivity);
        phone.tap("layout_mine");
        assertTrue(phone.find("layout_mine").isSelected());
        assertEquals(4, ((ViewPager) phone.find("main_container")).getCurrentItem());
    }
}
