/*
 * Holds one order notification as Gson reads it: order id, type, message and creation time as
 * strings, plus an update time of unknown shape. Because it is Serializable, it can be stored with
 * Java serialization, for example in an Intent extra.
 */
package com.h20.customer.model.orderData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("iOrderId")
    @Expose
    private String iOrderId;
    @SerializedName("eType")
    @Expose
    private String eType;
    @SerializedName("txMessage")
    @Expose
    private String txMessage;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds: null, a String, a Double for a
     * number, a List for an array or a map for an object.
     */
    @SerializedName("iUpdatedAt")
    @Expose
    private Object iUpdatedAt;

    public String getEType() {
        return eType;
    }

    public String getICreatedAt() {
        return iCreatedAt;
    }

    public String getIOrderId() {
        return iOrderId;
    }

    public Object getIUpdatedAt() {
        return iUpdatedAt;
    }

    public String getTxMessage() {
        return txMessage;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }

    public void setICreatedAt(String iCreatedAt) {
        this.iCreatedAt = iCreatedAt;
    }

    public void setIOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    public void setIUpdatedAt(Object iUpdatedAt) {
        this.iUpdatedAt = iUpdatedAt;
    }

    public void setTxMessage(String txMessage) {
        this.txMessage = txMessage;
    }

}
