/*
 * Models one bulk order as Gson reads it: customer name, mobile, profile picture, status, order
 * dates, products, notifications, rating and tip fields. Two local flags, bottleOpen and
 * returnBottleOpen, carry no JSON annotations and start false. Their setters are the only ones
 * that notify bound views; every other setter just stores its value.
 */
package com.h20.customer.model.bulkOrderData;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.h20.customer.model.orderData.Notification;
import com.h20.customer.model.orderData.OrderDetail;

import java.util.List;

/**
 * BaseObservable supplies notifyPropertyChanged, and only the two flag setters below call it.
 */
public class Result extends BaseObservable {


    /**
     * Stored as a String, and no date parsing or checking happens in this class.
     */
    @SerializedName("iOrderReceiveDateTime")
    @Expose
    private String iOrderReceiveDateTime;

    @SerializedName("txProfilePic")
    @Expose
    private String txProfilePic;

    @SerializedName("eStatus")
    @Expose
    private String eStatus;

    /**
     * vMobileno and iMobileExtension are stored separately, and nothing here joins them into one
     * number.
     */
    @SerializedName("vMobileno")
    @Expose private String vMobileno;

    @SerializedName("iMobileExtension")
    @Expose private Integer iMobileExtension;

    @SerializedName("vFirstName")
    @Expose private String vFirstName;

    @SerializedName("vLastName")
    @Expose private String vLastName;

    @SerializedName("iUserId")
    @Expose private Integer iUserId;

    @SerializedName("dtOrderStartDate")
    @Expose private String dtOrderStartDate;

    @SerializedName("dtOrderEndDate")
    @Expose private String dtOrderEndDate;

    @SerializedName("dtOrderDate")
    @Expose
    private String dtOrderDate;

    /**
     * Stays null, not empty, when the Product key is missing, so callers must null-check before
     * iterating.
     */
    @SerializedName("Product")
    @Expose
    private List<OrderDetail> product = null;


    /**
     * Also null when the key is absent, since, unlike result in BulkOrderData, it has no empty
     * default.
     */
    @SerializedName("notification")
    @Expose
    private ObservableArrayList<Notification> notification = null;


    @SerializedName("fAvgRating")
    @Expose
    private String fAvgRating;

    /**
     * isRated and isTipGiven are Integer, so they are null when absent, and a comparison that
     * unboxes them then throws.
     */
    @SerializedName("isRated")
    @Expose
    private Integer isRated;

    @SerializedName("tiIsOnDemand")
    @Expose
    private String tiIsOnDemand;

    @SerializedName("isTipGiven")
    @Expose
    private Integer isTipGiven;

    private Boolean bottleOpen = false;
    private Boolean returnBottleOpen = false;


    @Bindable
    public Boolean getBottleOpen() {
        return bottleOpen;
    }

    @Bindable
    public Boolean getReturnBottleOpen() {
        return returnBottleOpen;
    }

    public String getDtOrderDate() {
        return dtOrderDate;
    }

    public String getDtOrderEndDate() {
        return dtOrderEndDate;
    }

    public String getDtOrderStartDate() {
        return dtOrderStartDate;
    }

    public String getEStatus() {
        return eStatus;
    }

    public String getFAvgRating() {
        return fAvgRating;
    }

    public Integer getIMobileExtension() {
        return iMobileExtension;
    }

    public String getIOrderReceiveDateTime() {
        return iOrderReceiveDateTime;
    }

    public Integer getIUserId() {
        return iUserId;
    }

    public Integer getIsRated() {
        return isRated;
    }

    public Integer getIsTipGiven() {
        return isTipGiven;
    }

    public ObservableArrayList<Notification> getNotification() {
        return notification;
    }

    public List<OrderDetail> getProduct() {
        return product;
    }

    public String getTiIsOnDemand() {
        return tiIsOnDemand;
    }

    public String getTxProfilePic() {
        return txProfilePic;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public String getVLastName() {
        return vLastName;
    }

    public String getVMobileno() {
        return vMobileno;
    }

    @Bindable
    public void setBottleOpen(Boolean bottleOpen) {
        this.bottleOpen = bottleOpen;
        // Notifies with the raw id 9. That id has to be the generated id for bottleOpen, or bound
        // views do not refresh.
        notifyPropertyChanged(9);
    }

    /**
     * This and the other plain setters do not notify, so bound views see the change only after a
     * later notification or rebind.
     */
    public void setDtOrderDate(String dtOrderDate) {
        this.dtOrderDate = dtOrderDate;
    }

    public void setDtOrderEndDate(String dtOrderEndDate) {
        this.dtOrderEndDate = dtOrderEndDate;
    }

    public void setDtOrderStartDate(String dtOrderStartDate) {
        this.dtOrderStartDate = dtOrderStartDate;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public void setFAvgRating(String fAvgRating) {
        this.fAvgRating = fAvgRating;
    }

    public void setIMobileExtension(Integer iMobileExtension) {
        this.iMobileExtension = iMobileExtension;
    }

    public void setIOrderReceiveDateTime(String iOrderReceiveDateTime) {
        this.iOrderReceiveDateTime = iOrderReceiveDateTime;
    }

    public void setIUserId(Integer iUserId) {
        this.iUserId = iUserId;
    }

    public void setIsRated(Integer isRated) {
        this.isRated = isRated;
    }

    public void setIsTipGiven(Integer isTipGiven) {
        this.isTipGiven = isTipGiven;
    }

    public void setNotification(ObservableArrayList<Notification> notification) {
        this.notification = notification;
    }

    public void setProduct(List<OrderDetail> product) {
        this.product = product;
    }

    @Bindable
    public void setReturnBottleOpen(Boolean returnBottleOpen) {
        this.returnBottleOpen = returnBottleOpen;
        // The raw id 83 must be the generated id for returnBottleOpen, the same rule as id 9
        // above.
        notifyPropertyChanged(83);
    }
    

    public void setTiIsOnDemand(String tiIsOnDemand) {
        this.tiIsOnDemand = tiIsOnDemand;
    }

    public void setTxProfilePic(String txProfilePic) {
        this.txProfilePic = txProfilePic;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public void setVMobileno(String vMobileno) {
        this.vMobileno = vMobileno;
    }
}
