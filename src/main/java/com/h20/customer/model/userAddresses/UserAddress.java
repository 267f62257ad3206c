/*
 * Gson parses an address-list response into this bean: a message, a numeric response_status, a
 * totalRecord count kept as a String, and the addresses under result. The list is an
 * ObservableArrayList, so data-binding observers of it are told about items added to or removed
 * from that list.
 */
package com.h20.customer.model.userAddresses;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddress {
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("totalRecord")
    @Expose
    private String totalRecord;
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = new ObservableArrayList<>();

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

    public ObservableArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ObservableArrayList<Result> result) {
        this.result = result;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
