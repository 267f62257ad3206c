/*
 * Models one order from the order-list response as a data-binding observable. Gson fills the
 * annotated fields, while fractionColor and remainingTime are set at runtime and announce their
 * changes to bound views. Most members pass values straight through as strings. No getter returns
 * the raw orderDetails list: four getters each build a fresh copy, filtered by whether an item's
 * quantity or returned-bottle count is set. typeText turns the bulk and recurring flags into a
 * label for a TextView, and itemBinding maps each detail to its list-row layout.
 */
package com.h20.customer.model.orderListData;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.h20.customer.R;
import com.h20.customer.model.orderData.OrderDetail;

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;


/**
 * Extends BaseObservable so the two runtime-set values can call notifyPropertyChanged; the
 * Gson-mapped setters raise no change events.
 */
public class Result extends BaseObservable {

    /**
     * Not mapped from JSON; read through getFractionColor, which turns any negative value into 0,
     * and written through setFractionColor, which notifies binding id 33.
     */
    private double fractionColor;
    /**
     * Not mapped from JSON either; its setter notifies binding id 82, so a bound view refreshes
     * each time a new value is set.
     */
    private String remainingTime;
    /**
     * One binding per instance: each OrderDetail in a list bound through it is inflated with
     * row_order_list and handed to the layout under variable id 67.
     */
    public final ItemBinding<OrderDetail> itemBinding = ItemBinding.of(67, R.layout.row_order_list);
    /**
     * Starts as "" so getTiAddressType returns "" rather than null when the response omits the
     * key, since Gson builds the object through its implicit no-arg constructor and the
     * initializer runs.
     */
    @SerializedName("tiAddressType")
    @Expose
    private String tiAddressType="";
    /**
     * Left null when absent from the response, but getDiff reports null as "".
     */
    @SerializedName("diff")
    @Expose
    private String diff;
    @SerializedName("second_different")
    @Expose
    private String secondDifferent;
    @SerializedName("iOrderId")
    @Expose
    private String iOrderId;
    @SerializedName("ePaymentReceived")
    @Expose
    private String ePaymentReceived;
    @SerializedName("iUserId")
    @Expose
    private String iUserId;
    @SerializedName("vAddress")
    @Expose
    private String vAddress;
    @SerializedName("tiIsOnDemand")
    @Expose
    private String tiIsOnDemand;
    @SerializedName("txTransactionResponse")
    @Expose
    private String txTransactionResponse;
    @SerializedName("iCardId")
    @Expose
    private String iCardId;
    @SerializedName("vOrderNumber")
    @Expose
    private String vOrderNumber;
    @SerializedName("txAptSuite")
    @Expose
    private String txAptSuite;
    @SerializedName("fOrderDistanceCost")
    @Expose
    private String fOrderDistanceCost;
    @SerializedName("iOrderReceiveDateTime")
    @Expose
    private String iOrderReceiveDateTime;
    @SerializedName("dNextOrderDate")
    @Expose
    private String dNextOrderDate;
    @SerializedName("eStatus")
    @Expose
    private String eStatus;
    @SerializedName("tiIsBulk")
    @Expose
    private String tiIsBulk;
    @SerializedName("fOrderDepositfee")
    @Expose
    private String fOrderDepositfee;
    @SerializedName("iParentOrderId")
    @Expose
    private String iParentOrderId;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    @SerializedName("eRecurring")
    @Expose
    private String eRecurring;
    @SerializedName("repeatType")
    @Expose
    private String repeatType;
    @SerializedName("iUpdatedAt")
    @Expose
    private String iUpdatedAt;
    @SerializedName("vZipcode")
    @Expose
    private String vZipcode;
    @SerializedName("vUTCOffset")
    @Expose
    private String vUTCOffset;
    @SerializedName("dtOrderEndDate")
    @Expose
    private String dtOrderEndDate;
    @SerializedName("dtOrderDate")
    @Expose
    private String dtOrderDate;
    /**
     * Starts empty so the filtering getters below can iterate it even when the response has no
     * orderDetails key; setOrderDetails replaces it, and each getter reads whatever list is
     * current.
     */
    @SerializedName("orderDetails")
    @Expose
    private ObservableArrayList<OrderDetail> orderDetails = new ObservableArrayList<OrderDetail>();
    @SerializedName("fLong")
    @Expose
    private String fLong;
    @SerializedName("dtOrderStartDate")
    @Expose
    private String dtOrderStartDate;
    @SerializedName("fOrderSubTotal")
    @Expose
    private String fOrderSubTotal;
    @SerializedName("fLat")
    @Expose
    private String fLat;
    @SerializedName("vTransactionId")
    @Expose
    private String vTransactionId;
    @SerializedName("fOrderTotal")
    @Expose
    private String fOrderTotal;

