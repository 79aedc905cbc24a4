/*
 * Drives the home tab through the shared Phone and the HomeScreen helpers, comparing what it shows
 * with fixed seeded values and with the rows in the server's store. The first test comes in by the
 * first-start path; the others open the main screen directly. After each tap that should open a
 * screen, assertOpened checks that screen and closes it, so the next tap lands on the home tab
 * again.
 */
package com.selvarel.aaa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.activity.home.AllTypeActivity;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The home tab: its sections and paging, its targets, favourites and the new-user coupons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeScreen {

    @Test
    public void homeShowsItsSectionsPagesAndOpensTargets() {
        // Going through the guide pages reaches the home tab the way a first launch does.
        startApp();
        assertEquals("衬衫", phone.text("tv_commodity_one"));
        assertEquals("连衣裙", phone.text("tv_commodity_four"));
        RecyclerView recommend = (RecyclerView) phone.find("rv_recommend");
        // The recommend list starts with ten goods. Tapping the change button must give only the
        // no-more toast and leave the count at ten.
        assertEquals(10, recommend.getAdapter().getItemCount());
        assertEquals("滋润口红", texts("goods_name").get(0));
        phone.tap("btn_Change");
        assertEquals(List.of("没有更多了"), phone.newToasts());
        assertEquals(10, recommend.getAdapter().getItemCount());

        // The banner's first child is cast to a ViewPager. Clicking that pager's first slide
        // should open the goods of that slide.
        ViewPager slides = (ViewPager) ((ViewGroup) phone.find("banner")).getChildAt(0);
        slides.getChildAt(0).performClick();
        phone.settle();
        // assertOpened also finishes the opened screen. Without that, the next tap would act on
        // the detail screen instead of the home tab.
        assertOpened(ProductDetailsActivity.class, "goodsId", "2001");
        phone.tap("iv_ad");
        assertOpened(WebActivity.class, "URL", "http://www.shop.example/img/wash.png");
        phone.tap("iv_meizhuang");
        assertOpened(BeautyActivity.class, "title", "美妆");
        phone.tap("btn_commodity_two");
        assertOpened(ClassifyActivity.class, "CLASSIFYID", "102");
        phone.tap("btn_commodity_five");
        // A null extra makes assertOpened check only the screen class.
        assertOpened(AllTypeActivity.class, null, null);
        // The expected page count comes from the store. The pager holds one page more than the
        // stored collocations, so three stored rows must give four pages.
        assertEquals(phone.server.store.all("collocations").size() + 1,
                ((ViewPager) phone.find("vp_collocation")).getAdapter().getCount());
    }

    @Test
    public void favouriteAsksGuestsToLogInAndTogglesForAUser() {
        // The main screen is opened without any login, so the tap on the collection button is a
        // guest's.
        openMain();
        phone.tap("btn_like");
        phone.tap("btn_collection");
        // A guest's tap must open the login screen rather than write a favourite.
        assertOpened(LoginActivity.class, null, null);

        // After login, the same tap writes a favourite under uid 1, with the goods id and type 1.
        phone.loginAs("13800000000");
        phone.tap("btn_collection");
        assertEquals(List.of("已加入收藏"), phone.newToasts());
        JsonObject row = phone.server.store.find("favorites", "uid", "1");
        assertEquals("3002", row.get("goodsID").getAsString());
        assertEquals(1, row.get("type").getAsInt());

        // A second tap toggles the favourite off and removes the user's row, so uid 1 has no
        // favourites left.
        phone.tap("btn_collection");
        assertEquals(List.of("已取消收藏"), phone.newToasts());
        assertTrue(phone.server.store.where("favorites", "uid", "1").isEmpty());
    }

    @Test
    public void newUserCouponsShowOnceAfterLoginWithTheirThresholds() {
        // Coupon 5 is flagged as a new-user coupon before the main screen opens, so the login
        // gives it along with the others.
        phone.server.store.find("coupons", "id", "5").addProperty("newUser", true);
        openMain();
        // The mine tab leads a guest to the login form. Logging in through that form is what
        // brings up the coupon dialog checked below.
        phone.tap("layout_mine");
        phone.type("et_phone", "13800000000");
        phone.type("et_psd", "123456");
        phone.tap("btn_login");
        // The thresholds show as stored, with 99.9 keeping its decimal, and the third coupon's
        // price reads 5.5.
        assertEquals(List.of("满100可用", "满0可用", "满99.9可用"), texts("tv_rule"));
        assertEquals("5.5", texts("tv_price").get(2));
        assertEquals(3, phone.server.store.where("userCoupons", "uid", "1").size());
        // After the dialog is dismissed, reopening the main screen must show no rules and write no
        // further rows. The coupons are given only once.
        phone.button("知道了");
        phone.open(MainActivity.class);
        assertTrue(texts("tv_rule").isEmpty());
        assertEquals(3, phone.server.store.where("userCoupons", "uid", "1").size());
    }
}
