package com.h20.customer.model.directionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One origin-destination pair of a distance matrix answer: its status and distance.
 */
public class Element {

    @SerializedName("distance")
    @Expose
    private Distance distance;
    @SerializedName("status")
    @Expose
    private String status;

    public Distance getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }
}
