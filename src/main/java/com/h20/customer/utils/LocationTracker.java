package com.h20.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.j_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.a;
import com.google.android.gms.location.d_2;
import com.google.android.gms.location.e_2;
import com.google.android.gms.location.f_2;

import e.d.a.b.h.g_2;

/**
 * Fetches the device location once. It checks location settings, starts updates on success and
 * stops them after the first result.
 */
public class LocationTracker {

    private Activity activity;
    private a locationClient;
    private LocationRequest locationRequest;
    private com.google.android.gms.location.b locationCallback;
    private e_2 settingsRequest;
    private LocationUpdateListener listener;

    public LocationTracker(Context context, LocationUpdateListener listener) {
        // The context must be an Activity; anything else throws ClassCastException.
        this.activity = (Activity) context;
        this.listener = listener;
        createLocationRequest();
        e_2.a builder = new e_2.a();
        builder.a(locationRequest);
        settingsRequest = builder.a();
        builder.a(true);
        checkLocationSettings();
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.k();
        locationRequest.k(10000);
        locationRequest.j(5000);
        locationRequest.b(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void checkLocationSettings() {
        e.d.a.b.h.k_2 task = d_2.b(activity)
                .a(settingsRequest);
        task.a(activity, (g_2<f_2>) locationSettingsResponse -> {
            // Location updates begin only once this callback runs.
            startLocationUpdates();
        });
        task.a(activity, (e.d.a.b.h.f_2) exception -> {
            if (exception instanceof j_2) {
                try {
                    ((j_2) exception).a(activity, 108);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            }
        });
    }

    public void startLocationUpdates() {
        locationCallback = new com.google.android.gms.location.b() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // Updates are removed inside the loop. Every location in this batch is still
                // delivered, but no later batch arrives unless resumeLocationUpdates is called.
                for (Location location : locationResult.k()) {
                    listener.onLocationChanged(location.getLatitude(), location.getLongitude());
                    stopLocationUpdates();
                }
            }
        };
        locationClient = d_2.a(activity);
        // Callbacks run on the looper of the thread that calls this method.
        locationClient.a(locationRequest, locationCallback, Looper.myLooper());
    }

    public void stopLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.a(locationCallback);
        }
    }

    /**
     * Reuses the callback from startLocationUpdates and does nothing before that method has run.
     */
    public void resumeLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.a(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    public interface LocationUpdateListener {
        void onLocationChanged(double latitude, double longitude);
    }
}
