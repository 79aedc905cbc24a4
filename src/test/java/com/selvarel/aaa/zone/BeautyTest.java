/*
 * Checks the zone screen that BeautyActivity opens from a title extra, using ZoneScreen's per-test
 * Phone and its texts() reader. The title alone picks the zone: 美妆, 潮流 and 新款 each list their own
 * recommended goods. Coupon claims are counted as userCoupons rows of uid 1, the seeded user's id,
 * so a second tap on the same coupon has to leave the count at 1.
 */
package com.selvarel.aaa.zone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.beauty.BeautyAllActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beauty / trend / new zones: zone home, coupons, the zone's grid, its categories. */
@RunWith(RobolectricTestRunner.class)
public class BeautyTest extends ZoneScreen {

    /**
     * The zone comes from the title extra alone; the header shows that title with 专区 appended, for
     * example 美妆 becomes 美妆专区.
     */
    private void openZone(String title) {
        phone.open(new Intent(phone.app(), BeautyActivity.class).putExtra("title", title));
    }

    private int claims() {
        return phone.server.store.where("userCoupons", "uid", "1").size();
    }

    @Test
    public void zoneHomeRecommendsItsGoodsAndACouponIsClaimedOnce() {
        phone.loginAs("13800000000");
        openZone("美妆");
        assertEquals("美妆专区", phone.text("main_title_bar_title"));
        assertEquals(asList("滋润口红", "保湿面霜"), texts("rv_recommend", "goods_name"));
        phone.tap("iv_one");
        assertEquals(1, claims());
        // The first coupon image claims coupon 3; the toasts are dropped next, so the following
        // read holds only the refusal of the repeat claim.
        assertEquals("3", phone.server.store.where("userCoupons", "uid", "1").get(0).get("couponId").getAsString());
        phone.newToasts();
        phone.tap("iv_one");
        assertEquals(asList("您已领取过该优惠券"), phone.newToasts());
        assertEquals(1, claims());
        phone.item("rv_recommend", 0);
        assertTrue(phone.top() instanceof ProductDetailsActivity);
        assertEquals("滋润口红", phone.text("tv_goodsname"));
    }

    @Test
    public void aGuestGetsNoCouponsToClaim() {
        openZone("潮流");
        assertEquals(asList("印花短袖T恤", "百褶半身裙", "碎花连衣裙", "纯棉白衬衫"), texts("rv_recommend", "goods_name"));
        phone.tap("iv_one");
        // Without a login no userCoupons row is written for any user, not just none for uid 1.
        assertEquals(0, phone.server.store.all("userCoupons").size());
    }

    @Test
    public void zoneGridSortsAndACategoryOpensItsOwnGoods() {
        openZone("新款");
        assertEquals("新款专区", phone.text("main_title_bar_title"));
        // btn_beauty opens the zone's grid in its default order; btn_xinpin reorders it by
        // newness, and after two btn_jiage taps the grid is in the order the second price tap
        // gives.
        phone.tap("btn_beauty");
        // The first cards of the grid, in the order of each sort.
        assertEquals(asList("条纹休闲衬衫", "修身牛仔裤"), texts("rv_recommend", "goods_name").subList(0, 2));
        phone.tap("btn_xinpin");
        assertEquals(asList("针织连衣裙", "双排扣风衣"), texts("rv_recommend", "goods_name").subList(0, 2));
        phone.tap("btn_jiage");
        phone.tap("btn_jiage");
        assertEquals(asList("双排扣风衣", "针织连衣裙"), texts("rv_recommend", "goods_name").subList(0, 2));
        assertEquals(4, ((RecyclerView) phone.find("rv_recommend")).getAdapter().getItemCount());

        phone.tap("btn_all");
        // btn_all swaps the grid for category groups; the dresses list is reached through view
        // holders, first position 2 of the outer list, then position 0 of its nested
        // rv_item_beauty list.
        assertEquals(asList("上衣", "裤装", "裙装", "外套"), texts("rv_recommend", "tv_title"));
        // 裙装's first entry, 连衣裙: of its two dresses only the new one is in this zone.
        RecyclerView dresses = ((RecyclerView) phone.find("rv_recommend")).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.rv_item_beauty);
        dresses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        // Settling lets the click's activity start and finish loading before top() and texts() are
        // read.
        phone.settle();
        assertTrue(phone.top() instanceof BeautyAllActivity);
        assertEquals(asList("针织连衣裙"), texts("rv_recommend", "goods_name"));
    }
}
