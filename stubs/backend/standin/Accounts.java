package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.Backend.Login.NONE;
import static standin.Backend.Login.OPTIONAL;
import static standin.Backend.Login.REQUIRED;
import static standin.Backend.fail;
import static standin.Backend.notFound;
import static standin.Backend.ok;
import static standin.Store.d;
import static standin.Store.s;

/**
 * Stand-in for the app's REST backend, which can't be had here: accounts (sign-up, logins,
 * one-time codes, passwords, profile, referral), cards, addresses, notifications, reasons and
 * reports, static pages, contact us, bottle information and the app version.
 */
final class Accounts {

    private final Store store;

    Accounts(Backend b, Store store) {
        this.store = store;
        b.route("POST", "auth/signup", NONE, this::signUp);
        b.route("POST", "auth/login", NONE, this::login);
        b.route("POST", "auth/forgot-password", NONE, this::forgotPassword);
        b.route("POST", "auth/sendotp", REQUIRED, this::sendOtp);
        b.route("POST", "auth/verifyotp", REQUIRED, this::verifyOtp);
        b.route("POST", "auth/change-password", REQUIRED, this::changePassword);
        b.route("POST", "auth/edit-profile", REQUIRED, this::editProfile);
        b.route("POST", "auth/onoffnotification", REQUIRED, this::notifyOnOff);
        b.route("POST", "auth/logout", REQUIRED, this::logout);
        b.route("POST", "auth/submit-reffer-code", REQUIRED, this::referralCode);
        b.route("GET", "auth/getratingcredit", REQUIRED, this::ratingCredit);
        b.route("GET", "auth/getnotificationcount", REQUIRED, this::notificationCount);
        b.route("GET", "auth/getnotification", REQUIRED, this::notificationList);
        b.route("POST", "auth/readnotification", REQUIRED, r -> notification(r, false));
        b.route("POST", "auth/deletenotification", REQUIRED, r -> notification(r, true));
        b.route("POST", "card/add", REQUIRED, this::addCard);
        b.route("GET", "card/get-list", REQUIRED, this::cards);
        b.route("DELETE", "card/delete", REQUIRED, this::deleteCard);
        b.route("POST", "shipping-address/add", REQUIRED, r -> saveAddress(r, null));
        b.route("POST", "shipping-address/update", REQUIRED, r -> saveAddress(r, owned(store.addresses, "iAddressId", r, "iCreatorId", "Address")));
        b.route("GET", "shipping-address/get-list", REQUIRED, this::addresses);
        b.route("DELETE", "shipping-address/delete", REQUIRED, this::deleteAddress);
        b.route("GET", "auth/getreasone", REQUIRED, this::reasons);
        b.route("POST", "auth/customer-report", REQUIRED, this::report);
        b.route("POST", "pages/getpagecontanct", OPTIONAL, this::page);
        b.route("POST", "users-pages/getaddcontactus", OPTIONAL, this::contactUs);
        b.route("POST", "plant/bottle-information", REQUIRED, this::bottle);
        b.route("POST", "app-version/get-version-update", NONE, this::appVersion);
    }

    /** Fills the fields every user reply carries (UserPrefs.saveUser unboxes the coordinates). */
    static void completeUser(JsonObject u) {
        for (String key : new String[]{"txProfilePic", "vStateName", "vCityName", "vZipcode", "iMobileExtension", "vMobileno", "txSsn",
                "txFacebookId", "txGoogleId", "eGender", "txAbout", "txAddress1", "txAddress2", "vRefferCode"}) {
            if (!u.has(key)) u.addProperty(key, "");
        }
        if (!u.has("eUserType")) u.addProperty("eUserType", "Customer");
        if (!u.has("iIsNotify")) u.addProperty("iIsNotify", "1");
        if (!u.has("iCompletedStep")) u.addProperty("iCompletedStep", "1");
        if (!u.has("dLatitude")) u.addProperty("dLatitude", 0.0);
        if (!u.has("dLongitude")) u.addProperty("dLongitude", 0.0);
        if (!u.has("_credit")) u.addProperty("_credit", 0.0);
    }

