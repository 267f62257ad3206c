package com.h20.customer.model.directionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A distance as the matrix gives it: display text ("12.4 mi", "950 ft").
 */
public class Distance {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
