package shopserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

/**
 * Part of the server stand-in: points, sign-in, exchange. A user's points are the users row's
 * "jf"; each change is also written to integralHistory ({uid, name, addTime, integral}). The day of
 * the last sign-in is kept in the users row as "signDate" (yyyy-MM-dd): signed today means
 * signDate equals {@link #today()}.
 */
class CreditsRoutes {
    /** Points a daily sign-in gives (the app adds the same one locally). */
    static final int SIGN_POINTS = 1;

    private final ShopServer server;

    CreditsRoutes(ShopServer server) {
        this.server = server;
        server.route("IntegralHistory/IntegralHistory", this::history);
        server.route("IntegralGoods/IntegralGoods", request -> server.store.table("integralGoods"));
        server.route("IntegralOrder/IntegralOrder", this::exchange);
        server.route("user/SignState", this::signIn);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** CreditsBean: the points and one page of their history, newest first. */
    private Object history(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        List<JsonObject> rows = server.store.where("integralHistory", "uid", user.get("id").getAsString());
        Collections.reverse(rows);
        JsonObject credits = new JsonObject();
        credits.add("jf", user.get("jf"));
        credits.add("integralHistory", Store.page(rows, request.pageNum(), request.pageSize()));
        return credits;
    }

    /** Exchanges num of an item for points, delivered to one of the user's addresses. */
    private Object exchange(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        String uid = user.get("id").getAsString();
        JsonObject goods = server.store.find("integralGoods", "id", request.require("goodsid"));
        if (goods == null) {
            throw new ShopServer.ApiError("商品不存在");
        }
        JsonObject address = AddressRoutes.own(server.store.where("addresses", "uid", uid), request.require("dzid"));
        int num = request.integer("num", 1);
        if (num < 1) {
            throw new ShopServer.ApiError("数量错误");
        }
        int cost = goods.get("integral").getAsInt() * num;
        if (user.get("jf").getAsInt() < cost) {
            throw new ShopServer.ApiError("积分不足");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(server.store.nextId("integralOrders", "id")));
        order.addProperty("uid", uid);
        order.addProperty("goodsId", goods.get("id").getAsString());
        order.addProperty("productName", goods.get("productName").getAsString());
        order.addProperty("num", num);
        order.addProperty("integral", cost);
        order.addProperty("addressId", address.get("id").getAsString());
        order.addProperty("mark", request.get("mark"));
        order.addProperty("addTime", now());
        server.store.insert("integralOrders", order);
        change(user, -cost, "兑换" + goods.get("productName").getAsString());
        return null;
    }

    /** Signs the user in for today (one point); a second time on one day is refused with 已签到. */
    private Object signIn(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        if (user.has("signDate") && today().equals(user.get("signDate").getAsString())) {
            throw new ShopServer.ApiError("已签到");
        }
        user.addProperty("signDate", today());
        change(user, SIGN_POINTS, "每日签到");
        return null;
    }

    private void change(JsonObject user, int integral, String name) {
        user.addProperty("jf", user.get("jf").getAsInt() + integral);
        JsonObject row = new JsonObject();
        row.addProperty("uid", user.get("id").getAsString());
        row.addProperty("name", name);
        row.addProperty("addTime", now());
        row.addProperty("integral", integral);
        server.store.insert("integralHistory", row);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
