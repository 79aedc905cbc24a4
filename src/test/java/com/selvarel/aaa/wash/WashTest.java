/*
 * Exercises the wash area against the seeded store, logged in as the seeded user in setUp, so
 * every test starts with four orders in the states 待取衣, 派送中, 洗衣中 and 已完成. Tests act through Phone
 * taps and then read both views and store rows: order() fetches a laundryOrders row by id, while
 * count() and ordersShown() read how many items a list's adapter holds. washTab() is the usual
 * entry point; a booking goes wash tab, choose garments, booking form, submit. The states checked
 * on the rows are numbers: 1 after booking, 2 while washing, 6 after receipt is confirmed and -1
 * after a cancel.
 */
package com.selvarel.aaa.wash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.order.ChoosePayActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WashBagDetailActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.wash.ChooseWashActivity;
import com.selvarel.aaa.ui.activity.wash.ServiceActivity;
import com.selvarel.aaa.ui.activity.wash.SubmitSuccessActivity;
import com.selvarel.aaa.ui.activity.wash.WashDetailsActivity;
import com.selvarel.aaa.view.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wash tab, booking a wash, the service orders by state, an order's details, paying for a
 * wash bag. The seeded user 13800000000 has orders 4 (待取衣), 3 (派送中), 2 (洗衣中), 1 (已完成).
 */
@RunWith(RobolectricTestRunner.class)
public class WashTest {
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
     * Opens MainActivity, switches to the wash tab and drops the toasts shown so far, so a test's
     * first newToasts().get(0) reads a toast from its own taps.
     */
    private void washTab() {
        phone.open(MainActivity.class);
        phone.tap("layout_wash");
        phone.newToasts();
    }

    private JsonObject order(String id) {
        return phone.server.store.find("laundryOrders", "id", id);
    }

    /**
     * Item count of the plain RecyclerView with that id name; the service screen's list needs
     * ordersShown() instead, because there the id names a RefreshLayout that wraps the
     * RecyclerView.
     */
    private int count(String list) {
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    /** The orders the service screen's current page lists. */
    private int ordersShown() {
        return ((RefreshLayout) phone.find("rv_content")).getRecyclerView().getAdapter().getItemCount();
    }

    @Test
    public void washTabShowsMyOrdersTheAdTheRangeAndChat() {
        washTab();
        // All four seeded orders are listed, and the first card is order 4, the one waiting for
        // pickup.
        assertEquals(4, count("rv_content"));
        assertEquals("当前状态：待取衣", phone.text("tv_order_state"));
        phone.tap("iv_ad");
        assertEquals("http://www.shop.example/page/wash.html", phone.top().getIntent().getStringExtra("URL"));
        phone.back();
        phone.tap("btn_range");
        assertTrue(phone.top() instanceof WebActivity);
        assertEquals("http://www.shop.example/page/range.html", phone.top().getIntent().getStringExtra("URL"));
        phone.back();
        // The chat needs a chat login, which a login stored by the test does not have.
        phone.tap("btn_service");
        assertEquals("登录失效，请重新登录", phone.newToasts().get(0));
    }

    @Test
    public void bookAWashThenTheGarmentIsNotOfferedAgain() {
        washTab();
        phone.tap("btn_wash");
        // Confirming with nothing chosen only toasts; the choice screen stays open for the tap on
        // row 0.
        phone.tap("btn_confirm");
        assertEquals("请选择需要清洗的物品", phone.newToasts().get(0));
        phone.item("rv_item", 0);
        assertEquals("已选1件衣物", phone.text("tv_choose_num"));
        phone.tap("btn_confirm");
        // The second confirm reached the booking form, which shows the seeded user's name; the
        // remark typed here ends up in the order's mark field.
        assertEquals("小明", phone.text("tv_name"));
        phone.type("et_desc", "请轻洗");
        phone.tap("btn_confirm");

        assertTrue(phone.top() instanceof SubmitSuccessActivity);
        assertTrue(phone.text("tv_desc").contains("派送员：王师傅 电话：13700000000"));
        // The seed ends at order 4, so the new booking gets id 5 and state 1, and holds the chosen
        // garment inside its laundry group's wardrobe list.
        JsonObject order = order("5");
        assertEquals(1, order.get("state").getAsInt());
        assertEquals("请轻洗", order.get("mark").getAsString());
        assertEquals("YF1001A", order.getAsJsonArray("laundry").get(0).getAsJsonObject()
                .getAsJsonArray("wardrobe").get(0).getAsJsonObject().get("clothesCoding").getAsString());
        // Event 110 closed the choice, so back leads to the main screen.
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        phone.tap("btn_wash");
        assertTrue(phone.top() instanceof ChooseWashActivity);
        // After the booking only one group is left to choose from, 裙装, so the garment already
        // booked is not offered again.
        assertEquals(1, count("rv_choose"));
        assertEquals("裙装", phone.text("tv_name"));
    }

    @Test
    public void aBookingOfTwoGarmentsIsOneOrderToAPickedPersonalAddress() {
        // Sets address 1 as default in the store before any screen loads the addresses.
        phone.server.store.find("addresses", "id", "1").addProperty("defaultAddress", 1);
        washTab();
        phone.tap("btn_wash");
        phone.item("rv_item", 0);
        // The second garment is in the second group.
        RecyclerView groups = (RecyclerView) phone.find("rv_choose");
        // The second group may be off screen; scrolling and then settling gives it a view holder,
        // which findViewHolderForAdapterPosition(1) would otherwise return as null.
        groups.scrollToPosition(1);
        phone.settle();
        ((RecyclerView) groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_item)).getChildAt(0).performClick();
        assertEquals("已选2件衣物", phone.text("tv_choose_num"));
        phone.tap("btn_confirm");
        phone.tap("layout_have_no");
        phone.item("rv_content", 0);
        assertTrue(phone.text("tv_address").startsWith("常规地址广东省"));
        phone.tap("btn_confirm");
        phone.back();
        // INDEX 1 opens the tab of orders waiting for pickup: the seeded order 4 plus the new
        // booking make 2.
        phone.open(new Intent(phone.app(), ServiceActivity.class).putExtra("INDEX", 1));
        assertEquals(2, ordersShown());
        // A single rv_multi entry means both garments share one order, and its num text lists both
        // codes.
        assertEquals(1, count("rv_multi"));
        phone.item("rv_content", 0);
        assertEquals("编号：YF2001A YF1001A", phone.text("num"));
    }

