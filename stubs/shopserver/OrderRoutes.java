package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: orders, freight, payment, after-sale, logistics, reviews.
 * Table "orders": rows are MainOrderBean's fields plus uid (and the server's own couponId and
 * express); an order's goods ("oreders") are MainOrderBean.OredersBean rows, "price" being the
 * line total. isPay: 1 待付款, 2 待发货, 5 待收货, 6 待评价, 7 已完成, 8 已取消. Table "refunds":
 * ChangeInfo's fields (its goods at their unit price) plus uid, type (1 退款, 2 退货, 3 换货), causeState, cause. Table "evaluates"
 * (read by GoodsRoutes): one review a row: id, uid, orderID (the order goods' id), goodsID, score,
 * content, works_normval, addTime, images [{url}].
 */
public class OrderRoutes {
    private final ShopServer server;

    OrderRoutes(ShopServer server) {
        this.server = server;
        server.route("Shopping/Freight", this::freight);
        server.route("Shopping/FreightCar", this::freightCar);
        server.route("addOrder", this::addOrder);
        server.route("addOrderByCar", this::addOrderByCar);
        server.route("pay/getPayInfo", this::payInfo);
        server.route("getOrdersList", this::ordersList);
        server.route("Order/cancelOrder", this::cancelOrder);
        server.route("Order/SHOrder", this::receiveOrder);
        server.route("Order/deleteOrder", this::deleteOrder);
        server.route("WuLiuApi", this::logistics);
        server.route("applyForRefund", request -> refund(request, 1));
        server.route("THRefund", request -> refund(request, request.integer("type", -1) + 1));
        server.route("addEvaluate", this::addEvaluate);
    }

    /**
     * The payment provider's notice that an order was paid. Billing is not rebuilt, so nothing in
     * the server calls this: only a test's own call may.
     */
    public static void markPaid(ShopServer server, String orderNum) {
        synchronized (server.store) {
            JsonObject order = server.store.find("orders", "orderNum", orderNum);
            if (order != null && order.get("isPay").getAsInt() == 1) {
                order.addProperty("isPay", 2);
            }
        }
    }

    // ----- confirm and place -----

    /**
     * One line of an order being confirmed: the goods row, its specification group (price and
     * stock of the chosen value ids, see GoodsRoutes.group), the names of the values, how many.
     */
    private static class Line {
        final JsonObject goods;
        final JsonObject group;
        final String names;
        final int num;

        Line(JsonObject goods, String valueIds, String names, int num) throws ShopServer.ApiError {
            this.goods = goods;
            this.group = GoodsRoutes.group(goods, valueIds);
            this.names = names;
            this.num = num;
        }

        double amount() {
            return group.get("price").getAsDouble() * num;
        }
    }

    private Object freight(Request request) throws ShopServer.ApiError {
        return confirmInfo(request.user(), List.of(buyNowLine(request)));
    }

    private Object freightCar(Request request) throws ShopServer.ApiError {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(request.require("ids")).getAsJsonArray()) {
            ids.add(id.getAsString());
        }
        JsonObject user = request.user();
        return confirmInfo(user, cartLines(user, ids));
    }

    /** ConfirmInfo: the freight and the user's coupons these goods may use. */
    private JsonObject confirmInfo(JsonObject user, List<Line> lines) {
        JsonObject info = new JsonObject();
        info.addProperty("Freight", freightOf(lines));
        JsonArray usable = new JsonArray();
        for (JsonObject owned : server.store.where("userCoupons", "uid", user.get("id").getAsString())) {
            JsonObject coupon = server.store.find("coupons", "id", owned.get("couponId").getAsString());
            if (owned.get("isUse").getAsInt() == 1 && coupon != null && fits(coupon, lines)) {
                JsonObject bean = coupon.deepCopy();
                bean.addProperty("isUse", 1);
                usable.add(bean);
            }
        }
        info.add("yhj", usable);
        return info;
    }

    private Line buyNowLine(Request request) throws ShopServer.ApiError {
        JsonObject goods = server.store.find("goods", "goodsID", request.require("goodsID"));
        if (goods == null) {
            throw new ShopServer.ApiError("商品不存在");
        }
        int num = request.integer("num", 0);
        if (num < 1) {
            throw new ShopServer.ApiError("购买数量有误");
        }
        String valueIds = request.get("groupValue");
        return new Line(goods, valueIds, specNames(goods, valueIds), num);
    }

    private List<Line> cartLines(JsonObject user, List<String> carIds) throws ShopServer.ApiError {
        List<Line> lines = new ArrayList<>();
        for (String carId : carIds) {
            JsonObject car = server.store.find("carts", "id", carId);
            if (car == null || !car.get("uid").getAsString().equals(user.get("id").getAsString())) {
                throw new ShopServer.ApiError("购物车中没有该商品");
            }
            JsonObject goods = server.store.find("goods", "goodsID", car.get("goodsID").getAsString());
            if (goods == null) {
                throw new ShopServer.ApiError("商品不存在");
            }
            lines.add(new Line(goods, text(car, "valueIds"), text(car, "groupValues"), car.get("num").getAsInt()));
        }
        return lines;
    }

    /**
     * The freight of an order: the highest of its goods' freight, read from the first number in the
     * goods' "yf" text (what the product page shows; none, as in 免运费, is free).
     */
    private static double freightOf(List<Line> lines) {
        double freight = 0;
        for (Line line : lines) {
            java.util.regex.Matcher number = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(text(line.goods, "yf"));
            if (number.find()) {
                freight = Math.max(freight, Double.parseDouble(number.group()));
            }
        }
        return freight;
    }

    private static double goodsAmount(List<Line> lines) {
        double sum = 0;
        for (Line line : lines) {
            sum += line.amount();
        }
        return sum;
    }

    /**
     * Whether the goods a coupon covers (type1: 0 all, 1 美妆, 2 潮流, 3 新款, 5 one category; 4 is for
     * washing) reach its threshold.
     */
    private static boolean fits(JsonObject coupon, List<Line> lines) {
        int type = coupon.get("type1").getAsInt();
        double covered = 0;
        for (Line line : lines) {
            String zone = text(line.goods, "zone");
            if (type == 0 || type == 1 && zone.equals("美妆") || type == 2 && zone.equals("潮流")
                    || type == 3 && zone.equals("新品")
                    || type == 5 && text(line.goods, "classifyThreeID").equals(text(coupon, "classTwoId"))) {
                covered += line.amount();
            }
        }
        return covered > 0 && covered >= coupon.get("fullCutMoney").getAsDouble();
    }

    /** addOrder: buy one goods now. Answers {"Order": orderNum, "pay": amount}. */
    private Object addOrder(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        return placeOrder(request, user, List.of(buyNowLine(request)));
    }

    /** addOrderByCar: order the cart rows named in "orders" (ids joined by commas); they leave the cart. */
    private Object addOrderByCar(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        List<String> ids = List.of(request.require("orders").split(","));
        JsonObject answer = placeOrder(request, user, cartLines(user, ids));
        for (String id : ids) {
            server.store.remove("carts", server.store.find("carts", "id", id));
        }
        return answer;
    }

    private JsonObject placeOrder(Request request, JsonObject user, List<Line> lines) throws ShopServer.ApiError {
        String uid = user.get("id").getAsString();
        JsonObject address = server.store.find("addresses", "id", request.require("dz"));
        if (address == null || !text(address, "uid").equals(uid)) {
            throw new ShopServer.ApiError("收货地址不存在");
        }
        Map<JsonObject, Integer> wanted = new IdentityHashMap<>();
        for (Line line : lines) {
            wanted.merge(line.group, line.num, Integer::sum);
        }
        for (Line line : lines) {
            if (line.group.get("num").getAsInt() < wanted.get(line.group)) {
                throw new ShopServer.ApiError(text(line.goods, "productName") + "库存不足");
            }
        }
        double goodsAmount = goodsAmount(lines);
        double freight = freightOf(lines);
        double deductible = 0;
        JsonObject owned = null;
        String cid = request.get("cid");
        if (cid != null && !cid.isEmpty()) {
            for (JsonObject row : server.store.where("userCoupons", "uid", uid)) {
                if (cid.equals(text(row, "couponId")) && row.get("isUse").getAsInt() == 1) {
                    owned = row;
                }
            }
            JsonObject coupon = server.store.find("coupons", "id", cid);
            if (owned == null || coupon == null) {
                throw new ShopServer.ApiError("优惠券不可用");
            }
            if (!fits(coupon, lines)) {
                throw new ShopServer.ApiError("未达到优惠券使用条件");
            }
            deductible = coupon.get("money").getAsDouble();
        }

        String now = now();
        int id = server.store.nextId("orders", "id");
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("uid", uid);
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", id));
        order.addProperty("isPay", 1);
        order.addProperty("consignee", text(address, "name"));
        order.addProperty("contactNumber", text(address, "phone"));
        // the address as OrderConfirmActivity shows it (the form keeps the province in "city")
        order.addProperty("address", address.get("addressType").getAsInt() == 2
                ? text(address, "city") + text(address, "province") + text(address, "area") + text(address, "detailedAddress")
                : text(address, "areaName") + " " + text(address, "build") + " " + text(address, "detailedAddress"));
        order.addProperty("worksAmount", money(goodsAmount));
        order.addProperty("freight", money(freight));
        order.addProperty("deductible", money(deductible));
        order.addProperty("payment", money(Math.max(0, goodsAmount + freight - deductible)));
        order.addProperty("remarks", request.get("mark") == null ? "" : request.get("mark"));
        order.addProperty("addTime", now);
        order.addProperty("listImg", text(lines.get(0).goods, "listImg"));
        order.addProperty("couponId", owned == null ? "" : cid);
        JsonArray items = new JsonArray();
        int itemId = nextItemId();
        for (Line line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(itemId++));
            item.addProperty("wid", text(line.goods, "goodsID"));
            item.addProperty("wuId", "");
            item.addProperty("taId", text(line.goods, "kfId"));
            item.addProperty("worksName", text(line.goods, "productName"));
            item.addProperty("worksNormval", line.names);
            item.addProperty("valueIds", text(line.group, "values"));
            item.addProperty("price", money(line.amount()));
            item.addProperty("listImg", text(line.goods, "listImg"));
            item.addProperty("number", line.num);
            item.addProperty("createdate", now);
            item.addProperty("isClean", text(line.goods, "isClean"));
            item.addProperty("isSelf", text(line.goods, "isSelf"));
            item.addProperty("isSettlement", 0);
            items.add(item);
        }
        order.add("oreders", items);
        server.store.insert("orders", order);

        for (Line line : lines) {
            addStock(line.goods, text(line.group, "values"), -line.num);
        }
        if (owned != null) {
            owned.addProperty("isUse", 2);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Order", order.get("orderNum").getAsString());
        answer.addProperty("pay", order.get("payment").getAsString());
        return answer;
    }

    /** Moves a goods' stock, and that of the specification group where it has groups, by delta. */
    private static void addStock(JsonObject goods, String valueIds, int delta) {
        goods.addProperty("stock", goods.get("stock").getAsInt() + delta);
        for (JsonElement e : goods.has("groups") ? goods.getAsJsonArray("groups") : new JsonArray()) {
            if (valueIds.equals(text(e.getAsJsonObject(), "values"))) {
                e.getAsJsonObject().addProperty("num", e.getAsJsonObject().get("num").getAsInt() + delta);
            }
        }
    }

    /** Spec value ids joined by "-" (as the spec dialog gives them) become their names; other text stays. */
    private static String specNames(JsonObject goods, String norms) {
        if (norms == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (String valueId : norms.split("-")) {
            String name = null;
            for (JsonElement spec : goods.has("specification") ? goods.getAsJsonArray("specification") : new JsonArray()) {
                for (JsonElement value : spec.getAsJsonObject().getAsJsonArray("values")) {
                    if (valueId.equals(text(value.getAsJsonObject(), "id"))) {
                        name = text(value.getAsJsonObject(), "name");
                    }
                }
            }
            if (name == null) {
                return norms;
            }
            names.add(name);
        }
        return String.join("    ", names);
    }

    private int nextItemId() {
        int max = 0;
        for (JsonObject order : server.store.all("orders")) {
            for (JsonElement item : order.getAsJsonArray("oreders")) {
                max = Math.max(max, item.getAsJsonObject().get("id").getAsInt());
            }
        }
        return max + 1;
    }

    // ----- payment -----

    /**
     * pay/getPayInfo: what the payment SDK is handed (type 1 Alipay: {orderInfo}; 2 WeChat Pay:
     * the PayReq fields). orderID is an order number waiting for payment, or the user's own id for
     * a wash bag (WashBagDetailActivity).
     */
    private Object payInfo(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        String orderNum = request.require("orderID");
        JsonObject order = server.store.find("orders", "orderNum", orderNum);
        String amount;
        if (order != null && text(order, "uid").equals(user.get("id").getAsString())) {
            if (order.get("isPay").getAsInt() != 1) {
                throw new ShopServer.ApiError("该订单不能支付");
            }
            amount = text(order, "payment");
        } else if (orderNum.equals(user.get("id").getAsString())) {
            amount = "";
        } else {
            throw new ShopServer.ApiError("订单不存在");
        }
        JsonObject info = new JsonObject();
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        if (request.integer("type", 0) == 1) {
            info.addProperty("orderInfo", "out_trade_no=" + orderNum + "&total_amount=" + amount
                    + "&subject=示例商城订单&sign=stand-in");
        } else if (request.integer("type", 0) == 2) {
            info.addProperty("appid", "wx0000000000000000");
            info.addProperty("partnerId", "1900000000");
            info.addProperty("prepayId", "wx" + orderNum);
            info.addProperty("package", "Sign=WXPay");
            info.addProperty("nonceStr", nonce);
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("sign", "stand-in");
        } else {
            throw new ShopServer.ApiError("不支持的支付方式");
        }
        return info;
    }

    // ----- my orders -----

    /** getOrdersList: state 0 all, 1 待付款, 2 待发货, 5 待收货, 6 待评价, 7 已完成; newest first, paged. */
    private Object ordersList(Request request) throws ShopServer.ApiError {
        int state = request.integer("state", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : myOrders(request)) {
            int isPay = order.get("isPay").getAsInt();
            if (state == 0 || isPay == state || state == 2 && isPay >= 2 && isPay <= 4) {
                rows.add(order);
            }
        }
        rows.sort((a, b) -> text(b, "addTime").compareTo(text(a, "addTime")));
        return Store.page(rows, request.pageNum(), request.pageSize());
    }

    /** The user's orders, oldest first, without those the user deleted. */
    private List<JsonObject> myOrders(Request request) throws ShopServer.ApiError {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.store.where("orders", "uid", request.user().get("id").getAsString())) {
            if (!order.has("deleted")) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The user's order with this id, or a refusal. */
    private JsonObject ownOrder(Request request) throws ShopServer.ApiError {
        String id = request.require("orderID");
        for (JsonObject order : myOrders(request)) {
            if (id.equals(text(order, "id"))) {
                return order;
            }
        }
        throw new ShopServer.ApiError("订单不存在");
    }

    /** An unpaid order is cancelled: its goods go back to stock and its coupon can be used again. */
    private Object cancelOrder(Request request) throws ShopServer.ApiError {
        JsonObject order = ownOrder(request);
        if (order.get("isPay").getAsInt() != 1) {
            throw new ShopServer.ApiError("该订单不能取消");
        }
        order.addProperty("isPay", 8);
        for (JsonElement e : order.getAsJsonArray("oreders")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = server.store.find("goods", "goodsID", text(item, "wid"));
            if (goods != null) {
                addStock(goods, text(item, "valueIds"), item.get("number").getAsInt());
            }
        }
        for (JsonObject owned : server.store.where("userCoupons", "uid", text(order, "uid"))) {
            if (text(owned, "couponId").equals(text(order, "couponId")) && owned.get("isUse").getAsInt() == 2) {
                owned.addProperty("isUse", 1);
                break;
            }
        }
        return null;
    }

    /** Order/SHOrder: the goods arrived; the order waits for its review. */
    private Object receiveOrder(Request request) throws ShopServer.ApiError {
        JsonObject order = ownOrder(request);
        if (order.get("isPay").getAsInt() != 5) {
            throw new ShopServer.ApiError("该订单不能确认收货");
        }
        order.addProperty("isPay", 6);
        return null;
    }

    /** Only an order waiting for a review, finished or cancelled may be deleted. */
    private Object deleteOrder(Request request) throws ShopServer.ApiError {
        JsonObject order = ownOrder(request);
        if (order.get("isPay").getAsInt() < 6) {
            throw new ShopServer.ApiError("该订单不能删除");
        }
        order.addProperty("deleted", true);
        return null;
    }

    // ----- logistics -----

    /** WuLiuApi: the tracking of waybill "n" of one of the user's orders (LogisticsInfo). */
    private Object logistics(Request request) throws ShopServer.ApiError {
        String waybill = request.require("n");
        for (JsonObject order : myOrders(request)) {
            for (JsonElement item : order.getAsJsonArray("oreders")) {
                if (waybill.equals(text(item.getAsJsonObject(), "wuId")) && order.has("express")) {
                    JsonObject express = order.getAsJsonObject("express");
                    JsonObject info = new JsonObject();
                    info.addProperty("cname", text(express, "cname"));
                    info.addProperty("img", text(express, "img"));
                    info.addProperty("phone", text(express, "phone"));
                    info.addProperty("dz", text(order, "address"));
                    JsonObject wuliu = new JsonObject();
                    wuliu.addProperty("logisticCode", waybill);
                    wuliu.add("traces", express.getAsJsonArray("traces").deepCopy());
                    info.add("wuliu", wuliu);
                    return info;
                }
            }
        }
        throw new ShopServer.ApiError("暂无物流信息");
    }

    // ----- after-sale -----

    /** The user's order holding the order goods with this id, and that goods row. */
    private JsonObject[] ownItem(Request request, String itemId) throws ShopServer.ApiError {
        for (JsonObject order : myOrders(request)) {
            for (JsonElement item : order.getAsJsonArray("oreders")) {
                if (itemId.equals(text(item.getAsJsonObject(), "id"))) {
                    return new JsonObject[]{order, item.getAsJsonObject()};
                }
            }
        }
        throw new ShopServer.ApiError("订单不存在");
    }

    /**
     * applyForRefund (type 1, goods not yet sent) and THRefund (type 2 退货 / 3 换货, goods
     * received): one application for one order goods, waiting for the shop (isState 1).
     */
    private Object refund(Request request, int type) throws ShopServer.ApiError {
        if (type < 1 || type > 3) {
            throw new ShopServer.ApiError("参数错误: type");
        }
        JsonObject[] found = ownItem(request, request.require("id"));
        int isPay = found[0].get("isPay").getAsInt();
        if (type == 1 ? isPay < 2 || isPay > 4 : isPay < 5 || isPay > 7) {
            throw new ShopServer.ApiError(type == 1 ? "该订单不能申请退款" : "该订单不能退换货");
        }
        for (JsonObject row : server.store.where("refunds", "uid", text(found[0], "uid"))) {
            if (row.get("isState").getAsInt() == 1
                    && text(row.getAsJsonArray("oreders").get(0).getAsJsonObject(), "id").equals(text(found[1], "id"))) {
                throw new ShopServer.ApiError("该商品已提交过申请");
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(server.store.nextId("refunds", "id")));
        row.addProperty("uid", text(found[0], "uid"));
        row.addProperty("type", type);
        row.addProperty("orderID", text(found[0], "orderNum"));
        row.addProperty("isState", 1);
        row.addProperty("causeState", request.require("causeState"));
        row.addProperty("cause", request.get("cause") == null ? "" : request.get("cause"));
        row.addProperty("addTime", now());
        JsonArray items = new JsonArray();
        JsonObject item = found[1].deepCopy();
        // An application lists its goods at their unit price (the refund list multiplies it by the number).
        item.addProperty("price", money(item.get("price").getAsDouble() / item.get("number").getAsInt()));
        items.add(item);
        row.add("oreders", items);
        server.store.insert("refunds", row);
        return null;
    }

    // ----- reviews -----

    /**
     * addEvaluate: a review of one goods of an order waiting for its review; when every goods of
     * the order has one, the order is finished.
     */
    private Object addEvaluate(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        JsonObject[] found = ownItem(request, request.require("orderID"));
        String content = request.require("content");
        int score = request.integer("score", -1);
        if (score < 0 || score > 5) {
            throw new ShopServer.ApiError("参数错误: score");
        }
        if (found[0].get("isPay").getAsInt() != 6) {
            throw new ShopServer.ApiError("该订单不能评价");
        }
        if (found[1].has("evaluated")) {
            throw new ShopServer.ApiError("该商品已评价");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(server.store.nextId("evaluates", "id")));
        row.addProperty("uid", user.get("id").getAsString());
        row.addProperty("goodsID", text(found[1], "wid"));
        row.addProperty("orderID", text(found[1], "id"));
        row.addProperty("score", score);
        row.addProperty("content", content);
        row.addProperty("works_normval", text(found[1], "worksNormval"));
        row.addProperty("addTime", now());
        JsonArray images = new JsonArray();
        String imagess = request.get("imagess");
        for (String url : imagess == null || imagess.isEmpty() ? new String[0] : imagess.split(",")) {
            JsonObject image = new JsonObject();
            image.addProperty("url", url);
            images.add(image);
        }
        row.add("images", images);
        server.store.insert("evaluates", row);

        found[1].addProperty("evaluated", true);
        boolean all = true;
        for (JsonElement item : found[0].getAsJsonArray("oreders")) {
            all &= item.getAsJsonObject().has("evaluated");
        }
        if (all) {
            found[0].addProperty("isPay", 7);
        }
        return null;
    }

    // ----- helpers -----

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
