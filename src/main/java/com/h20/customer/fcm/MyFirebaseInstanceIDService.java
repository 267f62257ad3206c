/*
 * Handles Firebase instance-ID token refreshes. On each refresh it reads the new token and logs
 * it, records in user preferences that a token is registered, and broadcasts an fcm_register
 * action so that receivers elsewhere can react.
 */
package com.h20.customer.fcm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.h20.customer.utils.UserPrefs;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private UserPrefs prefs;

    @Override
    public void onTokenRefresh() {
        prefs = new UserPrefs(getApplicationContext());
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
        prefs.putBoolean("isTokenRegister", true);
        // A global broadcast carrying only an action, so any receiver registered for fcm_register
        // gets it.
        Intent intent = new Intent();
        intent.setAction("fcm_register");
        sendBroadcast(intent);

        saveToken(refreshedToken);
    }

    private void saveToken(String token) {
    }
}
