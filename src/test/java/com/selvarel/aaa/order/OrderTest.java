/*
 * Robolectric tests that drive the order confirmation screen through the Phone helper, whose
 * in-memory server store both feeds the app and is checked after each step. Setup logs in and
 * saves an address through the API, so every confirmation below has an address to choose. Each
 * test builds an OrderTemp, passes it to OrderConfirmActivity as the "DATA" extra, then compares
 * the shown totals with the store's orders, carts, coupons and goods stock.
 */
package com.selvarel.aaa.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.order.ChoosePayActivity;
import com.selvarel.aaa.ui.activity.order.GoodsListActivity;
import com.selvarel.aaa.ui.activity.order.OrderConfirmActivity;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Confirming and placing an order, buy-now and from the cart; the goods list of the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A fresh Phone per test keeps the store's changes (stock, orders, carts) from leaking
        // between tests.
        phone = new Phone();
        phone.loginAs("13800000000");
        Map<String, String> address = new HashMap<>();
        address.put("name", "小明");
        address.put("phone", "13800000000");
        address.put("addressType", "2");
        address.put("city", "广东省");
        address.put("province", "深圳市");
        address.put("area", "南山区");
        address.put("detailedAddress", "科技园路1号");
        // The callback ignores the answer; the settle call that follows lets the request finish
        // before any screen opens.
        SelvarelApi.saveAddress(address, new Ignore());
        phone.settle();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Callback that discards both the success and the finished notice, for API calls made only to
     * seed the store.
     */
    private static class Ignore extends BaseResponseCallback<String> {
        @Override
        public void success(String data, String msg, int code, Gson gson) {
        }

        @Override
        public void finished() {
        }
    }

    /** Opens the confirmation as the detail screen's buy-now does. */
    private void buyNow(String goodsID, String values, double price, int num) {
        // Builds a one-line OrderTemp with goodsID and normsID filled in, the shape the
        // confirmation screen gets for buy-now, unlike the cart case, which fills carID instead.
        OrderTemp temp = new OrderTemp();
        temp.order = new ArrayList<>();
        OrderTemp.Order line = new OrderTemp.Order();
        line.goodsID = goodsID;
        line.normsID = values;
        // The goods name is taken from the store's productName, so it matches what the server
        // holds for that goodsID.
        line.goodsName = phone.server.store.find("goods", "goodsID", goodsID).get("productName").getAsString();
        line.goodsImg = "http://www.shop.example/img/g" + goodsID + ".png";
        line.goodsPrice = price;
        line.goodsNum = num;
        temp.order.add(line);
        phone.open(new Intent(phone.app(), OrderConfirmActivity.class).putExtra("DATA", temp));
    }

    private int stock(String goodsID) {
        return phone.server.store.find("goods", "goodsID", goodsID).get("stock").getAsInt();
    }

    @Test
    public void buyNowShowsFreightInBothTotalsAndPlacesTheOrder() {
        // Giving goods 1003 a freight text of 10 is what makes the ¥10.00 below appear. The totals
        // are 59 × 2 = 118, plus 10 = 128.
        phone.server.store.find("goods", "goodsID", "1003").addProperty("yf", "运费10元");
        buyNow("1003", "7-3", 59, 2);
        assertEquals("¥10.00", phone.text("express_price"));
        assertEquals("¥128.00", phone.text("all_price"));
        assertEquals("¥128.00", phone.text("all_price_one"));
        // The address saved above is a personal one, not the default.
        phone.tap("layout_have");
        // Picks the third row of the address list.
        phone.item("rv_content", 2);
        assertTrue(phone.text("tv_address").startsWith("常规地址广东省深圳市"));
        phone.type("et_msg", "请尽快发货");
        phone.tap("btn_next");

        assertEquals(ChoosePayActivity.class, phone.top().getClass());
        assertEquals("128.00", phone.text("price"));
        // The remark typed into et_msg is how the new order is found among the seeded ones.
        JsonObject order = phone.server.store.find("orders", "remarks", "请尽快发货");
        // Still 1 right after placing, which is the same value PayTest's unpaid order keeps.
        assertEquals(1, order.get("isPay").getAsInt());
        // The "oreders" key is read as it stands. Values "7-3" show as the two value names joined
        // by four spaces.
        assertEquals("黑色    M", order.getAsJsonArray("oreders").get(0).getAsJsonObject().get("worksNormval").getAsString());
        // Test three shows this goods' stock at 100, so ordering two leaves 98.
        assertEquals(98, stock("1003"));
    }

    @Test
    public void cartOrderTakesTheCouponAndEmptiesTheCart() {
        SelvarelApi.addToCart("1002", 1, "5-6", new Ignore());
        phone.settle();
        JsonObject owned = new JsonObject();
        owned.addProperty("uid", "1");
        owned.addProperty("couponId", "5");
        owned.addProperty("isUse", 1);
        // A coupon owned by uid 1 with isUse 1 is what lets tv_discount read as usable.
        phone.server.store.insert("userCoupons", owned);
        // as CarFragment's checkout builds it
        JsonObject car = phone.server.store.find("carts", "uid", "1");
        OrderTemp temp = new OrderTemp();
        temp.order = new ArrayList<>();
        OrderTemp.Order line = new OrderTemp.Order();
        line.carID = car.get("id").getAsString();
        line.goodsName = car.get("productName").getAsString();
        line.goodsImg = car.get("img").getAsString();
        line.goodsPrice = car.get("salePrice").getAsDouble();
        line.goodsNum = 1;
        temp.order.add(line);
        phone.open(new Intent(phone.app(), OrderConfirmActivity.class).putExtra("DATA", temp));

        assertEquals("可使用", phone.text("tv_discount"));
        phone.tap("btn_discount");
        phone.tap("iv_select");
        // The coupon takes 5.50 off, so the total before it was 123.50 + 5.50 = 129.00.
        assertEquals("¥5.50", phone.text("coupons_price"));
        assertEquals("¥123.50", phone.text("all_price"));
        assertEquals("¥123.50", phone.text("all_price_one"));
        phone.back();
        phone.tap("btn_next");

        assertEquals(ChoosePayActivity.class, phone.top().getClass());
        assertEquals("123.50", phone.text("price"));
        // Placing an order built from cart lines removes those lines from the store's carts for
        // the user.
        assertTrue(phone.server.store.where("carts", "uid", "1").isEmpty());
        // After the order the coupon's isUse is expected to move from 1 to 2.
        assertEquals(2, owned.get("isUse").getAsInt());
        assertEquals(29, stock("1002"));
    }

    @Test
    public void orderIsRefusedBeyondStockBelowACouponsThresholdAndWithoutAddress() {
        JsonObject owned = new JsonObject();
        owned.addProperty("uid", "1");
        owned.addProperty("couponId", "1");
        owned.addProperty("isUse", 1);
        phone.server.store.insert("userCoupons", owned);
        buyNow("1003", "7-3", 59, 1);
        // A single unit at 59 is expected to be below coupon 1's threshold, so no coupon is
        // offered.
        phone.tap("btn_discount");
        assertEquals("[暂无可使用的优惠券]", phone.newToasts().toString());
        // 101 units is one more than the stock of 100 asserted below, so the order is refused by
        // name and nothing changes.
        buyNow("1003", "7-3", 59, 101);
        phone.tap("btn_next");
        assertEquals("[印花短袖T恤库存不足]", phone.newToasts().toString());
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
        assertEquals(100, stock("1003"));
        // The count stays at the number of seeded orders, so the refused attempt created no order.
        assertEquals(5, phone.server.store.all("orders").size());

        // This user has no saved address, so placing the order is refused with a toast.
        phone.loginAs("13900000000");
        buyNow("1003", "7-3", 59, 1);
        phone.tap("btn_next");
        assertEquals("[请编辑您的收货地址]", phone.newToasts().toString());
    }

    @Test
    public void goodsRowOpensTheGoodsListOfTheOrder() {
        buyNow("1001", "1-3", 99, 1);
        // Tapping the goods row opens the goods list, which holds the single line of this order.
        phone.item("rv_goods_info", 0);
        assertEquals(GoodsListActivity.class, phone.top().getClass());
        assertEquals(1, ((RecyclerView) phone.find("rv_content")).getAdapter().getItemCount());
        assertEquals("纯棉白衬衫", phone.text("goods_name"));
    }
}
