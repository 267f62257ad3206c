/*
 * Gson parses a settings response envelope into this bean: a message, a numeric response_status,
 * and a list of setting.Result entries under the result key.
 */
package com.h20.customer.model.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingData {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    /**
     * The list starts as null and stays null when the response has no result key, so callers must
     * check it before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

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

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

}