    private Backend.Reply userReply(String msg, JsonObject u, String token) {
        JsonObject out = Store.render(u);
        out.addProperty("txAuthToken", token);
        out.addProperty("txProfilePic", store.absolute(s(u, "txProfilePic")));
        out.addProperty("fAvgRating", Store.money(average(store, s(u, "iUserId"))));
        out.addProperty("iGainingDoller", Store.money(d(u, "_credit")));
        return ok(msg, out);
    }

    static double average(Store store, String userId) {
        double sum = 0;
        int n = 0;
        for (JsonObject rt : store.ratings) {
            if (s(rt, "iUserId").equals(userId)) {
                sum += d(rt, "vRating");
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    // ---- sign-up and login ----

    private Backend.Reply signUp(Backend.Req r) {
        String email = r.need("vEmail", "your e-mail");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("Please enter a valid e-mail address.");
        if (store.findUser("vEmail", email) != null) throw fail("An account with this e-mail already exists.");
        String password = r.need("vPassword", "a password");
        if (password.length() < 8 || password.length() > 16) throw fail("The password must be 8 to 16 characters.");
        String mobile = mobile(r, null);
        JsonObject u = new JsonObject();
        u.addProperty("iUserId", Integer.parseInt(store.nextId()));
        u.addProperty("vFirstName", r.need("vFirstName", "your first name"));
        u.addProperty("vLastName", r.get("vLastName"));
        u.addProperty("vEmail", email);
        u.addProperty("_password", password);
        u.addProperty("vMobileno", mobile);
        u.addProperty("iMobileExtension", r.get("iMobileExtension"));
        u.addProperty("vRefferCode", s(u, "vFirstName").toUpperCase(Locale.US).replaceAll("[^A-Z]", "") + s(u, "iUserId"));
        device(u, r);
        completeUser(u);
        store.users.add(u);
        String token = store.issueToken(u);
        sendCode(u, mobile, r.get("iMobileExtension"));
        return userReply("Your account is created. We sent a verification code to " + r.get("iMobileExtension") + " " + mobile + ".", u, token);
    }

    private Backend.Reply login(Backend.Req r) {
        JsonObject u;
        if ("1".equals(r.get("iLoginType"))) {
            String fbId = r.need("id", "your Facebook id");
            u = store.findUser("txFacebookId", fbId);
            if (u == null) u = store.findUser("vEmail", r.get("vEmail"));
            if (u == null) {
                u = new JsonObject();
                u.addProperty("iUserId", Integer.parseInt(store.nextId()));
                u.addProperty("vFirstName", r.get("vFirstName"));
                u.addProperty("vLastName", r.get("vLastName"));
                u.addProperty("vEmail", r.get("vEmail"));
                u.addProperty("vRefferCode", "FB" + s(u, "iUserId"));
                completeUser(u);
                store.users.add(u);
            }
            u.addProperty("txFacebookId", fbId);
        } else {
            u = store.findUser("vEmail", r.need("vEmail", "your e-mail"));
            if (u == null) throw fail("No account was found for this e-mail.");
            if (!s(u, "_password").equals(r.need("vPassword", "your password"))) throw fail("The password is incorrect.");
        }
        device(u, r);
        String token = store.issueToken(u);
        if ("1".equals(s(u, "iCompletedStep")) && !s(u, "vMobileno").isEmpty()) sendCode(u, s(u, "vMobileno"), s(u, "iMobileExtension"));
        return userReply("Logged in successfully.", u, token);
    }

    private static void device(JsonObject u, Backend.Req r) {
        for (String key : new String[]{"txDeviceToken", "vVersion", "eDeviceType", "vDeviceName"}) u.addProperty("_" + key, r.get(key));
    }

    private Backend.Reply forgotPassword(Backend.Req r) {
        JsonObject u = store.findUser("vEmail", r.need("vEmail", "your e-mail"));
        if (u == null) throw fail("No account was found for this e-mail.");
        String temporary = "H2go" + (100000 + Store.RANDOM.nextInt(900000));
        u.addProperty("_password", temporary);
        store.resets.put(s(u, "vEmail").toLowerCase(Locale.US), temporary);
        // No mail is sent: the temporary password only goes to standard output, though the reply
        // says it was e-mailed.
        System.out.println("[backend] mail to " + s(u, "vEmail") + ": your temporary password is " + temporary);
        return ok("A temporary password has been sent to your e-mail.", null);
    }

    private Backend.Reply changePassword(Backend.Req r) {
        if (!s(r.user, "_password").equals(r.need("vCurrentPassword", "your current password"))) throw fail("The current password is incorrect.");
        String password = r.need("vPassword", "a new password");
        if (password.length() < 8 || password.length() > 16) throw fail("The password must be 8 to 16 characters.");
        if (!password.equals(r.get("vConfirmPassword"))) throw fail("The new passwords do not match.");
        r.user.addProperty("_password", password);
        return userReply("Your password has been changed.", r.user, r.token);
    }

    // ---- one-time codes ----

    private String mobile(Backend.Req r, JsonObject self) {
        String mobile = r.need("vMobileno", "your mobile number");
        if (!mobile.matches("[0-9]{6,15}")) throw fail("Please enter a valid mobile number.");
        for (JsonObject other : store.users) {
            if (other != self && mobile.equals(s(other, "vMobileno")) && "2".equals(s(other, "iCompletedStep"))) {
                throw fail("This mobile number is already registered.");
            }
        }
        return mobile;
    }

    /** A new random 4-digit code for the number; SMS can't be had, so it goes to the log. */
    private void sendCode(JsonObject u, String mobile, String ext) {
        String code = String.format("%04d", Store.RANDOM.nextInt(10000));
        JsonObject pending = new JsonObject();
        pending.addProperty("mobile", mobile);
        pending.addProperty("ext", ext);
        pending.addProperty("code", code);
        store.pendingOtp.put(s(u, "iUserId"), pending);
        store.otpByMobile.put(mobile, code);
        store.otpByMobile.put(ext + mobile, code);
        System.out.println("[backend] SMS to " + ext + " " + mobile + ": your H2GO verification code is " + code);
    }

    private Backend.Reply sendOtp(Backend.Req r) {
        String mobile = mobile(r, r.user);
        sendCode(r.user, mobile, r.get("iMobileExtension"));
        return ok("A verification code was sent to " + r.get("iMobileExtension") + " " + mobile + ".", null);
    }

    private Backend.Reply verifyOtp(Backend.Req r) {
        JsonObject pending = store.pendingOtp.get(s(r.user, "iUserId"));
        if (pending == null) throw fail("Please request a verification code first.");
        if (!s(pending, "code").equals(r.need("vOtpCode", "the verification code"))) throw fail("The verification code is incorrect.");
        r.user.addProperty("vMobileno", s(pending, "mobile"));
        r.user.addProperty("iMobileExtension", s(pending, "ext"));
        r.user.addProperty("iCompletedStep", "2");
        store.pendingOtp.remove(s(r.user, "iUserId"));
        return ok("Your mobile number is verified.", null);
    }

    // ---- profile ----

    /** Also the profile screen's "fetch": with only the token and id it changes nothing. */
    private Backend.Reply editProfile(Backend.Req r) {
        if (!r.get("iUserId").isEmpty() && !r.get("iUserId").equals(s(r.user, "iUserId"))) throw fail("This profile belongs to another user.");
        boolean changed = false;
        for (String key : new String[]{"vFirstName", "vLastName"}) {
            String v = r.get(key);
            if (v.isEmpty() || v.equals("null") || v.equals(s(r.user, key))) continue;
            r.user.addProperty(key, v);
            changed = true;
        }
        byte[] picture = r.files.get("txProfilePic");
        if (picture != null && picture.length > 0) {
            String name = r.fileNames.get("txProfilePic").replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/files/" + store.nextId() + "/" + name;
            store.files.put(path, picture);
            r.user.addProperty("txProfilePic", path);
            changed = true;
        }
        return userReply(changed ? "Your profile is updated." : "Your profile.", r.user, r.token);
    }

    private Backend.Reply notifyOnOff(Backend.Req r) {
        String on = r.need("iIsNotify", "iIsNotify");
        if (!on.equals("0") && !on.equals("1")) throw fail("iIsNotify must be 0 or 1.");
        r.user.addProperty("iIsNotify", on);
        return userReply(on.equals("1") ? "Notifications are on." : "Notifications are off.", r.user, r.token);
    }

    private Backend.Reply logout(Backend.Req r) {
        store.tokens.remove(r.token);
        return userReply("Logged out.", r.user, "");
    }

    private Backend.Reply referralCode(Backend.Req r) {
        JsonObject referrer = store.findUser("vRefferCode", r.need("vRefferCode", "an invite code"));
        if (referrer == null) throw fail("This invite code is not valid.");
        if (referrer == r.user) throw fail("You can't use your own invite code.");
        if (r.user.has("_referredBy")) throw fail("You have already used an invite code.");
        r.user.addProperty("_referredBy", s(referrer, "iUserId"));
        referrer.addProperty("_credit", d(referrer, "_credit") + store.settingNumber("PerRefferalPoint"));
        return userReply("Invite code applied.", r.user, r.token);
    }

    private Backend.Reply ratingCredit(Backend.Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("rating", average(store, s(r.user, "iUserId")));
        out.addProperty("credit", d(r.user, "_credit"));
        return ok("Rating and credit.", out);
    }

    // ---- notifications ----

    private List<JsonObject> mine(List<JsonObject> rows, String ownerKey, Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (s(row, ownerKey).equals(s(r.user, "iUserId"))) out.add(row);
        return out;
    }

    /** The row of this user whose id the request names; HTTP 404 otherwise. */
    private JsonObject owned(List<JsonObject> rows, String idKey, Backend.Req r, String ownerKey, String what) {
        String id = r.need(idKey, idKey);
        for (JsonObject row : mine(rows, ownerKey, r)) if (s(row, idKey).equals(id)) return row;
        throw notFound(what + " not found.");
    }

    private Backend.Reply notificationCount(Backend.Req r) {
        int unread = 0;
        for (JsonObject n : mine(store.notifications, "iUserId", r)) if (s(n, "eReadStatus").equals("Unread")) unread++;
        JsonObject reply = Backend.envelope(200, "Unread notifications.", new JsonArray(), unread);
        return Backend.Reply.json(200, reply);
    }

    private Backend.Reply notificationList(Backend.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : mine(store.notifications, "iUserId", r)) {
            JsonObject row = Store.render(n);
            boolean rated = !s(n, "iOrderId").isEmpty() && store.order(s(n, "iOrderId")).getAsJsonArray("_rated").size() > 0;
            row.addProperty("isRated", rated ? "1" : "0");
            rows.add(row);
        }
        return Backend.page(r, rows, "Notifications.", "You have no notifications.");
    }

    private Backend.Reply notification(Backend.Req r, boolean delete) {
        JsonObject n = owned(store.notifications, "iNotificationId", r, "iUserId", "Notification");
        if (delete) store.notifications.remove(n);
        else n.addProperty("eReadStatus", "Read");
        return ok(delete ? "Notification deleted." : "Notification read.", null);
    }

    // ---- cards ----

    /**
     * Card tokenising is a billing service that can't be had here. A token reads
     * "tok_" + card number + "_" + expiry month + "_" + expiry year (e.g. tok_4242424242424242_12_2030),
     * and is single-use like a real one.
     */
    private Backend.Reply addCard(Backend.Req r) {
        String token = r.need("stripeToken", "a card");
        // The brand, last four digits and expiry are read from the token's own text here; a real
        // Stripe token is an opaque id that holds no card number, and Stripe reports those details
        // itself.
        String[] parts = token.split("_");
        if (parts.length != 4 || !parts[0].equals("tok") || !parts[1].matches("[0-9]{12,19}") || !parts[2].matches("0?[1-9]|1[0-2]")
                || !parts[3].matches("(20)?[0-9]{2}")) {
            throw fail("The card could not be read. Please check its details.");
        }
        if (store.usedCardTokens.contains(token)) throw fail("This card token was already used.");
        String year = parts[3].length() == 2 ? "20" + parts[3] : parts[3];
        int month = Integer.parseInt(parts[2]);
        java.time.YearMonth now = java.time.YearMonth.now();
        if (java.time.YearMonth.of(Integer.parseInt(year), month).isBefore(now)) throw fail("This card has expired.");
        store.usedCardTokens.add(token);
        JsonObject card = new JsonObject();
        card.addProperty("iCardId", store.nextId());
        card.addProperty("iUserId", s(r.user, "iUserId"));
        card.addProperty("txCardToken", "card_" + s(card, "iCardId"));
        card.addProperty("vBrand", brand(parts[1]));
        card.addProperty("iLastFourDigit", parts[1].substring(parts[1].length() - 4));
        card.addProperty("vExpMonth", String.format("%02d", month));
        card.addProperty("vExpYear", year);
        card.addProperty("iDefaultCard", mine(store.cards, "iUserId", r).isEmpty() ? "1" : "0");
        store.cards.add(card);
        JsonObject reply = Backend.envelope(200, "Card added.", Store.render(card), mine(store.cards, "iUserId", r).size());
        return Backend.Reply.json(200, reply);
    }

    private static String brand(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.matches("5[1-5].*|2[2-7].*")) return "MasterCard";
        if (number.matches("3[47].*")) return "American Express";
        if (number.matches("6(011|5).*")) return "Discover";
        if (number.matches("3(0[0-5]|[68]).*")) return "Diners Club";
        if (number.matches("35.*")) return "JCB";
        return "Unknown";
    }

    private Backend.Reply cards(Backend.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine(store.cards, "iUserId", r)) rows.add(Store.render(c));
        return Backend.page(r, rows, "Your cards.", "You have no saved cards.");
    }

