package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Maps SDK's SupportMapFragment (no map renderer here): its view is a plain view
 * that keeps a camera position. Dragging it pans the camera (256 px per world width at zoom 0, as
 * map tiles are) and lifting the finger reports camera-idle, as moving the camera does.
 */
public class SupportMapFragment extends Fragment {

    private MapView mapView;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        if (pending != null) {
            deliver(pending);
            pending = null;
        }
        return mapView;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            pending = callback;
        } else {
            deliver(callback);
        }
    }

    /**
     * Each call builds a new GoogleMap on the same view, where the Maps SDK gives every callback
     * one shared instance; the listeners any of them set land on the one view, so the last one set
     * wins.
     */
    private void deliver(OnMapReadyCallback callback) {
        GoogleMap map = new GoogleMap(mapView);
        mapView.post(() -> callback.onMapReady(map));
    }

    static final class MapView extends View {
        CameraPosition position = new CameraPosition(new LatLng(0, 0), 2);
        GoogleMap.OnCameraIdleListener idleListener;
        GoogleMap.InfoWindowAdapter infoWindowAdapter;
        private float lastX, lastY;

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        }

        void moveTo(CameraPosition target) {
            position = target;
            post(this::idle);
        }

        private void idle() {
            if (idleListener != null) {
                idleListener.onCameraIdle();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only one-finger panning is handled; there is no pinch zoom, fling or
                    // rotation as in the Maps SDK.
                    double degreesPerPixel = 360 / (256 * Math.pow(2, position.zoom) * getResources().getDisplayMetrics().density);
                    double lng = position.target.longitude - (event.getX() - lastX) * degreesPerPixel;
                    double lat = position.target.latitude + (event.getY() - lastY) * degreesPerPixel
                            * Math.cos(Math.toRadians(position.target.latitude));
                    position = new CameraPosition(new LatLng(Math.max(-85, Math.min(85, lat)), lng), position.zoom);
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap with no drag reports idle here too, though the camera did not move.
                    idle();
                    break;
                default:
                    return true;
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
