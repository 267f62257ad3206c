/*
 * Answers the app's settings, product, order, deposit, promo-code and driver endpoints from
 * in-memory Store lists. The constructor binds each path to a handler through Backend.route, and
 * each handler reads the request's user and fields, then replies through ok, fail, notFound or a
 * hand-built envelope. A new order comes from create, or from materialize for a seeded one: lines
 * builds its rows from the product catalogue, open gives it an id and Pending status, and totals
 * prices it from the settings and the distance to the serving station. advance then moves the
 * order through STATUSES. On its first step that is not a cancellation it assigns drivers by
 * capacity, on delivery it settles bottles, credit and payment, and when a recurring order closes
 * it queues the next occurrence. The user's "_credit" field is a balance that several steps share:
 * create draws from it, while cancellation and delivery add to it, and refundRequest pays it out
 * and resets it to zero.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Backend.Login.NONE;
import static standin.Backend.Login.REQUIRED;
import static standin.Backend.fail;
import static standin.Backend.notFound;
import static standin.Backend.ok;
import static standin.Store.d;
import static standin.Store.money;
import static standin.Store.s;

/**
 * Stand-in for the app's REST backend, which can't be had here: settings and delivery zones,
 * products, orders and their statuses, drivers (ratings, tips, masked calls), promo codes, bottle
 * returns and deposit refunds.
 */
final class Orders {

    static final List<String> STATUSES = Arrays.asList("Accepted", "Started", "On Route", "Shipped", "Arrived",
            "Partially Completed", "Completed", "Cancelled");

    private final Store store;

    Orders(Backend b, Store store) {
        this.store = store;
        b.route("GET", "setting/get-list", NONE, r -> ok("Settings.", settingsJson()));
        b.route("GET", "setting/geo-setting", REQUIRED, this::geoSettings);
        b.route("GET", "product/get-list", REQUIRED, r -> ok("Products.", products(r, zone(r, "fLat", "fLong", false))));
        b.route("POST", "auth/check-availability", REQUIRED, r -> ok("We deliver to this location from "
                + s(zone(r, "latitude", "longitude", true), "vName") + ".", null));
        b.route("GET", "shipping-address/water-station-distance", REQUIRED, this::stationDistance);
        b.route("GET", "order/previous-order-detail", REQUIRED, this::previousOrder);
        b.route("POST", "order/create-order", REQUIRED, r -> create(r, false));
        b.route("POST", "order/create-refund-order", REQUIRED, r -> create(r, true));
        b.route("GET", "order/get-list", REQUIRED, this::list);
        b.route("GET", "order/get-detail", REQUIRED, r -> ok("Order details.", render(store, ownOrder(store, r))));
        b.route("POST", "order/cancle-order", REQUIRED, this::cancel);
        b.route("POST", "order/cancle-recurring", REQUIRED, this::cancelRecurring);
        b.route("GET", "order/bulk-order-status-detail", REQUIRED, this::bulkStatus);
        b.route("GET", "order/get-remaining-bottle", REQUIRED, this::remainingBottles);
        b.route("POST", "order/refund-customer-deposite", REQUIRED, this::depositAmount);
        b.route("POST", "order/submit-refund-customer-deposite", REQUIRED, this::refundRequest);
        b.route("POST", "order/apply-promo-code", REQUIRED, this::applyPromo);
        b.route("POST", "rate-review/given-driver-rate-review", REQUIRED, this::rateDriver);
        b.route("GET", "rate-review/get-rate-review", REQUIRED, this::ratings);
        b.route("POST", "auth/give-tip-to-driver", REQUIRED, this::tip);
        b.route("POST", "auth/get-free-number", REQUIRED, this::maskedNumber);
    }

    // ---- settings, zones, products ----

