package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;

import org.xutils.common.util.MD5;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the chat (JMessage) accounts of the shop's own staff, which the
 * app's chat buttons open (JMessageHelper.openChat with a goods' kfId, an order line's taId, a
 * laundry order's psId or taId). In reality the shop's backend creates them on the JMessage
 * server; here, when the server starts, it registers every staff id its data names with the
 * JMessage stand-in in this JVM, under the user name and password rule JMessageHelper uses for
 * every user: "MKSS_" + id, password "MKSS_" + id + MD5("MKSS_" + id). Nickname: a courier's
 * psname; 客服 for an id with "KF" (the ids JMessageHelper treats as customer service). An account
 * that already exists is left as it is. No path: the app calls none for chat.
 */
class ChatStaff {

    ChatStaff(ShopServer server) {
        Map<String, String> staff = new LinkedHashMap<>();
        for (JsonObject goods : server.store.all("goods")) {
            add(staff, goods, "kfId", null);
        }
        for (JsonObject order : server.store.all("orders")) {
            if (order.has("oreders")) {
                for (JsonElement line : order.getAsJsonArray("oreders")) {
                    add(staff, line.getAsJsonObject(), "taId", null);
                }
            }
        }
        for (JsonObject laundry : server.store.all("laundryOrders")) {
            add(staff, laundry, "psId", laundry.has("psname") ? laundry.get("psname").getAsString() : null);
            add(staff, laundry, "taId", null);
        }
        for (Map.Entry<String, String> account : staff.entrySet()) {
            String userName = "MKSS_" + account.getKey();
            RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
            info.setNickname(account.getValue());
            JMessageClient.register(userName, userName + MD5.md5(userName), info, null);
        }
    }

    private static void add(Map<String, String> staff, JsonObject row, String field, String name) {
        if (!row.has(field) || row.get(field).getAsString().isEmpty() || staff.containsKey(row.get(field).getAsString())) {
            return;
        }
        String id = row.get(field).getAsString();
        staff.put(id, name != null ? name : id.contains("KF") ? "客服" : null);
    }
}
