package com.h20.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.api.ApiClient;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.Backend;

/**
 * What the tests share: the backend stand-in, a seeded user logged in through the app's own
 * client and storage, the host's part (running the main looper, following the activities and
 * services the app starts), and finding views and dialogs the way a user sees them.
 */
public final class TestSupport {

    public static final String EMAIL = "carla@example.com";
    public static final String PASSWORD = "Water1234";

    private TestSupport() {
    }

    /** Starts the stand-in (once per JVM) in its seed state. */
    public static Backend backend() {
        Backend backend = Backend.start();
        backend.reset();
        return backend;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the seeded customer in as the login screen would and returns the stored token. */
    public static String login() {
        HashMap<String, String> params = new HashMap<>();
        params.put("vEmail", EMAIL);
        params.put("vPassword", PASSWORD);
        params.put("iLoginType", "0");
        params.put("eUserType", "Customer");
        params.put("eDeviceType", "Android");
        UserData user = ApiClient.getApiService().login(params).blockingFirst().body();
        UserPrefs prefs = new UserPrefs(app());
        prefs.saveUser(user);
        prefs.putBoolean("isTokenRegister", true);
        return prefs.getString("txAuthToken");
    }

    /** The n-th (from 0) coming Tuesday, a delivery day for a home address in the seeded zone. */
    public static LocalDate deliveryDay(int n) {
        LocalDate day = LocalDate.now().plusDays(1);
        while (day.getDayOfWeek() != DayOfWeek.TUESDAY) day = day.plusDays(1);
        return day.plusWeeks(n);
    }

    /**
     * Places an order of spring-water bottles (and one purified returned, when asked) to the seeded
     * user's home through the app's own client, as the checkout would; returns its id.
     */
    public static String placeOrder(String token, LocalDate day, int bottles, boolean recurring, boolean withReturn) {
        HashMap<String, String> params = new HashMap<>();
        params.put("txAuthToken", token);
        params.put("vCartData", "[{\"id\":1,\"quantity\":\"" + bottles + "\"}]");
        if (withReturn) params.put("vCartReturnData", "[{\"id\":2,\"quantity\":\"1\"}]");
        params.put("fLat", "34.0537");
        params.put("fLong", "-118.2428");
        params.put("vAddress", "200 N Spring St, Los Angeles, CA");
        params.put("tiAddressType", "1");
        params.put("dtOrderDate", day.toString());
        params.put("eRecurring", recurring ? "1" : "0");
        params.put("vRepeatType", "Weekly");
        params.put("vRepeatWeek", "1");
        com.h20.customer.model.orderData.OrderData reply = ApiClient.getApiService().createOrder(params).blockingFirst().body();
        org.junit.Assert.assertEquals(reply.getMsg(), Integer.valueOf(200), reply.getResponseStatus());
        return reply.getResult().getIOrderId();
    }

    /** Stores the app settings as the home screen does after fetching them. */
    public static void storeSettings() {
        String token = new UserPrefs(app()).getString("txAuthToken");
        new UserPrefs(app()).putString("appSetting", new com.google.gson.Gson().toJson(
                ApiClient.getApiService().getSettings(token, null, null).blockingFirst().body().getResult()));
    }

    /** Runs the main looper until the condition holds; the backend answers on its own threads. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within 10 s");
            }
            // time moves on too, so delayed posts (the splash delay, timers) come due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            runStartedServices();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity intent the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class and returns its intent. */
    public static Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the activity an intent names, as the host would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(app(), type));
    }

    /** Runs the services the app started (e.g. the push-token service), as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The setting the app reads, as stored. */
    public static String setting(String key) {
        return AppUtils.getAppSetting(app(), key);
    }

    /** The first view under root (root included) of this type that passes the test, or null. */
    public static <T> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static <T> T find(Activity activity, Class<T> type, Predicate<T> test) {
        return find(activity.getWindow().getDecorView(), type, test);
    }

    /** The first text view under root whose text is this, shown or not, or null. */
    public static TextView withText(View root, String text) {
        return find(root, TextView.class, view -> text.contentEquals(view.getText()));
    }

    /**
     * The text view under root whose text is this (a button, a link) where a user could see it,
     * or null: shown, scrolled to as a user would, and inside the window with a size.
     */
    public static TextView text(View root, String text) {
        return find(root, TextView.class, view -> text.contentEquals(view.getText()) && onScreen(view));
    }

    /** Whether a user could see the view: shown and, once scrolled to, inside its window with a size. */
    public static boolean onScreen(View view) {
        if (!view.isShown()) {
            return false;
        }
        // a device's next frame ends running scrolls (a pager turning a page); the host draws none
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible) && !visible.isEmpty();
    }

    public static TextView text(View root, int textRes) {
        return text(root, root.getContext().getString(textRes));
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    public static TextView text(Activity activity, int textRes) {
        return text(activity, activity.getString(textRes));
    }

    /** Clicks the row or button showing this text, as a tap on it would. */
    public static void click(Activity activity, String text) {
        View view = text(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The field inside the input layout whose hint is this string. */
    public static EditText field(Activity activity, int hintRes) {
        return find(activity, TextInputLayout.class, view -> activity.getString(hintRes).equals(String.valueOf(view.getHint()))
                && onScreen(view.getEditText())).getEditText();
    }

    /** The error shown under a field of an input layout, or null. */
    public static String error(EditText field) {
        CharSequence error = ((TextInputLayout) field.getParent().getParent()).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The latest alert dialog still showing, or null; the loader (a ProgressDialog) and the date
     * and time pickers are alert dialogs too, and are left out.
     */
    public static AlertDialog alertDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog instanceof AlertDialog && dialog.isShowing() && !(dialog instanceof ProgressDialog
                    || dialog instanceof DatePickerDialog || dialog instanceof TimePickerDialog)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The message of that alert dialog, or null. */
    public static String alertMessage() {
        AlertDialog dialog = alertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The data binding of the activity's content view. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static <T extends ViewDataBinding> T binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The number of rows the list's adapter holds, 0 before it has one. */
    public static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of the row at this adapter position. */
    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
