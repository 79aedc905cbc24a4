/*
 * Handles push-SDK broadcasts by matching the intent action against four fixed action strings.
 * Registration IDs, custom messages and received notifications are only logged. When a
 * notification is opened, handleNotificationExtra parses the notification's JSON extra, picks a
 * target screen from its integer "type" field and starts it. Unknown types and malformed JSON are
 * logged, and no activity is started for them.
 */
package com.selvarel.aaa.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.selvarel.aaa.ui.activity.beauty.BeautyActivity;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.aaa.ui.activity.mine.DiscountActivity;
import com.selvarel.aaa.ui.activity.order.OrderActivity;
import com.selvarel.aaa.ui.activity.other.WebActivity;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle is read once; every branch below takes its values from it by key.
        Bundle bundle = intent.getExtras();
        // The constant string comes first in each comparison, so a null action matches no branch
        // and nothing happens.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息内容: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "[MyReceiver] 用户点击打开了通知  " + bundle.getString("cn.jpush.android.EXTRA"));
            // Only the opened-notification action leads to navigation; the received-notification
            // branch above only logs.
            handleNotificationExtra(bundle.getString("cn.jpush.android.EXTRA"), context);
        }
    }

    private void handleNotificationExtra(String extra, Context context) {
        // The intent gets its target class inside the switch; the flags and start are shared after
        // it.
        Intent intent = new Intent();
        try {
            JSONObject jsonObject = new JSONObject(extra);
            // getInt throws JSONException when "type" is missing or not numeric, so control jumps
            // to the catch and no screen opens.
            int type = jsonObject.getInt("type");
            switch (type) {
                case 1:
                    Log.i(TAG,"优惠券推送");
                    intent.setClass(context, DiscountActivity.class);
                    break;
                case 2:
                    // The push's "id" becomes the "goodsId" extra; a missing "id" throws and skips
                    // the launch.
                    intent.setClass(context, ProductDetailsActivity.class).
                            putExtra("goodsId", jsonObject.getString("id"));
                    break;
                case 3:
                    intent.setClass(context, OrderActivity.class).putExtra("INDEX", 0);
                    break;
                // Types 3 and 4 lead to the same order screen at tab index 0.
                case 4:
                    intent.setClass(context, OrderActivity.class).putExtra("INDEX", 0);
                    break;
                // Types 5 to 7 reuse one activity and differ only in the title, which
                // BeautyActivity maps to a section; for example, type 6 sends "潮流", which becomes
                // section index 2.
                case 5://美妆
                    intent.setClass(context, BeautyActivity.class).putExtra("title", "美妆");
                    break;
                case 6://潮流
                    intent.setClass(context, BeautyActivity.class).putExtra("title", "潮流");
                    break;
                case 7://新品
                    intent.setClass(context, BeautyActivity.class).putExtra("title", "新品");
                    break;
                case 8:
                    intent.setClass(context, CollocationActivity.class).putExtra("id", jsonObject.getString("id"));
                    break;
                case 9:
                    // Type 9 needs both "title" and "url" in the JSON, or it throws before
                    // starting.
                    intent.setClass(context, WebActivity.class).putExtra("TITLE",jsonObject.getString("title"))
                            .putExtra("URL", jsonObject.getString("url"));
                    break;
                default:
                    Log.i(TAG, "未知推送类型：" + type);
                    // Returning here skips the flags and startActivity below.
                    return;
            }
            // NEW_TASK is required because the context is the receiver's context, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            Log.i(TAG, "数据解析异常：" + e.toString());
        }
    }
}
