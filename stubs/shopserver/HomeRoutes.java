/*
 * Registers home, search, category, message, campaign and favourite routes on the server, reading
 * and writing its store. The home answer gathers carousel and ad banners by wwid, one shortcut per
 * second-level category, the home images and a page of all goods sorted as best sellers through
 * GoodsQuery. Search keeps goods whose name contains the term, ignoring case, and, when sent,
 * whose third-level id matches; GoodsQuery then sorts, filters and pages them. favorite is the
 * shared lookup of a user's favourite row by id and type, also used by GoodsRoutes and GoodsQuery.
 * toggleFavorite picks goods or collocation by the table that holds the id, checking goods first.
 * newUserCoupons and joinActivity insert rows only after checking that the user has none yet.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the home page, search, messages, campaigns, all categories.
 * Tables: banners (HomeBean.BannerBean rows; wwid "1" the home carousel, "3" the two home ads),
 * homeImages (name, img: 新款, 潮流, 美妆 in that order), notices, serviceMessages and messages
 * (rows of a user carry uid), activities (ActivityBean), activityRecords, favorites
 * ({uid, goodsID, type}: type 1 goods, 2 collocation).
 */
class HomeRoutes {
    /** favorites.type of a goods row and of a collocation row. */
    static final int FAVORITE_GOODS = 1;
    static final int FAVORITE_COLLOCATION = 2;

    private final ShopServer server;

    HomeRoutes(ShopServer server) {
        this.server = server;
        server.route("home/getHome", this::home);
        server.route("getCollocation", request -> Store.page(server.store.all("collocations"),
                request.pageNum(), request.pageSize()));
        server.route("getFa", this::newUserCoupons);
        server.route("home/getByName", this::search);
        server.route("ClassifyByOne/getClassifyByOneId", this::classifyByOne);
        server.route("ServiceMessage/ServiceMessage", request -> Store.page(
                server.store.where("serviceMessages", "uid", request.user().get("id").getAsString()),
                request.pageNum(), request.pageSize()));
        server.route("Notice/getNotice", request -> Store.page(server.store.all("notices"),
                request.pageNum(), request.pageSize()));
        server.route("Message/Message", request -> Store.page(
                server.store.where("messages", "uid", request.user().get("id").getAsString()),
                request.pageNum(), request.pageSize()));
        server.route("Activity/Activity", this::activity);
        server.route("ActivityRecord/ActivityRecord", this::joinActivity);
        server.route("NewProduct/NewProduct", request -> GoodsQuery.page(server.store,
                GoodsQuery.sort(server.store, server.store.where("goods", "zone", "新品"), 3), request));
        server.route("ProductTrend/ProductTrend", request -> GoodsQuery.page(server.store,
                GoodsQuery.sort(server.store, server.store.where("goods", "zone", "潮流"), 2), request));
        server.route("MyFavorite/addMyFavorite", this::toggleFavorite);
    }

    /** The user's favourite row of that goods or collocation, or null. */
    static JsonObject favorite(Store store, String uid, String goodsID, int type) {
        for (JsonObject row : store.where("favorites", "uid", uid)) {
            if (row.get("goodsID").getAsString().equals(goodsID) && row.get("type").getAsInt() == type) {
                return row;
            }
        }
        return null;
    }

    private Object home(Request request) {
        Store store = server.store;
        JsonObject home = new JsonObject();
        home.add("banner", Store.page(store.where("banners", "wwid", "1"), 1, Integer.MAX_VALUE));
        home.add("ad", Store.page(store.where("banners", "wwid", "3"), 1, Integer.MAX_VALUE));
        // The category shortcuts open ClassifyActivity, which lists the goods of a third-level id.
        JsonArray fenlei = new JsonArray();
        for (JsonObject category : store.all("categories")) {
            for (JsonElement two : category.getAsJsonArray("classifyTwo")) {
                JsonObject item = new JsonObject();
                item.add("id", two.getAsJsonObject().get("id"));
                item.add("name", two.getAsJsonObject().get("name"));
                item.add("homeImage", two.getAsJsonObject().get("showImage"));
                fenlei.add(item);
            }
        }
        home.add("fenlei", fenlei);
        home.add("homeimageSet", Store.page(store.all("homeImages"), 1, Integer.MAX_VALUE));
        home.add("goodsHome", GoodsQuery.page(store, GoodsQuery.sort(store, store.all("goods"), 2), request));
        return home;
    }

