/*
 * Robolectric tests for the product detail screen of goods 1001, opened fresh in setUp for a
 * logged-in user. They check what the page shows, how the chosen values set price, stock and
 * quantity, claiming coupons, adding to the cart, buy now, favourites, share, the review pages and
 * the service chat. Results are read from views by id and from the server store's rows for uid 1.
 */
package com.selvarel.aaa.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.activity.ChatActivity;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.order.OrderConfirmActivity;
import com.selvarel.aaa.ui.activity.product.GoodsAppraiseActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.view.RefreshLayout;
import com.dralalia.xldutils.activitys.ImagePagerActivity;
import com.selvarel.api.util.JMessageHelper;

import cn.jpush.im.android.api.JMessageClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Product detail: what it shows, spec and quantity, coupons, buy now, favourite, share, reviews, service. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loginAs("13800000000");
        // Every test starts on the detail of goods 1001 as user 13800000000.
        phone.open(new Intent(phone.app(), ProductDetailsActivity.class).putExtra("goodsId", "1001"));
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Counts the pages of a ViewPager or the rows of a RecyclerView. Any other view type fails the
     * cast.
     */
    private int items(String id) {
        View view = phone.find(id);
        return view instanceof ViewPager ? ((ViewPager) view).getAdapter().getCount()
                : ((RecyclerView) view).getAdapter().getItemCount();
    }

    @Test
    public void showsGoodsNewestReviewCouponsAndRecommendations() {
        assertEquals("纯棉白衬衫", phone.text("tv_goodsname"));
        assertEquals("99.00", phone.text("tv_goodsprice"));
        assertEquals("¥ 159.00", phone.text("tv_goods_old_price"));
        // Four product images in the pager, and the newest review's author with its two photos.
        assertEquals(4, items("vp_image"));
        assertEquals("小红", phone.text("user_name"));
        assertEquals(2, items("appraise_imgs"));
        // Three coupons are shown as children of ll_discount. The third one's text is checked
        // after.
        assertEquals(3, ((ViewGroup) phone.find("ll_discount")).getChildCount());
        assertEquals("满200.5减20", ((TextView) ((ViewGroup) phone.find("ll_discount")).getChildAt(2)).getText().toString());
        assertEquals(3, items("rv_goods"));
        assertEquals(6, items("rv_Products"));
        // The cart badge stays hidden while the cart is empty.
        assertEquals(View.GONE, phone.top().findViewById(R.id.tv_carNum).getVisibility());
        phone.button("正品保障");
        assertEquals("商城所售商品均为品牌正品。衣物绑定：输入衣物吊牌上的编码，或扫描衣物码。", phone.text("tv_content"));
    }

    @Test
    public void priceAndStockFollowTheChosenValuesAndQuantityStaysWithinStock() {
        phone.tap("btn_chooseType");
        phone.button("蓝色");
        phone.button("M");
        // Values 蓝色 and M cost 109.00, where the default price is 99.00.
        assertEquals("¥ 109.00", phone.text("goods_price"));
        phone.tap("btn_add");
        phone.tap("btn_add");
        // 蓝色 M has a stock of 2, so the second add is refused and the count stays at 2.
        assertEquals("2", phone.text("tv_num"));
        assertTrue(phone.newToasts().contains("没有更多库存"));
        phone.button("L");
        assertTrue(phone.newToasts().contains("该规格暂无库存"));
        // A value with no stock sets the quantity back to 1 and disables confirm.
        assertEquals("1", phone.text("tv_num"));
        assertFalse(phone.find("btn_confirm").isEnabled());
    }

    @Test
    public void claimsACouponOnceAndASecondClaimIsRefused() {
        phone.tap("btn_get_discount");
        assertEquals(3, items("rv_coupon"));
        RecyclerView list = (RecyclerView) phone.find("rv_coupon");
        // Creates and binds a separate holder at position 2, reading the third coupon's text from
        // the adapter.
        RecyclerView.ViewHolder third = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(third, 2);
        assertEquals("满200.5减20", ((TextView) third.itemView.findViewById(R.id.tv_describe)).getText().toString());
        phone.tap("btn_get");
        assertEquals("已领取", phone.text("btn_get"));
        // Claiming adds one userCoupons row for uid 1. A second claim gives a toast and no new
        // row.
        assertEquals(1, phone.server.store.where("userCoupons", "uid", "1").size());
        phone.newToasts();
        phone.tap("btn_get");
        assertEquals(List.of("您已领取过该优惠券"), phone.newToasts());
        assertEquals(1, phone.server.store.where("userCoupons", "uid", "1").size());
    }

    @Test
    public void addsToCartAndTheCountGoesUpButNotBeyondStock() {
        phone.tap("btn_add");
        phone.button("蓝色");
        phone.button("M");
        phone.tap("btn_add");
        // Two of the 109.00 values give 218.00.
        assertEquals("¥ 218.00", phone.text("allprice"));
        phone.button("加入购物车(2)");
        assertTrue(phone.newToasts().contains("加入购物车成功"));
        assertEquals("1", phone.text("tv_carNum"));
        JsonObject row = phone.server.store.find("carts", "uid", "1");
        // The chosen 蓝色 M is stored as the values "2-3" with count 2, and the badge shows one cart
        // line.
        assertEquals("2-3", row.get("valueIds").getAsString());
        assertEquals(2, row.get("num").getAsInt());
        // The dialog reopens with the last choice; two more would pass the stock of 2.
        phone.tap("btn_add");
        phone.button("加入购物车(2)");
        assertTrue(phone.newToasts().contains("库存不足"));
        assertEquals(2, row.get("num").getAsInt());
    }

    @Test
    public void buyNowHandsTheChosenSpecAndQuantityToOrderConfirm() {
        phone.tap("btn_buy");
        phone.button("白色");
        phone.button("L");
        phone.tap("btn_add");
        phone.button("去结算(2)");
        assertEquals(OrderConfirmActivity.class, phone.top().getClass());
        OrderTemp.Order order = ((OrderTemp) phone.top().getIntent().getSerializableExtra("DATA")).order.get(0);
        assertEquals("1001", order.goodsID);
        // White with L is stored as the values "1-4" and keeps the default price of 99.
        assertEquals("1-4", order.normsID);
        assertEquals("白色    L", order.normsName);
        assertEquals(2, order.goodsNum);
        assertEquals(99.0, order.goodsPrice, 0.001);
    }

    @Test
    public void favouritesTheProduct() {
        phone.tap("btn_collect");
        assertEquals("已收藏", phone.text("tv_collect"));
        // Favouriting stores a favorites row linking uid 1 to goodsID 1001.
        assertEquals("1001", phone.server.store.find("favorites", "uid", "1").get("goodsID").getAsString());
    }

    @Test
    public void shareReachesTheShareStandIn() {
        phone.tap("iv_share");
        // Sharing only shows a toast.
        assertEquals(List.of("分享暂不可用"), phone.newToasts());
    }

    @Test
    public void allReviewsAreListedAndAPhotoOpensThePager() {
        phone.tap("btn_all_comment");
        assertEquals(GoodsAppraiseActivity.class, phone.top().getClass());
        assertEquals(2, ((RefreshLayout) phone.find("rv_content")).getRecyclerView().getAdapter().getItemCount());
        // Tapping the second photo opens the image pager with a list holding just that one photo.
        phone.item("appraise_imgs", 1);
        assertEquals(ImagePagerActivity.class, phone.top().getClass());
        assertEquals(List.of("http://www.shop.example/img/e2.png"),
                phone.top().getIntent().getStringArrayListExtra("urls"));
    }

    @Test
    public void serviceButtonOpensTheChatWithTheServiceAccount() {
        // Logs the user into the chat service and registers the service account so the service
        // button can open a chat with it.
        JMessageHelper.loginJMessage("1", "小明", "", 1);
        JMessageClient.register("MKSS_KF1", "pw", null, null);
        phone.settle();
        phone.tap("btn_service");
        assertEquals(ChatActivity.class, phone.top().getClass());
        assertEquals("MKSS_KF1", phone.top().getIntent().getStringExtra("targetId"));
    }
}
