/*
 * Gson target for a list of saved cards: a status code, a message, a record count kept as text,
 * and the cards themselves in an observable list.
 */
package com.h20.customer.model.userCard;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCards {

    @SerializedName("totalRecord")
    @Expose
    private String totalRecord;

    /**
     * Starts as an empty list, so getResult is not null when the reply omits the key, because Gson
     * builds the object through the default constructor. setResult swaps in a different list
     * object, so list-change callbacks registered on the old list stop firing.
     */
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = new ObservableArrayList<>();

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

    public ObservableArrayList<Result> getResult() {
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

    public void setResult(ObservableArrayList<Result> result) {
        this.result = result;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
