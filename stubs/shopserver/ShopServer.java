package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend at http://www.shop.example/Shop/app/ (the real server can't be had).
 * A small HTTP server on a loopback port; the app reaches it through the JVM's standard
 * http.proxyHost/http.proxyPort settings, so every request arrives with its full URL and is
 * answered by path with {"code":0,"msg":"...","data":...}. It does the real work over an
 * in-memory {@link Store} seeded from data.json beside it.
 */
public class ShopServer {
    /** Path prefix of every API call. */
    public static final String PREFIX = "/Shop/app/";
    /** Path prefix of the files the server keeps (uploads). */
    public static final String FILES = "/Shop/files/";

    /** One API path's work: returns the data to answer, or throws {@link ApiError}. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A refusal the app shows: a non-zero code and a message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(String msg) {
            this(1, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Data answered with a message other than 成功 (the app reads some messages as a flag). */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Gson gson = new Gson();
    public final Store store;
    public final Sms sms = new Sms();
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private HttpServer http;

    public ShopServer() {
        store = Store.load();
        new FileRoutes(this);
        new ShellRoutes(this);
        new UserRoutes(this);
        new HomeRoutes(this);
        new ZoneRoutes(this);
        new GoodsRoutes(this);
        new OrderRoutes(this);
        new WashRoutes(this);
        new AddressRoutes(this);
        new CreditsRoutes(this);
        new MineListRoutes(this);
        new ChatStaff(this);
    }

    /** Registers the work for one path, relative to {@link #PREFIX}. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on a free loopback port and points this JVM's HTTP proxy at it. */
    public static ShopServer startAsProxy() throws IOException {
        ShopServer server = new ShopServer();
        server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Whether a request is being answered now. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    /** Keeps an uploaded file and returns the URL it is served under. */
    public synchronized String keepFile(String name, byte[] data) {
        String key = System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, data);
        return "http://www.shop.example" + FILES + key;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        inFlight.incrementAndGet();
        try {
            if (path.startsWith(FILES)) {
                byte[] data;
                synchronized (this) {
                    data = files.get(path.substring(FILES.length()));
                }
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, FileRoutes.placeholder(path), "image/png");
                return;
            }
            Route route = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
            if (route == null) {
                send(ex, 404, "Not Found".getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Request request = new Request(this, readParams(ex));
            JsonObject answer = new JsonObject();
            synchronized (store) {
                try {
                    Object data = route.handle(request);
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", data instanceof Reply ? ((Reply) data).msg : "成功");
                    data = data instanceof Reply ? ((Reply) data).data : data;
                    answer.add("data", data == null ? gson.toJsonTree("") : data instanceof JsonElement
                            ? (JsonElement) data : gson.toJsonTree(data));
                } catch (ApiError e) {
                    answer.addProperty("code", e.code);
                    answer.addProperty("msg", e.getMessage());
                    answer.addProperty("data", "");
                }
            }
            send(ex, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string and body: form-urlencoded or multipart (file parts are kept and given as their URL). */
    private Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(buf.toByteArray(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""),
                    (name, fileName, data) -> params.put(name, fileName == null
                            ? new String(data, StandardCharsets.UTF_8) : keepFile(fileName, data)));
        } else {
            parseForm(buf.toString(StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
