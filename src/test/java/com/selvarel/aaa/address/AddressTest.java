/*
 * Drives the address screens through Phone. Each test signs in a seeded user, taps through the
 * list, manage and form screens, and checks both the text on screen and the rows in the store's
 * addresses table. A new Phone is built before each test and stopped after it, so store changes
 * stay within one test. User 1 (13800000000) starts with addresses 1 and 2, with 1 as the default.
 * User 2 (13900000000) starts with none.
 */
package com.selvarel.aaa.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.selvarel.aaa.ui.activity.mine.address.AddressManagerActivity;
import com.selvarel.aaa.ui.activity.mine.address.EditPersonlAddressActivity;
import com.selvarel.aaa.ui.activity.mine.address.EditSchoolAddressActivity;
import com.selvarel.aaa.ui.activity.mine.credits.ChangeActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.view.RefreshLayout;
import com.selvarel.api.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Addresses: list and pick, manage, the personal and the school forms. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Reads the store directly, so the counts show what was saved, not what a screen lists.
     */
    private List<JsonObject> addresses(String uid) {
        return phone.server.store.where("addresses", "uid", uid);
    }

    /**
     * The row must already be laid out, or findViewHolderForAdapterPosition returns null. settle
     * lets the tap's request and screen updates finish before any assert.
     */
    private void tapInRow(RecyclerView list, int row, int id) {
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        phone.settle();
    }

    @Test
    public void listShowsAddressesAndAPickGoesBackToTheCaller() {
        phone.loginAs("13800000000");
        // With ID 1, ChangeActivity shows the user's default address before anything is picked.
        phone.open(new Intent(phone.app(), ChangeActivity.class).putExtra("ID", "1"));
        // The default address comes first and is shown with its parts spaced.
        assertEquals("广东省 广州市 天河区 体育西路1号", phone.text("tv_address"));
        phone.tap("layout_have");
        assertTrue(phone.top() instanceof AddressActivity);
        assertEquals(2, ((RecyclerView) phone.find("rv_content")).getAdapter().getItemCount());
        assertTrue(phone.text("tv_address").endsWith("常规地址广东省 广州市 天河区 体育西路1号"));
        // Picking row 1 closes the list and hands the school address back to ChangeActivity, which
        // is on top again.
        phone.item("rv_content", 1);
        assertTrue(phone.top() instanceof ChangeActivity);
        assertEquals("华南大学 3号楼 201室", phone.text("tv_address"));
    }

    @Test
    public void manageSetsDefaultEditsAndDeletes() {
        phone.loginAs("13800000000");
        phone.open(AddressManagerActivity.class);
        RecyclerView list = ((RefreshLayout) phone.find("rv_address")).getRecyclerView();
        // Row 1 holds address 2. Making it the default moves it to row 0, and the edit and delete
        // taps below rely on that.
        tapInRow(list, 1, R.id.select);
        // One default at a time, and it comes first.
        assertEquals(2, phone.server.store.find("addresses", "id", "2").get("defaultAddress").getAsInt());
        assertEquals(1, phone.server.store.find("addresses", "id", "1").get("defaultAddress").getAsInt());
        assertEquals("学校地址华南大学 3号楼 201室", phone.text("tv_address"));

        tapInRow(list, 0, R.id.btn_edit);
        assertTrue(phone.top() instanceof EditSchoolAddressActivity);
        // Only the detail field changes and the row keeps its id, so the user still has two rows.
        phone.type("et_address", "202室");
        phone.tap("btn_confirm");
        assertTrue(phone.top() instanceof AddressManagerActivity);
        assertEquals("202室", phone.server.store.find("addresses", "id", "2").get("detailedAddress").getAsString());
        assertEquals(2, addresses("1").size());
        assertEquals("学校地址华南大学 3号楼 202室", phone.text("tv_address"));

        tapInRow(list, 0, R.id.btn_delete);
        // Nothing is deleted until the dialog's confirm button is pressed.
        phone.button("确定");
        assertEquals(1, addresses("1").size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void personalAddressWithTheRegionPicker() {
        phone.loginAs("13800000000");
        phone.open(AddressActivity.class);
        phone.tap("btn_add");
        phone.tap("btn_personl");
        assertTrue(phone.top() instanceof EditPersonlAddressActivity);
        phone.type("et_name", "小李");
        phone.type("et_phone", "13700000000");
        // Each level opens the same rv_city list with that level's choices. Row 0 is taken at
        // every level first.
        phone.tap("tv_province");
        phone.item("rv_city", 0);
        phone.tap("tv_city");
        phone.item("rv_city", 0);
        phone.tap("tv_area");
        phone.item("rv_city", 0);
        phone.tap("tv_province");
        // Row 2 of the province list is 广东省. Changing the province clears city and area, as the
        // asserts below check.
        phone.item("rv_city", 2);
        // Another province takes the first one's city and area away.
        assertEquals("", phone.text("tv_city"));
        assertEquals("", phone.text("tv_area"));
        phone.tap("tv_city");
        phone.item("rv_city", 1);
        phone.tap("tv_area");
        phone.item("rv_city", 0);
        assertEquals("广东省", phone.text("tv_province"));
        assertEquals("深圳市", phone.text("tv_city"));
        assertEquals("福田区", phone.text("tv_area"));
        phone.type("et_address", "南山大道8号");
        phone.tap("btn_confirm");

        assertTrue(phone.top() instanceof AddressActivity);
        assertEquals(3, ((RecyclerView) phone.find("rv_content")).getAdapter().getItemCount());
        // The new row comes third for user 1. Because a default already exists, it gets
        // defaultAddress 1. addressType 2 comes from the personal form.
        JsonObject row = addresses("1").get(2);
        // "city" holds the province and "province" the city, as the form sends and reads them.
        assertEquals("广东省", row.get("city").getAsString());
        assertEquals("深圳市", row.get("province").getAsString());
        assertEquals("福田区", row.get("area").getAsString());
        assertEquals(2, row.get("addressType").getAsInt());
        assertEquals(1, row.get("defaultAddress").getAsInt());
    }

    @Test
    public void personalFormRefusesMissingParts() {
        phone.loginAs("13800000000");
        phone.open(EditPersonlAddressActivity.class);
        // Clears toasts left from opening the screen, so each later list holds only the toasts
        // from one tap.
        phone.newToasts();
        phone.tap("btn_confirm");
        assertEquals(List.of("请填写收货人姓名"), phone.newToasts());
        phone.tap("tv_city");
        assertEquals(List.of("请先选择省份"), phone.newToasts());
        phone.type("et_name", "小李");
        // A seven-digit number fails the phone check before anything is saved, so the count stays
        // at two.
        phone.type("et_phone", "1370000");
        phone.tap("btn_confirm");
        assertEquals(List.of("请输入正确的手机号"), phone.newToasts());
        assertEquals(2, addresses("1").size());
    }

    @Test
    public void schoolAddressWithTheSchoolPickerIsTheFirstAndDefault() {
        phone.loginAs("13900000000");
        phone.open(EditSchoolAddressActivity.class);
        phone.type("et_name", "小红");
        phone.type("et_phone", "13900000000");
        phone.tap("tv_school");
        phone.item("rv_city", 0);
        phone.tap("tv_build");
        phone.item("rv_city", 0);
        phone.tap("tv_school");
        // Picking school row 1 after row 0 clears the building chosen for the first school.
        phone.item("rv_city", 1);
        // Another school takes the first one's building away.
        assertEquals("", phone.text("tv_build"));
        phone.tap("tv_build");
        phone.item("rv_city", 0);
        phone.type("et_address", "305室");
        phone.tap("btn_confirm");

        assertEquals(1, addresses("2").size());
        JsonObject row = addresses("2").get(0);
        assertEquals("西川大学", row.get("areaName").getAsString());
        assertEquals("东1栋", row.get("build").getAsString());
        // addressType 1 comes from the school form. As the user's only address, it is made the
        // default (defaultAddress 2).
        assertEquals(1, row.get("addressType").getAsInt());
        assertEquals(2, row.get("defaultAddress").getAsInt());
    }

    @Test
    public void serviceRangeLinkFetchesTheRangeThenOpensIt() {
        // With currentTargetId cleared, the first tap only gets a toast, and the second tap opens
        // WebActivity.
        MyApplication.currentTargetId = null;
        phone.loginAs("13800000000");
        phone.open(AddressActivity.class);
        phone.tap("btn_add");
        phone.newToasts();
        phone.tap("btn_see");
        assertEquals(List.of("数据获取中，请稍后再试"), phone.newToasts());
        phone.tap("btn_see");
        assertTrue(phone.top() instanceof WebActivity);
    }
}
