/*
 * Gathers the static helpers the screens share: alert and confirm dialogs, a single loader and
 * snackbar held in static fields, connectivity checks, session teardown, cached-settings lookup,
 * intents for system settings, sharing and calling, plus date, money and hash formatting. The
 * loader and snackbar fields are process-wide, so one screen's dismiss call closes what another
 * showed, and showLoader and showSnackbar close any earlier one first. requestCallConnect follows
 * the same sequence the screens use: check connectivity, show the loader, call the API on an IO
 * thread, then dismiss the loader on the main thread before reacting. On a NO_CONTENT reply it
 * ends in logoutUser, as the settings screen does.
 */
package com.h20.customer.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.h20.customer.R;
import com.h20.customer.api.ApiClient;
import com.h20.customer.api.StatusCodes;
import com.h20.customer.auth.MainActivity;
import com.h20.customer.model.userCallData.CallData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The static toolkit every screen uses: dialogs, the loader, session and settings lookups, formats.
 */
public class AppUtils {

    /**
     * The one progress dialog on screen, or null; shared by every caller.
     */
    private static ProgressDialog loader;
    /**
     * Same single-instance rule for the snackbar, null when none is shown.
     */
    private static Snackbar snackbar;

    public static void showAlert(Context context, String title, String message) {
        // OK only dismisses the dialog.
        showAlertDialog(context, title, message, (dialog, which) -> dialog.dismiss());
    }

