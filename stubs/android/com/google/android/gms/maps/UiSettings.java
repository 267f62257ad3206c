package com.google.android.gms.maps;

/**
 * Stand-in for the Maps SDK's UiSettings: the plain map view draws no controls.
 */
public final class UiSettings {

    boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
