/*
 * Requests high-accuracy location fixes from the fused location provider once the device's
 * location settings allow it, and passes the coordinates to a LocationUpdateListener. The
 * constructor builds the request and the settings check, then runs the check immediately. A
 * passing check calls startLocationUpdates, while a resolvable failure asks the activity to show
 * the system resolution dialog. The callback removes its own registration after delivering a
 * result, so tracking yields a single batch unless resumeLocationUpdates registers it again.
 */
package com.h20.customer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class LocationTracker {

    private Activity activity;
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private LocationSettingsRequest settingsRequest;
    private LocationUpdateListener listener;

    public LocationTracker(Context context, LocationUpdateListener listener) {
        // The context must be an Activity, otherwise this cast throws ClassCastException. The
        // activity also scopes the task listeners and receives the resolution result.
        this.activity = (Activity) context;
        this.listener = listener;
        createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
        builder.setAlwaysShow(true);
        checkLocationSettings();
    }

    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        // Intervals are in milliseconds: an update every 10 s, and never faster than one every 5
        // s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void checkLocationSettings() {
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(activity, (OnSuccessListener<LocationSettingsResponse>) locationSettingsResponse -> {
            startLocationUpdates();
        });
        task.addOnFailureListener(activity, (OnFailureListener) exception -> {
            // The activity receives the user's choice under request code 108, and nothing in this
            // class starts updates afterwards. Non-resolvable failures are dropped.
            if (exception instanceof ResolvableApiException) {
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(activity, 108);
                } catch (IntentSender.SendIntentException sendEx) {
                    // Ignore the error.
                }
            }
        });
    }

    public void startLocationUpdates() {
        // Each location in the delivered batch reaches the listener. The registration is removed
        // inside the loop, so later batches are not delivered.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    listener.onLocationChanged(location.getLatitude(), location.getLongitude());
                    stopLocationUpdates();
                }
            }
        };
        locationClient = LocationServices.getFusedLocationProviderClient(activity);
        // Callbacks run on the calling thread's looper, which is the main thread when the call
        // comes from the settings success listener.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    public void stopLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Works only after startLocationUpdates has created the client and the callback; before that
     * it does nothing. It registers the same callback again, which removes itself after its next
     * batch.
     */
    public void resumeLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    public interface LocationUpdateListener {
        void onLocationChanged(double latitude, double longitude);
    }
}
