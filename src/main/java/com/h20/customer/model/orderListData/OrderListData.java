/*
 * Holds one page of the order-list response as Gson maps it: a message, a numeric status, a record
 * count kept as a string, and the list of Result orders. The list is an ObservableArrayList, so
 * any listeners registered on it are told when items are added or removed, without the object
 * being replaced.
 */
package com.h20.customer.model.orderListData;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderListData {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Boxed Integer, so it stays null when the response omits response_status, and unboxing it
     * without a check throws.
     */
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    /**
     * Kept as a string rather than a number, so callers must parse it before comparing or doing
     * arithmetic.
     */
    @SerializedName("totalRecord")
    @Expose
    private String totalRecord;
    /**
     * Starts as an empty list, so getResult is non-null when the response lacks the key; setResult
     * swaps in another list, and listeners on the old list hear nothing of the swap.
     */
    @SerializedName("result")
    @Expose
    private ObservableArrayList<Result> result = new ObservableArrayList<Result>();

    /**
     * @return The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * @return The responseStatus
     */
    public Integer getResponseStatus() {
        return responseStatus;
    }

    /**
     * @param responseStatus The response_status
     */
    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * @return The totalRecord
     */
    public String getTotalRecord() {
        return totalRecord;
    }

    /**
     * @param totalRecord The totalRecord
     */
    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * @return The result
     */
    public ObservableArrayList<Result> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ObservableArrayList<Result> result) {
        this.result = result;
    }

}
