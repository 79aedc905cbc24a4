package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: the wash service, the wardrobe, binding clothes.
 * Table "clothesCodes": the codes printed on garments that can be bound, {code, goodsID, colors,
 * sizes}. Table "wardrobe": the garments bound to a user, WashData.WardrobeBean's fields (id,
 * clothesCoding = the code, img, vluae, goodName, isClean) plus uid, goodsID, colors, sizes and
 * the group the wardrobe lists show it in (WashData's name and name_one, from its category).
 * Table "laundryOrders": ServiceBean's fields plus uid; one "laundry" entry a booking, holding its
 * garments. Order states:
 * -1 已取消, 1 待取衣, 2 洗衣中, 3 待派送, 4/5 派送中, 6/7 已完成; the shop moves an order from 1 to
 * 5, the user cancels it (1), confirms it received (4/5) and deletes it (-1, 6, 7).
 */
class WashRoutes {
    /** The courier who collects and brings back the clothes, and the shop's service account. */
    private static final String COURIER_NAME = "王师傅";
    private static final String COURIER_PHONE = "13700000000";
    private static final String COURIER_ID = "PS1";
    private static final String SERVICE_ID = "KF1";

    private final ShopServer server;

    WashRoutes(ShopServer server) {
        this.server = server;
        server.route("Wardrobe/Wardrobe", request -> groups(request, true));
        server.route("Wardrobe/Wardrobe1", request -> groups(request, false));
        server.route("Wardrobe/ClothesInfo", this::clothesInfo);
        server.route("Wardrobe/UnbindClothes", this::unbind);
        server.route("getGoodsBD", this::bind);
        server.route("Laundry/Laundryorder", this::createOrder);
        server.route("getsedOrdersList", this::orders);
        server.route("LaundrybagSet/qxLaundry", request -> move(request, "当前订单不能取消", -1, 1));
        server.route("LaundrybagSet/yhpsLaundry", request -> move(request, "当前订单不能确认收衣", 6, 4, 5));
        server.route("LaundrybagSet/delect", this::delete);
    }

    // ----- wardrobe -----

    /**
     * The user's garments as WashData groups; for a wash only the washable ones not already in an
     * order that is under way.
     */
    private Object groups(Request request, boolean forWash) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject row : server.store.where("wardrobe", "uid", uid)) {
            if (forWash && (!"1".equals(text(row, "isClean")) || inWash(uid, text(row, "clothesCoding")))) {
                continue;
            }
            String key = text(row, "name") + "/" + text(row, "name_one");
            JsonObject group = groups.get(key);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("name", text(row, "name"));
                group.addProperty("name_one", text(row, "name_one"));
                group.add("wardrobe", new JsonArray());
                groups.put(key, group);
            }
            group.getAsJsonArray("wardrobe").add(row.deepCopy());
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** A bound garment as the unbind screen reads it: img, co(lour), si(ze), encoding. */
    private Object clothesInfo(Request request) throws ShopServer.ApiError {
        JsonObject row = garment(request);
        JsonObject out = new JsonObject();
        out.addProperty("img", text(row, "img"));
        out.addProperty("co", text(row, "colors"));
        out.addProperty("si", text(row, "sizes"));
        out.addProperty("encoding", text(row, "clothesCoding"));
        out.addProperty("name", text(row, "goodName"));
        return out;
    }

    private Object unbind(Request request) throws ShopServer.ApiError {
        JsonObject row = garment(request);
        if (inWash(text(row, "uid"), text(row, "clothesCoding"))) {
            throw new ShopServer.ApiError("衣物正在清洗中，不能解绑");
        }
        server.store.remove("wardrobe", row);
        return null;
    }

    /** Binds the garment of a scanned or typed code to the user; answers BindClothesInfo. */
    private Object bind(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        String code = request.require("str");
        JsonObject clothes = server.store.find("clothesCodes", "code", code);
        JsonObject goods = clothes == null ? null : server.store.find("goods", "goodsID", text(clothes, "goodsID"));
        if (goods == null) {
            throw new ShopServer.ApiError("无效的衣物编码");
        }
        if (server.store.find("wardrobe", "clothesCoding", code) != null) {
            throw new ShopServer.ApiError("该衣物已被绑定");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(server.store.nextId("wardrobe", "id")));
        row.addProperty("uid", uid);
        row.addProperty("clothesCoding", code);
        row.addProperty("goodsID", text(goods, "goodsID"));
        row.addProperty("goodName", text(goods, "productName"));
        row.addProperty("img", text(goods, "listImg"));
        row.addProperty("isClean", text(goods, "isClean"));
        row.addProperty("colors", text(clothes, "colors"));
        row.addProperty("sizes", text(clothes, "sizes"));
        row.addProperty("vluae", text(clothes, "colors") + " " + text(clothes, "sizes"));
        JsonObject category = category(text(goods, "classifyThreeID"));
        row.addProperty("name", category == null ? "" : text(category, "name"));
        row.addProperty("name_one", category == null ? "" : text(category, "name_one"));
        server.store.insert("wardrobe", row);

        JsonObject out = new JsonObject();
        out.addProperty("bd", 0);
        out.addProperty("name", text(row, "goodName"));
        out.addProperty("img", text(row, "img"));
        out.addProperty("encoding", code);
        out.addProperty("colors", text(row, "colors"));
        out.addProperty("sizes", text(row, "sizes"));
        return out;
    }

    /** One of the user's garments named by "id", or a refusal. */
    private JsonObject garment(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonObject row = server.store.find("wardrobe", "id", request.require("id"));
        if (row == null || !uid.equals(text(row, "uid"))) {
            throw new ShopServer.ApiError("衣物不存在");
        }
        return row;
    }

    /** The category row (WashData's name and name_one) a third-level category id belongs to. */
    private JsonObject category(String classifyThreeId) {
        for (JsonObject category : server.store.all("categories")) {
            for (JsonElement two : category.getAsJsonArray("classifyTwo")) {
                if (classifyThreeId.equals(text(two.getAsJsonObject(), "id"))) {
                    return category;
                }
            }
        }
        return null;
    }

    /** Whether the garment is in one of the user's orders that is under way (states 1 to 5). */
    private boolean inWash(String uid, String clothesCoding) {
        for (JsonObject order : server.store.where("laundryOrders", "uid", uid)) {
            int state = order.get("state").getAsInt();
            if (state < 1 || state > 5) {
                continue;
            }
            for (JsonElement laundry : order.getAsJsonArray("laundry")) {
                for (JsonElement item : laundry.getAsJsonObject().getAsJsonArray("wardrobe")) {
                    if (clothesCoding.equals(text(item.getAsJsonObject(), "clothesCoding"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ----- laundry orders -----

    /** Books a wash: dzID the address, orders the garment ids "12,7", mark the remark; answers WashResp. */
    private Object createOrder(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonObject address = AddressRoutes.own(server.store.where("addresses", "uid", uid), request.require("dzID"));
        JsonObject entry = new JsonObject();
        entry.add("wardrobe", new JsonArray());
        String img = "";
        for (String id : request.require("orders").split(",")) {
            JsonObject row = server.store.find("wardrobe", "id", id.trim());
            if (row == null || !uid.equals(text(row, "uid"))) {
                throw new ShopServer.ApiError("衣物不存在");
            }
            if (!"1".equals(text(row, "isClean")) || inWash(uid, text(row, "clothesCoding"))) {
                throw new ShopServer.ApiError("衣物" + text(row, "clothesCoding") + "不能送洗");
            }
            JsonObject item = new JsonObject();
            item.addProperty("clothesCoding", text(row, "clothesCoding"));
            item.addProperty("img", text(row, "img"));
            entry.getAsJsonArray("wardrobe").add(item);
            img = img.isEmpty() ? text(row, "img") : img;
        }
        Date now = new Date();
        JsonObject order = new JsonObject();
        String id = String.valueOf(server.store.nextId("laundryOrders", "id"));
        order.addProperty("id", id);
        order.addProperty("uid", uid);
        order.addProperty("orderNum", "XY" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now) + id);
        order.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(now));
        order.addProperty("add_time", text(order, "createdate"));
        order.addProperty("state", 1);
        order.addProperty("mark", request.get("mark") == null ? "" : request.get("mark").trim());
        order.addProperty("consignee", text(address, "name"));
        order.addProperty("phone", text(address, "phone"));
        order.addProperty("address", address.has("addressType") && address.get("addressType").getAsInt() == 2
                ? text(address, "city") + text(address, "province") + text(address, "area") + text(address, "detailedAddress")
                : text(address, "areaName") + " " + text(address, "build") + " " + text(address, "detailedAddress"));
        order.addProperty("psname", COURIER_NAME);
        order.addProperty("psphone", COURIER_PHONE);
        order.addProperty("psId", COURIER_ID);
        order.addProperty("taId", SERVICE_ID);
        order.addProperty("img", img);
        order.add("laundry", new JsonArray());
        order.getAsJsonArray("laundry").add(entry);
        server.store.insert("laundryOrders", order);

        JsonObject out = new JsonObject();
        out.addProperty("name", COURIER_NAME);
        out.addProperty("ph", COURIER_PHONE);
        out.addProperty("psId", COURIER_ID);
        return out;
    }

    /** The user's orders, newest first; state 0 all, 1 待取衣, 2 洗衣中, 3 待派送, 4 派送中 (4 and 5). */
    private Object orders(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        int state = request.integer("state", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : server.store.where("laundryOrders", "uid", uid)) {
            int orderState = order.get("state").getAsInt();
            if (state == 0 || orderState == state || (state == 4 && orderState == 5)) {
                rows.add(0, order);
            }
        }
        return Store.page(rows, request.pageNum(), request.pageSize());
    }

    /** Moves one of the user's orders to state "to" when it is in one of the states "from". */
    private Object move(Request request, String refusal, int to, Integer... from) throws ShopServer.ApiError {
        JsonObject order = order(request);
        if (!Arrays.asList(from).contains(order.get("state").getAsInt())) {
            throw new ShopServer.ApiError(refusal);
        }
        order.addProperty("state", to);
        return null;
    }

    private Object delete(Request request) throws ShopServer.ApiError {
        JsonObject order = order(request);
        if (!Arrays.asList(-1, 6, 7).contains(order.get("state").getAsInt())) {
            throw new ShopServer.ApiError("当前订单不能删除");
        }
        server.store.remove("laundryOrders", order);
        return null;
    }

    /** One of the user's orders named by "id", or a refusal. */
    private JsonObject order(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonObject order = server.store.find("laundryOrders", "id", request.require("id"));
        if (order == null || !uid.equals(text(order, "uid"))) {
            throw new ShopServer.ApiError("订单不存在");
        }
        return order;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
