/*
 * Answers the app's distance-matrix and reverse-geocoding requests from the coordinates in the
 * query, with made-up addresses whose town comes from the nearest station in the store. It also
 * serves drawn PNG images, uploaded files kept in the store and an HTML page listing the delivery
 * zones.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import javax.imageio.ImageIO;

import static standin.Store.d;
import static standin.Store.s;

/**
 * Stand-in for Google's distance matrix and geocoding web APIs (maps.googleapis.com, which can't
 * be had here), answered from the coordinates given, and for the backend's plain files: product,
 * driver and QR images (drawn here), uploaded profile pictures and the delivery-zone page.
 */
final class Maps {

    private static final String[] STREETS = {"Main St", "Spring St", "Olive Ave", "Harbor Blvd", "Sunset Blvd", "Pine St", "Ocean Ave", "Lake Dr"};

    private Maps() {}

    static Backend.Reply serve(Store store, String path, Backend.Req r) throws Exception {
        switch (path) {
            // Reads only origins and destinations, so key, units and mode are ignored and distance
            // text is always in feet or miles. The real service refuses a request without a valid
            // key, and it gives metric text unless units=imperial is asked for.
            case "/maps/api/distancematrix/json": return json(distanceMatrix(store, r.get("origins"), r.get("destinations")));
            case "/maps/api/geocode/json": return json(geocode(store, r.get("latlng")));
            case "/delivery-zone": return new Backend.Reply(200, "text/html; charset=utf-8", zonePage(store).getBytes(StandardCharsets.UTF_8));
            default:
        }
        if (path.startsWith("/images/") && path.endsWith(".png")) return new Backend.Reply(200, "image/png", picture(path));
        byte[] upload = store.files.get(path);
        if (upload != null) return new Backend.Reply(200, path.endsWith(".png") ? "image/png" : "image/jpeg", upload);
        return new Backend.Reply(404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static Backend.Reply json(JsonObject o) {
        return Backend.Reply.json(200, o);
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Rows per origin, elements per destination: great-circle distance, driven at 30 mph. */
    static JsonObject distanceMatrix(Store store, String origins, String destinations) {
        JsonObject out = new JsonObject();
        JsonArray from = new JsonArray(), to = new JsonArray(), rows = new JsonArray();
        String[] os = origins.split("\\|"), ds = destinations.split("\\|");
        for (String d : ds) to.add(point(d) == null ? "" : s(geocodeResult(store, point(d)), "formatted_address"));
        for (String o : os) {
            double[] a = point(o);
            from.add(a == null ? "" : s(geocodeResult(store, a), "formatted_address"));
            JsonArray elements = new JsonArray();
            for (String d : ds) {
                double[] b = point(d);
                JsonObject element = new JsonObject();
                if (a == null || b == null) {
                    element.addProperty("status", "NOT_FOUND");
                } else {
                    // Great-circle miles driven at a fixed 30 mph, with no roads or traffic, where
                    // the real service measures along the road network.
                    double miles = Store.miles(a[0], a[1], b[0], b[1]);
                    int seconds = (int) Math.round(miles / 30 * 3600);
                    element.add("distance", measure(distanceText(miles), Math.round(miles * 1609.344)));
                    int minutes = Math.max(1, seconds / 60);
                    element.add("duration", measure(minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                            : minutes / 60 + (minutes < 120 ? " hour " : " hours ") + minutes % 60 + " mins", seconds));
                    element.addProperty("status", "OK");
                }
                elements.add(element);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        out.add("destination_addresses", to);
        out.add("origin_addresses", from);
        out.add("rows", rows);
        out.addProperty("status", origins.isEmpty() || destinations.isEmpty() ? "INVALID_REQUEST" : "OK");
        return out;
    }

    /** The distance as the matrix's text gives it: feet under a tenth of a mile, else miles to one decimal. */
    private static String distanceText(double miles) {
        return miles < 0.1 ? String.format(Locale.US, "%,d ft", Math.round(miles * 5280)) : String.format(Locale.US, "%,.1f mi", miles);
    }

    /** The miles that text stands for, read as the app reads it to price the distance. */
    static double textMiles(double miles) {
        String text = distanceText(miles);
        double n = Double.parseDouble(text.replaceAll("[^\\d.]", ""));
        return text.endsWith("ft") ? n / 5280 : n;
    }

    private static JsonObject measure(String text, long value) {
        JsonObject m = new JsonObject();
        m.addProperty("text", text);
        m.addProperty("value", value);
        return m;
    }

    static JsonObject geocode(Store store, String latlng) {
        JsonObject out = new JsonObject();
        double[] p = point(latlng);
        JsonArray results = new JsonArray();
        // At most one result, an address built from the digits of the coordinates. The real
        // service returns real addresses, usually several for a point.
        if (p != null) results.add(geocodeResult(store, p));
        out.add("results", results);
        out.addProperty("status", p == null ? "INVALID_REQUEST" : "OK");
        return out;
    }

    /** A street address made from the coordinates: number and street from the digits, town of the nearest station. */
    private static JsonObject geocodeResult(Store store, double[] p) {
        long latKey = Math.abs(Math.round(p[0] * 10000)), lngKey = Math.abs(Math.round(p[1] * 10000));
        String number = String.valueOf(100 + latKey % 9900);
        String street = STREETS[(int) (lngKey % STREETS.length)];
        String zip = String.format("%05d", 10000 + (latKey / 100 * 397 + lngKey / 100) % 90000);
        JsonObject nearest = store.stations.get(0);
        for (JsonObject st : store.stations) {
            if (Store.miles(p[0], p[1], d(st, "dLatitude"), d(st, "dLongitude")) < Store.miles(p[0], p[1], d(nearest, "dLatitude"), d(nearest, "dLongitude"))) {
                nearest = st;
            }
        }
        boolean near = Store.miles(p[0], p[1], d(nearest, "dLatitude"), d(nearest, "dLongitude")) <= 2 * d(nearest, "radius");
        String city = near ? s(nearest, "vCityName") : "Unincorporated Area";
        String state = near ? s(nearest, "vStateName") : "Unknown State";
        String stateShort = state.substring(0, 2).toUpperCase(Locale.US);
        JsonArray parts = new JsonArray();
        parts.add(component(number, number, "street_number"));
        parts.add(component(street, street, "route"));
        parts.add(component(city, city, "locality"));
        parts.add(component(state, stateShort, "administrative_area_level_1"));
        parts.add(component("United States", "US", "country"));
        parts.add(component(zip, zip, "postal_code"));
        JsonObject result = new JsonObject();
        result.add("address_components", parts);
        result.addProperty("formatted_address", number + " " + street + ", " + city + ", " + stateShort + " " + zip + ", USA");
        JsonObject location = new JsonObject(), geometry = new JsonObject();
        location.addProperty("lat", p[0]);
        location.addProperty("lng", p[1]);
        geometry.add("location", location);
        result.add("geometry", geometry);
        result.addProperty("place_id", "standin-" + latKey + "-" + lngKey);
        JsonArray types = new JsonArray();
        types.add("street_address");
        result.add("types", types);
        return result;
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", longName);
        c.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        return c;
    }

    private static String zonePage(Store store) {
        StringBuilder html = new StringBuilder("<!doctype html><html><head><meta charset=\"utf-8\"><title>Delivery zone</title></head><body><h1>Where we deliver</h1><ul>");
        for (JsonObject st : store.stations) {
            html.append("<li><b>").append(s(st, "vName")).append("</b>: within ").append(s(st, "radius")).append(" miles of ")
                    .append(s(st, "vCityName")).append(" (").append(s(st, "dLatitude")).append(", ").append(s(st, "dLongitude"))
                    .append("). Businesses: ").append(String.join(", ", days(st, "business_days")))
                    .append(". Homes: ").append(String.join(", ", days(st, "resident_days"))).append(".</li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String[] days(JsonObject station, String key) {
        JsonArray a = station.getAsJsonArray(key);
        String[] out = new String[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsString();
        return out;
    }

    /** A 64x64 picture of 8x8 cells drawn from the name's hash, so each image is its own. */
    private static byte[] picture(String name) throws IOException {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException(e);
        }
        int ink = 0x1565C0 ^ ((hash[0] & 0x3F) << 8);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                int cell = (y / 8) * 8 + x / 8;
                boolean on = (hash[cell / 8] >> (cell % 8) & 1) == 1;
                img.setRGB(x, y, on ? ink : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
