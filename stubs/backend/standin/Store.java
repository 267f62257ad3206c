/*
 * Holds in-memory JSON state built from a seed file: load() parses it, deep-copies each seeded
 * list, starts orders, notifications, reports, messages and refunds empty, clears the token, code,
 * reset, file and masking maps, sets the id counter back to 2000, and rebuilds seeded orders
 * through Orders.materialize. Seeded users get "password" and "credit" moved into "_password" and
 * "_credit" before Accounts.completeUser runs. The lookup helpers match rows by string fields read
 * through s(). Some lookups throw when nothing matches (user, order) and others return null
 * (findUser, product, driver, station). render() copies an object without its "_" keys.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's REST backend, which can't be had here: the state it keeps in memory
 * (users, tokens, codes, orders, cards, addresses, notifications, ratings…), loaded from the seed
 * file and restored by load(). Keys starting with "_" are the stand-in's own and never sent.
 */
final class Store {

    static final SecureRandom RANDOM = new SecureRandom();

    final String root;
    private final String seedPath;

    JsonObject seed;
    List<JsonObject> settings, stations, products, drivers, users, cards, addresses, orders,
            notifications, ratings, promos, bottles, reasons, pages, reports, messages, refunds;
    JsonObject contact;
    final Map<String, String> tokens = new LinkedHashMap<>();      // txAuthToken -> iUserId
    final Map<String, JsonObject> pendingOtp = new HashMap<>();    // iUserId -> {mobile, ext, code}
    final Map<String, String> otpByMobile = new HashMap<>();       // number (with and without ext) -> code
    final Map<String, String> resets = new HashMap<>();            // e-mail -> temporary password
    final Map<String, byte[]> files = new HashMap<>();             // uploaded file path -> bytes
    final Map<String, String> maskedByOrder = new HashMap<>();     // iOrderId -> masked number
    final List<String> usedCardTokens = new ArrayList<>();
    int versionCode;
    boolean forceUpdate;
    private int nextId;

    Store(String root, String seedPath) {
        this.root = root;
        this.seedPath = seedPath;
        load();
    }

