/*
 * Holds the two numbers from a credit reply, rating and credit. Gson reads them as boxed Doubles,
 * so a missing key gives null rather than zero, and callers that unbox must check for null first.
 */
package com.h20.customer.model.userCredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("credit")
    @Expose
    private Double credit;

    public Double getCredit() {
        return credit;
    }

    public Double getRating() {
        return rating;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }
}