    /**
     * @return The iOrderId
     */
    public String getIOrderId() {
        return iOrderId;
    }

    /**
     * @param iOrderId The iOrderId
     */
    public void setIOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    /**
     * @return The ePaymentReceived
     */
    public String getEPaymentReceived() {
        return ePaymentReceived;
    }

    /**
     * @param ePaymentReceived The ePaymentReceived
     */
    public void setEPaymentReceived(String ePaymentReceived) {
        this.ePaymentReceived = ePaymentReceived;
    }

    /**
     * @return The iUserId
     */
    public String getIUserId() {
        return iUserId;
    }

    /**
     * @param iUserId The iUserId
     */
    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    /**
     * @return The vAddress
     */
    public String getVAddress() {
        return vAddress;
    }

    /**
     * @param vAddress The vAddress
     */
    public void setVAddress(String vAddress) {
        this.vAddress = vAddress;
    }

    /**
     * @return The tiIsOnDemand
     */
    public String getTiIsOnDemand() {
        return tiIsOnDemand;
    }

    /**
     * @param tiIsOnDemand The tiIsOnDemand
     */
    public void setTiIsOnDemand(String tiIsOnDemand) {
        this.tiIsOnDemand = tiIsOnDemand;
    }

    /**
     * @return The txTransactionResponse
     */
    public String getTxTransactionResponse() {
        return txTransactionResponse;
    }

    /**
     * @param txTransactionResponse The txTransactionResponse
     */
    public void setTxTransactionResponse(String txTransactionResponse) {
        this.txTransactionResponse = txTransactionResponse;
    }

    /**
     * @return The iCardId
     */
    public String getICardId() {
        return iCardId;
    }

    /**
     * @param iCardId The iCardId
     */
    public void setICardId(String iCardId) {
        this.iCardId = iCardId;
    }

    /**
     * @return The vOrderNumber
     */
    public String getVOrderNumber() {
        return vOrderNumber;
    }

    /**
     * @param vOrderNumber The vOrderNumber
     */
    public void setVOrderNumber(String vOrderNumber) {
        this.vOrderNumber = vOrderNumber;
    }

    /**
     * @return The txAptSuite
     */
    public String getTxAptSuite() {
        return txAptSuite;
    }

    /**
     * @param txAptSuite The txAptSuite
     */
    public void setTxAptSuite(String txAptSuite) {
        this.txAptSuite = txAptSuite;
    }

    /**
     * @return The fOrderDistanceCost
     */
    public String getFOrderDistanceCost() {
        return fOrderDistanceCost;
    }

    /**
     * @param fOrderDistanceCost The fOrderDistanceCost
     */
    public void setFOrderDistanceCost(String fOrderDistanceCost) {
        this.fOrderDistanceCost = fOrderDistanceCost;
    }

    /**
     * @return The iOrderReceiveDateTime
     */
    public String getIOrderReceiveDateTime() {
        return iOrderReceiveDateTime;
    }

    /**
     * @param iOrderReceiveDateTime The iOrderReceiveDateTime
     */
    public void setIOrderReceiveDateTime(String iOrderReceiveDateTime) {
        this.iOrderReceiveDateTime = iOrderReceiveDateTime;
    }

