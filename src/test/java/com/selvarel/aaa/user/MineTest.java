/*
 * Checks the mine tab and the profile editor against records placed in the fake server's store.
 * Each test logs a phone number in through the harness, opens the main screen on the mine tab and
 * drains the toasts. Counts and badges are read from views by id name, and icons by the resource
 * each ImageView was created from. The profile test goes from the mine tab to the editor and back,
 * then checks both the server record and what the tab shows.
 */
package com.selvarel.aaa.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.mine.AppraiseActivity;
import com.selvarel.aaa.ui.activity.mine.ChangeGoodsActivity;
import com.selvarel.aaa.ui.activity.mine.CollectionActivity;
import com.selvarel.aaa.ui.activity.mine.DiscountActivity;
import com.selvarel.aaa.ui.activity.mine.UserInfoActivity;
import com.selvarel.aaa.ui.activity.mine.WardrobeActivity;
import com.selvarel.aaa.ui.activity.mine.address.AddressActivity;
import com.selvarel.aaa.ui.activity.mine.credits.CreditsActivity;
import com.selvarel.aaa.ui.activity.mine.setting.SettingActivity;
import com.selvarel.aaa.ui.activity.order.OrderActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.wash.ServiceActivity;
import com.selvarel.api.app.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

/** The mine tab and the profile. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Unlike the login tests, setUp starts no screen; each test opens its own.
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    private void openMineTab(String number) {
        // Logs the account in before the main screen opens, so the mine tab loads that user's data
        // instead of asking for a login.
        phone.loginAs(number);
        phone.open(MainActivity.class);
        phone.tap("layout_mine");
        phone.newToasts();
    }

    /** A row of user 90 with these fields and values. */
    private void row(String table, String... fields) {
        // fields holds name, value pairs, and an odd count throws at fields[i + 1]. For example,
        // row("orders", "isPay", "1") inserts uid 90 and isPay 1, both as strings.
        JsonObject row = new JsonObject();
        row.addProperty("uid", "90");
        for (int i = 0; i < fields.length; i += 2) {
            row.addProperty(fields[i], fields[i + 1]);
        }
        phone.server.store.insert(table, row);
    }

    /**
     * Resolves the view id by name at run time and returns the view's visibility. Used for badges
     * the tab hides.
     */
    private int shown(String id) {
        return phone.top().findViewById(phone.app().getResources().getIdentifier(id, "id",
                phone.app().getPackageName())).getVisibility();
    }

    /**
     * Returns the name of the drawable resource the image was created from, such as female for the
     * sex icon, read through Robolectric's shadow.
     */
    private String image(String id) {
        return phone.app().getResources().getResourceEntryName(
                shadowOf(((ImageView) phone.find(id)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mineTabShowsProfilePointsCountsAndSignsIn() {
        // User 90 starts with 5 points. The rows below give each badge its expected count.
        JsonObject user = new JsonObject();
        user.addProperty("id", "90");
        user.addProperty("nickname", "小蓝");
        user.addProperty("img", "");
        user.addProperty("sex", 2);
        user.addProperty("phone", "13500000090");
        user.addProperty("password", "e14fcd72fc01736928c70c08a0328de5");
        user.addProperty("state", 0);
        user.addProperty("jf", 5);
        phone.server.store.insert("users", user);
        // Two orders: the test expects one on the pay badge, one on the receive badge and none for
        // send, whose badge is hidden.
        row("orders", "isPay", "1");
        row("orders", "isPay", "5");
        // Only one of these two coupons is counted.
        row("userCoupons", "couponId", "1", "isUse", "1");
        row("userCoupons", "couponId", "2", "isUse", "2");
        row("favorites", "goodsID", "1001", "type", "1");
        row("refunds", "isState", "1");
        // Of the two laundry orders, one counts as laundry and one as confirm. The clothing badge
        // is hidden, while the close badge shows 0.
        row("laundryOrders", "state", "2");
        row("laundryOrders", "state", "4");
        openMineTab("13500000090");

        assertEquals("小蓝", phone.text("tv_nickname"));
        assertEquals("female", image("img_usersex"));
        assertEquals("5", phone.text("tv_jifen_num"));
        assertEquals("1", phone.text("tv_pay_num"));
        assertEquals(View.GONE, shown("tv_send_num"));
        assertEquals("1", phone.text("tv_receive_num"));
        assertEquals("1", phone.text("tv_change_num"));
        assertEquals("1", phone.text("tv_coupon_num"));
        assertEquals("1", phone.text("tv_collect_num"));
        assertEquals("0", phone.text("tv_close_num"));
        assertEquals(View.GONE, shown("tv_clothing_num"));
        assertEquals("1", phone.text("tv_laundry_num"));
        assertEquals("1", phone.text("tv_confirm_num"));
        assertEquals("点击\n签到", phone.text("tv_sign"));

        // Signing in adds one point, 5 to 6, both on screen and in the record the test inserted.
        phone.tap("btn_qiandao");
        assertEquals("签到\n成功", phone.text("tv_sign"));
        assertEquals("6", phone.text("tv_jifen_num"));
        assertEquals(6, user.get("jf").getAsInt());
    }

    @Test
    public void aSignInOfTodayComesWithTheCounts() {
        // Marks seeded user 1 as signed in today, in ISO date form. The tab then opens already
        // signed, and a second tap only toasts and leaves the 120 points as they were.
        phone.server.store.find("users", "id", "1").addProperty("signDate", LocalDate.now().toString());
        openMineTab("13800000000");
        assertEquals("签到\n成功", phone.text("tv_sign"));
        phone.tap("btn_qiandao");
        assertEquals(List.of("已签到"), phone.newToasts());
        assertEquals("120", phone.text("tv_jifen_num"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        openMineTab("13800000000");
        // Pairs of a button id and the screen it must open.
        Object[][] buttons = {{"btn_setting", SettingActivity.class}, {"img_userhead", UserInfoActivity.class},
                {"btn_integral", CreditsActivity.class}, {"btn_addr", AddressActivity.class},
                {"btn_comment", AppraiseActivity.class}, {"btn_my_clothes", WardrobeActivity.class},
                {"btn_my_collection", CollectionActivity.class}, {"btn_my_coupons", DiscountActivity.class},
                {"btn_my_service", ServiceActivity.class}, {"btn_allorder", OrderActivity.class},
                {"btn_pay", OrderActivity.class}, {"btn_send", OrderActivity.class},
                {"btn_receive", OrderActivity.class}, {"btn_change", ChangeGoodsActivity.class},
                {"btn_clothing", ServiceActivity.class}, {"btn_laundry", ServiceActivity.class},
                {"btn_confirm", ServiceActivity.class}};
        for (Object[] button : buttons) {
            phone.tap((String) button[0]);
            // The button id is the failure message, so a wrong pair is named. Back must return to
            // the main screen before the next tap.
            assertEquals(button[0].toString(), button[1], phone.top().getClass());
            phone.back();
            assertTrue(phone.top() instanceof MainActivity);
        }
    }

    @Test
    public void editsAvatarNicknameAndSex() throws Exception {
        // An 8x8 PNG in the public pictures folder gives the image picker a first grid item to
        // choose.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openMineTab("13800000000");
        phone.tap("img_userhead");
        assertEquals("小明", phone.text("user_nickname"));
        assertEquals("男", phone.text("user_sex"));
        phone.tap("user_img");
        // Picks grid item 0 and confirms it, edits the nickname, and picks the female choice in
        // the sex dialog before saving.
        phone.item("ip_grid", 0);
        phone.tap("ip_confirm");
        phone.type("user_nickname", "明明");
        phone.tap("user_sex");
        phone.button("女");
        phone.tap("toolbar_right");

        assertEquals(List.of("修改成功"), phone.newToasts());
        JsonObject user = phone.server.store.find("users", "id", "1");
        // The upload puts a file URL in the record and the session head matches it. The nickname
        // and sex 2 are saved as well.
        assertTrue(user.get("img").getAsString().startsWith("http://www.shop.example/Shop/files/"));
        assertEquals("明明", user.get("nickname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals(user.get("img").getAsString(), UserPrefs.getHead());
        // Event 102: the mine tab shows the new values.
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("明明", phone.text("tv_nickname"));
        assertEquals("female", image("img_usersex"));
    }
}
