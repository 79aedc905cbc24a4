/*
 * Exercises the credits screens against the store's users, integralHistory and integralOrders
 * tables. User 1 (13800000000) is signed in before each test and starts with 120 points. Each
 * check reads both the screen text and the stored value, so a screen number the server did not
 * keep would fail.
 */
package com.selvarel.aaa.credits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.mine.credits.ChangeActivity;
import com.selvarel.aaa.ui.activity.mine.credits.ChangeDetailsActivity;
import com.selvarel.aaa.ui.activity.mine.credits.CreditsActivity;
import com.selvarel.aaa.ui.activity.mine.credits.CreditsDetailsActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.view.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Credits: points, daily sign-in, history, exchange. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loginAs("13800000000");
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Reads jf, user 1's stored point count, without going through any screen.
     */
    private int points() {
        return phone.server.store.find("users", "id", "1").get("jf").getAsInt();
    }

    @Test
    public void creditsScreenShowsPointsGoodsAndSignsInOnceADay() {
        phone.open(CreditsActivity.class);
        assertEquals("120", phone.text("tv_point"));
        assertEquals("保温杯", phone.text("tv_goodsname"));
        assertEquals(3, ((RecyclerView) phone.find("rv_goods")).getAdapter().getItemCount());
        // The goods come whole: loading more shows them once.
        ((TwinklingRefreshLayout) phone.find("swipeRefreshLayout")).startLoadMore();
        phone.settle();
        assertEquals(3, ((RecyclerView) phone.find("rv_goods")).getAdapter().getItemCount());
        // Signing in adds one point, from 120 to 121, both on screen and in the store.
        phone.tap("btn_qiandao");
        assertEquals("121", phone.text("tv_point"));
        assertEquals("签到\n成功", phone.text("btn_qiandao"));
        assertEquals(121, points());

        // A screen that does not know about today's sign-in asks again: the server refuses it.
        phone.back();
        phone.open(CreditsActivity.class);
        phone.newToasts();
        phone.tap("btn_qiandao");
        // The refusal still leaves the button in its signed state, and points stay at 121.
        assertEquals(List.of("已签到"), phone.newToasts());
        assertEquals("签到\n成功", phone.text("btn_qiandao"));
        assertEquals(121, points());

        // toolbar_right opens a page inside the app in WebActivity.
        phone.tap("toolbar_right");
        assertTrue(phone.top() instanceof WebActivity);
        phone.back();
        // The credits screen's ad (place 17) opens its page in the browser.
        phone.tap("iv_ad");
        assertEquals(1, phone.outside.size());
    }

    @Test
    public void historyIsPagedNewestFirst() {
        // Adds ten rows to the user's seeded ones. The first page shows 10, and loading more makes
        // 12, so two rows were already seeded.
        for (int i = 1; i <= 10; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", "1");
            row.addProperty("name", "每日签到");
            row.addProperty("addTime", "2026-11-" + (10 + i) + " 08:00:00");
            row.addProperty("integral", 1);
            phone.server.store.insert("integralHistory", row);
        }
        phone.open(CreditsActivity.class);
        phone.tap("btn_more");
        assertTrue(phone.top() instanceof CreditsDetailsActivity);
        RefreshLayout list = (RefreshLayout) phone.find("rv_content");
        assertEquals(10, list.getRecyclerView().getAdapter().getItemCount());
        // Newest first: the last row inserted has the latest time and sits at the top.
        assertEquals("2026-11-20 08:00:00", phone.text("tv_time"));
        assertEquals("+1", phone.text("tv_point"));
        list.startLoadMore();
        phone.settle();
        assertEquals(12, list.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void exchangeSpendsThePriceWithTheChosenAddress() {
        phone.open(CreditsActivity.class);
        // Goods row 0 is id 1 and costs 100 points, as the order asserts below show.
        phone.item("rv_goods", 0);
        assertTrue(phone.top() instanceof ChangeDetailsActivity);
        phone.tap("btn_next");
        assertTrue(phone.top() instanceof ChangeActivity);
        phone.type("et_msg", "周末送");
        phone.tap("btn_submit");

        assertTrue(phone.top() instanceof CreditsActivity);
        // 120 minus the price of 100 leaves 20.
        assertEquals(20, points());
        assertEquals("20", phone.text("tv_point"));
        JsonObject order = phone.server.store.all("integralOrders").get(0);
        assertEquals("1", order.get("goodsId").getAsString());
        // No address was picked, so the default address, id 1, goes with the order.
        assertEquals("1", order.get("addressId").getAsString());
        assertEquals(100, order.get("integral").getAsInt());
    }

    @Test
    public void exchangeRefusesTooFewPointsAndNoAddress() {
        // Goods id 3 costs more than user 1's 120 points. It is refused with one toast, and no
        // points or order change.
        phone.open(new Intent(phone.app(), ChangeActivity.class).putExtra("ID", "3"));
        phone.newToasts();
        phone.tap("btn_submit");
        assertEquals(List.of("积分不足"), phone.newToasts());
        assertTrue(phone.top() instanceof ChangeActivity);
        assertEquals(120, points());
        assertEquals(0, phone.server.store.all("integralOrders").size());

        phone.back();
        // User 2 has no address, so goods id 2 is refused for that reason, and no order is stored.
        phone.loginAs("13900000000");
        phone.open(new Intent(phone.app(), ChangeActivity.class).putExtra("ID", "2"));
        phone.tap("btn_submit");
        assertEquals(List.of("请编辑您的收货地址"), phone.newToasts());
        assertEquals(0, phone.server.store.all("integralOrders").size());
    }
}