    public static void showAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        // Not cancelable, so Back or an outside tap does nothing and the button's listener decides
        // what follows; this is what lets callers attach logout to OK.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.lbl_ok), okListener)
                .show();
    }

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener yesListener,
                                         DialogInterface.OnClickListener noListener, String yesText, String noText) {
        // Same non-cancelable rule with two buttons; the caller supplies both labels and both
        // listeners.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_name))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yesText, yesListener)
                .setNegativeButton(noText, noListener)
                .show();
    }

    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message until its action (actionRes) is tapped or dismissSnackbar is called.
     */
    public static void showSnackbar(View view, String message, int actionRes) {
        // Clears the earlier snackbar first so the static field never loses track of a visible
        // one.
        dismissSnackbar();
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(actionRes, v -> dismissSnackbar());
        snackbar.show();
    }

    public static void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    /**
     * One loader at a time: a second call replaces the first.
     */
    public static void showLoader(Context context) {
        // Dismissing first keeps an old dialog from staying on screen with no field pointing at
        // it.
        dismissLoader();
        loader = new ProgressDialog(context);
        loader.setMessage(context.getString(R.string.lbl_loading));
        // Not cancelable, so the user cannot back out while a request runs; only dismissLoader
        // closes it.
        loader.setCancelable(false);
        loader.show();
    }

    public static void dismissLoader() {
        if (loader != null) {
            // isShowing skips dismiss for a loader that is no longer on screen.
            if (loader.isShowing()) {
                try {
                    loader.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // its window is already gone with its activity
                }
            }
            // Cleared even when dismiss failed, so the next showLoader starts fresh.
            loader = null;
        }
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity can be asked for its focused view; any other context leaves the
        // keyboard as it is.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static float dpToPx(float dp, Context context) {
        // For example, 16 dp on a screen of density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing connectivity service and no active network count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Forgets the stored user and settings and returns to the welcome screen with a fresh task. The
     * push token belongs to the install, not the user, so its registration flag stays: the splash
     * screen would otherwise wait for a token broadcast that never comes again.
     */
    public static void logoutUser(Context context) {
        // Closes any open loader first so it does not outlive the screens being cleared.
        dismissLoader();
        UserPrefs prefs = new UserPrefs(context);
        // Read before clear, which would erase it.
        boolean tokenRegistered = prefs.getBoolean("isTokenRegister");
        prefs.clear();
        prefs.putBoolean("isTokenRegister", tokenRegistered);
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TASK drops the back stack
        // so Back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The vValue stored under vKey in the cached app settings, or "" when there is none.
     */
    public static String getAppSetting(Context context, String key) {
        String settings = new UserPrefs(context).getString("appSetting");
        try {
            // A stored value that does not parse as a JSON array lands in the catch and yields "".
            JSONArray array = new JSONArray(settings);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // The first item whose vKey matches wins; an item without vValue gives "" through
                // optString.
                if (key.equals(item.optString("vKey"))) {
                    return item.optString("vValue");
                }
            }
        } catch (JSONException ignored) {
            // no settings stored yet
        }
        return "";
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; if it fails, "" is returned instead of a
            // version name.
            return "";
        }
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Logs the signing certificate's hash, the key hash a Facebook app is registered with.
     */
    public static void printKeyHash(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures with the signing certificates.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return;
            }
            for (Signature signature : info.signatures) {
                // A new digest per certificate, so each logged hash stands alone; it is
                // Base64-encoded without line breaks.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            // Any failure is only logged; nothing else in the app depends on this output.
            Log.e("KeyHash", "no key hash", e);
        }
    }

    public static void openSettingPage(Context context) {
        // Opens the system details page for this app, where its permissions can be changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void shareApp(Context context, String inviteCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // Fills msg_share_invite with the invite code and a store link built from the package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.msg_share_invite, inviteCode,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        // The chooser lets the user pick the sharing app each time.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    public static void dialPhone(Context context, String number) {
        // ACTION_DIAL only fills in the dialer; the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Asks the backend for the masked number that connects the two parties of the order, then
     * calls it (the caller holds CALL_PHONE).
     */
    public static void requestCallConnect(Context context, String fromNumber, String toNumber, String orderId) {
        // Offline: only an alert, and no loader is shown.
        if (!isNetworkAvailable(context)) {
            showAlert(context, context.getString(R.string.app_name), context.getString(R.string.lbl_no_internet));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", new UserPrefs(context).getString("txAuthToken"));
        params.put("vFromNumber", fromNumber);
        params.put("vToNumber", toNumber);
        params.put("iOrderId", orderId);
        showLoader(context);
        ApiClient.getApiService().getFreeNumber(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    dismissLoader();
                    CallData callData = response.body();
                    // A code outside 2xx or an empty body is reported as a server issue before any
                    // status is read.
                    if (!response.isSuccessful() || callData == null) {
                        showAlert(context, context.getString(R.string.app_name), context.getString(R.string.lbl_server_issue));
                    } else if (StatusCodes.HTTP_OK.equals(callData.getResponseStatus()) && callData.getResult() != null) {
                        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callData.getResult().getAvailNumber())));
                    } else if (StatusCodes.HTTP_NO_CONTENT.equals(callData.getResponseStatus())) {
                        // NO_CONTENT: the session ends once OK is pressed.
                        showAlertDialog(context, context.getString(R.string.app_name), callData.getMsg(), (dialog, which) -> logoutUser(context));
                    } else {
                        showAlert(context, context.getString(R.string.app_name), callData.getMsg());
                    }
                }, throwable -> {
                    dismissLoader();
                    showAlert(context, context.getString(R.string.app_name), context.getString(R.string.lbl_server_issue));
                });
    }

    public static boolean isValidEmail(String email) {
        // null is rejected before the platform email pattern runs.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidJson(String text) {
        try {
            // Only a JSON object passes; for example "[1,2]" or "abc" throws JSONException and
            // gives false.
            new JSONObject(text);
            return true;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        // Locale.US keeps digits and month names the same whatever the device language.
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    /**
     * Re-formats a date string; one that does not parse is returned as it is.
     */
    public static String convertDateFormat(String date, String fromPattern, String toPattern) {
        if (date == null) {
            // null gives "" rather than the input.
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
            return new SimpleDateFormat(toPattern, Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Milliseconds as "date time", each part in its own pattern.
     */
    public static String formatTimestamp(long millis, String datePattern, String timePattern) {
        Date date = new Date(millis);
        // Two formatters joined by one space, for example the patterns "MMM dd, yyyy" and "hh:mm
        // a".
        return new SimpleDateFormat(datePattern, Locale.US).format(date) + " " + new SimpleDateFormat(timePattern, Locale.US).format(date);
    }

    /**
     * Unix seconds held in a string, as a date; text that is no number is returned as it is.
     */
    public static String formatTimestamp(String seconds) {
        try {
            // A null or non-numeric string makes parseLong throw NumberFormatException, so the
            // input comes back unchanged and null stays null.
            return formatUnixTime(Long.parseLong(seconds), "MMM dd, yyyy");
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static String formatUnixTime(long seconds, String pattern) {
        // Seconds are scaled to milliseconds in long arithmetic, so large values do not overflow
        // an int.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(seconds * 1000L));
    }

    /**
     * The device's offset from UTC, e.g. "+05:30".
     */
    public static String getTimeZoneOffset() {
        // Uses the offset at the current instant, so daylight saving is included; for example
        // -18000000 ms gives -300 minutes.
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        // Sign and size are formatted apart so negative offsets come out right: -300 becomes
        // "-05:00" and 330 becomes "+05:30".
        return String.format(Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    public static String getCurrentTimestamp() {
        // Unix time in whole seconds, as text.
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static String generateRandomCode() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder();
        // 16 characters, each drawn uniformly by SecureRandom from the 62 letters and digits.
        for (int i = 0; i < 16; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        return code.toString();
    }

    /**
     * HMAC-SHA256 in lowercase hex of "message|key": the text after the last '|' is the key.
     */
    public static String hmacSha256(String messageAndKey) {
        // lastIndexOf lets the message itself contain '|'; only the text after the final one is
        // the key.
        int split = messageAndKey.lastIndexOf('|');
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // With no '|' at all, split is -1, so the whole string becomes the key and the
            // substring that follows throws, which comes out as IllegalStateException.
            mac.init(new SecretKeySpec(messageAndKey.substring(split + 1).getBytes("UTF-8"), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(messageAndKey.substring(0, split).getBytes("UTF-8"))) {
                // Each byte becomes two lowercase hex digits, so the 32-byte MAC gives 64
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked exceptions from the crypto and encoding calls are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static double toDouble(Object value) {
        // Any Number converts directly; anything else is parsed from its text.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // null and unparseable text both become 0; for example "4.5" gives 4.5 and "n/a" gives
            // 0.
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A money amount, e.g. "$12.50".
     */
    public static String formatAmount(Object amount) {
        // For example "12.5" gives "$12.50", and null gives "$0.00".
        return String.format(Locale.US, "$%.2f", toDouble(amount));
    }

    /**
     * A number with one decimal, e.g. a rating "4.5".
     */
    public static String formatDecimal(Object number) {
        // Rounded to one decimal; for example 4.46 gives "4.5".
        return String.format(Locale.US, "%.1f", toDouble(number));
    }

    public static String formatDistance(Double miles) {
        // Two decimals; a null distance shows "0.00".
        return String.format(Locale.US, "%.2f", toDouble(miles));
    }

    public static Double roundToTwoDecimals(Double value) {
        // Scales by 100, rounds to the nearest whole number and scales back: 1.236 becomes 123.6,
        // then 124, then 1.24; null passes through as null.
        return value == null ? null : Math.round(value * 100.0) / 100.0;
    }

    public static CardBrand getCardType(String brand) {
        // The name is matched by CardBrand.fromName.
        return CardBrand.fromName(brand);
    }

    /**
     * The card number as printed with all but the last four digits hidden, grouped as the brand
     * groups them.
     */
    public static String maskCardNumber(String lastFour, CardBrand brand) {
        // The brand's mask prefix is followed directly by the last four digits.
        return brand.mask + lastFour;
    }
}