    /**
     * @return The dNextOrderDate
     */
    public String getDNextOrderDate() {
        return dNextOrderDate;
    }

    /**
     * @param dNextOrderDate The dNextOrderDate
     */
    public void setdNextOrderDate(String dNextOrderDate) {
        this.dNextOrderDate = dNextOrderDate;
    }

    /**
     * @return The eStatus
     */
    public String getEStatus() {
        return eStatus;
    }

    /**
     * @param eStatus The eStatus
     */
    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    /**
     * @return The tiIsBulk
     */
    public String getTiIsBulk() {
        return tiIsBulk;
    }

    /**
     * @param tiIsBulk The tiIsBulk
     */
    public void setTiIsBulk(String tiIsBulk) {
        this.tiIsBulk = tiIsBulk;
    }

    /**
     * @return The fOrderDepositfee
     */
    public String getFOrderDepositfee() {
        return fOrderDepositfee;
    }

    /**
     * @param fOrderDepositfee The fOrderDepositfee
     */
    public void setFOrderDepositfee(String fOrderDepositfee) {
        this.fOrderDepositfee = fOrderDepositfee;
    }

    /**
     * @return The iParentOrderId
     */
    public String getIParentOrderId() {
        return iParentOrderId;
    }

    /**
     * @param iParentOrderId The iParentOrderId
     */
    public void setIParentOrderId(String iParentOrderId) {
        this.iParentOrderId = iParentOrderId;
    }

    /**
     * @return The iCreatedAt
     */
    public String getICreatedAt() {
        return iCreatedAt;
    }

    /**
     * @param iCreatedAt The iCreatedAt
     */
    public void setICreatedAt(String iCreatedAt) {
        this.iCreatedAt = iCreatedAt;
    }

    /**
     * @return The eRecurring
     */
    public String getERecurring() {
        return eRecurring;
    }

    /**
     * @param eRecurring The eRecurring
     */
    public void setERecurring(String eRecurring) {
        this.eRecurring = eRecurring;
    }

    /**
     * @return The repeatType
     */
    public String getRepeatType() {
        return repeatType;
    }

    /**
     * @param repeatType The repeatType
     */
    public void setRepeatType(String repeatType) {
        this.repeatType = repeatType;
    }

    /**
     * @return The iUpdatedAt
     */
    public String getIUpdatedAt() {
        return iUpdatedAt;
    }

    /**
     * @param iUpdatedAt The iUpdatedAt
     */
    public void setIUpdatedAt(String iUpdatedAt) {
        this.iUpdatedAt = iUpdatedAt;
    }

    /**
     * @return The vZipcode
     */
    public String getVZipcode() {
        return vZipcode;
    }

    /**
     * @param vZipcode The vZipcode
     */
    public void setVZipcode(String vZipcode) {
        this.vZipcode = vZipcode;
    }

    /**
     * @return The vUTCOffset
     */
    public String getVUTCOffset() {
        return vUTCOffset;
    }

    /**
     * @param vUTCOffset The vUTCOffset
     */
    public void setVUTCOffset(String vUTCOffset) {
        this.vUTCOffset = vUTCOffset;
    }

    /**
     * @return The dtOrderEndDate
     */
    public String getDtOrderEndDate() {
        return dtOrderEndDate;
    }

    /**
     * @param dtOrderEndDate The dtOrderEndDate
     */
    public void setDtOrderEndDate(String dtOrderEndDate) {
        this.dtOrderEndDate = dtOrderEndDate;
    }

    /**
     * @return The dtOrderDate
     */
    public String getDtOrderDate() {
        return dtOrderDate;
    }

    /**
     * @param dtOrderDate The dtOrderDate
     */
    public void setDtOrderDate(String dtOrderDate) {
        this.dtOrderDate = dtOrderDate;
    }

