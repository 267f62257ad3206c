/*
 * Maps a reason-list reply from JSON into a status number, a message and a list of reason entries.
 */
package com.h20.customer.model.reasonData;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReasonData {

    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Starts as an empty ObservableArrayList, so if the reply has no "result" key, callers get an
     * empty list rather than null. Being observable lets data-bound views react when items are
     * added or removed.
     */
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = new ObservableArrayList<Result>();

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
     * Replacing the list swaps the whole instance, so observers attached to the old list stop
     * seeing changes.
     */
    public void setResult(ObservableArrayList<Result> result) {
        this.result = result;
    }
}
