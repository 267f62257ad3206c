/*
 * Maps a status and message response envelope for Gson, where each field accepts either of two
 * JSON key names on input.
 */
package com.h20.customer.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Generic {


    /**
     * Reads "response_status" or "status"; when Gson writes this object out, it uses only
     * "response_status".
     */
    @SerializedName(value = "response_status", alternate = "status")
    @Expose
    private Integer status;
    @SerializedName(value = "msg", alternate = "message")
    @Expose
    private String message;

    public String getMsg() {
        return message;
    }

    public Integer getResponseStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.message = msg;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.status = responseStatus;
    }

}
