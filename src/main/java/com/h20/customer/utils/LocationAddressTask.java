/*
 * Resolves a latitude and longitude to an Address on a background thread and reports the outcome
 * through an AddressCallback on the main thread. doInBackground first asks the platform Geocoder
 * for one result. If that throws or finds nothing, it falls back to reverseGeocode, which calls
 * the HTTP geocoding endpoint through fetchGeocodeJson and builds an Address from the first JSON
 * result. onPreExecute and onPostExecute show and then hide either the assigned view or a loader
 * around the lookup, and an AsyncTask instance can be executed only once.
 */
package com.h20.customer.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.h20.customer.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationAddressTask extends AsyncTask<String, Void, Address> {
    private List<Address> addresses;
    private Context context;
    /**
     * Progress view shown during the lookup instead of the loader. It is package-private and stays
     * null unless code in this package sets it before execute.
     */
    View view;
    private Geocoder geocoder;
    private AddressCallback callback;
    /**
     * These fields mirror the components parsed by reverseGeocode. street is kept only here and is
     * never copied into the Address.
     */
    private String street = "";
    private String subLocality = "";
    private String locality = "";
    private String adminArea = "";
    private String countryName = "";
    private String subAdminArea = "";
    private String postalCode = "";
    /**
     * The constructor sets this to true, so the loader is shown whenever view is null.
     */
    boolean showDialog;

    double latitude, longitude;

    public LocationAddressTask(Context context, double latitude, double longitude,
                               AddressCallback callback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
        this.context = context;
        showDialog = true;
    }

    /**
     * Joins all lines without separators; for example, the lines "{" and "}" become "{}", which
     * still parses as JSON. Closing the reader in finally also closes the stream, even when
     * reading fails.
     */
    private static StringBuilder readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        return sb;
    }

    /**
     * Performs blocking network I/O, so it must be called off the main thread. It never returns
     * null: on a non-200 response or any exception it returns an empty JSONObject, which makes
     * getString("status") in reverseGeocode throw and leaves the Address null. The h2go.maps.url
     * system property can override the base URL.
     */
    public static JSONObject fetchGeocodeJson(double lat, double lng) {
        JSONObject jsonObject = new JSONObject();
        HttpURLConnection urlConnection = null;
        try {
            String uri =
                    System.getProperty("h2go.maps.url", "https://maps.googleapis.com/") + "maps/api/geocode/json?latlng=" + lat + "," + lng +
                            "&sensor=true" + "&key=" + "YOUR_API_KEY";
            URL url = new URL(uri);
            urlConnection = (HttpURLConnection) url.openConnection();

            // Times are in milliseconds: 30 s for reads and 60 s to connect.
            urlConnection.setReadTimeout(30 * 1000);
            urlConnection.setConnectTimeout(60 * 1000);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("GET");

            urlConnection.connect();

            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                jsonObject = new JSONObject(readStream(is).toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return jsonObject;
    }

    public Address reverseGeocode(double latitude, double longitude) {

        // Cleared first so that values from an earlier call on the same instance do not leak into
        // this result.
        street = "";
        subLocality = "";
        locality = "";
        adminArea = "";
        countryName = "";
        subAdminArea = "";
        postalCode = "";

        Address address = null;
        try {
            JSONObject jsonObj = fetchGeocodeJson(latitude, longitude);
            String status = jsonObj.getString("status");
            // Any status other than OK leaves address null, which onPostExecute reports as a
            // failure.
            if (status.equalsIgnoreCase("OK")) {
                address = new Address(Locale.US);
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                JSONObject jsonObject;
                jsonObject = jsonObj.getJSONArray("results").getJSONObject(0);

                JSONArray array = jsonObject.getJSONArray("address_components");

                String strAddress = jsonObject.getString("formatted_address");

                // The formatted address goes to address line index 0.
                address.setAddressLine(0, strAddress);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    String longName = json.getString("long_name");

                    // Each component is classified only by the first entry of its types array, so
                    // a component whose first type is not matched below is skipped.
                    String type = json.getJSONArray("types").getString(0);

                    if (!TextUtils.isEmpty(longName) ||
                            longName != null || longName.length() > 0 || !longName.equals("")) {
                        // The street is built in two steps: street_number sets "12 ", and a
                        // following route appends "Main St" to give "12 Main St". If the route
                        // comes first, the later street_number overwrites it.
                        if (type.equalsIgnoreCase("street_number")) {
                            street = longName + " ";
                        } else if (type.equalsIgnoreCase("route")) {
                            street = street + longName;
                        } else if (type.equalsIgnoreCase("sublocality")) {
                            subLocality = longName;
                            address.setSubLocality(longName);
                        } else if (type.equalsIgnoreCase("locality")) {
                            locality = longName;
                            address.setLocality(longName);
                        } else if (type.equalsIgnoreCase("administrative_area_level_2")) {
                            subAdminArea = longName;
                            address.setSubAdminArea(longName);
                        } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                            adminArea = longName;
                            address.setAdminArea(longName);
                        } else if (type.equalsIgnoreCase("country")) {
                            countryName = longName;
                            address.setCountryName(longName);
                        } else if (type.equalsIgnoreCase("postal_code")) {
                            postalCode = longName;
                            address.setPostalCode(longName);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    @Override
    protected Address doInBackground(String... params) {
        try {
            // The Geocoder works in English. getFromLocation blocks and can throw IOException when
            // the platform service is unavailable, in which case the catch blocks fall through to
            // the HTTP fallback.
            geocoder = new Geocoder(context, Locale.ENGLISH);
            Log.e("Latlong", "x" + latitude + "y" + longitude);
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the platform Geocoder threw an exception or returned no addresses.
        return reverseGeocode(latitude, longitude);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground; onPostExecute undoes the same
        // view-or-loader choice.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            if (showDialog) {
                AppUtils.showLoader(context);
            }
        }
    }

    @Override
    protected void onPostExecute(Address address) {
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            if (showDialog) {
                AppUtils.dismissLoader();
            }
        }

        // A null address covers every failure path: both lookups finding nothing, a non-OK status,
        // or a parse exception.
        if (address != null) {
            Log.e("FetchLocation", "SUCCESS");
            callback.onAddressFound(address);
        } else {
            Log.e("FetchLocation", "FAILURE");
            callback.onAddressFailure();
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {}
}