    @Test
    public void serviceOrdersCancelConfirmAndDelete() {
        phone.open(new Intent(phone.app(), ServiceActivity.class).putExtra("INDEX", 1));
        // Tab 1 starts with order 4 alone; cancelling sets its state to -1 and leaves the tab
        // empty.
        assertEquals(1, ordersShown());
        assertEquals("取消洗衣", phone.text("tv_one"));
        phone.tap("tv_one");
        phone.button("确定");
        assertEquals("取消成功", phone.newToasts().get(0));
        assertEquals(-1, order("4").get("state").getAsInt());
        assertEquals(0, ordersShown());

        // btn_wait_comment switches to the tab whose first order offers 确认收衣; confirming sets
        // order 3 to 6.
        phone.tap("btn_wait_comment");
        assertEquals("确认收衣", phone.text("tv_two"));
        phone.tap("tv_two");
        phone.button("确定");
        assertEquals("取衣成功", phone.newToasts().get(0));
        assertEquals(6, order("3").get("state").getAsInt());

        // The all tab lists all four orders, with the cancelled order 4 first and offering
        // deletion; deleting removes the store row outright and leaves three.
        phone.tap("btn_all");
        assertEquals(4, ordersShown());
        assertEquals("删除订单", phone.text("tv_one"));
        phone.tap("tv_one");
        phone.button("确定");
        assertNull(order("4"));
        assertEquals(3, ordersShown());
    }

    @Test
    public void anOrderTheCourierHasTakenCanNoLongerBeCancelled() {
        phone.open(new Intent(phone.app(), ServiceActivity.class).putExtra("INDEX", 1));
        // Meanwhile the courier collects the clothes.
        order("4").addProperty("state", 2);
        phone.tap("tv_one");
        phone.button("确定");
        assertEquals("当前订单不能取消", phone.newToasts().get(0));
        assertEquals(2, order("4").get("state").getAsInt());
    }

    @Test
    public void detailsActByState() {
        washTab();
        // Row 2 of the wash tab is order 2, being washed; its details offer only 联系客服, which ends
        // at the chat login screen here.
        phone.item("rv_content", 2);
        assertTrue(phone.top() instanceof WashDetailsActivity);
        assertEquals("洗衣中", phone.text("tv_state"));
        assertEquals("裤脚有污渍", phone.text("tv_remarks"));
        assertEquals("王师傅", phone.text("tv_ps_name"));
        assertEquals("联系客服", phone.text("btn_one"));
        // Contacting the service opens the chat (here: asks for the chat login), and deletes nothing.
        phone.tap("btn_one");
        assertEquals("登录失效，请重新登录", phone.newToasts().get(0));
        assertTrue(phone.top() instanceof LoginActivity);
        assertEquals(2, order("2").get("state").getAsInt());
        // One back leaves LoginActivity and the other leaves the details, returning to the wash
        // tab for the next row.
        phone.back();
        phone.back();

        phone.item("rv_content", 1);
        assertEquals("派送中", phone.text("tv_state"));
        phone.tap("tv_ps_phone");
        // The call goes outside the app; the first intent in phone.outside carries a tel: URI with
        // the courier's number.
        assertEquals("tel:13700000000", String.valueOf(phone.outside.get(0).getData()));
        assertEquals("确认收衣", phone.text("btn_two"));
        phone.tap("btn_two");
        phone.button("确定");
        assertEquals("取衣成功", phone.newToasts().get(0));
        assertEquals(6, order("3").get("state").getAsInt());
    }

    @Test
    public void payForAWashBag() {
        // The screen takes its HTML body and price from extras, and the price reaches
        // ChoosePayActivity unchanged as 29.9.
        phone.open(new Intent(phone.app(), WashBagDetailActivity.class)
                .putExtra("data", "<p>洗衣袋</p>").putExtra("price", 29.9));
        phone.tap("btn_pay");
        assertTrue(phone.top() instanceof ChoosePayActivity);
        assertEquals("29.9", phone.text("price"));
    }
}