    /** The new-user coupons the user has not had yet, given now (LoginBean with coupons only). */
    private Object newUserCoupons(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : server.store.all("coupons")) {
            if (!coupon.get("newUser").getAsBoolean()) {
                continue;
            }
            String couponId = coupon.get("id").getAsString();
            boolean had = false;
            for (JsonObject own : server.store.where("userCoupons", "uid", uid)) {
                had |= own.get("couponId").getAsString().equals(couponId);
            }
            if (!had) {
                JsonObject own = new JsonObject();
                own.addProperty("uid", uid);
                own.addProperty("couponId", couponId);
                own.addProperty("isUse", 1);
                server.store.insert("userCoupons", own);
                coupons.add(coupon.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("coupons", coupons);
        return answer;
    }

    private Object search(Request request) throws ShopServer.ApiError {
        String name = request.require("goodsName").toLowerCase();
        String three = request.get("classifyThreeID");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : server.store.all("goods")) {
            if (goods.get("productName").getAsString().toLowerCase().contains(name)
                    && (three == null || three.isEmpty() || three.equals(goods.get("classifyThreeID").getAsString()))) {
                found.add(goods);
            }
        }
        return GoodsQuery.page(server.store, GoodsQuery.sortAndFilter(server.store, found, request), request);
    }

    /** Categories of sex 1 (男) or 2 (女); any other value (通用, a guest's 0) gives all. */
    private Object classifyByOne(Request request) {
        String sex = request.get("sex");
        List<JsonObject> rows = "1".equals(sex) || "2".equals(sex)
                ? server.store.where("categories", "sex", sex) : server.store.all("categories");
        return Store.page(rows, 1, Integer.MAX_VALUE);
    }

    /** The campaign running now: the newest one. */
    private Object activity(Request request) throws ShopServer.ApiError {
        List<JsonObject> rows = server.store.all("activities");
        if (rows.isEmpty()) {
            throw new ShopServer.ApiError("暂无活动");
        }
        return rows.get(rows.size() - 1).deepCopy();
    }

    /** Joins a campaign once: the chosen image, the user's photo and one of his addresses. */
    private Object joinActivity(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        String hid = request.require("hid");
        if (server.store.find("activities", "id", hid) == null) {
            throw new ShopServer.ApiError("活动不存在");
        }
        JsonObject address = server.store.find("addresses", "id", request.require("dzid"));
        if (address == null || !uid.equals(address.get("uid").getAsString())) {
            throw new ShopServer.ApiError("请选择你的收货地址");
        }
        for (JsonObject record : server.store.where("activityRecords", "uid", uid)) {
            if (hid.equals(record.get("hid").getAsString())) {
                throw new ShopServer.ApiError("您已参加过该活动");
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(server.store.nextId("activityRecords", "id")));
        record.addProperty("uid", uid);
        record.addProperty("hid", hid);
        record.addProperty("img", request.require("img"));
        record.addProperty("dzid", address.get("id").getAsString());
        record.addProperty("sc_img", request.require("sc_img"));
        record.addProperty("mark", request.get("mark") == null ? "" : request.get("mark"));
        server.store.insert("activityRecords", record);
        return null;
    }

    /**
     * type 1 adds the goods or collocation named by goodsID to the user's favourites; 2 (goods
     * screens) and 0 (CollocationActivity) take it out.
     */
    private Object toggleFavorite(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        String id = request.require("goodsID");
        int action = request.integer("type", -1);
        if (action < 0 || action > 2) {
            throw new ShopServer.ApiError("参数错误: type");
        }
        int type;
        if (server.store.find("goods", "goodsID", id) != null) {
            type = FAVORITE_GOODS;
        } else if (server.store.find("collocations", "id", id) != null) {
            type = FAVORITE_COLLOCATION;
        } else {
            throw new ShopServer.ApiError("收藏的内容不存在");
        }
        JsonObject row = favorite(server.store, uid, id, type);
        if (action == 1 && row == null) {
            row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("goodsID", id);
            row.addProperty("type", type);
            server.store.insert("favorites", row);
        } else if (action != 1 && row != null) {
            server.store.remove("favorites", row);
        }
        return null;
    }
}