    /**
     * @return The orderDetails
     */
    public ObservableArrayList<OrderDetail> getOrderDetails() {
        // Returns a new list on every call, so adding to it or removing from it leaves the stored
        // list untouched. An item is dropped only when both counts are exactly "0": quantity "0"
        // with returned "2" is kept, both "0" is dropped, and an empty string counts as a value
        // here, unlike in getBottles.
        ObservableArrayList<OrderDetail> tempDetails = new ObservableArrayList<OrderDetail>();
        for (int i = 0; i < orderDetails.size(); i++) {
            // Both getters must return non-null strings because equals is called on their results;
            // thanks to the short-circuit OR, the returned count is only read when the quantity is
            // "0".
            if (!orderDetails.get(i).getIQuantity().equals("0") || !orderDetails.get(i).getIReturnedBottle().equals("0")) {
                tempDetails.add(orderDetails.get(i));
            }
        }
        return tempDetails;
    }

    /**
     * Gives the same shape of result as getOrderDetails, but treats an empty string like "0", so
     * quantity "" with returned "" is dropped here while getOrderDetails keeps it.
     */
    public ObservableArrayList<OrderDetail> getBottles() {
        ObservableArrayList<OrderDetail> tempDetails = new ObservableArrayList<OrderDetail>();
        // The predicate reads (quantity not "" and not "0") or (returned not "" and not "0").
        // So quantity "3" with returned "0" passes, while quantity "0" with returned "" fails.
        Observable.fromIterable(orderDetails).filter((Predicate<OrderDetail>) orderDetail ->
                (!orderDetail.getIQuantity().equals("") && !orderDetail.getIQuantity().equals("0")) || (!orderDetail.getIReturnedBottle().equals("") && !orderDetail.getIReturnedBottle().equals("0"))
        ).toList().subscribe((orderDetails1, i) -> tempDetails.addAll(orderDetails1));
        // fromIterable with no scheduler emits on the calling thread, so subscribe has already
        // filled tempDetails by the time it is returned.
        return tempDetails;
    }

