/*
 * Tests for paying the seeded unpaid order from ChoosePayActivity with WeChat Pay and with Alipay,
 * and for the pay-success screen's two exits. WeChat's answer is delivered as the SDK delivers it
 * and the server is marked paid on its own, so the screen and the store can be checked apart.
 * Alipay runs through AlipayHelper's static testPaid switch, which each test leaves set and
 * tearDown clears.
 */
package com.selvarel.aaa.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.selvarel.aaa.start.Phone;
import com.selvarel.aaa.ui.activity.order.ChoosePayActivity;
import com.selvarel.aaa.ui.activity.order.OrderActivity;
import com.selvarel.aaa.ui.activity.order.PaySuccessActivity;
import com.selvarel.aaa.ui.activity.other.MainActivity;
import com.selvarel.aaa.util.pay.alipay.AlipayHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.OrderRoutes;

/** Paying an order (WeChat Pay, Alipay) and the pay-success screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /** The seeded order of 13800000000 that waits for payment. */
    private static final String ORDER = "202611081945000005";
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        phone.loginAs("13800000000");
    }

    @After
    public void tearDown() {
        // testPaid is static, so it is reset here or it would stay true for the next test.
        AlipayHelper.testPaid = false;
        phone.stop();
    }

    private void openPay() {
        // The order number and the price string are the two extras the pay screen is opened with.
        phone.open(new Intent(phone.app(), ChoosePayActivity.class)
                .putExtra("ORDERNUM", ORDER).putExtra("PRICE", "129.00"));
    }

    private int isPay() {
        return phone.server.store.find("orders", "orderNum", ORDER).get("isPay").getAsInt();
    }

    @Test
    public void wechatPayEndsUnpaidUntilWechatAnswersPaid() {
        openPay();
        // Tapping WeChat alone leaves the app on the pay screen and the order at isPay 1.
        phone.tap("btn_wx");
        assertEquals(ChoosePayActivity.class, phone.top().getClass());
        assertEquals(1, isPay());

        // WeChat's answer, sent to <package>.wxapi.WXPayEntryActivity as the SDK sends it, and the
        // payment provider's notice to the server
        OrderRoutes.markPaid(phone.server, ORDER);
        PayResp resp = new PayResp();
        // errCode 0 is the success code the SDK reports, which leads the entry activity to the
        // success screen.
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = phone.app().getPackageName();
        args.targetClassName = phone.app().getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = bundle;
        MMessageActV2.send(phone.app(), args);
        // Waits 400 ms of simulated time so the sent message is delivered and the next screen
        // opens.
        phone.waitFor(400);

        assertEquals(PaySuccessActivity.class, phone.top().getClass());
        assertTrue(phone.text("tv_desc").contains(ORDER + "号订单已支付成功"));
        phone.tap("toOrder");
        assertEquals(OrderActivity.class, phone.top().getClass());
        // The wait-send tab lists the now-paid order, proving the server change shows in the app.
        phone.tap("btn_wait_send");
        assertEquals("订单编号：" + ORDER, phone.text("tv_order_num"));
    }

    @Test
    public void alipayEndsUnpaidUnlessTheTestSaysPaidThenGoesHome() {
        // The main screen is opened first, beneath the pay screen, so toHome has a MainActivity to
        // return to.
        phone.open(MainActivity.class);
        openPay();
        // With testPaid still false, Alipay ends unpaid and the pay screen stays.
        phone.tap("btn_Ali");
        assertEquals(ChoosePayActivity.class, phone.top().getClass());

        AlipayHelper.testPaid = true;
        phone.tap("btn_Ali");
        phone.waitFor(400);
        assertEquals(PaySuccessActivity.class, phone.top().getClass());
        phone.tap("toHome");
        assertEquals(MainActivity.class, phone.top().getClass());
        // Nothing here calls markPaid, so the server's order keeps isPay 1 even though the app
        // showed success.
        assertEquals(1, isPay());
    }
}
