/*
 * Carries the single deposit figure from the "deposite" key, boxed so that a missing key reads as
 * null rather than 0.
 */
package com.h20.customer.model.depositData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("deposite")
    @Expose
    private Double deposite;

    public Double getDeposite() {
        return deposite;
    }

    public void setDeposite(Double deposite) {
        this.deposite = deposite;
    }

}
