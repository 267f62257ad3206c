/*
 * Gson envelope that wraps the geo-settings Result with a status code and a message.
 */
package com.h20.customer.model.geosetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoSettings {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_status")
    @Expose
    private int responseStatus;
    @SerializedName("result")
    @Expose
    private Result result;

    public String getMsg() {
        return msg;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public Result getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
