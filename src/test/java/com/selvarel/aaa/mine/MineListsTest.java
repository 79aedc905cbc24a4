/*
 * Exercises the mine area's list screens against the store behind the Phone: collections in two
 * tabs, coupons with their state images and their targets, reviews, the wardrobe, and refund,
 * return and exchange applications. Each test seeds or favourites what it needs, opens the screen,
 * then reads the shown texts and adapter counts and checks the store rows the app wrote or
 * changed. This texts helper is scoped to one named view and checks only each view's own
 * visibility. With a null id it collects every TextView.
 */
package com.selvarel.aaa.mine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalia.xldutils.activitys.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvarel.aaa.R;
import com.selvarel.aaa.jmessage.activity.ChatActivity;
import com.selvarel.aaa.net.bean.DiscountBean;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.aaa.ui.activity.home.UnBindClothesActivity;
import com.selvarel.aaa.ui.activity.mine.AppraiseActivity;
import com.selvarel.aaa.ui.activity.mine.ChangeGoodsActivity;
import com.selvarel.aaa.ui.activity.mine.CollectionActivity;
import com.selvarel.aaa.ui.activity.mine.DiscountActivity;
import com.selvarel.aaa.ui.activity.mine.WardrobeActivity;
import com.selvarel.aaa.ui.activity.order.OrderConfirmActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.activity.wash.ChooseWashActivity;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.api.util.JMessageHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My collection, coupons, reviews, wardrobe and refund/return/exchange applications. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** The texts of the shown TextViews with this id (any id for null) inside the view named scope. */
    private List<String> texts(String scope, String idName) {
        List<String> texts = new ArrayList<>();
        // An id of 0 means any id. getIdentifier also returns 0 for a name it cannot find, so an
        // unknown name collects every TextView.
        collect(phone.find(scope), idName == null ? 0 : phone.app().getResources().getIdentifier(idName, "id",
                phone.app().getPackageName()), texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // An INVISIBLE or GONE view is skipped together with all of its children. The scope view's
        // own ancestors are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((id == 0 || view.getId() == id) && view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    private int count(String list) {
        View view = phone.find(list);
        // Any view that is not a RecyclerView is cast to RefreshLayout, so the name must refer to
        // one of the two.
        RecyclerView recycler = view instanceof RecyclerView ? (RecyclerView) view
                : ((com.selvarel.aaa.view.RefreshLayout) view).getRecyclerView();
        return recycler.getAdapter().getItemCount();
    }

    /** Favourites a goods or collocation through the app's own call, as its detail screen does. */
    private void favourite(String id) {
        // The app's API is called with empty callbacks. The test then settles and checks the
        // result in the store, not in the callback.
        SelvarelApi.addFavorite(id, 1, new BaseResponseCallback<String>() {
            @Override
            public void success(String data, String msg, int code, Gson gson) {
            }

            @Override
            public void finished() {
            }
        });
        phone.settle();
    }

    private JsonObject row(String table, String json) {
        // The object inserted is the one returned. The refund tests read its fields after the app
        // acts and expect them to have changed.
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        phone.server.store.insert(table, row);
        return row;
    }

    private int favourites() {
        // Counts every favourite of uid 1, goods and collocations alike.
        return phone.server.store.where("favorites", "uid", "1").size();
    }

    @Test
    public void goodsTabListsFavouriteGoodsOpensOneAndUnfavourites() {
        phone.loginAs("13800000000");
        // Goods 1001 should appear in the goods tab and collocation 11 in the article tab.
        favourite("1001");
        favourite("11");
        phone.open(CollectionActivity.class);
        // Only goods: the collected collocation belongs to the other tab.
        assertEquals(asList("纯棉白衬衫"), texts("rv_recommend", "goods_name"));
        phone.tap("goods_img");
        assertTrue(phone.top() instanceof ProductDetailsActivity);
        phone.back();

        // Unfavouriting from the goods list removes only the goods row. The collocation's row
        // remains, hence one favourite left.
        phone.tap("btn_like");
        phone.tap("btn_collection");
        assertEquals(asList("已取消收藏"), phone.newToasts());
        assertEquals(0, count("rv_recommend"));
        assertEquals(1, favourites());
    }

    @Test
    public void articleTabListsCollectedCollocationsOpensOneAndRemovesIt() {
        phone.loginAs("13800000000");
        favourite("1001");
        favourite("11");
        phone.open(CollectionActivity.class);
        // The article tab lists the collocation favourited as 11, with its name and time.
        phone.tap("btn_article");
        assertEquals(asList("周末出游的白衬衫"), texts("rv_recommend", "tv_name"));
        assertEquals(asList("2026-12-01"), texts("rv_recommend", "tv_time"));
        phone.tap("ll_content");
        assertTrue(phone.top() instanceof CollocationActivity);
        assertEquals("周末出游的白衬衫", phone.text("tv_title"));
        phone.back();

        // Deleting here must remove only the collocation's row. The goods favourite 1001 is what
        // remains for uid 1.
        phone.tap("btDelete");
        assertEquals(asList("已取消收藏"), phone.newToasts());
        assertEquals(0, count("rv_recommend"));
        assertEquals("1001", phone.server.store.find("favorites", "uid", "1").get("goodsID").getAsString());
    }

    /** Starts the app logged in (no launch ad) and opens my coupons from the mine tab. */
    private void openMyCoupons() {
        // Removing launchAd from settings lets the start reach the main screen with no ad in the
        // way.
        phone.server.store.object("settings").remove("launchAd");
        phone.start();
        // Polls up to 100 times with waitFor(100) until the main screen is on top. If it never
        // gets there, the taps that follow act on whatever screen is on top.
        for (int i = 0; i < 100 && !(phone.top() instanceof MainActivity); i++) {
            phone.waitFor(100);
        }
        // The new-user coupon dialog is closed before the mine tab can be tapped.
        phone.tap("btn_close_coupons");
        phone.tap("layout_mine");
        phone.tap("btn_my_coupons");
    }

    /**
     * The row is scrolled to and settled so its holder exists; findViewHolderForAdapterPosition
     * returns null for a row that is not laid out. The result is the resource the state drawable
     * was created from, compared with mipmap ids.
     */
    private int stateImage(int row) {
        RecyclerView list = ((com.selvarel.aaa.view.RefreshLayout) phone.find("rv_content")).getRecyclerView();
        list.scrollToPosition(row);
        phone.settle();
        ImageView state = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_state);
        return shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myCouponsShowTheirStateAndThresholdAndLeadWhereTheyAreUsed() {
        phone.loginAs("13800000000");
        // Two rows for uid 1, with isUse 2 and isUse 1, and one for uid 2 that must not appear.
        row("userCoupons", "{\"uid\":\"1\",\"couponId\":\"1\",\"isUse\":2}");
        row("userCoupons", "{\"uid\":\"1\",\"couponId\":\"5\",\"isUse\":1}");
        row("userCoupons", "{\"uid\":\"2\",\"couponId\":\"3\",\"isUse\":1}");
        // The start gives the new-user coupons not had yet (the wash coupon).
        openMyCoupons();
        // Unused first; another user's coupon is not mine. The threshold shows as it is (99.9).
        assertEquals(3, count("rv_content"));
        assertEquals(asList("新款专区券", "新人洗衣券"), texts("rv_content", "tv_title").subList(0, 2));
        assertEquals("满99.9可用(新款专区可用)", texts("rv_content", "tv_desc").get(0));
        assertEquals("5.5", texts("rv_content", "tv_price").get(0));
        // Row 0 and row 2 must carry different state images, state one and state three.
        assertEquals(R.mipmap.discount_state_one, stateImage(0));
        assertEquals(R.mipmap.discount_state_three, stateImage(2));

        // The first coupon, the new-style area coupon, opens the beauty screen.
        phone.item("rv_content", 0);
        assertTrue(phone.top() instanceof BeautyActivity);
        phone.back();
        // A general coupon is used in the shop: back to the home tab.
        phone.item("rv_content", 2);
        assertTrue(phone.top() instanceof MainActivity);
        // Page 0 of main_container is the home tab.
        assertEquals(0, ((ViewPager) phone.find("main_container")).getCurrentItem());
    }

    @Test
    public void washAndCategoryCouponsLeadToTheWashTabAndTheirCategory() {
        phone.loginAs("13800000000");
        // Coupons 6 and 2 are both given to uid 1 with isUse 1. Row 0 should open its category and
        // row 1 the wash tab.
        row("userCoupons", "{\"uid\":\"1\",\"couponId\":\"6\",\"isUse\":1}");
        row("userCoupons", "{\"uid\":\"1\",\"couponId\":\"2\",\"isUse\":1}");
        openMyCoupons();
        phone.item("rv_content", 0);
        assertTrue(phone.top() instanceof ClassifyActivity);
        phone.back();
        phone.item("rv_content", 1);
        assertTrue(phone.top() instanceof MainActivity);
        // Page 2 of main_container is the wash tab.
        assertEquals(2, ((ViewPager) phone.find("main_container")).getCurrentItem());
    }

    @Test
    public void myReviewsAreSplitIntoTwoTabsWithTheirCounts() {
        // A different seeded user, with one review that has images and one that has none.
        phone.loginAs("13900000000");
        phone.open(AppraiseActivity.class);
        // A null id collects every TextView in the tab bar, here just the two tab titles with
        // their counts.
        assertEquals(asList("评价 (1)", "有图 (1)"), texts("tab", null));
        assertEquals(asList("碎花连衣裙"), texts("rv_content", "goods_name"));
        assertEquals(asList("裙子很好看"), texts("rv_content", "goods_appraise"));

        // The tab is found by its whole title, count included.
        phone.button("有图 (1)");
        assertEquals(asList("纯棉白衬衫"), texts("rv_content", "goods_name"));
        // The review under the image tab shows two images.
        assertEquals(2, count("appraise_imgs"));
    }

    @Test
    public void wardrobeListsBoundClothesOpensOneAndStartsAWash() {
        phone.loginAs("13800000000");
        phone.open(WardrobeActivity.class);
        // Three wardrobe entries. Row 0 of the inner rv_item opens the unbind screen for that
        // piece, which shows its goods number.
        assertEquals(3, count("rv_content"));
        assertEquals(asList("上衣", "裙装"), texts("rv_content", "tv_name").subList(0, 2));
        phone.item("rv_item", 0);
        assertTrue(phone.top() instanceof UnBindClothesActivity);
        assertEquals("YF1001A", phone.text("goods_num"));
        phone.back();

        // The toolbar's right action leads to choosing a wash.
        phone.tap("toolbar_right");
        assertTrue(phone.top() instanceof ChooseWashActivity);
    }

    /**
     * The tail of a refund row: a one-item oreders array and the closing brace. Each row string
     * before it therefore ends in a comma with no brace.
     */
    private static final String ITEM = "\"oreders\":[{\"id\":\"1\",\"wid\":\"1003\",\"taId\":\"KF1\",\"worksName\":"
            + "\"印花短袖T恤\",\"worksNormval\":\"白色    M\",\"price\":\"59.00\",\"number\":1,\"listImg\":\"\"}]}";

    @Test
    public void refundsAreListedAndCancelledThenDeletedAndLeadToTheChat() {
        phone.loginAs("13800000000");
        // Type 1 rows for uid 1 and uid 2, and a type 2 row for uid 1. Only N1 is listed on the
        // first tab; N3 appears under the return tab.
        JsonObject mine = row("refunds", "{\"id\":\"1\",\"uid\":\"1\",\"type\":1,\"orderID\":\"N1\",\"isState\":1," + ITEM);
        row("refunds", "{\"id\":\"2\",\"uid\":\"2\",\"type\":1,\"orderID\":\"N2\",\"isState\":1," + ITEM);
        row("refunds", "{\"id\":\"3\",\"uid\":\"1\",\"type\":2,\"orderID\":\"N3\",\"isState\":1," + ITEM);
        // The messaging login runs before the screen opens and before tv_two is tapped to open the
        // chat.
        JMessageHelper.loginJMessage("1", "小明", "", 1);
        phone.open(ChangeGoodsActivity.class);
        assertEquals(asList("订单编号：N1"), texts("rv_content", "tv_order_num"));
        assertEquals("待退款", phone.text("tv_state"));
        phone.tap("tv_two");
        assertTrue(phone.top() instanceof ChatActivity);
        phone.back();

        // On an open refund, tv_one cancels: the row's isState becomes 4 and the label changes.
        // Tapped again on the cancelled row, it deletes the row from the store and from the list.
        phone.tap("tv_one");
        phone.button("确定");
        assertEquals(asList("取消成功"), phone.newToasts());
        assertEquals(4, mine.get("isState").getAsInt());
        assertEquals("已取消", phone.text("tv_state"));
        phone.tap("tv_one");
        phone.button("确定");
        assertNull(phone.server.store.find("refunds", "id", "1"));
        assertEquals(0, count("rv_content"));

        phone.tap("btn_return_goods");
        assertEquals(asList("订单编号：N3"), texts("rv_content", "tv_order_num"));
    }

    @Test
    public void anExchangeIsReceivedOnceAndAClosedApplicationCannotBeCancelled() {
        phone.loginAs("13800000000");
        JsonObject exchange = row("refunds", "{\"id\":\"1\",\"uid\":\"1\",\"type\":3,\"orderID\":\"N1\",\"isState\":2," + ITEM);
        JsonObject refund = row("refunds", "{\"id\":\"2\",\"uid\":\"1\",\"type\":1,\"orderID\":\"N2\",\"isState\":1," + ITEM);
        phone.open(ChangeGoodsActivity.class);
        // Meanwhile the shop has refunded it: the cancel shown is refused.
        refund.addProperty("isState", 2);
        phone.tap("tv_one");
        phone.button("确定");
        assertEquals(asList("该申请不能取消"), phone.newToasts());
        assertEquals(2, refund.get("isState").getAsInt());

        // A type 3 row with isState 2 shows as awaiting exchange. Here tv_one confirms receipt,
        // which moves the row to 6 and the label to done.
        phone.tap("btn_exchange_goods");
        assertEquals("待换货", phone.text("tv_state"));
        phone.tap("tv_one");
        phone.button("确定");
        assertEquals(asList("确认收货成功"), phone.newToasts());
        assertEquals(6, exchange.get("isState").getAsInt());
        assertEquals("已完成", phone.text("tv_state"));
    }
}
