package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the server stand-in: product detail, specifications, coupons of a product, the cart.
 * <p>
 * Detail fields of a {@code goods} row (all optional): {@code images} [{url}] (else the list image),
 * {@code vlist} [{url, img}] (a video), {@code yf} (freight text, else 免运费), {@code groups}
 * [{values "1-3", price, num, img}]: price and stock of each combination of specification value ids
 * (in specification order, joined by "-"); a goods without groups sells every combination at its
 * saleprice from its {@code stock}.
 * <p>
 * Tables: {@code carts} rows = CarBean fields (id, goodsID, productName, groupValues = value names,
 * img, salePrice, num, isClean, isSelf) + uid + valueIds (the ids the app chose, "1-3"); countNum and
 * state are worked out when listed. {@code userCoupons} rows {uid, couponId, isUse 1/2/3}.
 * {@code evaluates} rows {id, uid, orderID, goodsID, score, content, works_normval, addTime,
 * images [{url}]}: the reviewer's userName and user.img are read from {@code users} when listed.
 */
class GoodsRoutes {
    private final ShopServer server;

    GoodsRoutes(ShopServer server) {
        this.server = server;
        server.route("Goods/getGoodsInfo", this::goodsInfo);
        server.route("Evaluate/ShppingEvaluate", this::evaluates);
        server.route("Specification/Specification", this::specification);
        server.route("Value/getValueAndNum", this::valueAndNum);
        server.route("Goods/getGoods", this::recommend);
        server.route("getXQYHJ", this::coupons);
        server.route("getLQ", this::claimCoupon);
        server.route("Goods/getCar", request -> String.valueOf(cart(uid(request)).size()));
        server.route("ShoppingCart/getShoppingCartList", this::cartList);
        server.route("ShoppingCart/addShoppingCartNum", this::cartNum);
        server.route("ShoppingCart/getShoppingCartDelets", this::cartDelete);
        server.route("ShoppingCart/addShoppingCart", this::addToCart);
    }

    /** The logged-in user's id, or null when the call names none. */
    private String uid(Request request) {
        JsonObject user = server.store.find("users", "id", request.get("uid"));
        return user == null ? null : user.get("id").getAsString();
    }

    private JsonObject goods(String goodsID) throws ShopServer.ApiError {
        JsonObject row = server.store.find("goods", "goodsID", goodsID);
        if (row == null) {
            throw new ShopServer.ApiError("商品不存在");
        }
        return row;
    }

    private boolean favorite(String uid, String goodsID) {
        return HomeRoutes.favorite(server.store, uid, goodsID, HomeRoutes.FAVORITE_GOODS) != null;
    }

    /** A goods row as ProductInfo: without its detail fields, mfState for this user. */
    private JsonObject product(JsonObject row, String uid) {
        JsonObject info = row.deepCopy();
        for (String field : new String[]{"specification", "images", "vlist", "groups", "yf"}) {
            info.remove(field);
        }
        info.addProperty("mfState", favorite(uid, row.get("goodsID").getAsString()) ? 1 : 0);
        return info;
    }

