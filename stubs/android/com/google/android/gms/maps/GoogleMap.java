package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for the Maps SDK's GoogleMap (the map renderer and Google's tiles can't be had here):
 * it drives the plain view of SupportMapFragment, which keeps the camera position; moving the camera
 * or panning the view reports camera-idle.
 */
public final class GoogleMap {

    private final SupportMapFragment.MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private boolean myLocationEnabled;

    GoogleMap(SupportMapFragment.MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        view.moveTo(update.position);
    }

    public CameraPosition getCameraPosition() {
        return view.position;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        view.idleListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        view.infoWindowAdapter = adapter;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
