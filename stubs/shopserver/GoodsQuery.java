package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the server stand-in: the sort and filter of a goods list that the app's ClassifyTab asks
 * for, shared by home/getByName and getGoodsListByThreeID. Parameter "type": 0 or none
 * 综合 (catalogue order), 1 评论数 (most reviews first), 2 人气 (best sellers first), 3 新品 (newest
 * addTime first), 4 price high to low, 5 price low to high, 6 saleprice between price1 and price2,
 * 7 sales between sales1 and sales2 (bounds inclusive).
 */
public class GoodsQuery {

    /** The rows of goods that the request's type keeps, in the order it asks for (a new list). */
    public static List<JsonObject> sortAndFilter(Store store, List<JsonObject> goods, Request request)
            throws ShopServer.ApiError {
        int type = request.integer("type", 0);
        List<JsonObject> rows = sort(store, goods, type);
        if (type == 6) {
            keepBetween(rows, "saleprice", bound(request, "price1"), bound(request, "price2"));
        } else if (type == 7) {
            keepBetween(rows, "sales", bound(request, "sales1"), bound(request, "sales2"));
        }
        return rows;
    }

    /** The goods in the order of a sort type (1 to 5; any other keeps the order), as a new list. */
    public static List<JsonObject> sort(Store store, List<JsonObject> goods, int type) {
        List<JsonObject> rows = new ArrayList<>(goods);
        switch (type) {
            case 1:
                rows.sort(Comparator.comparingInt((JsonObject g) -> -reviews(store, g)));
                break;
            case 2:
                rows.sort(Comparator.comparingInt((JsonObject g) -> -g.get("sales").getAsInt()));
                break;
            case 3:
                rows.sort(Comparator.comparing((JsonObject g) -> g.get("addTime").getAsString()).reversed());
                break;
            case 4:
                rows.sort(Comparator.comparingDouble((JsonObject g) -> -g.get("saleprice").getAsDouble()));
                break;
            case 5:
                rows.sort(Comparator.comparingDouble((JsonObject g) -> g.get("saleprice").getAsDouble()));
                break;
            default:
                break;
        }
        return rows;
    }

    /**
     * The page the request names (pageNum, pageSize) as ProductInfo rows: copies whose mfState is
     * 1 when the request's user has the goods among his favourites, else 0.
     */
    public static JsonArray page(Store store, List<JsonObject> goods, Request request) {
        JsonArray page = Store.page(goods, request.pageNum(), request.pageSize());
        for (int i = 0; i < page.size(); i++) {
            JsonObject row = page.get(i).getAsJsonObject();
            row.addProperty("mfState", HomeRoutes.favorite(store, request.get("uid"),
                    row.get("goodsID").getAsString(), HomeRoutes.FAVORITE_GOODS) == null ? 0 : 1);
        }
        return page;
    }

    private static int reviews(Store store, JsonObject goods) {
        return store.where("evaluates", "goodsID", goods.get("goodsID").getAsString()).size();
    }

    private static double bound(Request request, String name) throws ShopServer.ApiError {
        try {
            return Double.parseDouble(request.require(name));
        } catch (NumberFormatException e) {
            throw new ShopServer.ApiError("参数错误: " + name);
        }
    }

    private static void keepBetween(List<JsonObject> rows, String field, double from, double to) {
        rows.removeIf(g -> g.get(field).getAsDouble() < from || g.get(field).getAsDouble() > to);
    }
}
