package com.h20.customer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.h20.customer.model.userData.UserData;

/**
 * This class is used to store data in SharedPreferences
 */

public class UserPrefs {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private Context context;
    private int mode = Context.MODE_PRIVATE;

    /**
     * Data lives in a private preferences file named after the package.
     */
    public UserPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getPackageName(), mode);
    }

    public void clear2() {
        editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * getResult() must be non-null. Each field is committed separately, so an interruption can
     * leave a partly saved user.
     */
    public void saveUser(UserData userData) {
        putString2("txAuthToken", userData.getResult().getTxAuthToken());
        putInt2("iUserId", userData.getResult().getIUserId());
        putString2("vFirstName", userData.getResult().getVFirstName());
        putString2("vLastName", userData.getResult().getVLastName());
        putString2("vEmail", userData.getResult().getVEmail());
        putString2("txProfilePic", userData.getResult().getTxProfilePic());
        putString2("vStateName", userData.getResult().getVStateName());
        putString2("vCityName", userData.getResult().getVCityName());
        putString2("vZipcode", userData.getResult().getVZipcode());
        putString2("iMobileExtension", userData.getResult().getIMobileExtension());
        putString2("vMobileno", userData.getResult().getVMobileno());
        putString2("txSsn", userData.getResult().getTxSsn());
        putString2("txFacebookId", userData.getResult().getTxFacebookId());
        putString2("txGoogleId", userData.getResult().getTxGoogleId());
        putString2("eUserType", userData.getResult().getEUserType());
        putDouble("dLatitude", userData.getResult().getDLatitude());
        putDouble("dLongitude", userData.getResult().getDLongitude());
        putString2("eGender", userData.getResult().getEGender());
        putString2("txAbout", userData.getResult().getTxAbout());
        putString2("txAddress1", userData.getResult().getTxAddress1());
        putString2("txAddress2", userData.getResult().getTxAddress2());
        putString2("iIsNotify", userData.getResult().getIIsNotify());
        putString2("user_invite_code", userData.getResult().getVRefferCode());

    }

    /**
     * Relies on getInt returning -1 for a missing key, so this is false after clear2. A stored id
     * of -1 also reads as logged out.
     */
    public boolean isLoggedIn() {
        int id = getInt("iUserId");
        if (id == -1) {
            return false;
        }
        return true;
    }

    /**
     * commit writes synchronously on the calling thread.
     */
    public void putString2(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt2(String key, int value) {
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Doubles are stored as strings, e.g. 12.5 becomes "12.5". Read them with getString and parse.
     */
    public void putDouble(String key, double value) {
        editor = prefs.edit();
        editor.putString(key, "" + value);
        editor.commit();
    }

    /**
     * value must be non-null, since it is unboxed.
     */
    public void putBoolean2(String key, Boolean value) {
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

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

    /**
     * Reading a key stored with another type, such as the doubles, throws ClassCastException.
     */
    public int getInt(String key) {
        editor = prefs.edit();
        int value = prefs.getInt(key, -1);
        editor.commit();
        return value;
    }
}
