/*
 * Holds a destination point, a distance and a user id, all kept as strings exactly as the JSON
 * sends them.
 */
package com.h20.customer.model.distanceData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Latitude and longitude arrive as strings, so blank or malformed values pass through
     * deserialization without error.
     */
    @SerializedName("dLatitude")
    @Expose
    private String dLatitude;
    @SerializedName("dLongitude")
    @Expose
    private String dLongitude;
    /**
     * Kept as text; turning it into a number needs Double.parseDouble or similar, which fails on
     * null or non-numeric text.
     */
    @SerializedName("distanceinmiles")
    @Expose
    private String distanceinmiles;
    @SerializedName("iUserId")
    @Expose
    private String iUserId;

    public String getDLatitude() {
        return dLatitude;
    }

    public String getDLongitude() {
        return dLongitude;
    }

    public String getDistanceinmiles() {
        return distanceinmiles;
    }

    public String getIUserId() {
        return iUserId;
    }

    public void setDLatitude(String dLatitude) {
        this.dLatitude = dLatitude;
    }

    public void setDLongitude(String dLongitude) {
        this.dLongitude = dLongitude;
    }

    public void setDistanceinmiles(String distanceinmiles) {
        this.distanceinmiles = distanceinmiles;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

}
