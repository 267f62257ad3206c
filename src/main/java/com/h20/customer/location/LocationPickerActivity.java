/*
 * Lets the user pick a point on a Google map and returns its coordinates, address line and postal
 * code to the caller. After the map loads, location permission is checked; with permission, a
 * LocationTracker moves the camera to each device fix and stores it in the session. When the
 * camera stops, the address of the map centre is shown. Searching opens Places autocomplete
 * (request 2), and the chosen place's address is kept through the next camera stop by the
 * isPlaceSelected flag. Confirm returns RESULT_OK with the stored latitude, longitude, shown
 * address and postal code.
 */
package com.h20.customer.location;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.h20.customer.BaseActivity;
import com.h20.customer.R;
import com.h20.customer.binding.LocationPickerBinding;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.LocationTracker;
import com.h20.customer.utils.SecureStrings;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocationPickerActivity extends BaseActivity implements OnMapReadyCallback {

    private static final String TAG = LocationPickerActivity.class.getSimpleName();
    /**
     * Set only from a granted check or permission result; it gates updates, the my-location layer
     * and locate clicks.
     */
    private boolean hasLocationPermission;
    /**
     * At most one tracker is active, because createLocationFetcher stops the previous one before
     * replacing it.
     */
    private LocationTracker locationFetcher;
    private GoogleMap map;
    private com.google.android.gms.location.FusedLocationProviderClient locationClient;
    /**
     * Restored from and saved to the instance state under "location".
     */
    private Location lastLocation;
    private CameraPosition cameraPosition;

    private LocationPickerBinding binding;
    /**
     * True only from a place pick until the next camera-idle event, so that event keeps the
     * place's address instead of geocoding the centre.
     */
    private boolean isPlaceSelected = false;
    /**
     * Null until moveCamera or a camera stop sets them; onConfirmClicked refuses to return while
     * either is null.
     */
    private Double latitude, longitude;
    /**
     * Reset to null at the start of every reverseGeocode, so it always belongs to the last point
     * geocoded.
     */
    private String postalCode;

    public LocationPickerActivity() {

    }

    /**
     * Every call records its target (zoom 15), and the camera-idle listener records where the map
     * stops, so the confirmed coordinates are the point shown. The map must already be ready.
     */
    private void moveCamera(Double latitude, Double longitude) {

        // The coordinates are recorded before the move, so a place pick has its point even though
        // the following idle event skips recording.
        this.latitude = latitude;
        this.longitude = longitude;

        // move camera
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
    }

    /**
     * Returns the first match's address lines, joined by newlines and trimmed, and stores its
     * postal code. Any exception, including an empty result list, returns an empty string and
     * leaves postalCode null, never the code of a point geocoded before.
     */
    private String reverseGeocode(double latitude, double longitude) {
        Geocoder geocoder;
        String myAddress = "";
        geocoder = new Geocoder(this, Locale.getDefault());
        // Clearing it first means a failed lookup cannot leave the previous point's postal code
        // behind.
        postalCode = null;
        try {
            // Asks for at most one match; the call blocks until the geocoder answers.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // Address line indices run from 0 to getMaxAddressLineIndex() inclusive, hence the
                // <=. Each line is followed by a newline, and the final trim removes the last one.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                myAddress = strReturnedAddress.toString();
                postalCode = returnedAddress.getPostalCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myAddress.trim();
    }

    // start tracking the device location and store each update
    private void createLocationFetcher() {
        // Turns on the address display as soon as location tracking starts.
        binding.setShowAddress(true);
        if (locationFetcher != null) {
            locationFetcher.stopLocationUpdates();
        }
        locationFetcher = new LocationTracker(this,
                (latitude, longitude) -> {
                    // Each fix is stored in the session as "dLatitude" and "dLongitude" before the
                    // camera moves there.
                    session.putDouble("dLatitude", latitude);
                    session.putDouble("dLongitude", longitude);
                    moveCamera(latitude, longitude);
                });
    }

    // fetch current location
    private void fetchCurrentLocation() {

        try {
            if (hasLocationPermission) {
                // The listener is bound to this activity, so it is not called after the activity
                // stops.
                locationClient.getLastLocation().addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Set the map's camera position to the current location of the device.
                        lastLocation = task.getResult();
                        // A successful task can still return no location, and in that case the
                        // camera stays where it is.
                        if (lastLocation != null) {
                            moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
                        }
                    } else {
                        Log.d(TAG, "Current location is null. Using defaults.");
                        Log.e(TAG, "Exception: %s", task.getException());
                        moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
                        map.getUiSettings().setMyLocationButtonEnabled(false);
                    }
                });
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }

    }

    // check location permission
    private void checkLocationPermission() {
        // With permission, tracking starts and the my-location layer is set up; without it, the
        // result comes back through onRequestPermissionsResult under request code 1.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
            createLocationFetcher();
            updateMyLocation();
        } else {
            // Request permission.
            ActivityCompat.requestPermissions(LocationPickerActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    // open place auto complete
    private void openAutocomplete() {
        // Requests only the id, name, coordinates and address; onActivityResult reads the address
        // and coordinates.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        // Request code 2 is the one onActivityResult matches for the picked place.
        startActivityForResult(intent, 2);

    }

    // set onCameraChangeListener
    private void setupCameraListener() {

        // Runs each time the camera stops moving, whether the user dragged the map or moveCamera
        // moved it.
        map.setOnCameraIdleListener(() -> {
            // For example, after a place pick the flag is true, so the idle event that follows
            // keeps the place's address and resets the flag. The next drag then geocodes the new
            // centre.
            if (!isPlaceSelected) {
                CameraPosition cameraPosition = map.getCameraPosition();
                LatLng target = cameraPosition.target;
                latitude = target.latitude;
                longitude = target.longitude;
                binding.setCurrentAddress(reverseGeocode(target.latitude, target.longitude));
            }
            // Reset on every idle event, so the skip applies to only one stop.
            isPlaceSelected = false;
        });
    }

    // handle location button
    private void updateMyLocation() {
        // Called from both the permission check and the permission result, which may happen before
        // the map exists; in that case nothing is done here.
        if (map == null) {
            return;
        }
        try {
            if (hasLocationPermission) {
                // Enabling the my-location layer needs the permission at runtime, which is why the
                // SecurityException is caught.
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                // Calling this again replaces any tracker made in checkLocationPermission, leaving
                // one active.
                createLocationFetcher();
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                lastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Everything that touches the map, including moveCamera, depends on this field being set
        // here.
        this.map = googleMap;

        // getInfoWindow returns null, so the map draws its default window frame around the custom
        // contents built below.
        this.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                View myContentsView = getLayoutInflater().inflate(R.layout.custom_info_contents, findViewById(R.id.googleMap), false);
                TextView title = myContentsView.findViewById(R.id.title);
                title.setText(marker.getTitle());
                TextView snippet = myContentsView.findViewById(R.id.snippet);
                snippet.setText(marker.getSnippet());
                return myContentsView;
            }
        });

        // The permission check runs only after the map is stored, so updateMyLocation can
        // configure it.
        checkLocationPermission();
        // The camera listener is installed after the permission check, so it is active before the
        // first location fix moves the camera.
        setupCameraListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 2 is the autocomplete screen.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // Set before moving the camera so the idle event that follows keeps the place
                // address shown here.
                isPlaceSelected = true;
                Place place = Autocomplete.getPlaceFromIntent(intent);
                binding.setCurrentAddress(place.getAddress());
                // The place's own postal code, from its point.
                reverseGeocode(place.getLatLng().latitude, place.getLatLng().longitude);
                moveCamera(place.getLatLng().latitude, place.getLatLng().longitude);
            } else if (resultCode == 2) {
                // The status from resultCode 2 is only logged; the address and coordinates stay as
                // they were.
                Status status = Autocomplete.getStatusFromIntent(intent);
                Log.i(TAG, status.getStatusMessage());
            }
        } else if (requestCode == 108 && resultCode == RESULT_OK) {
            // On RESULT_OK for request 108, a wait message is shown and updates restart on the
            // existing tracker, if there is one.
            Toast.makeText(this, "we are fetching your location, please wait", Toast.LENGTH_LONG).show();
            if (locationFetcher != null) {
                locationFetcher.startLocationUpdates();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values saved in onSaveInstanceState when the activity is recreated.
        if (savedInstanceState != null) {
            lastLocation = savedInstanceState.getParcelable("location");
            cameraPosition = savedInstanceState.getParcelable("camera_position");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_picker);

        // The left toolbar icon is back, which finishes the activity; the right icon is search,
        // which opens autocomplete.
        ProductState viewModel = new ProductState(R.drawable.icon_back, getString(R.string.select_address));
        viewModel.setRightIcon(R.drawable.places_ic_search);
        viewModel.setDividerVisible(false);
        binding.setViewModel(viewModel);
        binding.setLocationListener(new LocationToolbarListener());

        // The fused client is needed by fetchCurrentLocation for the last known location.
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);

        // The map loads asynchronously, and onMapReady continues the setup once it is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
        mapFragment.getMapAsync(this);

        // Places must be initialized before openAutocomplete builds its intent. The first argument
        // comes from SecureStrings.decode, and the Places locale is English.
        Places.initialize(this, SecureStrings.decode("3r0EuMvK0Kv/ELSlcPFnlteX8xwAJie9KXmKytwcAMgkWqdSoOKUVY0uMUxM/ABTfc7f23073a950c96"),
                Locale.ENGLISH);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first, so only a grant under request 1 sets it again.
        hasLocationPermission = false;
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 1) {
            // A cancelled request gives empty result arrays, which matches neither branch, so the
            // flag stays false.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasLocationPermission = true;
                createLocationFetcher();
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                fetchCurrentLocation();
            }
        }
        // Runs for every outcome, so the map's location layer follows the final permission state.
        updateMyLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before the map is ready, so recreation then starts without a saved
        // position.
        if (map != null) {
            outState.putParcelable("camera_position", map.getCameraPosition());
            outState.putParcelable("location", lastLocation);
        }
        super.onSaveInstanceState(outState);
    }

    // resume location update
    @Override
    protected void onStart() {
        super.onStart();
        // Tracking resumes only if a tracker was created after permission was granted; onStop
        // stops it again.
        if (hasLocationPermission && locationFetcher != null) {
            locationFetcher.resumeLocationUpdates();
        }
    }

    // stop location update
    @Override
    protected void onStop() {
        super.onStop();
        if (locationFetcher != null) {
            locationFetcher.stopLocationUpdates();
        }
    }

    /**
     * Toolbar and button handlers bound through the layout; the text click methods do nothing.
     */
    public class LocationToolbarListener implements TitleBarClickListener {

        public void onLocateClicked(View view) {
            // Locate does nothing without permission or a tracker; otherwise the next fix moves
            // the camera back to the device.
            if (hasLocationPermission && locationFetcher != null) {
                locationFetcher.resumeLocationUpdates();
            }
        }

        public void onConfirmClicked(View view) {

            // Both values are set by moveCamera; address_zip is null if the point's reverse
            // geocode did not succeed.
            if (latitude != null && longitude != null) {
                // The caller receives the picked point under the "address_lat" and "address_long"
                // extras, the shown address under "address_line", and the postal code under
                // "address_zip".
                Intent returnIntent = new Intent();
                returnIntent.putExtra("address_lat", latitude);
                returnIntent.putExtra("address_long", longitude);
                returnIntent.putExtra("address_line", binding.getCurrentAddress());
                returnIntent.putExtra("address_zip", postalCode);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                AppUtils.showAlert(LocationPickerActivity.this, getString(R.string.app_name), getString(R.string.please_select_location));
            }
        }

        @Override
        public void ivLeftClicked(View view) {
            finish();
        }

        @Override
        public void ivRightClicked(View view) {
            // The picked place comes back through onActivityResult with request code 2.
            openAutocomplete();
        }

        @Override
        public void tvLeftClicked(View view) {

        }

        @Override
        public void tvRightClicked(View view) {

        }
    }

}
