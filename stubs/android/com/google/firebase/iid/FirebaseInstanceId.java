package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase's instance id, which needs Google's servers: it makes this install's push
 * token itself, keeps it in the app's storage, and when it makes one starts the app's instance-id
 * service (the one declared for com.google.firebase.INSTANCE_ID_EVENT) as Firebase does, so that
 * its onTokenRefresh runs.
 */
public class FirebaseInstanceId {

    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        Application app = currentApplication();
        SharedPreferences store = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).commit();
            notifyTokenRefresh(app);
        }
        return token;
    }

    private void notifyTokenRefresh(Application app) {
        Intent intent = new Intent(ACTION_TOKEN_REFRESH).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo service : services) {
            app.startService(new Intent(intent).setClassName(app, service.serviceInfo.name));
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