    void load() {
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + Paths.get(seedPath).toAbsolutePath() + " unreadable", e);
        }
        settings = list("settings");
        stations = list("stations");
        products = list("products");
        drivers = list("drivers");
        users = list("users");
        cards = list("cards");
        addresses = list("addresses");
        orders = new ArrayList<>();
        notifications = new ArrayList<>();
        ratings = list("ratings");
        promos = list("promoCodes");
        bottles = list("bottles");
        reasons = list("reasons");
        pages = list("pages");
        reports = new ArrayList<>();
        messages = new ArrayList<>();
        refunds = new ArrayList<>();
        contact = seed.getAsJsonObject("contact").deepCopy();
        tokens.clear();
        pendingOtp.clear();
        otpByMobile.clear();
        resets.clear();
        files.clear();
        maskedByOrder.clear();
        usedCardTokens.clear();
        versionCode = seed.getAsJsonObject("appVersion").get("iVersionCode").getAsInt();
        forceUpdate = seed.getAsJsonObject("appVersion").get("isForceUpdate").getAsBoolean();
        nextId = 2000;
        for (int i = 0; i < settings.size(); i++) {
            settings.get(i).addProperty("iSettingId", String.valueOf(i + 1));
            settings.get(i).addProperty("eStatus", "Active");
        }
        for (JsonObject u : users) {
            u.addProperty("_password", s(u, "password"));
            u.addProperty("_credit", u.get("credit").getAsDouble());
            u.remove("password");
            u.remove("credit");
            Accounts.completeUser(u);
        }
        for (JsonObject seeded : list("orders")) orders.add(Orders.materialize(this, seeded));
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    String nextId() {
        return String.valueOf(++nextId);
    }

    // ---- users and tokens ----

    JsonObject user(String email) {
        for (JsonObject u : users) if (s(u, "vEmail").equalsIgnoreCase(email)) return u;
        throw new IllegalArgumentException("no user " + email);
    }

    JsonObject findUser(String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject u : users) if (s(u, key).equalsIgnoreCase(value)) return u;
        return null;
    }

    JsonObject userByToken(String token) {
        return findUser("iUserId", tokens.get(token));
    }

    String issueToken(JsonObject user) {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), s(user, "iUserId"));
        return token.toString();
    }

    String tokenFor(JsonObject user) {
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(s(user, "iUserId"))) return e.getKey();
        return issueToken(user);
    }

    String lastOtp(String mobile) {
        String digits = mobile.replaceAll("[^0-9]", "");
        String code = otpByMobile.get(digits);
        return code != null ? code : otpByMobile.get("+" + digits);
    }

    // ---- catalogue ----

    String setting(String key) {
        for (JsonObject row : settings) if (s(row, "vKey").equals(key)) return s(row, "vValue");
        return "";
    }

    double settingNumber(String key) {
        String v = setting(key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    JsonObject product(String id) {
        for (JsonObject p : products) if (s(p, "iProductId").equals(id)) return p;
        return null;
    }

    JsonObject order(String id) {
        for (JsonObject o : orders) if (s(o, "iOrderId").equals(id)) return o;
        throw new IllegalArgumentException("no order " + id);
    }

    JsonObject driver(String id) {
        for (JsonObject d : drivers) if (s(d, "iUserId").equals(id)) return d;
        return null;
    }

    /** The nearest water station whose delivery radius (miles) holds the point; null outside every zone. */
    JsonObject station(double lat, double lng) {
        JsonObject best = null;
        double bestMiles = Double.MAX_VALUE;
        for (JsonObject st : stations) {
            double miles = miles(lat, lng, d(st, "dLatitude"), d(st, "dLongitude"));
            if (miles <= d(st, "radius") && miles < bestMiles) {
                best = st;
                bestMiles = miles;
            }
        }
        return best;
    }

    /** Bottles of each product the user holds: delivered minus returned over settled orders. */
    Map<String, Integer> onHand(String userId) {
        Map<String, Integer> held = new LinkedHashMap<>();
        for (JsonObject p : products) held.put(s(p, "iProductId"), 0);
        for (JsonObject o : orders) {
            if (!s(o, "iUserId").equals(userId) || !Orders.settled(o)) continue;
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                JsonObject line = e.getAsJsonObject();
                String id = s(line, "_productId");
                held.merge(id, (int) (d(line, "delivered") - d(line, "returned")), Integer::sum);
            }
        }
        return held;
    }

    void notify(String userId, JsonObject order, String type, String message, JsonObject sender) {
        JsonObject n = new JsonObject();
        n.addProperty("iNotificationId", nextId());
        n.addProperty("iUserId", userId);
        n.addProperty("iOrderId", order == null ? "" : s(order, "iOrderId"));
        n.addProperty("vOrderNumber", order == null ? "" : s(order, "vOrderNumber"));
        n.addProperty("eType", type);
        n.addProperty("txMessage", message);
        n.addProperty("eReadStatus", "Unread");
        n.addProperty("iCreatedAt", now());
        n.addProperty("time", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        n.addProperty("senderFirstName", sender == null ? "H2GO" : s(sender, "vFirstName"));
        n.addProperty("senderLastName", sender == null ? "" : s(sender, "vLastName"));
        notifications.add(0, n);
        System.out.println("[backend] push to user " + userId + ": " + type + " - " + message);
    }

    // ---- small helpers ----

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /** A stored path such as /images/x.png made into a URL of this server. */
    String absolute(String path) {
        return path.startsWith("/") ? root + path : path;
    }

    /** A copy without the stand-in's own "_" keys. */
    static JsonObject render(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) out.add(e.getKey(), e.getValue().deepCopy());
        }
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
