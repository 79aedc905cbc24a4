/*
 * Robolectric tests for the shopping cart, both as the main screen's cart tab and as CarActivity,
 * with the server store as the record of each cart row. Goods go in through the same API call the
 * detail screen uses, the screen is opened, and taps on the row and footer buttons are checked
 * against the totals shown and the store's carts. The tests cover totals of selected rows,
 * quantity changes kept within the stock of the chosen values, deleting, and choosing the values
 * again.
 */
package com.selvarel.aaa.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.order.OrderConfirmActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.product.CarActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart: the cart tab and CarActivity. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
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

    /** Puts goods in the cart as the detail screen does. */
    private void inCart(String goodsID, String values, int num) {
        // The callback ignores the answer; settle waits for the request, so the row exists before
        // any screen opens.
        SelvarelApi.addToCart(goodsID, num, values, new BaseResponseCallback<String>() {
            @Override public void success(String entity, String msg, int code, Gson gson) {
            }

            @Override public void finished() {
            }
        });
        phone.settle();
    }

    private int cartLines() {
        // Counts the rows of the cart list's adapter, so it works only while a screen with
        // rv_carlist is on top.
        return ((RecyclerView) phone.find("rv_carlist")).getAdapter().getItemCount();
    }

    @Test
    public void addingOnTheDetailScreenShowsInTheCartTab() {
        phone.open(MainActivity.class);
        phone.tap("layout_car");
        // The cart tab starts empty for this user.
        assertEquals(0, cartLines());
        phone.open(new Intent(phone.app(), ProductDetailsActivity.class).putExtra("goodsId", "1001"));
        phone.tap("btn_add");
        phone.button("白色");
        phone.button("M");
        phone.button("加入购物车(1)");
        // Going back returns to the main screen, whose cart tab now shows the row added on the
        // detail screen.
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(1, cartLines());
        assertEquals("白色    M", phone.text("goods_type"));
    }

    @Test
    public void selectedItemsAreTotalledAndCheckedOut() {
        inCart("1001", "1-3", 1);
        inCart("1002", "5-6", 1);
        phone.open(CarActivity.class);
        assertEquals(2, cartLines());
        // Selects the first row. The server count below shows it is goods 1002, the one added
        // last, at 129.00.
        phone.tap("select");
        assertEquals("合计：¥ 129.00", phone.text("tv_all_price"));
        phone.tap("btn_add");
        assertEquals("2", phone.text("tv_num"));
        // Two of the 129.00 goods give 258.00, and the new count reaches the server's cart row.
        assertEquals("合计：¥ 258.00", phone.text("tv_all_price"));
        assertEquals("去结算(2)", phone.text("btn_next"));
        assertEquals(2, phone.server.store.find("carts", "goodsID", "1002").get("num").getAsInt());
        phone.tap("selectAll");
        // Selecting all adds the 99.00 shirt: 258 + 99 = 357. The button counts units, 2 + 1 = 3.
        assertEquals("合计：¥ 357.00", phone.text("tv_all_price"));
        assertEquals("去结算(3)", phone.text("btn_next"));
        phone.tap("btn_next");
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
        OrderTemp temp = (OrderTemp) phone.top().getIntent().getSerializableExtra("DATA");
        assertEquals(2, temp.order.size());
        // The OrderTemp's first line is the 1002 row, with the names for values "5-6" and its new
        // count of 2.
        assertEquals("条纹    XL", temp.order.get(0).normsName);
        assertEquals(2, temp.order.get(0).goodsNum);
    }

    @Test
    public void deletesOnlyTheSelectedItems() {
        inCart("1001", "1-3", 1);
        inCart("1003", "7-4", 1);
        phone.open(CarActivity.class);
        phone.tap("btn_edit");
        // In edit mode the footer button turns into delete.
        assertEquals("删除", phone.text("btn_next"));
        phone.tap("select");
        phone.tap("btn_next");
        // Deleting waits for this confirm dialog.
        phone.button("确定");
        assertEquals(1, cartLines());
        assertEquals(1, phone.server.store.where("carts", "uid", "1").size());
        // The row left is 1001's, so the first row selected and deleted was 1003, added last.
        assertEquals("纯棉白衬衫", phone.text("goods_name"));
    }

    @Test
    public void quantityCannotPassTheStockOfTheChosenValues() {
        // The stock of values "2-3" is 2, so the cart is already full at two.
        inCart("1001", "2-3", 2);
        phone.open(CarActivity.class);
        phone.tap("btn_add");
        assertTrue(phone.newToasts().contains("库存不足"));
        assertEquals("2", phone.text("tv_num"));
        assertEquals(2, phone.server.store.find("carts", "uid", "1").get("num").getAsInt());
        // a refused lower quantity leaves the row at the count the server keeps
        phone.server.store.find("carts", "uid", "1").addProperty("num", 4);
        phone.open(CarActivity.class);
        phone.tap("btn_sub");
        assertTrue(phone.newToasts().contains("库存不足"));
        assertEquals("4", phone.text("tv_num"));
    }

    @Test
    public void specCanBeChosenAgain() {
        inCart("1001", "1-3", 1);
        phone.open(CarActivity.class);
        phone.tap("goods_type");
        phone.button("蓝色");
        phone.button("L");
        // Choosing 蓝色 with L raises a toast, drained here so the next assertion is not affected.
        phone.newToasts();
        phone.button("白色");
        phone.button("确定");
        assertEquals("白色    L", phone.text("goods_type"));
    }
}
