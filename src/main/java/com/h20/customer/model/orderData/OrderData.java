/*
 * Gson envelope for an order reply: a status code, a message and the nested order Result.
 */
package com.h20.customer.model.orderData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderData {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    /**
     * Null if the reply lacks "result"; the status and message are boxed too, so all three can be
     * null.
     */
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