    /**
     * @param orderDetails The orderDetails
     */
    public void setOrderDetails(ObservableArrayList<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * @return The fLong
     */
    public String getFLong() {
        return fLong;
    }

    /**
     * @param fLong The fLong
     */
    public void setFLong(String fLong) {
        this.fLong = fLong;
    }

    /**
     * @return The dtOrderStartDate
     */
    public String getDtOrderStartDate() {
        return dtOrderStartDate;
    }

    /**
     * @param dtOrderStartDate The dtOrderStartDate
     */
    public void setDtOrderStartDate(String dtOrderStartDate) {
        this.dtOrderStartDate = dtOrderStartDate;
    }

    /**
     * @return The fOrderSubTotal
     */
    public String getFOrderSubTotal() {
        return fOrderSubTotal;
    }

    /**
     * @param fOrderSubTotal The fOrderSubTotal
     */
    public void setFOrderSubTotal(String fOrderSubTotal) {
        this.fOrderSubTotal = fOrderSubTotal;
    }

    /**
     * @return The fLat
     */
    public String getFLat() {
        return fLat;
    }

    /**
     * @param fLat The fLat
     */
    public void setFLat(String fLat) {
        this.fLat = fLat;
    }

    /**
     * @return The vTransactionId
     */
    public String getVTransactionId() {
        return vTransactionId;
    }

    /**
     * @param vTransactionId The vTransactionId
     */
    public void setVTransactionId(String vTransactionId) {
        this.vTransactionId = vTransactionId;
    }

    /**
     * @return The fOrderTotal
     */
    public String getFOrderTotal() {
        return fOrderTotal;
    }

    /**
     * @param fOrderTotal The fOrderTotal
     */
    public void setFOrderTotal(String fOrderTotal) {
        this.fOrderTotal = fOrderTotal;
    }

    public double getFractionColor() {
        // Clamps only from below: a stored -0.4 reads as 0, while 1.7 stays 1.7. The field itself
        // keeps the negative value.
        return fractionColor<0?0:fractionColor;
    }

    public void setFractionColor(double fractionColor) {
        this.fractionColor = fractionColor;
        // Tells bound views that property 33 changed; what they read back goes through the
        // getter's clamp.
        notifyPropertyChanged(33);
    }

    public String getDiff() {
        // Gives bindings and callers "" instead of null, whether the key was missing, arrived as
        // null or was set to null.
        if(diff==null)
        return "";
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getSecondDifferent() {
        return secondDifferent;
    }

    public void setSecondDifferent(String secondDifferent) {
        this.secondDifferent = secondDifferent;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
        // Notifies id 82 on every call, even when the new value equals the old one.
        notifyPropertyChanged(82);

    }
    /**
     * Keeps items whose quantity is neither "" nor "0" and ignores returned bottles: quantity "2"
     * with returned "0" is kept, while quantity "0" with returned "3" is not. Like getBottles, the
     * list is filled synchronously before it is returned.
     */
    public ObservableArrayList<OrderDetail> getOrderBottles() {
        ObservableArrayList<OrderDetail> tempDetails = new ObservableArrayList<OrderDetail>();
        Observable.fromIterable(orderDetails).filter((Predicate<OrderDetail>) orderDetail ->
                !orderDetail.getIQuantity().equals("") && !orderDetail.getIQuantity().equals("0")
        ).toList().subscribe((orderDetails1, i) -> tempDetails.addAll(orderDetails1));
        return tempDetails;
    }
    /**
     * Mirrors getOrderBottles on the returned-bottle count: quantity "0" with returned "3" is
     * kept, and returned "" or "0" is dropped whatever the quantity.
     */
    public ObservableArrayList<OrderDetail> getOrderReturnBottles() {
        ObservableArrayList<OrderDetail> tempDetails = new ObservableArrayList<OrderDetail>();
        Observable.fromIterable(orderDetails).filter((Predicate<OrderDetail>) orderDetail ->
                !orderDetail.getIReturnedBottle().equals("") && !orderDetail.getIReturnedBottle().equals("0")
        ).toList().subscribe((orderDetails1, i) -> tempDetails.addAll(orderDetails1));
        return tempDetails;
    }
    /**
     * Builds the order-type label from two flags and returns "" unless both are non-null. A
     * tiIsBulk of "2" gives lbl_refundOrder. A tiIsBulk of "1" gives lbl_bulkOrder, and any other
     * value gives lbl_normalOrder, except when eRecurring is "1". In that case the method returns
     * fixed text instead of a resource, with repeatType on a second line in parentheses. For
     * example, tiIsBulk "1" with repeatType "Weekly" gives "Bulk - Recurring" and then "(Weekly)".
     */
    public String typeText(TextView textView) {
        // The view is used only to reach a Context for resolving the string ids.
        Context context = textView.getContext();
        if (getTiIsBulk()!=null&&getERecurring()!=null) {
            // Holds the chosen resource id; the branches that return literal text never set it.
            int id;
            // Checked first, so the refund label wins even when eRecurring is "1".
            if (getTiIsBulk().equals("2"))
                id = R.string.lbl_refundOrder;

            else if (getTiIsBulk().equals("1")) {
                if (getERecurring().equals("1"))
                    return "Bulk - Recurring \n(" + getRepeatType() + ")";
                id = R.string.lbl_bulkOrder;
            } else if (getERecurring().equals("1"))
                return "Recurring \n(" + getRepeatType() + ")";
            else
                id = R.string.lbl_normalOrder;

            // Resolved against the TextView's context, so the label comes from that context's
            // string resources.
            return context.getString(id);
        } else {
            return "";
        }
    }

    /**
     * Non-null thanks to the "" default, unless setTiAddressType(null) is called or the response
     * sends an explicit null for the key.
     */
    public String getTiAddressType() {
        return tiAddressType;
    }

    public void setTiAddressType(String tiAddressType) {
        this.tiAddressType = tiAddressType;
    }

}
