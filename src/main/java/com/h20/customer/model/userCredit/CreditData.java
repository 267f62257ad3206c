/*
 * Gson target for a credit reply: a status code, a message and one Result carrying rating and
 * credit values. result is null when the reply lacks that key.
 */
package com.h20.customer.model.userCredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditData {

    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * This is a boxed Integer, so a missing response_status gives null, and unboxing that null
     * into an int throws.
     */
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;

    @SerializedName("msg")
    @Expose
    private String msg;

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
