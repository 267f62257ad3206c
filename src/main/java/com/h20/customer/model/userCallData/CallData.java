/*
 * Gson parses a response envelope into this bean: a message, a numeric response_status, and one
 * userCallData.Result under the result key.
 */
package com.h20.customer.model.userCallData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallData {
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
