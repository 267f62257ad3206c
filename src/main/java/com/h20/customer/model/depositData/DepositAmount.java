/*
 * Holds a deposit response read by Gson: a status code, a message and a nested Result that carries
 * the amount. The constructor lets callers build the same shape by hand.
 */
package com.h20.customer.model.depositData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepositAmount {

    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Stays null when the JSON has no "result" key, so callers must null-check it before reading
     * the amount.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public DepositAmount(Integer responseStatus, String msg, Result result) {
        this.responseStatus = responseStatus;
        this.msg = msg;
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public Result getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
