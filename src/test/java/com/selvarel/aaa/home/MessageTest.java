/*
 * Checks the message screen's tabs and the recommend feeds by opening each screen on its own. A
 * logged-in user sees that user's seeded messages. A guest gets a toast and an empty list. The
 * recommend screen takes its feed and its title from the TYPE and TITLE extras.
 */
package com.selvarel.aaa.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selvarel.aaa.ui.activity.home.MessageActivity;
import com.selvarel.aaa.ui.activity.home.MessageDetailActivity;
import com.selvarel.aaa.ui.activity.home.RecommendActivity;
import com.selvarel.aaa.view.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The message tabs and the recommend feeds. Nothing in the app starts MessageActivity or
 * RecommendActivity, so the tests open them as their own start() would.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends HomeScreen {

    @Test
    public void messageTabsShowTheUsersMessagesAndANoticeOpens() {
        // The login has to come before the screen opens; a guest is refused, as the second test
        // shows.
        phone.loginAs("13800000000");
        phone.open(MessageActivity.class);
        assertEquals(List.of("衣物已送洗", "衣物已送达"), texts("tv_type"));
        phone.button("系统信息");
        assertEquals(List.of("系统通知"), texts("tv_type"));
        phone.button("平台信息");
        assertEquals("双十二全场满减", texts("tv_type").get(0));
        // The platform tab holds two items. The second one is tapped next and opens its detail
        // with the title it carries.
        assertEquals(2, ((RefreshLayout) phone.find("rv_content")).getRecyclerView().getAdapter().getItemCount());
        phone.item("rv_content", 1);
        assertEquals(MessageDetailActivity.class, phone.top().getClass());
        assertEquals("洗衣服务上线", phone.text("tv_title"));
    }

    @Test
    public void messagesOfAGuestAreRefused() {
        // With no login, the only toast is the login prompt and no message rows are shown.
        phone.open(MessageActivity.class);
        assertEquals(List.of("请先登录"), phone.newToasts());
        assertEquals(List.of(), texts("tv_type"));
    }

    @Test
    public void recommendFeedsListTrendAndNewGoods() {
        // TYPE 2 and TYPE 3 select different goods feeds. TITLE is shown as passed.
        phone.open(new Intent(phone.app(), RecommendActivity.class).putExtra("TYPE", 2).putExtra("TITLE", "潮流趋势"));
        assertEquals("潮流趋势", phone.text("tv_title"));
        assertEquals(List.of("印花短袖T恤", "百褶半身裙", "碎花连衣裙", "纯棉白衬衫"), texts("goods_name"));
        phone.open(new Intent(phone.app(), RecommendActivity.class).putExtra("TYPE", 3).putExtra("TITLE", "新品"));
        assertEquals(List.of("针织连衣裙", "双排扣风衣", "修身牛仔裤", "条纹休闲衬衫"), texts("goods_name"));
    }
}
