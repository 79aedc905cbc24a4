/*
 * Drives the login screens end to end through the Phone harness, which starts the app, taps and
 * types into views by id name, and exposes a fake server with a record store and an SMS log. Every
 * test starts on the login screen, reached from a fresh first start. Most tests end by checking
 * the saved session, the screen on top and the chat account. Toasts are drained after setup and
 * then read in order with newToasts, so each list holds only what the steps since the last read
 * raised. Valid SMS codes are read from the last message the server sent to a number.
 */
package com.selvarel.aaa.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.selvarel.aaa.R;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.login.RegisterActivity;
import com.selvarel.aaa.ui.activity.login.RegisterBindActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.api.app.UserPrefs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.util.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;

/** Log in (password, SMS code, WeChat/QQ), register, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Built fresh for each test: setUp creates and starts it, and tearDown stops it.
     */
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        // From the first start: the guide, then the mine tab asks for a login.
        phone.start();
        // Pages the guide to page 3 so its next button is there to tap. The mine tab then needs a
        // login, so the login screen must be on top.
        phone.page("pager_guide", 3);
        phone.tap("btn_next");
        phone.tap("layout_mine");
        assertTrue(phone.top() instanceof LoginActivity);
        // Drains the toasts raised so far, so a test's first read sees only its own.
        phone.newToasts();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /**
     * Looks a user record up by phone in the fake server's store. The register refusal test
     * expects null when no row matches.
     */
    private JsonObject user(String phoneNumber) {
        return phone.server.store.find("users", "phone", phoneNumber);
    }

    /**
     * Checks the three places a login lands: the saved uid, the main screen on top, and the chat
     * user name, which is the uid with a MKSS_ prefix (uid 1 gives MKSS_1).
     */
    private void assertLoggedIn(String uid) {
        assertEquals(uid, UserPrefs.getUid());
        assertTrue(phone.top() instanceof MainActivity);
        // The chat account follows the app account.
        assertEquals("MKSS_" + uid, JMessageClient.getMyInfo().getUserName());
    }

    /** Asks for a code with the screen's code button and types what the SMS brought. */
    private void typeSmsCode(String number) {
        // Needs et_phone filled first. The code is read from the SMS log only after the tap has
        // sent it, so the order matters.
        phone.tap("btn_code");
        phone.type("et_code", phone.server.sms.last(number));
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        // Each tap stops at the first missing or wrong field, one toast apiece and no login: first
        // the empty phone, then the empty password, then a wrong password.
        phone.tap("btn_login");
        assertEquals(List.of("请输入手机号码"), phone.newToasts());
        phone.type("et_phone", "13800000000");
        phone.tap("btn_login");
        assertEquals(List.of("请输入密码"), phone.newToasts());
        phone.type("et_psd", "654321");
        phone.tap("btn_login");
        assertEquals(List.of("密码错误"), phone.newToasts());
        assertFalse(UserPrefs.isLogin());

        // Typing replaces the field, so this retries with the right password for the seeded
        // account, uid 1.
        phone.type("et_psd", "123456");
        phone.tap("btn_login");
        assertEquals("登录成功", phone.newToasts().get(0));
        assertLoggedIn("1");
        assertEquals("小明", UserPrefs.getName());
        // The session keeps the MD5 of the password, not the typed text.
        assertEquals(MD5.md5("123456"), UserPrefs.getPassword());
    }

    @Test
    public void logsInWithSmsCodeWhileTheButtonCountsDown() {
        phone.tap("btn_sms_login");
        assertEquals("手机验证码登录", phone.text("tv_title"));
        phone.type("et_phone", "13900000000");
        phone.tap("btn_code");
        // The code button becomes a countdown from 60 seconds. After 2.1 s of waited time it must
        // have moved on, to 58 for example, yet still show seconds.
        assertEquals("60秒", phone.text("btn_code"));
        phone.waitFor(2100);
        assertNotEquals("60秒", phone.text("btn_code"));
        assertTrue(phone.text("btn_code").endsWith("秒"));

        // A made-up code is refused. The real code from the SMS log then logs in uid 2, the seeded
        // owner of 13900000000.
        phone.type("et_code", "0000");
        phone.tap("btn_login");
        assertEquals(List.of("请输入正确的验证码"), phone.newToasts());
        phone.type("et_code", phone.server.sms.last("13900000000"));
        phone.tap("btn_login");
        assertLoggedIn("2");
    }

    @Test
    public void smsCodeIsOnlySentToARegisteredPhoneForLogin() {
        phone.tap("btn_sms_login");
        // A number with no account gets no code, and the button keeps its prompt text instead of
        // counting down.
        phone.type("et_phone", "13512345678");
        phone.tap("btn_code");
        assertEquals(List.of("该手机号未注册"), phone.newToasts());
        assertEquals("获取验证码", phone.text("btn_code"));
    }

    @Test
    public void registersWithSmsCodeAndIsLoggedIn() {
        phone.tap("btn_register");
        phone.type("et_phone", "13700000000");
        typeSmsCode("13700000000");
        // Fills the rest of the form: matching passwords, the woman choice and the agreement tick.
        phone.type("et_psd", "abc123");
        phone.type("et_psd_two", "abc123");
        phone.tap("btn_woman");
        phone.tap("btn_agree_tv");
        // The agreement link opens a web page. Back must return to the still-filled form before
        // btn_next is pressed.
        phone.tap("btn_xieyi");
        assertTrue(phone.top() instanceof WebActivity);
        phone.back();
        phone.tap("btn_next");

        // The new record holds the MD5 of the password and sex 2 for woman, and its generated id
        // is the one logged in.
        JsonObject user = user("13700000000");
        assertEquals(MD5.md5("abc123"), user.get("password").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertLoggedIn(user.get("id").getAsString());
        assertEquals(2, UserPrefs.getSex());
    }

    @Test
    public void registerRefusesARegisteredPhoneAndAnIncompleteForm() {
        phone.tap("btn_register");
        // 13800000000 already has an account, so register refuses to send it a code.
        phone.type("et_phone", "13800000000");
        phone.tap("btn_code");
        assertEquals(List.of("该手机号已注册"), phone.newToasts());

        phone.type("et_phone", "13700000000");
        typeSmsCode("13700000000");
        phone.type("et_psd", "abc123");
        // Each btn_next press fixes the problem from the press before. So the three toasts come in
        // check order: password mismatch, missing sex, then the unticked agreement. The screen
        // stays put and no record is written.
        phone.type("et_psd_two", "abc124");
        phone.tap("btn_next");
        phone.type("et_psd_two", "abc123");
        phone.tap("btn_next");
        phone.tap("btn_man");
        phone.tap("btn_next");
        assertEquals(List.of("两次输入的密码不一致", "请选择您的性别", "请阅读并勾选用户协议"), phone.newToasts());
        assertTrue(phone.top() instanceof RegisterActivity);
        assertEquals(null, user("13700000000"));
    }

    @Test
    public void resetsAForgottenPasswordBySms() {
        phone.tap("btn_forget");
        phone.type("et_phone", "13800000000");
        phone.tap("btn_code");
        // A wrong code with a new password is refused. The real code then resets the password and
        // returns to the login screen.
        phone.type("et_code", "0000");
        phone.type("et_psd", "654321");
        phone.tap("btn_find");
        assertEquals(List.of("验证码错误"), phone.newToasts());
        phone.type("et_code", phone.server.sms.last("13800000000"));
        phone.tap("btn_find");
        assertEquals(List.of("密码修改成功，请重新登录"), phone.newToasts());
        assertTrue(phone.top() instanceof LoginActivity);

        // The old password must now fail and the new one log uid 1 in.
        phone.type("et_phone", "13800000000");
        phone.type("et_psd", "123456");
        phone.tap("btn_login");
        assertEquals(List.of("密码错误"), phone.newToasts());
        phone.type("et_psd", "654321");
        phone.tap("btn_login");
        assertLoggedIn("1");
    }

    /** What Umeng hands the screen after a WeChat sign-in. */
    private void signInWithWeChat(String openid) {
        // Fields in the shape the login screen reads from a WeChat result. The test expects gender
        // female to become sex 2 on the saved user.
        Map<String, String> info = new HashMap<>();
        info.put("name", "微信用户");
        info.put("iconurl", "http://www.shop.example/img/wx.png");
        info.put("openid", openid);
        info.put("gender", "女");
        ((LoginActivity) phone.top()).onComplete(SHARE_MEDIA.WEIXIN, 2, info);
        // Lets the work that onComplete started, such as server calls and the screen change,
        // finish before the caller checks.
        phone.settle();
    }

    @Test
    public void weChatSignInBindsANewPhoneThenLogsStraightIn() {
        // The sign-in service is not rebuilt: the stand-in answers cancelled.
        phone.tap("btn_wx");
        assertTrue(phone.top() instanceof LoginActivity);

        // An openid with no account leads to the bind screen.
        signInWithWeChat("wx-openid-1");
        assertTrue(phone.top() instanceof RegisterBindActivity);
        phone.type("et_phone", "13500000000");
        phone.tap("btn_code");
        // For a number with no account the password row shows, so the new user is asked for a
        // password.
        assertEquals(View.VISIBLE, phone.find("ll_password").getVisibility());
        phone.type("et_code", phone.server.sms.last("13500000000"));
        phone.type("et_psd", "abc123");
        phone.tap("btn_next");

        // The created record carries the openid as sid, plus the WeChat nickname and sex.
        JsonObject user = user("13500000000");
        assertEquals("wx-openid-1", user.get("sid").getAsString());
        assertEquals("微信用户", user.get("nickname").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertLoggedIn(user.get("id").getAsString());

        // Signed out, the same WeChat account logs in without binding again.
        UserPrefs.clearLogin();
        // Reopening the mine tab asks for a login again. The known openid then logs the same id
        // straight in, with no bind screen.
        phone.tap("layout_mine");
        signInWithWeChat("wx-openid-1");
        assertLoggedIn(user.get("id").getAsString());
    }

    @Test
    public void weChatSignInBindsARegisteredPhoneWithoutAPassword() {
        signInWithWeChat("wx-openid-2");
        // The openid is new, but 13900000000 belongs to user 2, so the password row is hidden and
        // binding needs only the code.
        phone.type("et_phone", "13900000000");
        phone.tap("btn_code");
        assertEquals(View.GONE, phone.top().findViewById(R.id.ll_password).getVisibility());
        phone.type("et_code", "0000");
        phone.tap("btn_next");
        // The code-sent toast comes first, then the refusal of the wrong code.
        assertEquals(List.of("验证码发送成功", "请输入正确的验证码"), phone.newToasts());
        phone.type("et_code", phone.server.sms.last("13900000000"));
        phone.tap("btn_next");
        // The openid is stored on the existing record and its uid 2 is logged in.
        assertEquals("wx-openid-2", user("13900000000").get("sid").getAsString());
        assertEquals("2", UserPrefs.getUid());
        assertTrue(phone.top() instanceof MainActivity);
    }
}
