package shopserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the server stand-in: addresses and schools. Address rows are AddressBean's fields
 * plus uid. As the personal address form sends them, "city" holds the province and "province" the
 * city; they are kept as sent. addressType 2 is a personal address, 1 a school one; defaultAddress 2
 * marks the user's one default address (1 otherwise).
 */
class AddressRoutes {
    /** The AddressBean fields a save may set; the two flags are numbers. */
    private static final String[] TEXT_FIELDS = {"name", "phone", "city", "province", "area", "areaName", "build",
            "detailedAddress"};
    private static final String[] NUMBER_FIELDS = {"addressType", "defaultAddress"};

    private final ShopServer server;

    AddressRoutes(ShopServer server) {
        this.server = server;
        server.route("user/getAddress", this::addresses);
        server.route("user/saveAddress", this::save);
        server.route("user/deleteAddress", this::delete);
        server.route("School/School", request -> server.store.table("schools"));
    }

    /** The user's addresses, the default one first (callers take the first row as the default). */
    private Object addresses(Request request) throws ShopServer.ApiError {
        List<JsonObject> rows = server.store.where("addresses", "uid", request.user().get("id").getAsString());
        rows.sort((a, b) -> Boolean.compare(isDefault(b), isDefault(a)));
        return Store.page(rows, request.pageNum(), request.pageSize());
    }

    /** Adds an address, or with "id" changes the given fields of one; a new default clears the old one. */
    private Object save(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        List<JsonObject> mine = server.store.where("addresses", "uid", uid);
        JsonObject row;
        String id = request.get("id");
        if (id != null && !id.isEmpty()) {
            row = own(mine, id);
        } else {
            request.require("name");
            request.require("phone");
            request.require("detailedAddress");
            row = new JsonObject();
            row.addProperty("id", String.valueOf(server.store.nextId("addresses", "id")));
            row.addProperty("uid", uid);
            server.store.insert("addresses", row);
        }
        for (String field : TEXT_FIELDS) {
            if (request.get(field) != null) {
                row.addProperty(field, request.get(field).trim());
            }
        }
        for (String field : NUMBER_FIELDS) {
            if (request.get(field) != null) {
                row.addProperty(field, request.integer(field, 1));
            }
        }
        if (mine.isEmpty()) {
            // A user's first address becomes the default one.
            row.addProperty("defaultAddress", 2);
        }
        if (isDefault(row)) {
            for (JsonObject other : mine) {
                if (other != row) {
                    other.addProperty("defaultAddress", 1);
                }
            }
        }
        return null;
    }

    private Object delete(Request request) throws ShopServer.ApiError {
        String uid = request.user().get("id").getAsString();
        server.store.remove("addresses", own(server.store.where("addresses", "uid", uid), request.require("id")));
        return null;
    }

    /** One of the user's addresses, or a refusal. */
    static JsonObject own(List<JsonObject> mine, String id) throws ShopServer.ApiError {
        for (JsonObject row : mine) {
            if (id.equals(row.get("id").getAsString())) {
                return row;
            }
        }
        throw new ShopServer.ApiError("地址不存在");
    }

    private static boolean isDefault(JsonObject row) {
        return row.has("defaultAddress") && row.get("defaultAddress").getAsInt() == 2;
    }
}
