package shopserver;

import com.google.gson.JsonObject;

import java.util.Map;

/** Part of the server stand-in: one call's parameters and the user it is made for. */
public class Request {
    private final ShopServer server;
    public final Map<String, String> params;

    Request(ShopServer server, Map<String, String> params) {
        this.server = server;
        this.params = params;
    }

    public String get(String name) {
        return params.get(name);
    }

    /** A parameter the call can't do without. */
    public String require(String name) throws ShopServer.ApiError {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ShopServer.ApiError("参数错误: " + name);
        }
        return value.trim();
    }

    public int integer(String name, int defValue) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public int pageNum() {
        return Math.max(1, integer("pageNum", 1));
    }

    public int pageSize() {
        return Math.max(1, integer("pageSize", 10));
    }

    /** The logged-in user the app names in "uid", or a refusal. */
    public JsonObject user() throws ShopServer.ApiError {
        JsonObject user = server.store.find("users", "id", params.get("uid"));
        if (user == null) {
            throw new ShopServer.ApiError("请先登录");
        }
        return user;
    }
}
