/*
 * Tests the order list, the order detail screen, and the after-sale and review screens against
 * orders seeded for one user, who setUp logs in before every test. orders opens the list on a tab
 * through the INDEX extra. Each action is checked by the order's isPay value or by the rows the
 * server then holds. The refusal test changes an order on the server after the list has loaded, so
 * the action still shown on screen is a stale one.
 */
package com.selvarel.aaa.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.logistics.LogisticsActivity;
import com.selvarel.aaa.ui.activity.order.AfterSaleActivity;
import com.selvarel.aaa.ui.activity.order.ChoosePayActivity;
import com.selvarel.aaa.ui.activity.order.MakeAppraiseActivity;
import com.selvarel.aaa.ui.activity.order.OrderActivity;
import com.selvarel.aaa.ui.activity.order.OrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.OrderRoutes;

/**
 * My orders by state and their actions, order details, logistics, refund and return, review.
 * The seeded orders of 13800000000: 5 待付款, 1 待发货, 2 待收货, 3 待评价, 4 已完成.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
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

    /** Opens my orders on a tab, as the order buttons of the mine page do. */
    private void orders(int index) {
        // As the tests use it, INDEX 1 shows orders awaiting payment, 2 awaiting shipping, 3
        // awaiting receipt and 4 awaiting review.
        phone.open(new Intent(phone.app(), OrderActivity.class).putExtra("INDEX", index));
    }

    private JsonObject order(String id) {
        return phone.server.store.find("orders", "id", id);
    }

    /**
     * The list is cast straight to RecyclerView; unlike the mine lists, no RefreshLayout is
     * unwrapped here.
     */
    private int items(String list) {
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void ordersMoveThroughTheirStatesOnTheServer() {
        orders(1);
        assertEquals("待付款", phone.text("tv_state"));
        // tv_three on an unpaid order opens the pay screen. Going back brings up a dialog, which
        // is confirmed before tv_one cancels the order.
        phone.tap("tv_three");
        assertEquals(ChoosePayActivity.class, phone.top().getClass());
        phone.back();
        phone.button("确定");
        phone.tap("tv_one");
        phone.button("确定");
        // Cancelling sets isPay to 8, and the test expects a stock of 61 for goods 2003
        // afterwards.
        assertEquals(8, order("5").get("isPay").getAsInt());
        assertEquals(61, phone.server.store.find("goods", "goodsID", "2003").get("stock").getAsInt());

        phone.tap("btn_wait_get");
        assertEquals("确认收货", phone.text("tv_three"));
        // Confirming receipt moves order 2 to isPay 6, which puts it at the top of the review tab.
        phone.tap("tv_three");
        phone.button("确定");
        assertEquals(6, order("2").get("isPay").getAsInt());

        phone.tap("btn_wait_comment");
        assertEquals("订单编号：202611061015000002", phone.text("tv_order_num"));
        // tv_two deletes that order once confirmed. The list then shows the next order, while the
        // row stays in the store, flagged deleted.
        phone.tap("tv_two");
        phone.button("确定");
        assertEquals("订单编号：202611011130000003", phone.text("tv_order_num"));
        assertTrue(order("2").has("deleted"));
    }

    @Test
    public void stateChangesAreRefusedWhenTheOrderIsNoLongerInThatState() {
        orders(1);
        // Order 5 is marked paid on the server after the list has loaded. The cancel still offered
        // is then refused, and isPay stays 2.
        OrderRoutes.markPaid(phone.server, "202611081945000005");
        phone.tap("tv_one");
        phone.button("确定");
        assertEquals("[该订单不能取消]", phone.newToasts().toString());
        assertEquals(2, order("5").get("isPay").getAsInt());

        phone.tap("btn_wait_comment");
        // The details of order 3 still offer confirm receipt, but the server refuses it because
        // the order is already at isPay 6.
        phone.item("rv_order_goods", 0);
        assertEquals("确认收货", phone.text("btn_right"));
        phone.tap("btn_right");
        phone.button("确定");
        assertEquals("[该订单不能确认收货]", phone.newToasts().toString());
        assertEquals(6, order("3").get("isPay").getAsInt());
    }

    @Test
    public void logisticsOfAShippedOrder() {
        orders(3);
        // tv_one on a shipped order opens logistics, with the waybill, the carrier and three
        // tracking entries.
        phone.tap("tv_one");
        assertEquals(LogisticsActivity.class, phone.top().getClass());
        assertEquals("运单号：SF1000000002", phone.text("tv_number"));
        assertEquals("顺丰速运", phone.text("tv_name"));
        assertEquals(3, items("rv_logistics"));
    }

    @Test
    public void detailsLeadToAReviewWithStarsTextAndPhoto() throws Exception {
        // An 8 by 8 PNG is written to the public pictures folder so the image picker has a picture
        // to choose.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "lipstick.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        orders(4);
        phone.item("rv_order_goods", 0);
        assertEquals(OrderDetailsActivity.class, phone.top().getClass());
        assertEquals("待评价", phone.text("tv_state"));
        assertEquals("实付款：¥99.00", phone.text("tv_payment"));
        phone.item("rv_goods", 0);
        assertEquals(MakeAppraiseActivity.class, phone.top().getClass());
        // Sending a review with no text is refused with a toast.
        phone.tap("toolbar_right");
        phone.button("确定");
        assertEquals("[请输入评价内容]", phone.newToasts().toString());

        View stars = phone.find("point");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at 80% of the star bar's width sets the rating, and the stored score
        // is expected to be 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.8f, 5, 0));
        phone.type("et_Msg", "颜色很正");
        phone.tap("add");
        phone.item("ip_grid", 0);
        phone.tap("ip_confirm");
        // Two entries show after one photo is picked, while the stored review holds one image.
        assertEquals(2, items("rv_Imgs"));
        phone.tap("toolbar_right");
        // Waits for the send to finish before the toasts, the top screen and the store are read.
        phone.waitFor(500);

        assertEquals("[评价成功]", phone.newToasts().toString());
        assertEquals(OrderActivity.class, phone.top().getClass());
        JsonObject review = phone.server.store.find("evaluates", "goodsID", "3002");
        assertEquals(4, review.get("score").getAsInt());
        assertEquals("颜色很正", review.get("content").getAsString());
        assertEquals(1, review.getAsJsonArray("images").size());
        // The reviewed order 3 moves to isPay 7.
        assertEquals(7, order("3").get("isPay").getAsInt());
    }

    @Test
    public void refundBeforeShippingAndReturnAfterwards() {
        orders(2);
        phone.item("rv_order_goods", 0);
        phone.tap("btn_left");
        phone.tap("btn_right");
        assertEquals(AfterSaleActivity.class, phone.top().getClass());
        // Reason 1 is picked, then reason 0. Only the reason picked last should stay ticked, and
        // its text is what the refund stores.
        phone.item("rv_content", 1);
        phone.item("rv_content", 0);
        // One tick, on the reason chosen last.
        RecyclerView reasons = (RecyclerView) phone.find("rv_content");
        assertTrue(((CheckBox) reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb)).isChecked());
        assertFalse(((CheckBox) reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb)).isChecked());
        phone.tap("btn_confirm");
        assertEquals(OrderActivity.class, phone.top().getClass());
        // A refund row has type 1. A return is looked up below as type 2.
        JsonObject refund = phone.server.store.find("refunds", "type", "1");
        assertEquals("202611050920000001", refund.get("orderID").getAsString());
        assertEquals("操作有误(商品、地址等选错)", refund.get("causeState").getAsString());

        phone.newToasts();
        // Applying again for the same goods is refused, and the store still holds a single refund.
        phone.item("rv_order_goods", 0);
        phone.tap("btn_left");
        phone.tap("btn_right");
        phone.item("rv_content", 1);
        phone.tap("btn_confirm");
        assertEquals("[该商品已提交过申请]", phone.newToasts().toString());
        assertEquals(1, phone.server.store.all("refunds").size());

        // Three backs return to the order list, so its tabs can be tapped again.
        phone.back();
        phone.back();
        phone.back();
        phone.tap("btn_wait_get");
        phone.item("rv_order_goods", 0);
        // Once shipped, the left button leads to return or exchange. The return stores the reason
        // picked as item 2 together with the typed note.
        assertEquals("退换货", phone.text("btn_left"));
        phone.tap("btn_left");
        phone.tap("btn_return_goods");
        phone.item("rv_content", 2);
        phone.type("msg", "和图片颜色不一样");
        phone.tap("btn_confirm");
        JsonObject back = phone.server.store.find("refunds", "type", "2");
        assertEquals("商品与描述不符", back.get("causeState").getAsString());
        assertEquals("和图片颜色不一样", back.get("cause").getAsString());
    }
}
