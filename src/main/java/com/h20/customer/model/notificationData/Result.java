/*
 * Describes one notification entry as Gson reads it, with every field a string. Identity is
 * defined by notification id, so collections treat two entries with the same id as one item. Both
 * equals and hashCode rest only on iNotificationId, which keeps the hash contract: equal entries
 * share a hash.
 */
package com.h20.customer.model.notificationData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("iNotificationId")
    @Expose
    private String iNotificationId;
    @SerializedName("txMessage")
    @Expose
    private String txMessage;
    @SerializedName("iOrderId")
    @Expose
    private String iOrderId;
    @SerializedName("eReadStatus")
    @Expose
    private String eReadStatus;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    @SerializedName("eType")
    @Expose
    private String eType;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("senderFirstName")
    @Expose
    private String senderFirstName ;
    @SerializedName("senderLastName")
    @Expose
    private String senderLastName;
    /**
     * A string here, unlike the int flag of the same name in orderData.Driverinfo.
     */
    @SerializedName("isRated")
    @Expose
    private String isRated;
    @SerializedName("vOrderNumber")
    @Expose
    private String vOrderNumber;

    public String getEReadStatus() {
        return eReadStatus;
    }

    public String getEType() {
        return eType;
    }

    public String getICreatedAt() {
        return iCreatedAt;
    }

    public String getINotificationId() {
        return iNotificationId;
    }

    public String getIOrderId() {
        return iOrderId;
    }

    public String getIsRated() {
        return isRated;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public String getTime() {
        return time;
    }

    public String getTxMessage() {
        return txMessage;
    }

    public String getVOrderNumber() {
        return vOrderNumber;
    }

    public void setEReadStatus(String eReadStatus) {
        this.eReadStatus = eReadStatus;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }

    public void setICreatedAt(String iCreatedAt) {
        this.iCreatedAt = iCreatedAt;
    }

    public void setINotificationId(String iNotificationId) {
        this.iNotificationId = iNotificationId;
    }

    public void setIOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    public void setIsRated(String isRated) {
        this.isRated = isRated;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTxMessage(String txMessage) {
        this.txMessage = txMessage;
    }

    public void setVOrderNumber(String vOrderNumber) {
        this.vOrderNumber = vOrderNumber;
    }

    /**
     * Two entries are equal when the other is a Result whose id equals this one's id; the message,
     * read status and every other field are ignored. For example, an entry with id "12" read
     * before and after being marked read compares equal, so list lookups such as contains or
     * indexOf find the older copy.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Rejects other types before the cast below, so the cast cannot throw ClassCastException.
        if (!(o instanceof Result)) {
            return false;
        }

        if ( ((Result)o) .getINotificationId().equals(this.iNotificationId)){
            return  true;
        }
        return  false;
    }

    /**
     * Hashes the id alone to match equals; a null id hashes to 0 instead of throwing.
     */
    @Override
    public int hashCode() {
        return iNotificationId == null ? 0 : iNotificationId.hashCode();
    }
}
