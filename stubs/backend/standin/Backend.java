package standin;

import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's REST backend, which can't be had here (ApiClient names
 * https://backend.example/api/v1/), and for the two Google web APIs the app calls by URL
 * (distance matrix, geocoding). A small HTTP server on 127.0.0.1 that keeps its state in memory,
 * seeded from stubs/backend/seed.json (or the file named by system property h2go.seed).
 *
 * The app is pointed at it by the system properties h2go.api.url and h2go.maps.url, which start()
 * sets. Every /api/v1/ request must carry the token, nonce and timestamp headers that ApiClient's
 * interceptor adds (HTTP 401 otherwise); an unknown or logged-out txAuthToken gets HTTP 204.
 */
public final class Backend {

    static final String SECRET = "YOUR_API_SECRET";
    static final int PAGE = 10;

    /** Whether an endpoint needs a logged-in txAuthToken. */
    enum Login { NONE, OPTIONAL, REQUIRED }

    interface Handler { Reply handle(Req r) throws Exception; }

    private static final class Route {
        final Login login;
        final Handler handler;
        Route(Login login, Handler handler) { this.login = login; this.handler = handler; }
    }

    private static Backend running;

    final Store store;
    private final HttpServer server;
    private final String root;
    private final Map<String, Route> routes = new HashMap<>();
    private volatile boolean down;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(root, System.getProperty("h2go.seed", "stubs/backend/seed.json"));
        new Accounts(this, store);
        new Orders(this, store);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the stand-in once per JVM and points the app's settings at it. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("h2go.api.url", running.apiUrl());
            System.setProperty("h2go.maps.url", running.root + "/");
        }
        return running;
    }

    public static synchronized Backend get() {
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println("Backend stand-in listening at " + b.apiUrl() + " (maps at " + b.root + "/)");
        Thread.currentThread().join();
    }

    // ---- what tests use ----

    public String url() { return root + "/"; }

    public String apiUrl() { return root + "/api/v1/"; }

    public int port() { return server.getAddress().getPort(); }

    /** Restores the seed state: every user, order, card, token and code made since is gone. */
    public void reset() { synchronized (store) { store.load(); } }

    /** The last one-time code sent to this number, with or without its country code; null if none. */
    public String lastOtp(String mobile) { synchronized (store) { return store.lastOtp(mobile); } }

    /** The last temporary password forgot-password mailed to this address; null if none. */
    public String lastPasswordReset(String email) { synchronized (store) { return store.resets.get(email.toLowerCase()); } }

    /** While down, every request gets HTTP 503, as from a backend that is out of service. */
    public void setDown(boolean down) { this.down = down; }

    public void setAppVersion(int code, boolean force) {
        synchronized (store) { store.versionCode = code; store.forceUpdate = force; }
    }

    /** A valid txAuthToken for this account, as a login would give (the user's first token if any). */
    public String tokenOf(String email) {
        synchronized (store) { return store.tokenFor(store.user(email)); }
    }

    /**
     * Moves an order to a status as the drivers' side would: Accepted assigns drivers, every step
     * adds a timeline entry and a notification, Completed settles bottles, credit and payment.
     */
    public JsonObject advanceOrder(String orderId, String status) {
        synchronized (store) { return Orders.advance(store, store.order(orderId), status); }
    }

    /** A driver's rating of a customer, as the drivers' app would give it. */
    public void rateCustomer(String email, String driverId, String stars, String comment) {
        synchronized (store) {
            JsonObject rating = new JsonObject();
            rating.addProperty("iUserId", Store.s(store.user(email), "iUserId"));
            rating.addProperty("iGivenBy", driverId);
            rating.addProperty("vRating", stars);
            rating.addProperty("vComment", comment);
            rating.addProperty("tiAddressType", "1");
            rating.addProperty("time", Store.now());
            store.ratings.add(rating);
        }
    }

    /** The stored account, with the stand-in's own fields (_password, _credit, …). */
    public JsonObject user(String email) { synchronized (store) { return store.user(email).deepCopy(); } }

    /** The user's orders as the app reads them, oldest first. */
    public List<JsonObject> orders(String email) { return listOf(email, store.orders, "iUserId", o -> Orders.render(store, o)); }

    public List<JsonObject> cards(String email) { return listOf(email, store.cards, "iUserId", Store::render); }

    public List<JsonObject> addresses(String email) { return listOf(email, store.addresses, "iCreatorId", Store::render); }

    /** Newest first. */
    public List<JsonObject> notifications(String email) { return listOf(email, store.notifications, "iUserId", Store::render); }

    private List<JsonObject> listOf(String email, List<JsonObject> rows, String owner, Function<JsonObject, JsonObject> render) {
        synchronized (store) {
            String id = Store.s(store.user(email), "iUserId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows) if (id.equals(Store.s(row, owner))) out.add(render.apply(row));
            return out;
        }
    }

    /** The token header a request with this nonce and timestamp must carry. */
    public static String signature(String nonce, String timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(("nonce=" + nonce + "&timestamp=" + timestamp).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- routing ----

    void route(String method, String path, Login login, Handler handler) {
        routes.put(method + " " + path, new Route(login, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            Req r = new Req(ex);
            if (down) {
                reply = Reply.json(503, envelope(503, "The service is down for maintenance.", null, null));
            } else if (path.startsWith("/api/v1/")) {
                reply = api(ex, r, path.substring("/api/v1/".length()));
            } else {
                synchronized (store) { reply = Maps.serve(store, path, r); }
            }
        } catch (ApiError e) {
            reply = e.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, envelope(500, "Server error: " + e, null, null));
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.http);
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.http, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.http, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        }
        ex.close();
    }

    private Reply api(HttpExchange ex, Req r, String path) throws Exception {
        String nonce = ex.getRequestHeaders().getFirst("nonce");
        String timestamp = ex.getRequestHeaders().getFirst("timestamp");
        String token = ex.getRequestHeaders().getFirst("token");
        if (nonce == null || timestamp == null || token == null || !token.equals(signature(nonce, timestamp))) {
            return Reply.json(401, envelope(401, "Request signature missing or wrong", null, null));
        }
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        if (route == null) throw new ApiError(404, 404, "No such endpoint: " + ex.getRequestMethod() + " " + path);
        synchronized (store) {
            String authToken = r.get("txAuthToken");
            if (route.login != Login.NONE && (route.login == Login.REQUIRED || !authToken.isEmpty())) {
                r.user = store.userByToken(authToken);
                if (r.user == null) return new Reply(204, null, null);
                r.token = authToken;
            }
            return route.handler.handle(r);
        }
    }

    // ---- replies ----

    static JsonObject envelope(int status, String msg, JsonElement result, Integer total) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("response_status", status);
        if (result != null) o.add("result", result);
        if (total != null) o.addProperty("totalRecord", String.valueOf(total));
        return o;
    }

    static Reply ok(String msg, JsonElement result) {
        return Reply.json(200, envelope(200, msg, result, null));
    }

    /** A list page: OK with totalRecord, or HTTP 404 with an empty list when the page holds nothing. */
    static Reply page(Req r, List<JsonObject> all, String msg, String emptyMsg) {
        int from = Math.max(0, r.integer("offset")) * PAGE;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) rows.add(all.get(i));
        if (rows.size() == 0) return Reply.json(404, envelope(404, emptyMsg, rows, all.size()));
        return Reply.json(200, envelope(200, msg, rows, all.size()));
    }

    /** An error answered as HTTP 200 whose response_status says why (400 unless given). */
    static ApiError fail(String msg) { return new ApiError(200, 400, msg); }

    /** Not found: HTTP 404 with the envelope, as the screens parse it from the error body. */
    static ApiError notFound(String msg) { return new ApiError(404, 404, msg); }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Reply reply;
        ApiError(int http, int status, String msg) {
            super(msg);
            reply = Reply.json(http, envelope(status, msg, null, null));
        }
    }

    static final class Reply {
        final int http;
        final String type;
        final byte[] body;
        Reply(int http, String type, byte[] body) { this.http = http; this.type = type; this.body = body; }
        static Reply json(int http, JsonElement json) {
            return new Reply(http, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- requests ----

    /** One request: query, form and multipart text fields in one map, uploaded files apart. */
    static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject user;
        String token;

        Req(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type == null || body.length == 0) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String what) {
            String v = get(key);
            if (v.isEmpty()) throw fail("Please enter " + what + ".");
            return v;
        }

        int integer(String key) {
            try {
                return (int) Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A number field; null when absent, a 400 reply when not a number. */
        Double number(String key) {
            String v = get(key);
            if (v.isEmpty()) return null;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw fail(key + " must be a number.");
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** Parts are "--boundary CRLF headers CRLF CRLF content CRLF", closed by "--boundary--". */
        private void parseMultipart(byte[] body, String boundary) {
            byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, mark, 0);
            while (at >= 0) {
                int start = at + mark.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, mark, start);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name != null && fileName != null) {
                    files.put(name, content);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attribute(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) i = headers.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = i + key.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
