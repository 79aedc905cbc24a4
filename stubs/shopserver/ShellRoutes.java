package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in: the start and the shell: launch ad, app version, service range, ads.
 * All of it is read from the "settings" object of data.json: launchAd (SplashActivity's JSON: img, mark,
 * url, type), edition (the latest version's encoding and APK url), serve (dictionary rows: type, title,
 * content) and ads (HomeBean.BannerBean rows with the wid of the place that shows them).
 */
class ShellRoutes {
    private final ShopServer server;

    ShellRoutes(ShopServer server) {
        this.server = server;
        server.route("home/getAppPage", this::appPage);
        server.route("getEdition", this::edition);
        server.route("getServe", this::serve);
        server.route("getAd", this::ads);
    }

    private JsonObject settings() {
        return server.store.object("settings");
    }

    /** The launch ad; without one, an ad with no image (the app then goes straight on). */
    private Object appPage(Request request) {
        if (settings().has("launchAd")) {
            return settings().getAsJsonObject("launchAd").deepCopy();
        }
        JsonObject none = new JsonObject();
        none.addProperty("img", "");
        none.addProperty("mark", "");
        none.addProperty("url", "");
        none.addProperty("type", 0);
        return none;
    }

    /** The latest APK's url when the app's version name ("encoding") is older than the latest, else an empty url. */
    private Object edition(Request request) throws ShopServer.ApiError {
        String version = request.require("encoding");
        JsonObject latest = settings().getAsJsonObject("edition");
        JsonObject answer = new JsonObject();
        answer.addProperty("url", latest != null && older(version, latest.get("encoding").getAsString())
                ? latest.get("url").getAsString() : "");
        return answer;
    }

    /** Compares dotted version names part by part as numbers ("1.9" is older than "1.10"). */
    static boolean older(String version, String latest) {
        String[] a = version.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** ServiceRangeInfo: the dictionary rows of one type (1 the shop's services, 2 the wash service range). */
    private Object serve(Request request) {
        String type = String.valueOf(request.integer("type", 0));
        JsonArray list = new JsonArray();
        for (JsonElement e : settings().getAsJsonArray("serve")) {
            JsonObject row = e.getAsJsonObject();
            if (type.equals(row.get("type").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("title", row.get("title"));
                item.add("content", row.get("content"));
                list.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    /** The ads of one place (wid: 9 the wash tab, 10 the mine tab, 17 the credits screen). */
    private Object ads(Request request) throws ShopServer.ApiError {
        String wid = request.require("wid");
        JsonArray list = new JsonArray();
        for (JsonElement e : settings().getAsJsonArray("ads")) {
            if (wid.equals(e.getAsJsonObject().get("wid").getAsString())) {
                list.add(e.deepCopy());
            }
        }
        return list;
    }
}
