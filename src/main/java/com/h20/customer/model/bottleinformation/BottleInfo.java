package com.h20.customer.model.bottleinformation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of plant/bottle-information: status, message and the one bottle.
 */
public class BottleInfo {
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