    private Backend.Reply deleteCard(Backend.Req r) {
        JsonObject card = owned(store.cards, "iCardId", r, "iUserId", "Card");
        store.cards.remove(card);
        List<JsonObject> left = mine(store.cards, "iUserId", r);
        if ("1".equals(s(card, "iDefaultCard")) && !left.isEmpty()) left.get(0).addProperty("iDefaultCard", "1");
        return ok("Card deleted.", null);
    }

    // ---- addresses ----

    /** Adds (address null) or updates an address; it must lie in a delivery zone. */
    private Backend.Reply saveAddress(Backend.Req r, JsonObject address) {
        String line = r.need("vAddress", "the address");
        Double lat = r.number("fLat"), lng = r.number("fLong");
        if (lat == null || lng == null) throw fail("Please pick the address on the map.");
        if (store.station(lat, lng) == null) throw fail("Sorry, we don't deliver to this address yet.");
        boolean added = address == null;
        if (added) {
            address = new JsonObject();
            address.addProperty("iAddressId", store.nextId());
            address.addProperty("iCreatorId", s(r.user, "iUserId"));
            address.addProperty("eDefault", mine(store.addresses, "iCreatorId", r).isEmpty() ? "1" : "0");
            address.addProperty("iCreatedAt", Store.now());
            store.addresses.add(address);
        }
        address.addProperty("vAddress", line);
        address.addProperty("txAptSuite", r.get("txAptSuite"));
        address.addProperty("vZipcode", r.get("vZipcode"));
        address.addProperty("fLat", String.valueOf(lat));
        address.addProperty("fLong", String.valueOf(lng));
        address.addProperty("eDelete", "0");
        address.addProperty("iUpdatedAt", Store.now());
        return ok(added ? "Address added." : "Address updated.", null);
    }

