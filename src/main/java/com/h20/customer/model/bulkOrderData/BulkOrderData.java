/*
 * Wraps a bulk-order list response: a message, a status code and the order entries of this
 * package's Result type, which Gson maps from the msg, response_status and result keys.
 */
package com.h20.customer.model.bulkOrderData;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkOrderData{

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;

    /**
     * Starts empty, so getResult() is not null when the key is missing. setResult swaps the
     * instance, so observers on the old list hear nothing after that.
     */
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = new ObservableArrayList<>();

    public String getMsg() {
        return msg;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public ObservableArrayList<Result> getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(ObservableArrayList<Result> result) {
        this.result = result;
    }


}
