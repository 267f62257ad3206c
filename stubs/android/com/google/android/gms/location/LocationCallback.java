package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationCallback: receives the updates a FusedLocationProviderClient
 * stand-in passes on from Android's LocationManager.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
