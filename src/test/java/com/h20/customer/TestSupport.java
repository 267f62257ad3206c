package com.h20.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.h20.customer.api.ApiClient;
import com.h20.customer.model.userData.UserData;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * What the tests share: the backend stand-in, a seeded user logged in through the app's own
 * client and storage, and the host's part (running the main looper, following the activities and
 * services the app starts).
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
        prefs.putBoolean2("isTokenRegister", true);
        return prefs.getString("txAuthToken");
    }

    /** Stores the app settings as the home screen does after fetching them. */
    public static void storeSettings() {
        String token = new UserPrefs(app()).getString("txAuthToken");
        new UserPrefs(app()).putString2("appSetting", new com.google.gson.Gson().toJson(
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
}
