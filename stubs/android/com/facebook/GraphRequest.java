package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph API request (Facebook's servers can't be had here). Only the
 * "me" request: it answers with the signed-in account's details, which come from the setting
 * LoginManager reads (system property h2go.facebook.account), keeping only the keys asked for in
 * the "fields" parameter, as the Graph API does. Like the SDK it answers later, on the main thread.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = answer();
            callback.onCompleted(me, new GraphResponse(me));
        });
    }

    private JSONObject answer() {
        JSONObject account = LoginManager.account();
        if (account == null || accessToken == null || !accessToken.getUserId().equals(account.optString("id"))) {
            return null;
        }
        String fields = parameters.getString("fields");
        if (fields == null) {
            return account;
        }
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                if (account.has(field.trim())) {
                    me.put(field.trim(), account.get(field.trim()));
                }
            }
        } catch (JSONException e) {
            throw new FacebookException("bad account", e);
        }
        return me;
    }
}
