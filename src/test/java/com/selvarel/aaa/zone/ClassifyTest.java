/*
 * Checks ClassifyActivity's goods list for category 101 through its sort buttons, its filter panel
 * and its paging, reading the cards with ZoneScreen.texts(). Each sort or filter reloads the list,
 * so the assertions after it see the new contents. The expected lists follow from the two seeded
 * shirts: 纯棉白衬衫 at 99 with 120 sold, and 条纹休闲衬衫 at 129 with 80 sold.
 */
package com.selvarel.aaa.zone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.view.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category's goods: ClassifyActivity with ClassifyTab's sorts and filters, paged. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTest extends ZoneScreen {

    /**
     * Opens the category directly by CLASSIFYID, skipping the home screen path that the first test
     * takes.
     */
    private void openShirts() {
        phone.open(new android.content.Intent(phone.app(), ClassifyActivity.class).putExtra("CLASSIFYID", "101"));
    }

    @Test
    public void homeShortcutListsTheCategoryAndEachSortChangesTheOrder() {
        // Starts the app from launch, pages the guide to its fourth page and leaves it, then taps
        // the home shortcut that leads to this category.
        phone.start();
        phone.page("pager_guide", 3);
        phone.tap("btn_next");
        phone.tap("btn_commodity_one");
        assertTrue(phone.top() instanceof ClassifyActivity);
        assertEquals(asList("纯棉白衬衫", "条纹休闲衬衫"), texts("rv_content", "goods_name"));
        phone.tap("btn_xinpin");
        assertEquals(asList("条纹休闲衬衫", "纯棉白衬衫"), texts("rv_content", "goods_name"));
        // The first tap on 价格 sorts from low to high, the next from high to low.
        phone.tap("btn_jiage");
        assertEquals(asList("¥ 99.00", "¥ 129.00"), texts("rv_content", "goods_price"));
        phone.tap("btn_jiage");
        assertEquals(asList("¥ 129.00", "¥ 99.00"), texts("rv_content", "goods_price"));
        phone.tap("btn_renqi");
        assertEquals(asList("120", "80"), texts("rv_content", "goods_sellnum"));
        phone.item("rv_content", 0);
        assertTrue(phone.top() instanceof ProductDetailsActivity);
        assertEquals("纯棉白衬衫", phone.text("tv_goodsname"));
    }

    @Test
    public void filtersKeepTheRangeInEitherOrderAndAHalfRangeIsRefused() {
        openShirts();
        phone.tap("btn_shaixuan");
        // Only a lower bound is given, so the confirm is refused with a toast and the list keeps
        // both shirts; the panel stays open for the next values.
        phone.type("et_jiage_from", "100");
        phone.tap("btn_confirm");
        assertEquals(asList("请完善价格区间"), phone.newToasts());
        assertEquals(asList("纯棉白衬衫", "条纹休闲衬衫"), texts("rv_content", "goods_name"));
        // Still open: the bounds may be given the wrong way round.
        phone.type("et_jiage_from", "150");
        phone.type("et_jiage_to", "100");
        phone.tap("btn_confirm");
        assertEquals(asList("条纹休闲衬衫"), texts("rv_content", "goods_name"));
        phone.tap("btn_shaixuan");
        // The sales range 100–200 leaves only 纯棉白衬衫, the shirt with 120 sold.
        phone.type("et_num_from", "100");
        phone.type("et_num_to", "200");
        phone.tap("btn_confirm");
        assertEquals(asList("纯棉白衬衫"), texts("rv_content", "goods_name"));
    }

    @Test
    public void pagesAddUpAndEndWithTheCategory() {
        // Eleven copies of goods 1001 with the new ids 90 to 910 join the two shirts, 13 in all: a
        // first page of 10, a second page of 3, and no third page.
        for (int i = 0; i < 11; i++) {
            JsonObject goods = phone.server.store.find("goods", "goodsID", "1001").deepCopy();
            goods.addProperty("goodsID", "9" + i);
            goods.addProperty("id", "9" + i);
            phone.server.store.insert("goods", goods);
        }
        openShirts();
        RecyclerView list = ((RefreshLayout) phone.find("rv_content")).getRecyclerView();
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore("rv_content");
        assertEquals(13, list.getAdapter().getItemCount());
        loadMore("rv_content");
        // Loading past the last page adds nothing and keeps the 13 already shown.
        assertEquals(13, list.getAdapter().getItemCount());
        // A new sort starts again from the first page.
        phone.tap("btn_xinpin");
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
