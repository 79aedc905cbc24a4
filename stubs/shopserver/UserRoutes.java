package shopserver;

import com.google.gson.JsonObject;

/** Part of the server stand-in: accounts (user/...). */
class UserRoutes {
    private final ShopServer server;

    UserRoutes(ShopServer server) {
        this.server = server;
        server.route("user/loginPhone", this::loginPhone);
        server.route("user/getUserInfo", request -> login(request.user()));
    }

    private Object loginPhone(Request request) throws ShopServer.ApiError {
        JsonObject user = server.store.find("users", "phone", request.require("phone"));
        if (user == null) {
            throw new ShopServer.ApiError("该手机号未注册");
        }
        if (!request.require("password").equalsIgnoreCase(user.get("password").getAsString())) {
            throw new ShopServer.ApiError("密码错误");
        }
        return login(user);
    }

    /** What the app stores of a logged-in user (LoginBean). */
    static JsonObject login(JsonObject user) {
        return user.deepCopy();
    }
}
