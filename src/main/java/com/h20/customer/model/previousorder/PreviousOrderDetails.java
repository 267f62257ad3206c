package com.h20.customer.model.previousorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.h20.customer.model.common.Generic;

/**
 * Envelope of order/previous-order-detail: status, message and the previous order.
 */
public class PreviousOrderDetails extends Generic {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
