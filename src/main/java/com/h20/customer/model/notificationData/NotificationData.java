/*
 * Gson envelope for a notification list reply: a status, a message, the notification entries and a
 * total record count sent as a string.
 */
package com.h20.customer.model.notificationData;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationData {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = new ObservableArrayList<>();

    @SerializedName("totalRecord")
    @Expose
    private String totalRecord;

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