    private JsonArray settingsJson() {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.settings) {
            JsonObject copy = Store.render(row);
            copy.addProperty("vValue", store.absolute(s(row, "vValue")));
            out.add(copy);
        }
        return out;
    }

    /** The station serving the request's point; without a point the first station (or null when not required). */
    private JsonObject zone(Backend.Req r, String latKey, String lngKey, boolean required) {
        Double lat = r.number(latKey), lng = r.number(lngKey);
        if (lat == null || lng == null) {
            if (required) throw fail("Please choose a location.");
            return null;
        }
        JsonObject station = store.station(lat, lng);
        if (station == null) throw fail("Sorry, we don't deliver to this location yet.");
        return station;
    }

    private JsonArray products(Backend.Req r, JsonObject station) {
        Map<String, Integer> held = store.onHand(s(r.user, "iUserId"));
        JsonArray out = new JsonArray();
        for (JsonObject p : store.products) {
            JsonObject copy = Store.render(p);
            copy.addProperty("vProductImage", store.absolute(s(p, "vProductImage")));
            copy.addProperty("iQuantity", "0");
            copy.addProperty("on_hand", String.valueOf(held.get(s(p, "iProductId"))));
            boolean available = station == null || station.getAsJsonArray("products").contains(p.get("iProductId"));
            copy.addProperty("isAvailable", available ? 1 : 0);
            copy.addProperty("eStatus", "Active");
            copy.addProperty("eDelete", "0");
            out.add(copy);
        }
        return out;
    }

    private Backend.Reply geoSettings(Backend.Req r) {
        JsonObject station = zone(r, "fLat", "fLong", false);
        if (station == null) station = store.stations.get(0);
        JsonObject out = new JsonObject();
        out.add("settingData", settingsJson());
        out.add("productData", products(r, station));
        out.add("business_days", station.get("business_days").deepCopy());
        out.add("resident_days", station.get("resident_days").deepCopy());
        return ok("Settings for " + s(station, "vName") + ".", out);
    }

    private Backend.Reply stationDistance(Backend.Req r) {
        JsonObject station = zone(r, "fLat", "fLong", true);
        JsonObject out = new JsonObject();
        out.addProperty("dLatitude", s(station, "dLatitude"));
        out.addProperty("dLongitude", s(station, "dLongitude"));
        out.addProperty("distanceinmiles", money(Store.miles(d(station, "dLatitude"), d(station, "dLongitude"), r.number("fLat"), r.number("fLong"))));
        out.addProperty("iUserId", s(station, "iUserId"));
        return ok("Nearest water station.", out);
    }

    // ---- orders ----

    static boolean settled(JsonObject o) {
        return s(o, "eStatus").equals("Completed") || s(o, "eStatus").equals("Partially Completed");
    }

    private static boolean closed(JsonObject o) {
        return settled(o) || s(o, "eStatus").equals("Cancelled");
    }

    static JsonObject ownOrder(Store store, Backend.Req r) {
        String id = r.need("iOrderId", "an order");
        for (JsonObject o : store.orders) if (s(o, "iOrderId").equals(id) && s(o, "iUserId").equals(s(r.user, "iUserId"))) return o;
        throw notFound("Order not found.");
    }

    private List<JsonObject> mine(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.orders) if (s(o, "iUserId").equals(s(r.user, "iUserId"))) out.add(o);
        out.sort((a, b) -> Integer.compare(Integer.parseInt(s(b, "iOrderId")), Integer.parseInt(s(a, "iOrderId"))));
        return out;
    }

    private Backend.Reply list(Backend.Req r) {
        boolean history = r.get("history").equals("1");
        String type = r.get("orderType"), from = r.get("startDate"), to = r.get("endDate");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine(r)) {
            if (closed(o) != history) continue;
            if (!type.isEmpty() && !type.equals(s(o, "eRecurring"))) continue;
            if (!from.isEmpty() && s(o, "dtOrderDate").compareTo(from) < 0) continue;
            if (!to.isEmpty() && s(o, "dtOrderDate").compareTo(to) > 0) continue;
            rows.add(render(store, o));
        }
        return Backend.page(r, rows, "Orders.", "No orders found.");
    }

    private Backend.Reply previousOrder(Backend.Req r) {
        for (JsonObject o : mine(r)) {
            if (o.get("_refund").getAsBoolean() || s(o, "eStatus").equals("Cancelled")) continue;
            JsonObject out = new JsonObject();
            for (String key : new String[]{"iOrderId", "fLat", "fLong", "vAddress", "vhourFloor"}) out.addProperty(key, s(o, key));
            JsonArray lines = new JsonArray();
            int total = 0;
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                JsonObject line = e.getAsJsonObject(), prev = new JsonObject();
                JsonObject p = store.product(s(line, "_productId"));
                prev.addProperty("iOrderDetailId", s(line, "iOrderDetailId"));
                prev.addProperty("iOrderId", s(o, "iOrderId"));
                prev.addProperty("iProductId", s(line, "_productId"));
                prev.addProperty("vProductName", s(line, "vProductName"));
                prev.addProperty("iQuantity", s(line, "iQuantity"));
                prev.addProperty("iReturnedBottle", s(line, "iReturnedBottle"));
                prev.addProperty("iServedQuantity", s(line, "delivered"));
                prev.addProperty("fPrice", s(p, "fPrice"));
                prev.addProperty("fDepositFee", s(p, "fDepositfee"));
                prev.addProperty("iCustomerBottleCount", String.valueOf(store.onHand(s(r.user, "iUserId")).get(s(line, "_productId"))));
                for (String key : new String[]{"iCustomerPreviousBottleCount", "iDriverEmptyBottle", "iDriverFilledBottle", "iDriverReturnBottle"}) {
                    prev.addProperty(key, "0");
                }
                lines.add(prev);
                total += (int) d(line, "iQuantity");
            }
            out.add("orderDetails", lines);
            out.addProperty("iTotalQuantity", String.valueOf(total));
            return ok("Previous order.", out);
        }
        // HTTP 200 on purpose: GenerateOrderFragment loads the products only on a parsed reply.
        return Backend.Reply.json(200, Backend.envelope(404, "You have no previous order.", null, null));
    }

    /** Places an order (or, for refund, a bottle pickup that closes the account), priced here. */
    private Backend.Reply create(Backend.Req r, boolean refund) {
        Map<String, Integer> cart = cart(r.get("vCartData")), returns = cart(r.get("vCartReturnData"));
        int qty = cart.values().stream().mapToInt(Integer::intValue).sum();
        int returned = returns.values().stream().mapToInt(Integer::intValue).sum();
        Map<String, Integer> held = store.onHand(s(r.user, "iUserId"));
        for (Map.Entry<String, Integer> e : returns.entrySet()) {
            if (e.getValue() > held.getOrDefault(e.getKey(), 0)) throw fail("You can return at most " + held.getOrDefault(e.getKey(), 0) + " bottles of this product.");
        }
        if (refund && returned == 0) throw fail("Please choose the bottles to return.");
        if (!refund && qty < store.settingNumber("min_bottle_count")) throw fail("Please order at least " + store.setting("min_bottle_count") + " bottles.");
        if (qty > store.settingNumber("max_bottle_count")) throw fail("Orders of more than " + store.setting("max_bottle_count") + " bottles go through Contact Us.");
        JsonObject station = zone(r, "fLat", "fLong", true);
        JsonObject card = null;
        for (JsonObject c : store.cards) {
            boolean mine = s(c, "iUserId").equals(s(r.user, "iUserId"));
            if (mine && (r.get("iCardId").isEmpty() ? "1".equals(s(c, "iDefaultCard")) : s(c, "iCardId").equals(r.get("iCardId")))) card = c;
        }
        if (card == null && (!refund || qty > 0)) throw fail("Please choose a payment card.");
        String date = r.need("dtOrderDate", "the delivery date");
        String business = r.get("tiAddressType").equals("0") ? "business_days" : "resident_days";
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (Exception e) {
            throw fail("The delivery date must read yyyy-MM-dd.");
        }
        if (day.isBefore(LocalDate.now())) throw fail("The delivery date is in the past.");
        String weekday = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
        if (!refund && !station.getAsJsonArray(business).contains(new JsonPrimitive(weekday))) {
            throw fail("We don't deliver on " + weekday + " to this address. Delivery days: " + station.get(business) + ".");
        }

        JsonObject o = new JsonObject();
        for (String key : new String[]{"dtOrderDate", "iOrderReceiveDateTime", "vUTCOffset", "vAddress", "txAptSuite", "vZipcode", "fLat", "fLong",
                "tiAddressType", "vBusinessHours", "vBusinessName", "tiIsElevator", "vhourFloor", "txInstruction", "eRecurring"}) {
            o.addProperty(key, r.get(key));
        }
        o.addProperty("iUserId", s(r.user, "iUserId"));
        o.addProperty("iCardId", s(card, "iCardId"));
        o.addProperty("_refund", refund);
        if (!refund && r.get("eRecurring").equals("1")) {
            boolean daily = r.get("vRepeatType").equalsIgnoreCase("Daily");
            int every = Math.max(1, daily ? r.integer("vRepeatday") : r.integer("vRepeatWeek"));
            o.addProperty("repeatType", daily ? "Daily" : "Weekly");
            o.addProperty("_everyDays", daily ? every : every * 7);
        } else {
            o.addProperty("eRecurring", "0");
        }
        o.addProperty("iCreditDoller", refund ? 0 : d(r.user, "_credit"));
        lines(store, o, cart, returns);
        open(store, o, null);
        if (!r.get("iPromoCodeId").isEmpty()) {
            JsonObject promo = null;
            for (JsonObject p : store.promos) if (s(p, "iPromoCodeId").equals(r.get("iPromoCodeId"))) promo = p;
            if (promo == null) throw fail("This promo code is not valid.");
            o.addProperty("_promoDiscount", discount(promo, r.user, cart.keySet(), d(o, "fOrderTotal")));
            o.addProperty("_promoId", s(promo, "iPromoCodeId"));
            totals(store, o);
        }
        if (r.get("tiSaveAddress").equals("1")) saveAddress(o);
        r.user.addProperty("_credit", d(r.user, "_credit") - d(o, "iCreditDoller"));
        store.orders.add(o);
        String msg = refund ? "Your bottle pickup is scheduled for " + date + "." : "Your order is placed.";
        return ok(msg, render(store, o));
    }

    private void saveAddress(JsonObject o) {
        for (JsonObject a : store.addresses) {
            if (s(a, "iCreatorId").equals(s(o, "iUserId")) && s(a, "vAddress").equalsIgnoreCase(s(o, "vAddress"))) return;
        }
        JsonObject a = new JsonObject();
        a.addProperty("iAddressId", store.nextId());
        a.addProperty("iCreatorId", s(o, "iUserId"));
        for (String key : new String[]{"vAddress", "txAptSuite", "vZipcode", "fLat", "fLong"}) a.addProperty(key, s(o, key));
        a.addProperty("eDefault", "0");
        a.addProperty("eDelete", "0");
        a.addProperty("iCreatedAt", Store.now());
        store.addresses.add(a);
    }

    /** The app's cart JSON, [{"id":1,"quantity":"3",…}], as product id -> quantity (zeros left out). */
    private Map<String, Integer> cart(String json) {
        Map<String, Integer> out = new LinkedHashMap<>();
        if (json.isEmpty()) return out;
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                int n = (int) d(item, "quantity");
                if (n < 0) throw fail("Quantities can't be negative.");
                if (store.product(s(item, "id")) == null) throw fail("Unknown product " + s(item, "id") + ".");
                if (n > 0) out.merge(s(item, "id"), n, Integer::sum);
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw fail("The cart could not be read.");
        }
        return out;
    }

    /** One order line per product ordered or returned, priced from the catalogue. */
    static void lines(Store store, JsonObject o, Map<String, Integer> cart, Map<String, Integer> returns) {
        JsonArray lines = new JsonArray();
        for (JsonObject p : store.products) {
            String id = s(p, "iProductId");
            int qty = cart.getOrDefault(id, 0), ret = returns.getOrDefault(id, 0);
            if (qty == 0 && ret == 0) continue;
            JsonObject line = new JsonObject();
            line.addProperty("iOrderDetailId", store.nextId());
            line.addProperty("_productId", id);
            line.addProperty("vProductName", s(p, "vProductName"));
            line.addProperty("vCategoryName", s(p, "vCategoryName"));
            line.addProperty("vProductImage", s(p, "vProductImage"));
            line.addProperty("iQuantity", String.valueOf(qty));
            line.addProperty("iReturnedBottle", String.valueOf(ret));
            line.addProperty("individual_price", s(p, "fPrice"));
            line.addProperty("fPrice", money(qty * d(p, "fPrice")));
            line.addProperty("_fee", d(p, "fDepositfee"));
            lines.add(line);
        }
        o.add("orderDetails", lines);
    }

    /** Sets an order up as a new Pending one (id, number, counters), then prices it. */
    private static void open(Store store, JsonObject o, String parentId) {
        o.addProperty("iOrderId", store.nextId());
        o.addProperty("vOrderNumber", "H2GO" + s(o, "iOrderId"));
        o.addProperty("iParentOrderId", parentId == null ? "0" : parentId);
        o.addProperty("eStatus", "Pending");
        o.addProperty("iCreatedAt", Store.now());
        o.addProperty("iUpdatedAt", Store.now());
        o.addProperty("dNextOrderDate", o.has("_everyDays") ? LocalDate.parse(s(o, "dtOrderDate")).plusDays(o.get("_everyDays").getAsInt()).toString() : "0");
        for (String key : new String[]{"dtOrderStartDate", "dtOrderEndDate"}) o.addProperty(key, s(o, "dtOrderDate"));
        for (String key : new String[]{"iOrderReceiveDateTime", "vUTCOffset", "vBusinessHours", "vBusinessName", "vhourFloor", "txInstruction"}) {
            if (!o.has(key)) o.addProperty(key, "");
        }
        if (!o.has("eRecurring")) o.addProperty("eRecurring", "0");
        o.addProperty("tiIsOnDemand", "0");
        o.addProperty("ePaymentReceived", "0");
        o.addProperty("vTransactionId", "");
        o.addProperty("iCancel", 0);
        o.addProperty("iIsRefunded", 0);
        o.addProperty("iOrderCancelledBy", "");
        o.addProperty("txNote", "");
        o.add("notifications", new JsonArray());
        o.add("_drivers", new JsonArray());
        o.add("_rated", new JsonArray());
        o.add("_tipped", new JsonArray());
        for (String key : new String[]{"iTip", "fCancellationCharge", "fRefundToCard", "fRefundAsCredit", "fBottleCoupon", "fTotalBottleCoupons",
                "fExtraBottleReturnCredit"}) {
            o.addProperty(key, "0.00");
        }
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            for (String key : new String[]{"delivered", "returned", "empty_pickup", "filled_droppff"}) e.getAsJsonObject().addProperty(key, "0");
        }
        totals(store, o);
    }

    /**
     * Prices an order the way the app shows it: bottles, deposit less credit, distance from the
     * water station (minimum price up to the minimum distance, then per mile), floors without an
     * elevator, promo discount. Refund orders are pickups: no distance cost.
     */
    static void totals(Store store, JsonObject o) {
        double bottles = 0, deposit = 0, returnCredit = 0;
        int qty = 0;
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            JsonObject line = e.getAsJsonObject();
            bottles += d(line, "fPrice");
            deposit += d(line, "iQuantity") * d(line, "_fee");
            returnCredit += d(line, "iReturnedBottle") * d(line, "_fee");
            qty += (int) d(line, "iQuantity");
        }
        boolean refund = o.get("_refund").getAsBoolean();
        JsonObject station = store.station(d(o, "fLat"), d(o, "fLong"));
        double miles = station == null ? 0 : Maps.textMiles(Store.miles(d(station, "dLatitude"), d(station, "dLongitude"), d(o, "fLat"), d(o, "fLong")));
        double minMiles = store.settingNumber("dMinimumDistance"), perMile = store.settingNumber("vDistanceCost");
        double distance = refund ? 0 : miles > minMiles ? (miles - minMiles) * perMile + store.settingNumber("dMinimumPrice") : store.settingNumber("dMinimumPrice");
        double floorPrice = store.settingNumber("floor_price_driver");
        int floors = s(o, "tiIsElevator").equals("1") || s(o, "vhourFloor").isEmpty() ? 0
                : Math.max(0, (int) d(o, "vhourFloor") - (int) store.settingNumber("charge_start_from_floor") + 1);
        double extra = floors * floorPrice * qty;
        double credit = Math.min(deposit, d(o, "iCreditDoller"));
        double promo = d(o, "_promoDiscount");
        double subTotal = deposit - credit + distance + extra;
        o.addProperty("fBottleCost", money(bottles));
        o.addProperty("fOrderDepositfee", money(deposit));
        o.addProperty("green_token_deposit", money(deposit));
        o.addProperty("iCreditDoller", money(credit));
        o.addProperty("iTotalDistance", money(miles));
        o.addProperty("iPerMileCost", store.setting("vDistanceCost"));
        o.addProperty("fOrderDistanceCost", money(distance));
        o.addProperty("fPerFloorPrice", floorPrice);
        o.addProperty("fExtraCost", money(extra));
        o.addProperty("fOrderSubTotal", money(subTotal));
        o.addProperty("fOrderTotal", money(Math.max(0, bottles + subTotal - promo)));
        o.addProperty("fAmount", s(o, "fOrderTotal"));
        o.addProperty("fSubTotalAfterCompletedOrder", s(o, "fOrderTotal"));
        o.addProperty("fReturnBottleCredit", money(refund ? 0 : returnCredit));
        o.addProperty("refund_deposit", money(refund ? returnCredit : 0));
        o.addProperty("fRefundAmount", money(refund ? returnCredit : 0));
        o.addProperty("tiIsBulk", qty > maxCapacity(store) ? "1" : "0");
    }

    private static int maxCapacity(Store store) {
        int max = 0;
        for (JsonObject driver : store.drivers) max = Math.max(max, (int) d(driver, "iCapacity"));
        return max;
    }

    /** A seeded order: priced and moved to its seeded status like a live one. */
    static JsonObject materialize(Store store, JsonObject seeded) {
        JsonObject o = new JsonObject();
        for (String key : seeded.keySet()) if (!key.equals("cart") && !key.equals("returns")) o.add(key, seeded.get(key));
        o.addProperty("_refund", false);
        o.addProperty("iCreditDoller", 0);
        Map<String, Integer> cart = new LinkedHashMap<>(), returns = new LinkedHashMap<>();
        for (String id : seeded.getAsJsonObject("cart").keySet()) cart.put(id, seeded.getAsJsonObject("cart").get(id).getAsInt());
        for (String id : seeded.getAsJsonObject("returns").keySet()) returns.put(id, seeded.getAsJsonObject("returns").get(id).getAsInt());
        lines(store, o, cart, returns);
        String status = s(seeded, "eStatus");
        String id = s(seeded, "iOrderId");
        open(store, o, null);
        o.addProperty("iOrderId", id);
        o.addProperty("vOrderNumber", "H2GO" + id);
        o.addProperty("iCreatedAt", s(seeded, "iCreatedAt"));
        if (!status.equals("Pending")) {
            if (!status.equals("Cancelled")) advance(store, o, "Accepted");
            advance(store, o, status);
        }
        return o;
    }

    /** The order as the app reads it (orderData.Result): stored fields plus drivers, card, promo. */
    static JsonObject render(Store store, JsonObject o) {
        JsonObject out = Store.render(o);
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            JsonObject line = Store.render(e.getAsJsonObject());
            line.addProperty("iOrderId", s(o, "iOrderId"));
            line.addProperty("vProductImage", store.absolute(s(line, "vProductImage")));
            lines.add(line);
        }
        out.add("orderDetails", lines);
        JsonObject user = store.findUser("iUserId", s(o, "iUserId"));
        out.addProperty("vFirstName", s(user, "vFirstName"));
        out.addProperty("vLastName", s(user, "vLastName"));
        out.addProperty("txProfilePic", store.absolute(s(user, "txProfilePic")));
        for (JsonObject c : store.cards) if (s(c, "iCardId").equals(s(o, "iCardId"))) out.add("iCard", Store.render(c));
        JsonArray drivers = new JsonArray();
        for (JsonElement id : o.getAsJsonArray("_drivers")) drivers.add(driverInfo(store, o, user, id.getAsString()));
        out.add("driverinfo", drivers);
        boolean anyDriver = drivers.size() > 0;
        out.addProperty("isRated", anyDriver && o.getAsJsonArray("_rated").size() >= drivers.size() ? 1 : 0);
        out.addProperty("isTipGiven", anyDriver && o.getAsJsonArray("_tipped").size() >= drivers.size() ? 1 : 0);
        out.addProperty("rating", anyDriver ? money(Accounts.average(store, drivers.get(0).getAsJsonObject().get("iUserId").getAsString())) : "0.00");
        out.addProperty("iGainingDoller", s(o, "fReturnBottleCredit"));
        if (o.has("_promoId")) {
            for (JsonObject p : store.promos) {
                if (!s(p, "iPromoCodeId").equals(s(o, "_promoId"))) continue;
                JsonObject detail = new JsonObject(), promo = new JsonObject();
                detail.addProperty("iPromoCodeId", s(p, "iPromoCodeId"));
                detail.addProperty("vName", s(p, "promoCode"));
                promo.add("iPromoCodeDetail", detail);
                promo.addProperty("iPromoCodeUseId", s(o, "iOrderId"));
                promo.addProperty("fPromoCodeDiscount", d(o, "_promoDiscount"));
                out.add("iPromoCode", promo);
            }
        }
        return out;
    }

    private static JsonObject driverInfo(Store store, JsonObject o, JsonObject user, String id) {
        JsonObject driver = store.driver(id), out = Store.render(driver);
        out.addProperty("txProfilePic", store.absolute(s(driver, "txProfilePic")));
        out.addProperty("rating", money(Accounts.average(store, id)));
        out.addProperty("vFromNumber", s(user, "iMobileExtension") + s(user, "vMobileno"));
        out.addProperty("vToNumber", s(driver, "iMobileExtension") + s(driver, "vMobileno"));
        out.addProperty("isRated", o.getAsJsonArray("_rated").contains(driver.get("iUserId")) ? 1 : 0);
        out.addProperty("isTipGiven", o.getAsJsonArray("_tipped").contains(driver.get("iUserId")) ? 1 : 0);
        return out;
    }

    /**
     * Moves an order on: Accepted assigns drivers by capacity, each step is added to the order's
     * timeline and made a notification; a delivery settles bottles, return credit and payment; a
     * recurring order that ends gets its next occurrence.
     */
    static JsonObject advance(Store store, JsonObject o, String status) {
        if (!STATUSES.contains(status)) throw new IllegalArgumentException("status must be one of " + STATUSES);
        if (closed(o)) throw new IllegalStateException("order " + s(o, "iOrderId") + " is already " + s(o, "eStatus"));
        JsonArray drivers = o.getAsJsonArray("_drivers");
        if (drivers.size() == 0 && !status.equals("Cancelled")) {
            int load = 0, capacity = 0;
            for (JsonElement e : o.getAsJsonArray("orderDetails")) load += (int) Math.max(d(e.getAsJsonObject(), "iQuantity"), d(e.getAsJsonObject(), "iReturnedBottle"));
            for (JsonObject driver : store.drivers) {
                if (drivers.size() > 0 && capacity >= load) break;
                drivers.add(s(driver, "iUserId"));
                capacity += (int) d(driver, "iCapacity");
            }
        }
        o.addProperty("eStatus", status);
        o.addProperty("iUpdatedAt", Store.now());
        if (status.equals("Cancelled") && s(o, "iOrderCancelledBy").isEmpty()) o.addProperty("iOrderCancelledBy", "Admin");
        JsonObject user = store.findUser("iUserId", s(o, "iUserId"));
        JsonObject sender = drivers.size() > 0 ? store.driver(drivers.get(0).getAsString()) : null;
        String type;
        switch (status) {
            case "Accepted": type = "order accepted"; break;
            case "Arrived": type = "order arrived"; break;
            case "Partially Completed": type = "order completed"; break;
            case "Completed": type = o.get("_refund").getAsBoolean() ? "refund_order" : "order delivered"; break;
            case "Cancelled": type = "order cancelled"; break;
            default: type = "order dispatched";
        }
        String message = "Order " + s(o, "vOrderNumber") + " is " + status.toLowerCase(Locale.US) + ".";
        JsonObject event = new JsonObject();
        event.addProperty("iOrderId", s(o, "iOrderId"));
        // the order's own timeline names a partial delivery apart
        event.addProperty("eType", status.equals("Partially Completed") ? "Partial Delivered" : type);
        event.addProperty("txMessage", message);
        event.addProperty("iCreatedAt", Store.now());
        event.addProperty("iUpdatedAt", Store.now());
        o.getAsJsonArray("notifications").add(event);
        if (settled(o)) settle(store, o, user, status.equals("Completed"));
        store.notify(s(o, "iUserId"), o, type, message, sender);
        if (closed(o) && s(o, "eRecurring").equals("1") && o.get("iCancel").getAsInt() != 1) {
            JsonObject next = o.deepCopy();
            next.addProperty("dtOrderDate", s(o, "dNextOrderDate"));
            next.addProperty("iCreditDoller", 0);
            JsonArray lines = new JsonArray();
            for (JsonElement e : next.getAsJsonArray("orderDetails")) {
                e.getAsJsonObject().addProperty("iReturnedBottle", "0");
                if (d(e.getAsJsonObject(), "iQuantity") > 0) lines.add(e);
            }
            next.add("orderDetails", lines);
            for (String key : new String[]{"_promoDiscount", "_promoId"}) next.remove(key);
            open(store, next, s(o, "iParentOrderId").equals("0") ? s(o, "iOrderId") : s(o, "iParentOrderId"));
            store.orders.add(next);
        }
        return render(store, o);
    }

    /** Delivery: bottles handed over (half of each line when partial), returns picked up, card charged. */
    private static void settle(Store store, JsonObject o, JsonObject user, boolean full) {
        double paid = 0, credit = 0;
        for (JsonElement e : o.getAsJsonArray("orderDetails")) {
            JsonObject line = e.getAsJsonObject();
            int qty = (int) d(line, "iQuantity"), delivered = full ? qty : (qty + 1) / 2;
            line.addProperty("delivered", String.valueOf(delivered));
            line.addProperty("filled_droppff", String.valueOf(delivered));
            line.addProperty("returned", s(line, "iReturnedBottle"));
            line.addProperty("empty_pickup", s(line, "iReturnedBottle"));
            paid += qty == 0 ? 0 : d(line, "fPrice") * delivered / qty;
            credit += d(line, "iReturnedBottle") * d(line, "_fee");
        }
        if (o.get("_refund").getAsBoolean()) {
            o.addProperty("fRefundToCard", money(credit));
            o.addProperty("iIsRefunded", 1);
        } else {
            user.addProperty("_credit", d(user, "_credit") + credit);
        }
        if (!full) o.addProperty("fSubTotalAfterCompletedOrder", money(d(o, "fOrderTotal") - d(o, "fBottleCost") + paid));
        o.addProperty("ePaymentReceived", "1");
        o.addProperty("vTransactionId", s(o, "iCardId").isEmpty() ? "" : "txn_" + store.nextId());
    }

    private Backend.Reply cancel(Backend.Req r) {
        JsonObject o = ownOrder(store, r);
        if (closed(o)) throw fail("This order can no longer be cancelled.");
        double charge = s(o, "eStatus").equals("Pending") ? 0 : store.settingNumber("customer_cancellation_charge");
        o.addProperty("fCancellationCharge", money(d(o, "fCancellationCharge") + charge));
        String msg;
        if (s(o, "eRecurring").equals("1") && o.get("iCancel").getAsInt() != 1) {
            // Skip Service names the next order date: that delivery is skipped, this one stays
            String skipped = s(o, "dNextOrderDate");
            o.addProperty("dNextOrderDate", LocalDate.parse(skipped).plusDays(o.get("_everyDays").getAsInt()).toString());
            o.addProperty("iUpdatedAt", Store.now());
            msg = "The delivery of " + skipped + " is skipped. The next one is on " + s(o, "dNextOrderDate") + ".";
        } else {
            r.user.addProperty("_credit", d(r.user, "_credit") + d(o, "iCreditDoller"));
            o.addProperty("iOrderCancelledBy", "Customer");
            advance(store, o, "Cancelled");
            msg = "Your order is cancelled.";
        }
        return ok(charge > 0 ? msg + " A cancellation charge of " + money(charge) + " applies." : msg, null);
    }

    private Backend.Reply cancelRecurring(Backend.Req r) {
        JsonObject o = ownOrder(store, r);
        if (!s(o, "eRecurring").equals("1") || o.get("iCancel").getAsInt() == 1) throw fail("This order does not repeat.");
        if (closed(o)) throw fail("This order is already closed.");
        o.addProperty("iCancel", 1);
        o.addProperty("dNextOrderDate", "0");
        o.addProperty("iUpdatedAt", Store.now());
        return ok("The recurring order is cancelled. This delivery stays as planned.", null);
    }

    /** Each assigned driver's part of the order: its bottles by capacity, status and timeline. */
    private Backend.Reply bulkStatus(Backend.Req r) {
        JsonObject o = ownOrder(store, r), full = render(store, o);
        if (o.getAsJsonArray("_drivers").size() == 0) throw notFound("No driver has been assigned to this order yet.");
        JsonArray rows = new JsonArray();
        List<int[]> left = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("orderDetails")) left.add(new int[]{(int) d(e.getAsJsonObject(), "iQuantity"), (int) d(e.getAsJsonObject(), "iReturnedBottle")});
        for (JsonElement info : full.getAsJsonArray("driverinfo")) {
            JsonObject driver = info.getAsJsonObject(), row = new JsonObject();
            row.addProperty("iUserId", Integer.parseInt(s(driver, "iUserId")));
            for (String key : new String[]{"vFirstName", "vLastName", "vMobileno", "txProfilePic", "isRated", "isTipGiven"}) row.add(key, driver.get(key));
            row.addProperty("iMobileExtension", Integer.parseInt(s(driver, "iMobileExtension").replaceAll("[^0-9]", "")));
            row.addProperty("fAvgRating", s(driver, "rating"));
            for (String key : new String[]{"eStatus", "iOrderReceiveDateTime", "dtOrderDate", "dtOrderStartDate", "dtOrderEndDate", "tiIsOnDemand"}) {
                row.add(key, full.get(key));
            }
            row.add("notification", full.get("notifications"));
            int room = (int) d(store.driver(s(driver, "iUserId")), "iCapacity");
            JsonArray part = new JsonArray();
            for (int i = 0; i < left.size(); i++) {
                JsonObject line = full.getAsJsonArray("orderDetails").get(i).getAsJsonObject().deepCopy();
                int take = Math.min(room, left.get(i)[0]), ret = left.get(i)[1];
                room -= take;
                left.get(i)[0] -= take;
                left.get(i)[1] = 0;
                if (take == 0 && ret == 0) continue;
                line.addProperty("iQuantity", String.valueOf(take));
                line.addProperty("iReturnedBottle", String.valueOf(ret));
                line.addProperty("fPrice", money(take * d(line, "individual_price")));
                if (settled(o)) line.addProperty("delivered", String.valueOf(Math.min(take, (int) d(line, "delivered"))));
                part.add(line);
            }
            row.add("Product", part);
            rows.add(row);
        }
        return ok("Delivery status per driver.", rows);
    }

    // ---- bottles, deposit, refunds ----

    private Backend.Reply remainingBottles(Backend.Req r) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> e : store.onHand(s(r.user, "iUserId")).entrySet()) {
            if (e.getValue() <= 0) continue;
            JsonObject p = store.product(e.getKey()), row = Store.render(p);
            row.addProperty("vProductImage", store.absolute(s(p, "vProductImage")));
            row.addProperty("iQuantity", String.valueOf(e.getValue()));
            row.addProperty("iRemainingEmptyBottle", e.getValue());
            row.addProperty("eStatus", "Active");
            row.addProperty("eDelete", "0");
            rows.add(row);
        }
        if (rows.size() == 0) return Backend.Reply.json(404, Backend.envelope(404, "You have no bottles to return.", rows, null));
        return ok("Bottles with you.", rows);
    }

    /** Bottles held, bottles already booked for pickup, and what their deposits come to. */
    private JsonObject depositState(JsonObject user) {
        Map<String, Integer> held = store.onHand(s(user, "iUserId"));
        int total = 0, booked = 0;
        double heldDeposit = 0, bookedDeposit = 0;
        for (JsonObject o : store.orders) {
            if (!s(o, "iUserId").equals(s(user, "iUserId")) || !o.get("_refund").getAsBoolean() || closed(o)) continue;
            for (JsonElement e : o.getAsJsonArray("orderDetails")) {
                booked += (int) d(e.getAsJsonObject(), "iReturnedBottle");
                bookedDeposit += d(e.getAsJsonObject(), "iReturnedBottle") * d(e.getAsJsonObject(), "_fee");
            }
        }
        JsonArray lines = new JsonArray();
        for (Map.Entry<String, Integer> e : held.entrySet()) {
            total += e.getValue();
            heldDeposit += e.getValue() * d(store.product(e.getKey()), "fDepositfee");
            if (e.getValue() <= 0) continue;
            JsonObject line = new JsonObject();
            line.addProperty("iProductId", e.getKey());
            line.addProperty("orderDetailQuatity", e.getValue());
            line.addProperty("orderDetailFPrice", d(store.product(e.getKey()), "fDepositfee"));
            lines.add(line);
        }
        JsonObject out = new JsonObject();
        out.addProperty("iCustomerId", s(user, "iUserId"));
        out.addProperty("totalBottle", String.valueOf(total));
        out.addProperty("DriverReturnBottle", booked);
        out.addProperty("reaminingBottle", total - booked);
        out.addProperty("DriverDeposite", bookedDeposit);
        out.addProperty("reaminingCost", heldDeposit - bookedDeposit);
        out.addProperty("totalDeposite", money(heldDeposit + d(user, "_credit")));
        out.addProperty("Product", lines.toString());
        return out;
    }

    private Backend.Reply depositAmount(Backend.Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("deposite", Double.parseDouble(s(depositState(r.user), "totalDeposite")));
        return ok("Your deposit and credit.", out);
    }

    /** 202: bottles still at home (book their pickup first); 201: already requested or pickup pending; 200: paid out. */
    private Backend.Reply refundRequest(Backend.Req r) {
        String reason = r.need("iReasonId", "a reason");
        if (store.reasons.stream().noneMatch(x -> s(x, "iReasonId").equals(reason))) throw fail("Please choose a reason.");
        JsonObject request = new JsonObject();
        for (String key : new String[]{"vHolderName", "vBankName", "iAccountNo", "iRoutingNo"}) request.addProperty(key, r.need(key, key.substring(1)));
        if (!r.get("iRoutingNo").matches("[0-9]{9}")) throw fail("The routing number has 9 digits.");
        JsonObject state = depositState(r.user);
        for (JsonObject done : store.refunds) {
            if (s(done, "iUserId").equals(s(r.user, "iUserId"))) return reply(201, "Your refund was already requested.", state);
        }
        if (state.get("reaminingBottle").getAsInt() > 0) {
            return reply(202, "You still have " + state.get("reaminingBottle") + " bottles. Schedule their pickup to get the deposit back?", state);
        }
        if (state.get("DriverReturnBottle").getAsInt() > 0) return reply(201, "Your bottles are booked for pickup. Ask again once they are picked up.", state);
        double amount = d(r.user, "_credit");
        if (amount <= 0) throw fail("There is nothing to refund.");
        request.addProperty("iUserId", s(r.user, "iUserId"));
        request.addProperty("iReasonId", reason);
        request.addProperty("txComment", r.get("txComment"));
        request.addProperty("fAmount", money(amount));
        store.refunds.add(request);
        r.user.addProperty("_credit", 0.0);
        return reply(200, "Your refund of " + money(amount) + " is on its way to your bank.", state);
    }

    private static Backend.Reply reply(int status, String msg, JsonObject result) {
        return Backend.Reply.json(200, Backend.envelope(status, msg, result, null));
    }

    // ---- promo codes ----

    private Backend.Reply applyPromo(Backend.Req r) {
        String code = r.need("promocode", "a promo code");
        JsonObject promo = null;
        for (JsonObject p : store.promos) if (s(p, "promoCode").equalsIgnoreCase(code)) promo = p;
        if (promo == null) throw fail("This promo code is not valid.");
        List<String> ids = new ArrayList<>();
        for (String id : r.get("arr_product_ids").replaceAll("[\\[\\]\\s]", "").split(",")) if (!id.isEmpty()) ids.add(id);
        double discount = discount(promo, r.user, ids, r.number("fOrderTotal") == null ? 0 : r.number("fOrderTotal"));
        JsonObject out = new JsonObject();
        out.addProperty("iPromoCodeId", promo.get("iPromoCodeId").getAsInt());
        out.addProperty("promoCode", s(promo, "promoCode"));
        out.addProperty("fPromoCodeDiscount", money(discount));
        return ok("Promo code applied: you save " + money(discount) + ".", out);
    }

    /** The discount this code gives on the total; a 400 reply when it doesn't apply. */
    private double discount(JsonObject promo, JsonObject user, java.util.Collection<String> productIds, double total) {
        if (promo.has("expired") && promo.get("expired").getAsBoolean()) throw fail("This promo code has expired.");
        for (JsonObject o : store.orders) {
            if (s(o, "iUserId").equals(s(user, "iUserId")) && s(o, "_promoId").equals(s(promo, "iPromoCodeId")) && !s(o, "eStatus").equals("Cancelled")) {
                throw fail("You have already used this promo code.");
            }
        }
        JsonArray only = promo.getAsJsonArray("products");
        if (only.size() > 0 && productIds.stream().noneMatch(id -> only.contains(new JsonPrimitive(id)))) {
            throw fail("This promo code doesn't apply to the products in your cart.");
        }
        if (total < d(promo, "minTotal")) throw fail("This promo code needs an order of at least " + money(d(promo, "minTotal")) + ".");
        double off = promo.has("percent") ? total * d(promo, "percent") / 100 : d(promo, "flat");
        return Math.round(Math.min(off, total) * 100) / 100.0;
    }

    // ---- drivers ----

    /** An own delivered order and one of its drivers, for rating and tipping. */
    private JsonObject deliveredBy(Backend.Req r, String driverId) {
        JsonObject o = ownOrder(store, r);
        if (!settled(o)) throw fail("You can do this once the order is delivered.");
        if (!o.getAsJsonArray("_drivers").contains(new JsonPrimitive(driverId))) throw fail("This driver did not deliver this order.");
        return o;
    }

    private Backend.Reply rateDriver(Backend.Req r) {
        String driverId = r.need("iUserId", "the driver");
        JsonObject o = deliveredBy(r, driverId);
        Double stars = r.number("vRating");
        if (stars == null || stars < 1 || stars > 5) throw fail("Please give 1 to 5 stars.");
        if (r.get("vComment").length() > 160) throw fail("The comment can have at most 160 characters.");
        JsonArray rated = o.getAsJsonArray("_rated");
        if (rated.contains(new JsonPrimitive(driverId))) throw fail("You have already rated this driver for this order.");
        rated.add(driverId);
        JsonObject rating = new JsonObject();
        rating.addProperty("iUserId", driverId);
        rating.addProperty("iGivenBy", s(r.user, "iUserId"));
        rating.addProperty("iOrderId", s(o, "iOrderId"));
        rating.addProperty("vRating", String.valueOf(stars));
        rating.addProperty("vComment", r.get("vComment"));
        rating.addProperty("tiAddressType", s(o, "tiAddressType"));
        rating.addProperty("time", Store.now());
        store.ratings.add(rating);
        return ok("Thank you for rating " + s(store.driver(driverId), "vFirstName") + ".", null);
    }

    private Backend.Reply ratings(Backend.Req r) {
        String target = r.need("iUserId", "a user");
        List<JsonObject> all = new ArrayList<>();
        for (int i = store.ratings.size() - 1; i >= 0; i--) {
            JsonObject rt = store.ratings.get(i);
            if (!s(rt, "iUserId").equals(target)) continue;
            JsonObject by = store.driver(s(rt, "iGivenBy"));
            if (by == null) by = store.findUser("iUserId", s(rt, "iGivenBy"));
            JsonObject row = new JsonObject();
            for (String key : new String[]{"vRating", "vComment", "tiAddressType", "time"}) row.addProperty(key, s(rt, key));
            row.addProperty("vFirstName", s(by, "vFirstName"));
            row.addProperty("vLastName", s(by, "vLastName"));
            row.addProperty("txProfilePic", store.absolute(s(by, "txProfilePic")));
            all.add(row);
        }
        int from = Math.max(0, r.integer("offset")) * Backend.PAGE;
        JsonObject out = new JsonObject();
        out.addProperty("avarage", money(Accounts.average(store, target)));
        out.add("rating", Store.array(all.subList(Math.min(from, all.size()), Math.min(from + Backend.PAGE, all.size()))));
        boolean empty = out.getAsJsonArray("rating").size() == 0;
        return Backend.Reply.json(empty ? 404 : 200, Backend.envelope(empty ? 404 : 200, empty ? "No reviews yet." : "Reviews.", out, all.size()));
    }

    private Backend.Reply tip(Backend.Req r) {
        String driverId = r.need("iUserId", "the driver");
        JsonObject o = deliveredBy(r, driverId);
        Double amount = r.number("tip");
        if (amount == null || amount <= 0) throw fail("Please enter the tip amount.");
        if (amount > 100) throw fail("A tip can be at most 100.00.");
        JsonObject card = null;
        for (JsonObject c : store.cards) if (s(c, "iCardId").equals(r.get("iCardId")) && s(c, "iUserId").equals(s(r.user, "iUserId"))) card = c;
        if (card == null) throw fail("Please choose a payment card.");
        JsonArray tipped = o.getAsJsonArray("_tipped");
        if (tipped.contains(new JsonPrimitive(driverId))) throw fail("You have already tipped this driver for this order.");
        tipped.add(driverId);
        o.addProperty("iTip", money(d(o, "iTip") + amount));
        System.out.println("[backend] charged " + money(amount) + " to card " + s(card, "vBrand") + " " + s(card, "iLastFourDigit") + " (tip)");
        return ok("Your tip of " + money(amount) + " was sent to " + s(store.driver(driverId), "vFirstName") + ".", null);
    }

    /** A number from the pool that connects customer and driver without showing either number. */
    private Backend.Reply maskedNumber(Backend.Req r) {
        JsonObject o = ownOrder(store, r);
        if (o.getAsJsonArray("_drivers").size() == 0) throw fail("No driver has been assigned to this order yet.");
        String number = store.maskedByOrder.get(s(o, "iOrderId"));
        if (number == null) {
            JsonArray pool = store.seed.getAsJsonArray("maskedNumbers");
            number = pool.get(store.maskedByOrder.size() % pool.size()).getAsString();
            store.maskedByOrder.put(s(o, "iOrderId"), number);
        }
        System.out.println("[backend] masked call " + r.get("vFromNumber") + " -> " + r.get("vToNumber") + " via " + number);
        JsonObject out = new JsonObject();
        out.addProperty("availNumber", number);
        return ok("Call this number to reach the driver.", out);
    }
}
