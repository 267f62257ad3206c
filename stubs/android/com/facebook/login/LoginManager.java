package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's login manager (Facebook sign-in is a service that can't be had
 * here). The account that signs in comes from a setting, system property h2go.facebook.account,
 * a JSON object with the Graph API fields (id, first_name, last_name, name, email). With the
 * setting absent the user is taken to have backed out of the login, so the callback gets onCancel;
 * a setting that is not a JSON object with an id fails with onError. As with the SDK, the answer
 * comes later, on the main thread.
 */
public class LoginManager {

    public static final String ACCOUNT_SETTING = "h2go.facebook.account";

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            String setting = System.getProperty(ACCOUNT_SETTING);
            if (setting == null || setting.trim().isEmpty()) {
                target.onCancel();
                return;
            }
            JSONObject account = account();
            if (account == null || account.optString("id").isEmpty()) {
                target.onError(new FacebookException("The login failed: no account could be read from " + ACCOUNT_SETTING));
                return;
            }
            AccessToken token = new AccessToken(UUID.randomUUID().toString(), account.optString("id"));
            AccessToken.setCurrentAccessToken(token);
            target.onSuccess(new LoginResult(token));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The account the setting names, or null when it is absent or not a JSON object. */
    public static JSONObject account() {
        String setting = System.getProperty(ACCOUNT_SETTING);
        if (setting == null) {
            return null;
        }
        try {
            return new JSONObject(setting);
        } catch (JSONException e) {
            return null;
        }
    }
}