    private JsonArray products(List<JsonObject> rows, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(product(row, uid));
        }
        return out;
    }

    /** Other goods, best sellers first. */
    private List<JsonObject> others(JsonObject row, String zone) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject other : server.store.all("goods")) {
            if (other != row && (zone == null || zone.equals(other.get("zone").getAsString()))) {
                rows.add(other);
            }
        }
        rows.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        return rows.subList(0, Math.min(6, rows.size()));
    }

    private Object goodsInfo(Request request) throws ShopServer.ApiError {
        JsonObject row = goods(request.require("goodsID"));
        String uid = uid(request);
        JsonObject info = new JsonObject();
        info.addProperty("Carnum", cart(uid).size());
        info.addProperty("yf", row.has("yf") ? row.get("yf").getAsString() : "免运费");
        info.addProperty("isMyFavorite", favorite(uid, row.get("goodsID").getAsString()) ? 1 : 0);
        info.add("goods", product(row, uid));
        JsonArray images = new JsonArray();
        if (row.has("images")) {
            images = row.getAsJsonArray("images").deepCopy();
        } else {
            JsonObject image = new JsonObject();
            image.add("url", row.get("listImg"));
            images.add(image);
        }
        info.add("images", images);
        info.add("vlist", row.has("vlist") ? row.get("vlist").deepCopy() : new JsonArray());
        // 推荐搭配: goods of the same zone.
        info.add("tjlist", products(others(row, row.get("zone").getAsString()), uid));
        return info;
    }

    /** 热门推荐 below a product. */
    private Object recommend(Request request) throws ShopServer.ApiError {
        return products(others(goods(request.require("goodsID")), null), uid(request));
    }

    private Object specification(Request request) throws ShopServer.ApiError {
        JsonObject row = goods(request.require("goodsID"));
        JsonArray specs = new JsonArray();
        for (JsonElement e : row.getAsJsonArray("specification")) {
            JsonObject spec = new JsonObject();
            spec.add("specificationName", e.getAsJsonObject().get("specificationName"));
            JsonArray values = new JsonArray();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("values")) {
                JsonObject value = new JsonObject();
                value.add("valuesID", v.getAsJsonObject().get("id"));
                value.add("valuesName", v.getAsJsonObject().get("name"));
                values.add(value);
            }
            spec.add("values", values);
            specs.add(spec);
        }
        JsonObject norms = new JsonObject();
        norms.add("specification", specs);
        norms.add("goods", product(row, uid(request)));
        return norms;
    }

    /**
     * Price, stock ("num") and picture of one combination of value ids ("1-3", one value of each
     * specification in order), or a refusal when the ids name no combination.
     */
    static JsonObject group(JsonObject goods, String values) throws ShopServer.ApiError {
        if (goods.has("groups")) {
            for (JsonElement e : goods.getAsJsonArray("groups")) {
                if (e.getAsJsonObject().get("values").getAsString().equals(values)) {
                    return e.getAsJsonObject();
                }
            }
            throw new ShopServer.ApiError("该规格不存在");
        }
        JsonArray specs = goods.getAsJsonArray("specification");
        String[] ids = values == null || values.isEmpty() ? new String[0] : values.split("-");
        if (ids.length != specs.size()) {
            throw new ShopServer.ApiError("请选择商品规格");
        }
        for (int i = 0; i < ids.length; i++) {
            if (valueName(specs.get(i).getAsJsonObject(), ids[i]) == null) {
                throw new ShopServer.ApiError("该规格不存在");
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("values", values);
        group.add("price", goods.get("saleprice"));
        group.add("num", goods.get("stock"));
        group.add("img", goods.get("listImg"));
        return group;
    }

    private static String valueName(JsonObject spec, String id) {
        for (JsonElement v : spec.getAsJsonArray("values")) {
            if (v.getAsJsonObject().get("id").getAsString().equals(id)) {
                return v.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private Object valueAndNum(Request request) throws ShopServer.ApiError {
        JsonObject group = group(goods(request.require("goodsID")), request.require("values"));
        JsonObject out = new JsonObject();
        out.add("price", group.get("price"));
        out.add("num", group.get("num"));
        out.add("img", group.get("img"));
        return out;
    }

    private Object evaluates(Request request) throws ShopServer.ApiError {
        List<JsonObject> rows = server.store.where("evaluates", "goodsID", request.require("goodsID"));
        Collections.reverse(rows);
        JsonArray page = Store.page(rows, request.pageNum(), request.pageSize());
        for (JsonElement e : page) {
            JsonObject review = e.getAsJsonObject();
            JsonObject user = server.store.find("users", "id", review.get("uid").getAsString());
            JsonObject img = new JsonObject();
            img.add("img", user == null ? null : user.get("img"));
            review.add("user", img);
            review.add("userName", user == null ? null : user.get("nickname"));
        }
        JsonObject info = new JsonObject();
        info.add("evaluate", page);
        return info;
    }

    /** Coupons usable on this goods (general, its zone, its category), each with isReceive 1 claimed / 2 not. */
    private Object coupons(Request request) throws ShopServer.ApiError {
        JsonObject row = goods(request.require("goodsid"));
        String uid = uid(request);
        int zone = List.of("", "美妆", "潮流", "新品").indexOf(row.get("zone").getAsString());
        JsonArray out = new JsonArray();
        for (JsonObject coupon : server.store.all("coupons")) {
            int type = coupon.get("type1").getAsInt();
            if (type == 0 || (type == zone && zone > 0)
                    || (type == 5 && coupon.get("classTwoId").getAsString().equals(row.get("classifyThreeID").getAsString()))) {
                JsonObject bean = coupon.deepCopy();
                bean.addProperty("isReceive", claimed(uid, coupon.get("id").getAsString()) == null ? 2 : 1);
                out.add(bean);
            }
        }
        return out;
    }

    private JsonObject claimed(String uid, String couponId) {
        for (JsonObject row : server.store.where("userCoupons", "couponId", couponId)) {
            if (row.get("uid").getAsString().equals(uid)) {
                return row;
            }
        }
        return null;
    }

    private Object claimCoupon(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonObject coupon = server.store.find("coupons", "id", request.require("id"));
        if (coupon == null) {
            throw new ShopServer.ApiError("优惠券不存在");
        }
        if (claimed(uid, coupon.get("id").getAsString()) != null) {
            throw new ShopServer.ApiError("您已领取过该优惠券");
        }
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.add("couponId", coupon.get("id"));
        row.addProperty("isUse", 1);
        server.store.insert("userCoupons", row);
        return null;
    }

    /** The user's cart rows, newest first (none when logged out). */
    private List<JsonObject> cart(String uid) {
        List<JsonObject> rows = server.store.where("carts", "uid", uid);
        Collections.reverse(rows);
        return rows;
    }

    private JsonObject cartRow(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        for (JsonObject row : cart(uid)) {
            if (row.get("id").getAsString().equals(request.require("id"))) {
                return row;
            }
        }
        throw new ShopServer.ApiError("购物车中没有该商品");
    }

    /** Stock left of a cart row's goods and values; 0 when no longer sold. */
    private int stock(JsonObject cartRow) {
        JsonObject goods = server.store.find("goods", "goodsID", cartRow.get("goodsID").getAsString());
        try {
            return goods == null ? 0 : group(goods, cartRow.get("valueIds").getAsString()).get("num").getAsInt();
        } catch (ShopServer.ApiError e) {
            return 0;
        }
    }

    private Object cartList(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonArray page = Store.page(cart(uid), request.pageNum(), request.pageSize());
        for (JsonElement e : page) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("countNum", stock(row));
            // 2 = 已下架
            row.addProperty("state", server.store.find("goods", "goodsID", row.get("goodsID").getAsString()) == null ? 2 : 1);
        }
        return page;
    }

    private Object cartNum(Request request) throws ShopServer.ApiError {
        JsonObject row = cartRow(request);
        int num = request.integer("num", 0);
        if (num < 1) {
            throw new ShopServer.ApiError("商品数量有误");
        }
        if (num > stock(row)) {
            throw new ShopServer.ApiError("库存不足");
        }
        row.addProperty("num", num);
        return null;
    }

    private Object cartDelete(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonArray ids;
        try {
            ids = JsonParser.parseString(request.require("ids")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ShopServer.ApiError("参数错误: ids");
        }
        for (JsonElement id : ids) {
            for (JsonObject row : cart(uid)) {
                if (row.get("id").getAsString().equals(id.getAsString())) {
                    server.store.remove("carts", row);
                }
            }
        }
        return null;
    }

    private Object addToCart(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        JsonObject goods = goods(request.require("goodsID"));
        String values = request.get("groupValues") == null ? "" : request.get("groupValues");
        JsonObject group = group(goods, values);
        int num = request.integer("num", 0);
        if (num < 1) {
            throw new ShopServer.ApiError("商品数量有误");
        }
        JsonObject row = null;
        for (JsonObject line : cart(uid)) {
            if (line.get("goodsID").getAsString().equals(goods.get("goodsID").getAsString())
                    && line.get("valueIds").getAsString().equals(values)) {
                row = line;
            }
        }
        int total = num + (row == null ? 0 : row.get("num").getAsInt());
        if (total > group.get("num").getAsInt()) {
            throw new ShopServer.ApiError("库存不足");
        }
        if (row == null) {
            List<String> names = new ArrayList<>();
            String[] ids = values.isEmpty() ? new String[0] : values.split("-");
            for (int i = 0; i < ids.length; i++) {
                names.add(valueName(goods.getAsJsonArray("specification").get(i).getAsJsonObject(), ids[i]));
            }
            row = new JsonObject();
            row.addProperty("id", String.valueOf(server.store.nextId("carts", "id")));
            row.addProperty("uid", uid);
            row.add("goodsID", goods.get("goodsID"));
            row.addProperty("valueIds", values);
            row.addProperty("groupValues", String.join("    ", names));
            row.add("productName", goods.get("productName"));
            row.add("img", group.get("img"));
            row.add("salePrice", group.get("price"));
            row.add("isClean", goods.get("isClean"));
            row.add("isSelf", goods.get("isSelf"));
            server.store.insert("carts", row);
        }
        row.addProperty("num", total);
        return null;
    }
}
