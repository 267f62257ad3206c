/*
 * Gson target for the reply to adding a card: a status code, a message, a record count kept as
 * text, and the single card the server returns, held as one Result rather than a list.
 */
package com.h20.customer.model.userCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddCard {

    @SerializedName("totalRecord")
    @Expose
    private String totalRecord;

    /**
     * Starts null and stays null when the reply has no result key, so callers must check getResult
     * before reading card fields.
     */
    @SerializedName("result")
    @Expose
    private Result result = null;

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

    public String getTotalRecord() {
        return totalRecord;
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

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
