/*
 * Tests the search screen as reached from the home bar. An empty query is refused. Results re-sort
 * by price and narrow to a price range. An empty result shows the no-result view, and past queries
 * come back as history labels, newest first. A search opened with a category ID returns only goods
 * of that category. The all-categories screen's sections follow the sex menu. labels and sections
 * read their views directly instead of using the shared texts helper.
 */
package com.selvarel.aaa.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvarel.aaa.R;

import com.selvarel.aaa.ui.activity.classify.ClassifyActivity;
import com.selvarel.aaa.ui.activity.home.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Search with its history and its sort/filter tab, and all categories with the sex menu. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends HomeScreen {

    @Test
    public void searchSortsFiltersAndKeepsHistory() {
        openMain();
        phone.tap("ll_edit");
        assertEquals(SearchActivity.class, phone.top().getClass());
        // Searching with nothing typed gives a toast and no results.
        phone.button("搜索");
        assertEquals(List.of("请输入商品名称"), phone.newToasts());

        phone.type("et_msg", "衬衫");
        phone.button("搜索");
        assertEquals(List.of("纯棉白衬衫", "条纹休闲衬衫"), texts("goods_name"));
        // The first price tap leaves this pair in the same order and the second tap flips it, so
        // the sort changes direction on each tap.
        phone.tap("btn_jiage");
        assertEquals(List.of("纯棉白衬衫", "条纹休闲衬衫"), texts("goods_name"));
        phone.tap("btn_jiage");
        assertEquals(List.of("条纹休闲衬衫", "纯棉白衬衫"), texts("goods_name"));
        phone.tap("btn_shaixuan");
        // The bounds are entered reversed, 200 then 100, and the test still expects one of the two
        // shirts to remain after confirming.
        phone.type("et_jiage_from", "200");
        phone.type("et_jiage_to", "100");
        phone.tap("btn_confirm");
        assertEquals(List.of("条纹休闲衬衫"), texts("goods_name"));

        phone.type("et_msg", "手套");
        phone.button("搜索");
        assertEquals(View.VISIBLE, phone.find("tv_no_result").getVisibility());
        // Leaving search and entering it again shows the history with the latest query first.
        phone.back();
        phone.tap("ll_edit");
        assertEquals(List.of("手套", "衬衫"), labels());
    }

    @Test
    public void searchFromACategoryStaysInIt() {
        // The ID extra confines the search to category 202, so of the goods matching the query
        // only the pleated skirt comes back.
        phone.open(new Intent(phone.app(), SearchActivity.class).putExtra("ID", "202"));
        phone.type("et_msg", "裙");
        phone.button("搜索");
        assertEquals(List.of("百褶半身裙"), texts("goods_name"));
    }

    @Test
    public void allCategoriesFollowTheSexMenu() {
        openMain();
        // The fifth home button opens all categories on the general type, with five sections in
        // its adapter.
        phone.tap("btn_commodity_five");
        assertEquals("通用", phone.text("tv_type"));
        assertEquals(5, ((RecyclerView) phone.find("rv_all_type")).getAdapter().getItemCount());
        // sections reads only rows that are laid out, so just the first three are compared.
        assertEquals(List.of("上衣", "裤装", "裙装"), sections().subList(0, 3));
        phone.tap("btn_title");
        // Menu entry 1 switches to a different set of sections. Entry 2 returns to the general
        // type with its five.
        phone.item("lv_toptitle_menu", 1);
        assertEquals(List.of("裙装", "外套", "护肤"), sections());
        // Item 1 of the inner rv_item opens category 202.
        phone.item("rv_item", 1);
        assertOpened(ClassifyActivity.class, "CLASSIFYID", "202");
        phone.tap("btn_title");
        phone.item("lv_toptitle_menu", 2);
        assertEquals("通用", phone.text("tv_type"));
        assertEquals(5, ((RecyclerView) phone.find("rv_all_type")).getAdapter().getItemCount());
    }

    /** The history labels shown. */
    private List<String> labels() {
        // Every child of the history box is cast to TextView. The box is assumed to hold only
        // labels.
        List<String> labels = new ArrayList<>();
        ViewGroup box = (ViewGroup) phone.find("lbl_history");
        for (int i = 0; i < box.getChildCount(); i++) {
            labels.add(String.valueOf(((TextView) box.getChildAt(i)).getText()));
        }
        return labels;
    }

    /** The names of the category sections laid out (each section's tv_name). */
    private List<String> sections() {
        List<String> names = new ArrayList<>();
        // A RecyclerView's children are only its laid-out rows, so this lists the sections on
        // screen, not every adapter item.
        RecyclerView list = (RecyclerView) phone.find("rv_all_type");
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()));
        }
        return names;
    }
}
