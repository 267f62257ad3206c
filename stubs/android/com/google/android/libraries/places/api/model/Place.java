/*
 * Places come only from a parcel here, with no builder as in the SDK, and getLatLng is never null,
 * where the SDK gives null for fields not asked for.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places SDK's Place, as the autocomplete screen hands it back in its result:
 * its address and point.
 */
public final class Place implements Parcelable {

    private final String address;
    private final LatLng latLng;

    private Place(Parcel in) {
        address = in.readString();
        latLng = new LatLng(in.readDouble(), in.readDouble());
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    public enum Field {
        ID, NAME, LAT_LNG, ADDRESS
    }
}
