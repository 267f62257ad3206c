/*
 * Maps a remaining-bottle reply from JSON into a status number, a message and a list of product
 * entries, each with its remaining empty-bottle count.
 */
package com.h20.customer.model.remaininBottle;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemainingBottleData {
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Starts as null, so getResult returns null when the reply has no "result" key. Callers must
     * check for null before iterating.
     */
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = null;

    public String getMsg() {
        return msg;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public ObservableArrayList<Result> getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * The list is an ObservableArrayList, so data-bound views can observe it. Setting a new list
     * replaces the instance those views were watching.
     */
    public void setResult(ObservableArrayList<Result> result) {
        this.result = result;
    }
}
