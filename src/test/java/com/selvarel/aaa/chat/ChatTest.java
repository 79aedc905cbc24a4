/*
 * Checks the chat features through Phone: the conversation list on the main screen tab, the
 * service chat opened from the wash screen or a product, and the chat account tied to the app
 * login. Most tests start through startLoggedIn, which stores a login, removes the launch ad,
 * restarts the app and waits for MainActivity. The chat account's saved fields are read back from
 * a JSON file in the app's files folder.
 */
package com.selvarel.aaa.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selvarel.aaa.jmessage.activity.ChatActivity;
import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.login.LoginActivity;
import com.selvarel.aaa.ui.activity.mine.UserInfoActivity;
import com.selvarel.aaa.ui.activity.mine.setting.SettingActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.jpush.im.android.api.JMessageClient;

/**
 * The chat tab, a chat with the shop's service or courier, and the chat account that follows
 * the app account. The staff accounts (MKSS_KF1 客服, MKSS_PS1 王师傅) are made by the server
 * stand-in when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** A later start of the app with a stored login: the splash logs the chat account in. */
    private void startLoggedIn(String number) {
        // The login is stored before start, so the start-up finds it and signs the chat account
        // in.
        phone.loginAs(number);
        phone.server.store.object("settings").remove("launchAd");
        phone.start();
        waitUntil(() -> phone.top() instanceof MainActivity);
        // Clears the start-up toasts, so later newToasts calls see only the test's own toasts.
        phone.newToasts();
    }

    private void waitUntil(BooleanSupplier condition) {
        // Polls up to 100 times with waitFor(100) between checks, then asserts once more, so a
        // condition that never holds fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            phone.waitFor(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int count(String list) {
        return ((RecyclerView) phone.find(list)).getAdapter().getItemCount();
    }

    private void send(String text) {
        phone.type("et_chat_input", text);
        phone.tap("btn_chat_send");
    }

    /** A chat account as the JMessage stand-in keeps it in the app's files. */
    private JSONObject account(String userName) throws Exception {
        // The file holds an accounts object keyed by chat user name.
        File file = new File(phone.app().getFilesDir(), "jmessage_store.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("accounts").getJSONObject(userName);
    }

    @Test
    public void chatTabListsMyConversationsWithTheirLastMessage() {
        startLoggedIn("13800000000");
        phone.tap("layout_classify");
        // A fresh login has no conversations until a message is sent.
        assertEquals(0, count("rv_conversations"));
        assertEquals("暂无会话", phone.text("tv_conversation_empty"));
        phone.tap("layout_wash");
        phone.tap("btn_service");
        send("什么时候来取衣");
        phone.back();
        phone.tap("layout_classify");
        assertEquals(1, count("rv_conversations"));
        assertEquals("客服", phone.text("tv_conversation_title"));
        assertEquals("什么时候来取衣", phone.text("tv_conversation_last"));

        phone.item("rv_conversations", 0);
        assertTrue(phone.top() instanceof ChatActivity);
        assertEquals("客服", phone.text("tv_chat_title"));
        send("谢谢");
        phone.back();
        // Coming back to the list shows the newest message sent in that conversation.
        assertEquals("谢谢", phone.text("tv_conversation_last"));
    }

    @Test
    public void serviceChatFromAProductKeepsItsMessages() {
        startLoggedIn("13800000000");
        phone.open(new Intent(phone.app(), ProductDetailsActivity.class).putExtra("goodsId", "1001"));
        phone.tap("btn_service");
        assertEquals("客服", phone.text("tv_chat_title"));
        assertEquals(0, count("rv_chat_messages"));
        // Input that is only spaces sends nothing.
        send("   ");
        assertEquals(0, count("rv_chat_messages"));
        send("请问有M码吗");
        assertEquals(1, count("rv_chat_messages"));
        // A sent message empties the input field.
        assertEquals("", phone.text("et_chat_input"));

        phone.back();
        // Opening the same chat again shows the earlier message, so messages are kept after the
        // chat screen closes.
        phone.tap("btn_service");
        assertEquals(1, count("rv_chat_messages"));
        assertEquals("请问有M码吗", phone.text("tv_chat_message"));
    }

    @Test
    public void aStaffIdWithoutAChatAccountOpensNothing() {
        // Gives product 1001 the staff id KF9, which has no chat account, so the service tap
        // leaves the product screen on top.
        phone.server.store.find("goods", "goodsID", "1001").addProperty("kfId", "KF9");
        startLoggedIn("13800000000");
        phone.open(new Intent(phone.app(), ProductDetailsActivity.class).putExtra("goodsId", "1001"));
        phone.tap("btn_service");
        assertTrue(phone.top() instanceof ProductDetailsActivity);
    }

    @Test
    public void chatAccountIsMadeAtStartAndFollowsTheProfile() throws Exception {
        // Gives user 2 an avatar URL, so the start-up has a picture to fetch for the chat account.
        phone.server.store.find("users", "id", "2").addProperty("img", "http://www.shop.example/img/head.png");
        startLoggedIn("13900000000");
        // The chat user name is MKSS_ followed by the app user id, which is 2 here.
        assertEquals("MKSS_2", JMessageClient.getMyInfo().getUserName());
        assertEquals("小红", account("MKSS_2").getString("nickname"));
        assertEquals("female", account("MKSS_2").getString("gender"));
        // The avatar is fetched and handed over off the main thread.
        waitUntil(() -> new File(phone.app().getFilesDir(), "jmessage_avatar_MKSS_2").isFile());

        phone.open(UserInfoActivity.class);
        phone.type("user_nickname", "红红");
        phone.tap("user_sex");
        phone.button("男");
        // Saving the profile copies the nickname and sex to the chat account.
        phone.tap("toolbar_right");
        assertEquals("红红", account("MKSS_2").getString("nickname"));
        assertEquals("male", account("MKSS_2").getString("gender"));
        // A change of sex alone keeps the nickname.
        phone.open(UserInfoActivity.class);
        phone.tap("user_sex");
        phone.button("女");
        phone.tap("toolbar_right");
        assertEquals("红红", account("MKSS_2").getString("nickname"));
        assertEquals("female", account("MKSS_2").getString("gender"));
    }

    @Test
    public void afterLogoutTheChatNeedsALoginAndTheNextAccountHasItsOwnList() {
        startLoggedIn("13800000000");
        phone.tap("layout_wash");
        phone.tap("btn_service");
        send("你好");
        phone.open(SettingActivity.class);
        phone.tap("btn_logout");
        phone.button("确定");
        // Logging out of the app also signs the chat account out, so getMyInfo returns null.
        assertNull(JMessageClient.getMyInfo());
        assertTrue(phone.top() instanceof LoginActivity);

        phone.type("et_phone", "13900000000");
        phone.type("et_psd", "123456");
        phone.tap("btn_login");
        // Logging in through the form signs the chat account in right away, with no restart.
        assertEquals("MKSS_2", JMessageClient.getMyInfo().getUserName());
        phone.back();
        phone.tap("layout_classify");
        // User 2's list holds none of user 1's conversation.
        assertEquals(0, count("rv_conversations"));
    }

    @Test
    public void aStoredLoginWithoutTheChatAccountIsSentToLogIn() {
        // loginAs alone does not start the app, so no chat login happens and the service tap sends
        // the user to LoginActivity.
        phone.loginAs("13800000000");
        phone.open(new Intent(phone.app(), ProductDetailsActivity.class).putExtra("goodsId", "1001"));
        phone.tap("btn_service");
        assertEquals(List.of("登录失效，请重新登录"), phone.newToasts());
        assertTrue(phone.top() instanceof LoginActivity);
    }
}