    private Backend.Reply addresses(Backend.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : mine(store.addresses, "iCreatorId", r)) rows.add(Store.render(a));
        return Backend.page(r, rows, "Your addresses.", "You have no saved addresses.");
    }

    private Backend.Reply deleteAddress(Backend.Req r) {
        store.addresses.remove(owned(store.addresses, "iAddressId", r, "iCreatorId", "Address"));
        return ok("Address deleted.", null);
    }

    // ---- reasons, reports, pages, contact ----

    private Backend.Reply reasons(Backend.Req r) {
        String type = r.get("eUserType").isEmpty() ? "Customer" : r.get("eUserType");
        JsonArray rows = new JsonArray();
        for (JsonObject reason : store.reasons) if (s(reason, "eUserType").equalsIgnoreCase(type)) rows.add(Store.render(reason));
        if (rows.size() == 0) throw notFound("No reasons found.");
        return ok("Reasons.", rows);
    }

    private Backend.Reply report(Backend.Req r) {
        JsonObject order = Orders.ownOrder(store, r);
        String reasonId = r.get("iReasonId");
        if (!reasonId.isEmpty() && store.reasons.stream().noneMatch(x -> s(x, "iReasonId").equals(reasonId))) throw fail("Please choose a reason.");
        if (reasonId.isEmpty() && r.get("txComment").isEmpty()) throw fail("Please tell us what went wrong.");
        JsonObject report = new JsonObject();
        report.addProperty("iReportId", store.nextId());
        report.addProperty("iUserId", s(r.user, "iUserId"));
        report.addProperty("iOrderId", s(order, "iOrderId"));
        report.addProperty("iReasonId", reasonId);
        report.addProperty("txComment", r.get("txComment"));
        store.reports.add(report);
        return ok("Thank you. We received your report about order " + s(order, "vOrderNumber") + ".", null);
    }

    private Backend.Reply page(Backend.Req r) {
        String title = r.need("vTitle", "a page title");
        for (JsonObject p : store.pages) {
            if (s(p, "vTitle").equalsIgnoreCase(title)) {
                JsonObject out = contactInfo();
                for (String key : p.keySet()) out.add(key, p.get(key));
                out.addProperty("updatedon", DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US).withZone(ZoneOffset.UTC)
                        .format(Instant.ofEpochSecond((long) d(p, "iUpdatedAt"))));
                return ok(title, out);
            }
        }
        throw notFound("Page not found: " + title);
    }

    private JsonObject contactInfo() {
        JsonObject out = Store.render(store.contact);
        out.addProperty("AppLogo", store.absolute(s(out, "AppLogo")));
        return out;
    }

    /** With only the token it answers the contact details; with a message it also stores it. */
    private Backend.Reply contactUs(Backend.Req r) {
        if (r.get("tComment").isEmpty() && r.get("vEmail").isEmpty()) return ok("Contact details.", contactInfo());
        JsonObject message = new JsonObject();
        message.addProperty("vEmail", r.need("vEmail", "your e-mail"));
        message.addProperty("vFullName", r.need("vFullName", "your name"));
        message.addProperty("tComment", r.need("tComment", "your message"));
        message.addProperty("iUserId", s(r.user, "iUserId"));
        store.messages.add(message);
        return ok("Thank you for contacting us. We will get back to you soon.", contactInfo());
    }

    private Backend.Reply bottle(Backend.Req r) {
        String code = r.need("vQrcode", "a QR code");
        for (JsonObject bottle : store.bottles) {
            if (!s(bottle, "vQrcode").equals(code)) continue;
            JsonObject product = store.product(s(bottle, "iProductId"));
            JsonObject out = Store.render(bottle);
            out.addProperty("iProductId", Integer.parseInt(s(bottle, "iProductId")));
            out.addProperty("vProductName", s(product, "vProductName"));
            out.addProperty("vCategoryName", s(product, "vCategoryName"));
            out.addProperty("vProductImage", store.absolute(s(product, "vProductImage")));
            out.addProperty("vQrcodeImage", store.root + "/images/qr-" + code + ".png");
            out.addProperty("mfg_date", String.valueOf(java.time.LocalDate.parse(s(bottle, "mfg_date")).toEpochDay() * 86400L));
            return ok("Bottle information.", out);
        }
        throw notFound("No bottle was found for this QR code.");
    }

    private Backend.Reply appVersion(Backend.Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("vPlatform", r.get("vPlatform").isEmpty() ? "android" : r.get("vPlatform"));
        out.addProperty("iVersionCode", store.versionCode);
        out.addProperty("isForceUpdate", store.forceUpdate);
        boolean newer = store.versionCode > r.integer("iVersionCode");
        return ok(newer ? "A new version of H2GO is available." : "Your app is up to date.", out);
    }
}
