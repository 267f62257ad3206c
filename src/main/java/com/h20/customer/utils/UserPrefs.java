/*
 * Persists the logged-in user's profile and other key-value settings in a private
 * SharedPreferences file named after the app's package. saveUser copies fields from a UserData
 * result into individual keys, isLoggedIn checks the stored user id, and clear wipes the whole
 * file. Every write is committed synchronously at once, and each getter returns a fixed default
 * for a missing key.
 */
package com.h20.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.h20.customer.model.userData.UserData;

/**
 * This class is used to store data in SharedPreferences
 */

public class UserPrefs {
    /**
     * Each method replaces editor with a fresh prefs.edit(), so no pending edits carry over
     * between calls.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Context context;
    private int mode = Context.MODE_PRIVATE;

    public UserPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getPackageName(), mode);
    }

    /**
     * Removes every key, including iUserId, so isLoggedIn returns false afterwards.
     */
    public void clear() {
        editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public void saveUser(UserData userData) {
        // Each put commits on its own, so this performs one synchronous disk write per field. The
        // referral code is stored under user_invite_code.
        putString("txAuthToken", userData.getResult().getTxAuthToken());
        putInt("iUserId", userData.getResult().getIUserId());
        putString("vFirstName", userData.getResult().getVFirstName());
        putString("vLastName", userData.getResult().getVLastName());
        putString("vEmail", userData.getResult().getVEmail());
        putString("txProfilePic", userData.getResult().getTxProfilePic());
        putString("vStateName", userData.getResult().getVStateName());
        putString("vCityName", userData.getResult().getVCityName());
        putString("vZipcode", userData.getResult().getVZipcode());
        putString("iMobileExtension", userData.getResult().getIMobileExtension());
        putString("vMobileno", userData.getResult().getVMobileno());
        putString("txSsn", userData.getResult().getTxSsn());
        putString("txFacebookId", userData.getResult().getTxFacebookId());
        putString("txGoogleId", userData.getResult().getTxGoogleId());
        putString("eUserType", userData.getResult().getEUserType());
        // Coordinates go through putDouble, so they are stored as strings and must be read back
        // with getString and parsed.
        putDouble("dLatitude", userData.getResult().getDLatitude());
        putDouble("dLongitude", userData.getResult().getDLongitude());
        putString("eGender", userData.getResult().getEGender());
        putString("txAbout", userData.getResult().getTxAbout());
        putString("txAddress1", userData.getResult().getTxAddress1());
        putString("txAddress2", userData.getResult().getTxAddress2());
        putString("iIsNotify", userData.getResult().getIIsNotify());
        putString("user_invite_code", userData.getResult().getVRefferCode());

    }

    /**
     * Relies on getInt returning -1 for a missing key, so this is false after clear. A stored id
     * of -1 also reads as logged out.
     */
    public boolean isLoggedIn() {
        int id = getInt("iUserId");
        if (id == -1) {
            return false;
        }
        return true;
    }

    public void putString(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putDouble(String key, double value) {
        editor = prefs.edit();
        // SharedPreferences has no double type, so the value is stored as its decimal string; for
        // example, 12.5 becomes "12.5".
        editor.putString(key, "" + value);
        editor.commit();
    }

    public void putBoolean(String key, Boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as "" here, as false in getBoolean and as -1 in getInt.
     */
    public String getString(String key) {
        editor = prefs.edit();
        String value = prefs.getString(key, "");
        editor.commit();
        return value;
    }

    public boolean getBoolean(String key) {
        editor = prefs.edit();
        boolean value = prefs.getBoolean(key, false);
        editor.commit();
        return value;
    }

    public int getInt(String key) {
        editor = prefs.edit();
        int value = prefs.getInt(key, -1);
        editor.commit();
        return value;
    }
}
