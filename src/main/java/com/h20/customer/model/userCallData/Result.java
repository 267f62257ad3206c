/*
 * Gson fills this bean from the result object of a CallData response. Its single String field is
 * null when the key is absent.
 */
package com.h20.customer.model.userCallData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("availNumber")
    @Expose
    private String availNumber;

    public String getAvailNumber() {
        return availNumber;
    }

    public void setAvailNumber(String availNumber) {
        this.availNumber = availNumber;
    }

}
