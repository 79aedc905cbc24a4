/*
 * Checks the settings, account security and feedback screens against the fake server's user
 * records. Most tests log a seeded account in with loginAs, open one screen directly, drive it by
 * view id, and read the toasts, the server record and the saved session. Phone and password
 * changes end with a fresh login to show the new value works. The WeChat helper adds user 91, with
 * no password, for the bind and set-password cases.
 */
package com.selvarel.aaa.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.mine.setting.BindPhoneActivity;
import com.selvarel.aaa.ui.activity.mine.setting.FeedbackActivity;
import com.selvarel.aaa.ui.activity.mine.setting.PasswordActivity;
import com.selvarel.aaa.ui.activity.mine.setting.SecurityActivity;
import com.selvarel.aaa.ui.activity.mine.setting.SettingActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.api.app.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.util.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Settings, phone and password, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    private JsonObject user(String id) {
        // Looks a user up by id in the store. The helper returns whatever the store finds for that
        // id.
        return phone.server.store.find("users", "id", id);
    }

    /** A WeChat account's user (id 91) with a phone or none, and no password. */
    private void addWeChatUser(String number) {
        // With a null number the phone field holds JSON null, and the record has no password field
        // at all.
        JsonObject user = new JsonObject();
        user.addProperty("id", "91");
        user.addProperty("nickname", "微信用户");
        user.addProperty("sex", 1);
        user.addProperty("phone", number);
        user.addProperty("sid", "wx-91");
        user.addProperty("state", 0);
        user.addProperty("jf", 0);
        phone.server.store.insert("users", user);
    }

    private void logIn(String number, String password) {
        // Expects the login screen on top. Typing replaces any earlier text.
        phone.type("et_phone", number);
        phone.type("et_psd", password);
        phone.tap("btn_login");
    }

    @Test
    public void settingsOpenTheirPagesClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        // A 4096-byte cache file makes the cache size non-zero before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(phone.app().getCacheDir(), "old.cache"))) {
            out.write(new byte[4096]);
        }
        phone.loginAs("13800000000");
        phone.open(SettingActivity.class);
        assertEquals("01234567890", phone.text("tv_phone"));
        // Each page button must open its screen, and back returns to settings.
        Object[][] pages = {{"btn_0", SecurityActivity.class}, {"btn_1", FeedbackActivity.class},
                {"btn_2", WebActivity.class}, {"btn_4", WebActivity.class}};
        for (Object[] page : pages) {
            phone.tap((String) page[0]);
            assertEquals(page[1], phone.top().getClass());
            phone.back();
        }
        phone.tap("btn_3");
        // btn_3 sends a dial intent outside the app for the service number shown in tv_phone.
        assertEquals("tel:01234567890", phone.outside.get(0).getData().toString());

        assertNotEquals("0B", phone.text("tv_cache"));
        // Clearing needs the dialog's confirm. Afterwards the size reads 0B and the file is gone.
        phone.tap("btn_5");
        phone.button("确定");
        assertEquals("0B", phone.text("tv_cache"));
        assertFalse(new File(phone.app().getCacheDir(), "old.cache").exists());

        // Drains earlier toasts, so only the version check's reply is read.
        phone.newToasts();
        phone.tap("btn_6");
        assertEquals(List.of("当前为最新版本"), phone.newToasts());

        // Logout also confirms by dialog. It clears the saved phone to an empty string and returns
        // to the login screen.
        phone.tap("btn_logout");
        phone.button("确定");
        assertEquals(List.of("已退出登录"), phone.newToasts());
        assertFalse(UserPrefs.isLogin());
        assertEquals("", UserPrefs.getPhone());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    @Test
    public void changesThePhoneBySmsAndTheNewPhoneLogsIn() {
        phone.loginAs("13800000000");
        phone.open(SecurityActivity.class);
        assertEquals("13800000000", phone.text("number"));
        phone.tap("phone");
        phone.type("oldphone", "13800000000");
        phone.type("newphone", "13600000000");
        // The code goes to the new number, not the old one, and the button starts counting down
        // from 60 seconds.
        phone.tap("getChangeCode");
        assertEquals("60秒", phone.text("getChangeCode"));
        phone.type("changecode", phone.server.sms.last("13600000000"));
        phone.tap("btn_change");

        assertEquals(List.of("手机号码修改成功"), phone.newToasts());
        assertEquals("13600000000", user("1").get("phone").getAsString());
        assertEquals("13600000000", phone.text("number"));
        UserPrefs.clearLogin();
        phone.open(LoginActivity.class);
        // The new number with the unchanged password 123456 logs uid 1 in.
        logIn("13600000000", "123456");
        assertEquals("1", UserPrefs.getUid());
    }

    @Test
    public void aPhoneChangeNeedsTheOldPhoneAFreePhoneAndItsCode() {
        phone.loginAs("13800000000");
        phone.open(BindPhoneActivity.class);
        // Three refused attempts, each fixing the fault before it: a wrong old number, a wrong
        // code, then a new number that already belongs to user 2. The last attempt still carries
        // the wrong code yet gets the taken-number toast, so the test expects that check to come
        // first.
        phone.type("oldphone", "13800000001");
        phone.type("newphone", "13600000000");
        phone.tap("getChangeCode");
        phone.type("changecode", phone.server.sms.last("13600000000"));
        phone.tap("btn_change");
        phone.type("oldphone", "13800000000");
        phone.type("changecode", "0000");
        phone.tap("btn_change");
        phone.type("newphone", "13900000000");
        phone.tap("btn_change");
        assertEquals(List.of("原手机号码错误", "验证码错误", "该手机号已注册"), phone.newToasts());
        // The record is unchanged and the screen stays open.
        assertEquals("13800000000", user("1").get("phone").getAsString());
        assertTrue(phone.top() instanceof BindPhoneActivity);
    }

    @Test
    public void bindsAPhoneToAnAccountThatHasNone() {
        addWeChatUser(null);
        // loginAs takes a phone number, which user 91 lacks, so the session is saved from the
        // record turned into a LoginBean.
        UserPrefs.saveLogin(new com.google.gson.Gson().fromJson(user("91"), com.selvarel.aaa.net.bean.LoginBean.class));
        phone.open(SecurityActivity.class);
        phone.tap("password");
        // Setting a password is refused until a phone is bound.
        assertEquals(List.of("请优先绑定手机"), phone.newToasts());
        phone.tap("phone");
        phone.type("bindphone", "13500000091");
        phone.tap("getBindCode");
        phone.type("bindcode", phone.server.sms.last("13500000091"));
        phone.tap("btn_bind");

        assertEquals(List.of("手机号码绑定成功"), phone.newToasts());
        assertEquals("13500000091", user("91").get("phone").getAsString());
        assertEquals("13500000091", phone.text("number"));
        // With a phone the password can be set.
        phone.tap("password");
        assertTrue(phone.top() instanceof PasswordActivity);
    }

    @Test
    public void setsAPasswordWhereThereIsNone() {
        addWeChatUser("13500000091");
        phone.loginAs("13500000091");
        phone.open(PasswordActivity.class);
        phone.type("psd1", "abc123");
        // Mismatched entries are refused with a toast.
        phone.type("psd2", "abc124");
        phone.tap("btn_bind");
        assertEquals(List.of("两次输入的密码不匹配"), phone.newToasts());
        phone.type("psd2", "abc123");
        // Success stores the MD5 of the password on user 91 and logs out, so the next login needs
        // the new password.
        phone.tap("btn_bind");

        assertEquals(List.of("密码设置成功,请重新登录"), phone.newToasts());
        assertEquals(MD5.md5("abc123"), user("91").get("password").getAsString());
        assertFalse(UserPrefs.isLogin());
        logIn("13500000091", "abc123");
        assertEquals("91", UserPrefs.getUid());
    }

    @Test
    public void changesThePasswordAndTheOldOneStopsWorking() {
        phone.loginAs("13800000000");
        phone.open(PasswordActivity.class);
        // A wrong old password is refused. With 123456 the change goes through and logs out.
        phone.type("oldPsd", "111111");
        phone.type("newPsd", "abcdef");
        phone.type("confirmPsd", "abcdef");
        phone.tap("btn_change");
        assertEquals(List.of("原密码有误"), phone.newToasts());
        phone.type("oldPsd", "123456");
        phone.tap("btn_change");

        assertEquals(List.of("密码修改成功，请重新登录"), phone.newToasts());
        assertFalse(UserPrefs.isLogin());
        // The old password now fails, and the new one logs uid 1 in.
        logIn("13800000000", "123456");
        assertEquals(List.of("密码错误"), phone.newToasts());
        logIn("13800000000", "abcdef");
        assertEquals("1", UserPrefs.getUid());
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() {
        phone.loginAs("13800000000");
        phone.open(FeedbackActivity.class);
        // Whitespace alone counts as empty: refused, and nothing is stored.
        phone.type("msg", "   ");
        phone.tap("toolbar_right");
        assertEquals(List.of("请输入反馈信息"), phone.newToasts());
        assertTrue(phone.server.store.all("feedback").isEmpty());

        phone.type("msg", "希望增加夜间取衣");
        // The counter shows characters left: 8 typed of a 200 limit leaves 192.
        assertEquals("还可以输入192字", phone.text("count"));
        phone.tap("toolbar_right");
        assertEquals(List.of("反馈信息提交成功"), phone.newToasts());
        // The stored row carries the sender's uid and the text.
        JsonObject row = phone.server.store.all("feedback").get(0);
        assertEquals("1", row.get("uid").getAsString());
        assertEquals("希望增加夜间取衣", row.get("content").getAsString());
        // Submitting closes the screen. It was opened alone, so nothing is left on top.
        assertNull(phone.top());
    }
}
