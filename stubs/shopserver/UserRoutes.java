package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the server stand-in: accounts (user/...), SMS codes, feedback and the mine tab's counts.
 * Table "users": LoginBean's fields plus "jf" (points) and "sid" (the openid of a
 * WeChat/QQ account; such a user has no phone and, on its first sign-in, state 10000). Passwords are
 * kept as the MD5 the app sends. Table "feedback": {id, uid, content, role, addTime}.
 */
class UserRoutes {
    /** The secret the app signs sms/sendSmsCode with (HMAC-SHA256, hex). */
    private static final String APP_SECRET = "stand-in-app-secret";
    /** sendSmsCode types (the app's AppConstants): register, SMS login, third-party bind. */
    private static final int SMS_REGISTER = 1, SMS_LOGIN = 2, SMS_BIND_THIRD = 3;
    /** LoginBean.state of a third-party account that still has to bind a phone. */
    private static final int STATE_UNBOUND = 10000;

    private final ShopServer server;

    UserRoutes(ShopServer server) {
        this.server = server;
        server.route("sms/sendSmsCode", this::sendSmsCode);
        server.route("user/PhoneRegistered", this::register);
        server.route("user/phoneBdWx", this::bindThird);
        server.route("user/loginPhone", this::loginPhone);
        server.route("user/loginPhoneSms", this::loginPhoneSms);
        server.route("user/loginThird", this::loginThird);
        server.route("user/ForgotPassword", this::forgotPassword);
        server.route("user/ModifyUser", this::modifyUser);
        server.route("user/ModifyPhone", this::modifyPhone);
        server.route("user/bindPhone", this::bindPhone);
        server.route("user/ModPassword", this::modifyPassword);
        server.route("user/bindpassword", this::bindPassword);
        server.route("user/getUserInfo", request -> login(request.user()));
        server.route("Feedback/FeedbackSave", this::saveFeedback);
        server.route("getCount", this::counts);
    }

    /**
     * Checks the signature "key" over the type and phone it came with, then sends a code; the
     * code is also the answer (the app compares what is typed with it). A register code is refused
     * for a registered phone, a login code for an unknown one; a bind code for a registered phone
     * answers the message "1" (no password needed).
     */
    private Object sendSmsCode(Request request) throws ShopServer.ApiError {
        String type = request.require("type");
        String phone = request.require("phone");
        if (!hmac("type=" + type + "&phone=" + phone).equals(request.get("key"))) {
            throw new ShopServer.ApiError("签名错误");
        }
        JsonObject user = server.store.find("users", "phone", phone);
        int kind = request.integer("type", 0);
        if (kind == SMS_REGISTER && user != null) {
            throw new ShopServer.ApiError("该手机号已注册");
        }
        if (kind == SMS_LOGIN && user == null) {
            throw new ShopServer.ApiError("该手机号未注册");
        }
        String code = server.sms.send(phone);
        return kind == SMS_BIND_THIRD && user != null ? new ShopServer.Reply("1", code) : code;
    }

