package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the server stand-in: my collection, coupons, reviews, refund list. It keeps no table
 * of its own: it reads favorites ({uid, goodsID, type}: HomeRoutes), userCoupons ({uid, couponId,
 * isUse 1 unused, 2 used, 3 expired}) joined with coupons, evaluates (GoodsRoutes/OrderRoutes) and
 * refunds (ChangeInfo's fields plus uid and type 1 退款, 2 退货, 3 换货: OrderRoutes).
 */
class MineListRoutes {
    /** Collocations are the shop's own: its stylist is the author a collected one shows. */
    private static final String AUTHOR_NAME = "搭配师";
    private static final String AUTHOR_PHOTO = "http://www.shop.example/img/stylist.png";

    /**
     * Per refund type (index 1 退款, 2 退货, 3 换货): the states that may be cancelled, the state a
     * cancel leads to, and the states that may be deleted (ChangeGoodsAadpter's buttons).
     */
    private static final int[][] CANCELLABLE = {{}, {1}, {1, 2}, {1, 2, 3, 4}};
    private static final int[] CANCELLED = {0, 4, 5, 8};
    private static final int[][] DELETABLE = {{}, {2, 4}, {3, 5}, {5, 6, 8}};
    /** An exchange (type 3) whose new goods arrived is 已完成. */
    private static final int EXCHANGE_DONE = 6;

    private final ShopServer server;

    MineListRoutes(ShopServer server) {
        this.server = server;
        server.route("MyFavorite/getMyFavoriteList", this::favorites);
        server.route("Preferential/Preferential", this::coupons);
        server.route("Evaluate/Evaluate", this::evaluates);
        server.route("RefundList", this::refunds);
        server.route("QXRefund", this::cancelRefund);
        server.route("deletRefund", this::deleteRefund);
        server.route("souhRefund", this::receiveExchange);
    }

    private String uid(Request request) throws ShopServer.ApiError {
        return request.user().get("id").getAsString();
    }

    /**
     * A page of the user's favourites of one type, newest first: goods as ProductInfo, collocations
     * as CollectionArticleInfo.
     */
    private Object favorites(Request request) throws ShopServer.ApiError {
        String uid = uid(request);
        int type = request.integer("type", -1);
        if (type != HomeRoutes.FAVORITE_GOODS && type != HomeRoutes.FAVORITE_COLLOCATION) {
            throw new ShopServer.ApiError("参数错误: type");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject favorite : server.store.where("favorites", "uid", uid)) {
            String id = favorite.get("goodsID").getAsString();
            if (favorite.get("type").getAsInt() != type) {
                continue;
            }
            if (type == HomeRoutes.FAVORITE_GOODS) {
                JsonObject goods = server.store.find("goods", "goodsID", id);
                if (goods != null) {
                    rows.add(goods);
                }
            } else {
                JsonObject collocation = server.store.find("collocations", "id", id);
                if (collocation != null) {
                    JsonObject article = new JsonObject();
                    article.add("id", collocation.get("id"));
                    article.add("title", collocation.get("cname"));
                    article.add("content", collocation.get("content"));
                    article.add("image", collocation.get("listImg"));
                    article.add("time", collocation.get("rmtime"));
                    article.addProperty("photo", AUTHOR_PHOTO);
                    article.addProperty("nickName", AUTHOR_NAME);
                    article.addProperty("setNum", collocation.get("browse").getAsString());
                    rows.add(article);
                }
            }
        }
        Collections.reverse(rows);
        return Store.page(rows, request.pageNum(), request.pageSize());
    }

    /** A page of the user's coupons (DiscountBean with its isUse), unused ones first. */
    private Object coupons(Request request) throws ShopServer.ApiError {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject owned : server.store.where("userCoupons", "uid", uid(request))) {
            JsonObject coupon = server.store.find("coupons", "id", owned.get("couponId").getAsString());
            if (coupon != null) {
                JsonObject bean = coupon.deepCopy();
                bean.add("isUse", owned.get("isUse"));
                rows.add(bean);
            }
        }
        rows.sort(Comparator.comparingInt(row -> row.get("isUse").getAsInt()));
        return Store.page(rows, request.pageNum(), request.pageSize());
    }

    /**
     * AppraiseBean: the counts of the user's reviews with pictures (img) and without (nimg), and a
     * page, newest first, of those with pictures (type 1) or without (type 2), each with its goods.
     */
    private Object evaluates(Request request) throws ShopServer.ApiError {
        String uid = uid(request);
        int type = request.integer("type", -1);
        if (type != 1 && type != 2) {
            throw new ShopServer.ApiError("参数错误: type");
        }
        List<JsonObject> withImages = new ArrayList<>();
        List<JsonObject> without = new ArrayList<>();
        for (JsonObject row : server.store.where("evaluates", "uid", uid)) {
            JsonObject bean = row.deepCopy();
            bean.add("normalgoods", server.store.find("goods", "goodsID", row.get("goodsID").getAsString()));
            (row.getAsJsonArray("images").size() > 0 ? withImages : without).add(0, bean);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("img", withImages.size());
        answer.addProperty("nimg", without.size());
        answer.add("evaluate", Store.page(type == 1 ? withImages : without, request.pageNum(), request.pageSize()));
        return answer;
    }

    private int refundType(Request request) throws ShopServer.ApiError {
        int type = request.integer("type", -1);
        if (type < 1 || type > 3) {
            throw new ShopServer.ApiError("参数错误: type");
        }
        return type;
    }

    /** The user's applications of one type (ChangeInfo), newest first. */
    private Object refunds(Request request) throws ShopServer.ApiError {
        String uid = uid(request);
        int type = refundType(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.store.where("refunds", "uid", uid)) {
            if (row.get("type").getAsInt() == type) {
                rows.add(0, row);
            }
        }
        return Store.page(rows, 1, Integer.MAX_VALUE);
    }

    /** The user's application "id" (of the type sent, when one is), or a refusal. */
    private JsonObject ownRefund(Request request, int type) throws ShopServer.ApiError {
        String uid = uid(request);
        for (JsonObject row : server.store.where("refunds", "id", request.require("id"))) {
            if (row.get("uid").getAsString().equals(uid) && (type == 0 || row.get("type").getAsInt() == type)) {
                return row;
            }
        }
        throw new ShopServer.ApiError("申请不存在");
    }

    private static boolean in(int state, int[] states) {
        for (int one : states) {
            if (one == state) {
                return true;
            }
        }
        return false;
    }

    /** QXRefund: a pending application is withdrawn (已取消). */
    private Object cancelRefund(Request request) throws ShopServer.ApiError {
        int type = refundType(request);
        JsonObject row = ownRefund(request, type);
        if (!in(row.get("isState").getAsInt(), CANCELLABLE[type])) {
            throw new ShopServer.ApiError("该申请不能取消");
        }
        row.addProperty("isState", CANCELLED[type]);
        return null;
    }

    /** deletRefund: a closed application leaves the list. */
    private Object deleteRefund(Request request) throws ShopServer.ApiError {
        int type = refundType(request);
        JsonObject row = ownRefund(request, type);
        if (!in(row.get("isState").getAsInt(), DELETABLE[type])) {
            throw new ShopServer.ApiError("该申请不能删除");
        }
        server.store.remove("refunds", row);
        return null;
    }

    /** souhRefund: the goods of a pending exchange arrived; the exchange is done. */
    private Object receiveExchange(Request request) throws ShopServer.ApiError {
        JsonObject row = ownRefund(request, 0);
        if (row.get("type").getAsInt() != 3 || !in(row.get("isState").getAsInt(), CANCELLABLE[3])) {
            throw new ShopServer.ApiError("该申请不能确认收货");
        }
        row.addProperty("isState", EXCHANGE_DONE);
        return null;
    }
}
