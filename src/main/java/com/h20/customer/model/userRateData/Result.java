/*
 * Holds the avarage value and the list of Rating entries from a rating response; Gson fills them
 * from the keys avarage and rating.
 */
package com.h20.customer.model.userRateData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("avarage")
    @Expose
    private String avarage;
    @SerializedName("rating")
    @Expose
    private List<Rating> rating = null;

    public String getAvarage() {
        return avarage;
    }

    public List<Rating> getRating() {
        return rating;
    }

    public void setAvarage(String avarage) {
        this.avarage = avarage;
    }

    public void setRating(List<Rating> rating) {
        this.rating = rating;
    }
}
