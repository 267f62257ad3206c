package com.h20.customer.model.previousorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of order/previous-order-detail: status, message and the previous order.
 */
public class PreviousOrderDetails {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("result")
    @Expose
    private Result result;

    public String getMsg() {
        return msg;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public Result getResult() {
        return result;
    }
}
