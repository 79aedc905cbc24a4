/*
 * Covers the collocation screens: the banner and style list of AllCollocationStyleActivity, the
 * pages of CollocationStyleActivity, and CollocationActivity for a single article. A favourite is
 * checked two ways, in the store by favorite() and on screen by favoriteIcon(), which reads the
 * resource the iv_collection drawable was made from. Paging of the likes list runs through
 * loadMore on swipeRefreshLayout, with extra collocations inserted first so there are pages to
 * load.
 */
package com.selvarel.aaa.zone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.collocation.AllCollocationStyleActivity;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.aaa.ui.activity.collocation.CollocationStyleActivity;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collocations: all styles, one style's collocations, a collocation article and its favourite. */
@RunWith(RobolectricTestRunner.class)
public class CollocationTest extends ZoneScreen {

    private void openArticle(String id) {
        phone.open(new Intent(phone.app(), CollocationActivity.class).putExtra("id", id));
    }

    /**
     * Finds the seeded user's favourites row for goods ID 11, the article these tests open; null
     * means it is not favourited.
     */
    private JsonObject favorite() {
        for (JsonObject row : phone.server.store.where("favorites", "uid", "1")) {
            if (row.get("goodsID").getAsString().equals("11")) {
                return row;
            }
        }
        return null;
    }

    private int favoriteIcon() {
        // Robolectric's shadow reports the resource id the drawable was created from, so the icon
        // is compared with R.mipmap ids rather than with pixels.
        return shadowOf(((ImageView) phone.find("iv_collection")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void allStylesListEachStyleWithItsOwnCollocationsThenOneStyle() {
        phone.open(AllCollocationStyleActivity.class);
        // The banner pages are the three newest collocations, and one more page that leads on.
        assertEquals(4, ((android.support.v4.view.ViewPager) phone.find("vp_goods")).getAdapter().getCount());
        assertEquals(asList("风衣的通勤气场", "条纹衬衫上班穿", "周末出游的白衬衫"), texts("vp_goods", "tv_title"));
        // texts() walks nested views, so the six titles come from the collocations inside the
        // list's style items, of which there are three.
        assertEquals(asList("周末出游的白衬衫", "印花T恤的夏日感", "条纹衬衫上班穿", "风衣的通勤气场",
                "碎花裙的约会日", "针织裙与面霜"), texts("rv_collocation_style", "tv_title"));
        // Pulling past the end keeps the styles already shown.
        loadMore("swipeRefreshLayout");
        assertEquals(3, ((RecyclerView) phone.find("rv_collocation_style")).getAdapter().getItemCount());

        phone.tap("btn_all_collocation");
        assertTrue(phone.top() instanceof CollocationStyleActivity);
        // Paging vp_goods to page 1 selects the second style; rv_like then holds that style's two
        // collocations, and row 1 opens its article.
        phone.page("vp_goods", 1);
        assertEquals(asList("条纹衬衫上班穿", "风衣的通勤气场"), texts("rv_like", "tv_goods_name"));
        phone.item("rv_like", 1);
        assertTrue(phone.top() instanceof CollocationActivity);
        assertEquals("风衣的通勤气场", phone.text("tv_title"));
    }

    @Test
    public void articleShowsItsPartsAndIsFavouritedUntilTakenBack() {
        phone.loginAs("13800000000");
        openArticle("11");
        assertEquals("周末出游的白衬衫", phone.text("tv_title"));
        assertEquals(asList("休闲"), texts("ll_label", "tv_label"));
        // Prices of the article's two single goods; row 1 is the jeans opened at the end of the
        // test.
        assertEquals(asList("￥99.0", "￥169.0"), texts("rv_sigle_goods", "tv_price"));
        assertEquals(2, ((RecyclerView) phone.find("rv_image_content")).getAdapter().getItemCount());
        // Likes: the other collocations, those of the same style first.
        assertEquals("印花T恤的夏日感", texts("rv_like", "tv_goods_name").get(0));
        assertEquals(R.mipmap.unlike, favoriteIcon());

        phone.tap("iv_collection");
        assertEquals(2, favorite().get("type").getAsInt());
        assertEquals(asList("收藏成功"), phone.newToasts());
        phone.back();
        openArticle("11");
        // The reopened article shows the liked icon, so it gets the state again on load; the next
        // tap deletes the row and resets the icon without a reload.
        assertEquals(R.mipmap.like, favoriteIcon());
        phone.tap("iv_collection");
        assertNull(favorite());
        assertEquals(R.mipmap.unlike, favoriteIcon());

        phone.item("rv_sigle_goods", 1);
        assertTrue(phone.top() instanceof ProductDetailsActivity);
        assertEquals("修身牛仔裤", phone.text("tv_goodsname"));
    }

    @Test
    public void aGuestIsSentToLoginAndLikesEndAfterTheLastPage() {
        // Ten copies of collocation 16 with ids 20 to 29 give the likes list more than one page:
        // 10 at first, 15 after one load.
        for (int i = 0; i < 10; i++) {
            JsonObject more = phone.server.store.find("collocations", "id", "16").deepCopy();
            more.addProperty("id", String.valueOf(20 + i));
            phone.server.store.insert("collocations", more);
        }
        openArticle("11");
        // A guest's tap goes to LoginActivity and writes no favourite; back returns to the article
        // so its likes can be paged.
        phone.tap("iv_collection");
        assertTrue(phone.top() instanceof LoginActivity);
        assertNull(favorite());
        phone.back();
        RecyclerView likes = (RecyclerView) phone.find("rv_like");
        assertEquals(10, likes.getAdapter().getItemCount());
        loadMore("swipeRefreshLayout");
        assertEquals(15, likes.getAdapter().getItemCount());
        // Drops earlier toasts, so the list compared below holds only the end-of-list message.
        phone.newToasts();
        loadMore("swipeRefreshLayout");
        assertEquals(asList("没有更多了"), phone.newToasts());
        assertEquals(15, likes.getAdapter().getItemCount());
    }
}