    private static String hmac(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object register(Request request) throws ShopServer.ApiError {
        String phone = request.require("phone");
        if (server.store.find("users", "phone", phone) != null) {
            throw new ShopServer.ApiError("该手机号已注册");
        }
        server.sms.check(phone, request.require("smsCode"));
        JsonObject user = newUser(phone, request.require("password"), "用户" + phone.substring(phone.length() - 4),
                "", request.integer("sex", 0));
        return login(user);
    }

    private JsonObject newUser(String phone, String password, String nickname, String img, int sex) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(server.store.nextId("users", "id")));
        user.addProperty("nickname", nickname);
        user.addProperty("img", img);
        user.addProperty("sex", sex);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("state", 0);
        user.addProperty("jf", 0);
        server.store.insert("users", user);
        return user;
    }

    /**
     * Binds a WeChat/QQ account to a phone: a registered phone's user takes the account over (the
     * account's own row goes), else the account's row gets the phone and password.
     */
    private Object bindThird(Request request) throws ShopServer.ApiError {
        String phone = request.require("phone");
        String sid = request.require("sid");
        server.sms.check(phone, request.require("smsCode"));
        JsonObject account = server.store.find("users", "sid", sid);
        JsonObject user = server.store.find("users", "phone", phone);
        if (user == null) {
            String password = request.require("password");
            user = account != null ? account : newUser(phone, password, request.get("nickname"), request.get("img"),
                    request.integer("sex", 0));
            user.addProperty("phone", phone);
            user.addProperty("password", password);
        } else if (account != null && account != user) {
            server.store.remove("users", account);
        }
        user.addProperty("sid", sid);
        user.addProperty("state", 0);
        return login(user);
    }

    private Object loginPhone(Request request) throws ShopServer.ApiError {
        JsonObject user = server.store.find("users", "phone", request.require("phone"));
        if (user == null) {
            throw new ShopServer.ApiError("该手机号未注册");
        }
        if (!request.require("password").equalsIgnoreCase(text(user, "password"))) {
            throw new ShopServer.ApiError("密码错误");
        }
        return login(user);
    }

    private Object loginPhoneSms(Request request) throws ShopServer.ApiError {
        String phone = request.require("phone");
        JsonObject user = server.store.find("users", "phone", phone);
        if (user == null) {
            throw new ShopServer.ApiError("该手机号未注册");
        }
        server.sms.check(phone, request.require("smsCode"));
        return login(user);
    }

    /**
     * The user of the openid "sid"; a new account is made on its first sign-in with the account's
     * name, head and sex, in state 10000 (the app asks for a phone to bind, user/phoneBdWx). Left
     * unbound, it signs in without a phone (and password) from its next sign-in on.
     */
    private Object loginThird(Request request) throws ShopServer.ApiError {
        String sid = request.require("sid");
        JsonObject user = server.store.find("users", "sid", sid);
        if (user == null) {
            user = newUser(null, null, request.get("nickname"), request.get("img"), request.integer("sex", 0));
            user.addProperty("sid", sid);
            user.addProperty("state", STATE_UNBOUND);
        } else {
            user.addProperty("state", 0);
        }
        return login(user);
    }

    private Object forgotPassword(Request request) throws ShopServer.ApiError {
        String phone = request.require("phone");
        JsonObject user = server.store.find("users", "phone", phone);
        if (user == null) {
            throw new ShopServer.ApiError("该手机号未注册");
        }
        server.sms.check(phone, request.require("smsCode"));
        user.addProperty("password", request.require("password"));
        return null;
    }

    /** Changes what is sent of img, nickname and sex. */
    private Object modifyUser(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        if (request.get("img") != null) {
            user.addProperty("img", request.get("img"));
        }
        if (request.get("nickname") != null) {
            user.addProperty("nickname", request.require("nickname"));
        }
        if (request.get("sex") != null) {
            user.addProperty("sex", request.integer("sex", 0));
        }
        return null;
    }

    private Object modifyPhone(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        if (!request.require("oldphone").equals(text(user, "phone"))) {
            throw new ShopServer.ApiError("原手机号码错误");
        }
        return setPhone(user, request);
    }

    private Object bindPhone(Request request) throws ShopServer.ApiError {
        return setPhone(request.user(), request);
    }

    private Object setPhone(JsonObject user, Request request) throws ShopServer.ApiError {
        String phone = request.require("phone");
        if (server.store.find("users", "phone", phone) != null) {
            throw new ShopServer.ApiError("该手机号已注册");
        }
        server.sms.check(phone, request.require("smsCode"));
        user.addProperty("phone", phone);
        return null;
    }

    private Object modifyPassword(Request request) throws ShopServer.ApiError {
        JsonObject user = request.user();
        if (!request.require("oldpassword").equalsIgnoreCase(text(user, "password"))) {
            throw new ShopServer.ApiError("原密码错误");
        }
        user.addProperty("password", request.require("password"));
        return null;
    }

    private Object bindPassword(Request request) throws ShopServer.ApiError {
        request.user().addProperty("password", request.require("password"));
        return null;
    }

    private Object saveFeedback(Request request) throws ShopServer.ApiError {
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(server.store.nextId("feedback", "id")));
        row.addProperty("uid", text(request.user(), "id"));
        row.addProperty("content", request.require("content"));
        row.addProperty("role", request.get("role"));
        row.addProperty("addTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.store.insert("feedback", row);
        return null;
    }

    /**
     * MineCountInfo: the user's wardrobe, unused coupons, favourites, orders by isPay (1 待付款,
     * 2 待发货, 5 待收货), after-sale applications, laundry orders by state (1 待取衣, 2 洗衣中,
     * 4 and 5 派送中) and whether the user signed in today.
     */
    private Object counts(Request request) throws ShopServer.ApiError {
        // A guest (the mine tab loads with the others before any login) has nothing to count.
        JsonObject user = request.get("uid") == null ? new JsonObject() : request.user();
        String uid = text(user, "id");
        JsonObject counts = new JsonObject();
        counts.addProperty("wnum", server.store.where("wardrobe", "uid", uid).size());
        counts.addProperty("cnum", count("userCoupons", uid, "isUse", 1));
        counts.addProperty("fnum", server.store.where("favorites", "uid", uid).size());
        counts.addProperty("dfnum", count("orders", uid, "isPay", 1));
        counts.addProperty("dfanum", count("orders", uid, "isPay", 2));
        counts.addProperty("dsnum", count("orders", uid, "isPay", 5));
        counts.addProperty("thh", server.store.where("refunds", "uid", uid).size());
        counts.addProperty("ldqnum", count("laundryOrders", uid, "state", 1));
        counts.addProperty("lxynum", count("laundryOrders", uid, "state", 2));
        counts.addProperty("lddnum", count("laundryOrders", uid, "state", 4, 5));
        counts.addProperty("state", CreditsRoutes.today().equals(text(user, "signDate")) ? 1 : 0);
        return counts;
    }

    /** The user's rows of a table whose field is one of values. */
    private int count(String table, String uid, String field, int... values) {
        int n = 0;
        for (JsonObject row : server.store.where(table, "uid", uid)) {
            for (int value : values) {
                if (row.has(field) && row.get(field).getAsInt() == value) {
                    n++;
                }
            }
        }
        return n;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    /** What the app stores of a logged-in user (LoginBean). */
    static JsonObject login(JsonObject user) {
        return user.deepCopy();
    }
}
