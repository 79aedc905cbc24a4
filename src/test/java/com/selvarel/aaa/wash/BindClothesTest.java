/*
 * Drives the garment binding screens through a fresh Phone per test and checks both what the
 * screens show and the server's store afterwards. setUp builds the Phone before each test and
 * tearDown stops it, so store changes never carry from one test to the next. A bind is proven by
 * the garment's wardrobe row getting uid 1, the seeded user's id, and an unbind by the row
 * vanishing; garment() reads those rows. Tests that need an account log in first, and the
 * logged-out test depends on skipping that step.
 */
package com.selvarel.aaa.wash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;


import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.bindclothes.BindClothesActivity;
import com.selvarel.aaa.ui.activity.home.BindSuccessActivity;
import com.selvarel.aaa.ui.activity.home.UnBindClothesActivity;
import com.selvarel.aaa.ui.activity.mine.WardrobeActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.ScanCodeActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scanning a garment's code, binding one by its typed code, unbinding one from the wardrobe.
 * Codes YF1003A and YF2004A are free; YF1001A is bound to 13800000000, YF1002A is in a wash order.
 */
@RunWith(RobolectricTestRunner.class)
public class BindClothesTest {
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
     * Looks up the wardrobe row whose clothesCoding equals code; the tests read a null result as
     * the garment being in no wardrobe at all.
     */
    private JsonObject garment(String code) {
        return phone.server.store.find("wardrobe", "clothesCoding", code);
    }

    @Test
    public void scanACodeBindsTheGarment() throws Exception {
        phone.loginAs("13800000000");
        // Granted before the tap, so the scan screen is opened with camera access already held.
        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA);
        phone.open(MainActivity.class);
        phone.button("扫一扫");
        assertTrue(phone.top() instanceof ScanCodeActivity);
        // The toolbar's right action opens the protocol page with its address in the URL extra;
        // back returns to the scanner before anything is scanned.
        phone.tap("toolbar_right");
        assertEquals("http://www.shop.example/app/AppProtocol/AppProtocol?type=1",
                phone.top().getIntent().getStringExtra("URL"));
        phone.back();

        phone.scan("YF1003A");
        // uid 1 is the account logged in above, so the row now belongs to it; after a successful
        // bind the scanner closes and MainActivity is on top again.
        assertEquals("1", garment("YF1003A").get("uid").getAsString());
        assertTrue(phone.top() instanceof MainActivity);
        // The same code a second time is refused with the server's message.
        phone.button("扫一扫");
        phone.scan("YF1003A");
        // The refusal leaves ScanCodeActivity on top, which is what lets the next scan go through
        // in the same screen.
        assertEquals("该衣物已被绑定", phone.newToasts().get(0));
        assertTrue(phone.top() instanceof ScanCodeActivity);
        // The scanner goes on looking: another code binds.
        phone.scan("YF2004A");
        assertEquals("1", garment("YF2004A").get("uid").getAsString());
    }

    @Test
    public void scanningLoggedOutAsksToLogIn() {
        phone.open(MainActivity.class);
        phone.newToasts();
        phone.button("扫一扫");
        assertEquals("请先登录", phone.newToasts().get(0));
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void bindByTypedCodeShowsTheGarment() {
        phone.loginAs("13800000000");
        phone.open(MainActivity.class);
        phone.button("绑定衣物");
        assertTrue(phone.top() instanceof BindClothesActivity);
        // The share icon opens a WebActivity; back returns to the bind form so the typed code
        // lands in its field.
        phone.tap("iv_share");
        assertTrue(phone.top() instanceof WebActivity);
        phone.back();

        phone.type("et_code", "YF1003A");
        phone.tap("btn_bind");
        // A successful bind replaces the form with BindSuccessActivity, whose fields show the
        // seeded garment's name, code, colour and size.
        assertTrue(phone.top() instanceof BindSuccessActivity);
        assertEquals("印花短袖T恤", phone.text("goods_name"));
        assertEquals("YF1003A", phone.text("goods_num"));
        assertEquals("黑色", phone.text("goods_color"));
        assertEquals("L", phone.text("goods_size"));
        assertNotNull(garment("YF1003A"));
    }

    @Test
    public void bindRefusesAnEmptyAnUnknownAndABoundCode() {
        phone.loginAs("13800000000");
        phone.open(BindClothesActivity.class);
        // Three refusals in order: an empty field, a code not in the store, a code already bound
        // to this user; each toast is read right after its own tap, and the form stays on top
        // throughout.
        phone.tap("btn_bind");
        assertEquals("请输入你的衣物编码", phone.newToasts().get(0));
        phone.type("et_code", "YF0000X");
        phone.tap("btn_bind");
        assertEquals("无效的衣物编码", phone.newToasts().get(0));
        phone.type("et_code", "YF1001A");
        phone.tap("btn_bind");
        assertEquals("该衣物已被绑定", phone.newToasts().get(0));
        assertTrue(phone.top() instanceof BindClothesActivity);
    }

    @Test
    public void unbindAGarmentFromTheWardrobe() {
        phone.loginAs("13800000000");
        phone.open(WardrobeActivity.class);
        // Row 0 of the wardrobe list is YF1001A in the seed; row 1 is YF1002A, which the next test
        // uses.
        phone.item("rv_item", 0);
        assertTrue(phone.top() instanceof UnBindClothesActivity);
        assertEquals("YF1001A", phone.text("goods_num"));
        assertEquals("白色", phone.text("goods_color"));
        phone.tap("btn_confirm");
        assertEquals("解除成功", phone.newToasts().get(0));
        // The confirm removes the wardrobe row itself, not just its uid, so the lookup returns
        // null.
        assertNull(garment("YF1001A"));
        // Event 113 reloaded the wardrobe without it.
        assertTrue(phone.top() instanceof WardrobeActivity);
        assertNotEquals("编号：YF1001A", phone.text("num"));
    }

    @Test
    public void aGarmentBeingWashedCannotBeUnbound() {
        phone.loginAs("13800000000");
        phone.open(WardrobeActivity.class);
        phone.item("rv_item", 1);
        assertEquals("YF1002A", phone.text("goods_num"));
        phone.tap("btn_confirm");
        // The server refuses because this garment is in a wash order; the unbind screen stays and
        // the store row is left in place.
        assertEquals("衣物正在清洗中，不能解绑", phone.newToasts().get(0));
        assertTrue(phone.top() instanceof UnBindClothesActivity);
        assertNotNull(garment("YF1002A"));
    }
}
