package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the server stand-in: categories' goods, beauty/trend/new zones, collocations.
 * Tables: beautyZones (one row a zone: icId 1 美妆, 2 潮流, 3 新款; b the top picture, bj the
 * background, lb the banner goods), collocationStyles (id, title, img), collocations (the fields of
 * CollocationInfo, AllCollocationStyleInfo.DpBean and CollocationBean.LikesBean; title is the
 * style's title, rmtime the date, xqt the pictures, goodsIDs the goods it is made of).
 */
class ZoneRoutes {
    /** The goods zone of each zone number the app sends (icId, BeautyItemFragment's type). */
    private static final String[] ZONES = {null, "美妆", "潮流", "新品"};

    private final ShopServer server;

    ZoneRoutes(ShopServer server) {
        this.server = server;
        server.route("getGoodsListByThreeID", this::goodsOfCategory);
        server.route("home/getBeauty", this::zoneHome);
        server.route("getBCNReceive", this::zoneCoupons);
        server.route("getTuiJian", this::recommend);
        server.route("ClassifyByOne/getClassBeauty", request -> zoneCategories(request, "美妆"));
        server.route("ClassifyByOne/getClassNewAndChaoliu", request -> zoneCategories(request, "潮流", "新品"));
        server.route("getBeautyList/getBeautyList", request -> zoneGoods(request, 1));
        server.route("getProductList/getProductList", request -> zoneGoods(request, 2));
        server.route("getNewList/getNewList", request -> zoneGoods(request, 3));
        server.route("home/getDapei", this::allStyles);
        server.route("getQuanbu", this::styleCollocations);
        server.route("getXQ", this::collocation);
    }

    /** ClassifyActivity: the goods of a third-level category, sorted and filtered as GoodsQuery reads "type". */
    private Object goodsOfCategory(Request request) throws ShopServer.ApiError {
        List<JsonObject> goods = server.store.where("goods", "classifyThreeID", request.require("classifyThreeID"));
        return GoodsQuery.page(server.store, GoodsQuery.sortAndFilter(server.store, goods, request), request);
    }

    private String zone(Request request, String param) throws ShopServer.ApiError {
        int icId = request.integer(param, 0);
        if (icId < 1 || icId >= ZONES.length) {
            throw new ShopServer.ApiError("专区不存在");
        }
        return ZONES[icId];
    }

    /** BeautyHomeInfo of a zone. */
    private Object zoneHome(Request request) throws ShopServer.ApiError {
        zone(request, "icId");
        return server.store.find("beautyZones", "icId", request.require("icId")).deepCopy();
    }

    /**
     * The zone's coupons (coupons.type1 = icId) as BeautyCouponInfo; the picture of one the user
     * has received says so.
     */
    private Object zoneCoupons(Request request) throws ShopServer.ApiError {
        zone(request, "icId");
        String uid = request.user().get("id").getAsString();
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : server.store.where("coupons", "type1", request.require("icId"))) {
            String id = coupon.get("id").getAsString();
            boolean received = false;
            for (JsonObject own : server.store.where("userCoupons", "uid", uid)) {
                received |= id.equals(own.get("couponId").getAsString());
            }
            JsonObject info = new JsonObject();
            info.addProperty("id", id);
            info.addProperty("img", "http://www.shop.example/img/coupon" + id + (received ? "_received" : "") + ".png");
            coupons.add(info);
        }
        return coupons;
    }

    /** BeautyTuiJianInfo: the zone's best sellers, paged. */
    private Object recommend(Request request) throws ShopServer.ApiError {
        List<JsonObject> goods = server.store.where("goods", "zone", zone(request, "icId"));
        JsonObject answer = new JsonObject();
        answer.add("list", GoodsQuery.page(server.store, GoodsQuery.sort(server.store, goods, 2), request));
        return answer;
    }

    /** BeautyAllInfo rows: each category with its third-level entries that hold goods of the zones, paged. */
    private Object zoneCategories(Request request, String... zones) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject category : server.store.all("categories")) {
            JsonArray twos = new JsonArray();
            for (JsonElement e : category.getAsJsonArray("classifyTwo")) {
                String id = e.getAsJsonObject().get("id").getAsString();
                for (JsonObject goods : server.store.where("goods", "classifyThreeID", id)) {
                    if (Arrays.asList(zones).contains(goods.get("zone").getAsString())) {
                        JsonObject two = new JsonObject();
                        two.addProperty("id", Integer.parseInt(id));
                        two.add("name", e.getAsJsonObject().get("name"));
                        twos.add(two);
                        break;
                    }
                }
            }
            if (twos.size() > 0) {
                JsonObject row = new JsonObject();
                row.add("name", category.get("name_one"));
                row.add("classifyTwo", twos);
                rows.add(row);
            }
        }
        return Store.page(rows, request.pageNum(), request.pageSize());
    }

    /**
     * BeautyItemFragment's grid: the zone's goods, of the category "id" when one is named, paged.
     * Its "type": 1 综合, 2 人气, 3 新品, 4 price low to high, 5 price high to low.
     */
    private Object zoneGoods(Request request, int icId) {
        String category = request.get("id");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : server.store.where("goods", "zone", ZONES[icId])) {
            if (category == null || category.isEmpty() || category.equals(row.get("classifyThreeID").getAsString())) {
                goods.add(row);
            }
        }
        int[] sorts = {0, 0, 2, 3, 5, 4};
        int type = request.integer("type", 1);
        return GoodsQuery.page(server.store,
                GoodsQuery.sort(server.store, goods, type >= 0 && type < sorts.length ? sorts[type] : 0), request);
    }

    private JsonObject style(String id) throws ShopServer.ApiError {
        JsonObject style = server.store.find("collocationStyles", "id", id);
        if (style == null) {
            throw new ShopServer.ApiError("搭配风格不存在");
        }
        return style;
    }

    /**
     * AllCollocationStyleInfo: the three newest collocations as banners, a page of styles (titles)
     * and the collocations of those styles (dp).
     */
    private Object allStyles(Request request) {
        List<JsonObject> newest = server.store.all("collocations");
        newest.sort(Comparator.comparing((JsonObject c) -> c.get("rmtime").getAsString()).reversed());
        JsonArray titles = Store.page(server.store.all("collocationStyles"), request.pageNum(), request.pageSize());
        List<JsonObject> dp = new ArrayList<>();
        for (JsonElement title : titles) {
            dp.addAll(server.store.where("collocations", "title", title.getAsJsonObject().get("title").getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("banner", titledByName(Store.page(newest, 1, 3)));
        answer.add("titles", titles);
        answer.add("dp", Store.page(dp, 1, Integer.MAX_VALUE));
        return answer;
    }

    /** Collocation rows as beans without cname (BannerBean, LikesBean), whose title is the name shown. */
    private static JsonArray titledByName(JsonArray rows) {
        for (JsonElement row : rows) {
            row.getAsJsonObject().add("title", row.getAsJsonObject().get("cname"));
        }
        return rows;
    }

    /** CollocationStyleInfo: every style, and a page of the collocations of style "coid" (all for none). */
    private Object styleCollocations(Request request) throws ShopServer.ApiError {
        String coid = request.get("coid");
        List<JsonObject> rows = coid == null || coid.isEmpty() ? server.store.all("collocations")
                : server.store.where("collocations", "title", style(coid).get("title").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("quanbu", Store.page(server.store.all("collocationStyles"), 1, Integer.MAX_VALUE));
        answer.add("list", titledByName(Store.page(rows, request.pageNum(), request.pageSize())));
        return answer;
    }

    /**
     * CollocationBean of collocation "coid": a read of page 1 counts as a browse. likes are the
     * other collocations, those of the same style first, paged.
     */
    private Object collocation(Request request) throws ShopServer.ApiError {
        JsonObject row = server.store.find("collocations", "id", request.require("coid"));
        if (row == null) {
            throw new ShopServer.ApiError("搭配不存在");
        }
        if (request.pageNum() == 1) {
            row.addProperty("browse", row.get("browse").getAsInt() + 1);
        }
        String title = row.get("title").getAsString();
        List<JsonObject> likes = new ArrayList<>(server.store.where("collocations", "title", title));
        for (JsonObject other : server.store.all("collocations")) {
            if (!title.equals(other.get("title").getAsString())) {
                likes.add(other);
            }
        }
        likes.remove(row);
        JsonArray goods = new JsonArray();
        for (JsonElement id : row.getAsJsonArray("goodsIDs")) {
            JsonObject one = server.store.find("goods", "goodsID", id.getAsString());
            if (one != null) {
                goods.add(one.deepCopy());
            }
        }
        JsonArray xq = new JsonArray();
        xq.add(row.deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("isMyFavorite", HomeRoutes.favorite(server.store, request.get("uid"),
                row.get("id").getAsString(), HomeRoutes.FAVORITE_COLLOCATION) == null ? 0 : 1);
        answer.add("rmtime", row.get("rmtime"));
        answer.add("xq", xq);
        answer.add("xqt", row.get("xqt").deepCopy());
        answer.add("goods", goods);
        answer.add("likes", titledByName(Store.page(likes, request.pageNum(), request.pageSize())));
        return answer;
    }
}
