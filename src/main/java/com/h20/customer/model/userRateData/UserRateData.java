/*
 * Top-level rating response read by Gson. It holds a message, a numeric status, the nested Result
 * with avarage and the entries, and a total record count kept as text.
 */
package com.h20.customer.model.userRateData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRateData {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * This is a boxed Integer, so a missing key leaves null, and unboxing it to int would throw a
     * NullPointerException.
     */
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("result")
    @Expose
    private Result result;
    @SerializedName("totalRecord")
    @Expose
    private String totalRecord;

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
