/*
 * Holds one line of a previous order as Gson reads it from JSON, with each key mapped to a field
 * by its @SerializedName value and reached through plain getters and setters. The previous-order
 * Result keeps a list of these objects in its orderDetails field. Nothing here computes or checks
 * anything: every value, including the numeric ones, is kept as the text Gson produced, and a key
 * missing from the JSON leaves its field null.
 */
package com.h20.customer.model.previousorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    /**
     * Every field is a String, even where the JSON value is numeric; Gson's default string
     * handling also accepts a JSON number and stores its text, so 12 arrives as "12" and a caller
     * must parse it before any arithmetic.
     */
    @SerializedName("fDepositFee")
    @Expose
    private String fDepositFee;
    @SerializedName("fPrice")
    @Expose
    private String fPrice;
    @SerializedName("iCustomerBottleCount")
    @Expose
    private String iCustomerBottleCount;
    @SerializedName("iCustomerPreviousBottleCount")
    @Expose
    private String iCustomerPreviousBottleCount;
    @SerializedName("iDriverEmptyBottle")
    @Expose
    private String iDriverEmptyBottle;
    @SerializedName("iDriverFilledBottle")
    @Expose
    private String iDriverFilledBottle;
    @SerializedName("iDriverReturnBottle")
    @Expose
    private String iDriverReturnBottle;
    @SerializedName("iOrderDetailId")
    @Expose
    private String iOrderDetailId;
    @SerializedName("iOrderId")
    @Expose
    private String iOrderId;
    @SerializedName("iProductId")
    @Expose
    private String iProductId;
    @SerializedName("iQuantity")
    @Expose
    private String iQuantity;
    @SerializedName("iReturnedBottle")
    @Expose
    private String iReturnedBottle;
    @SerializedName("iServedQuantity")
    @Expose
    private String iServedQuantity;
    @SerializedName("vProductName")
    @Expose
    private String vProductName;

    /**
     * Getters return the stored reference as is, so a value the JSON omitted comes back null and
     * nothing converts it or supplies a default.
     */
    public String getFDepositFee() {
        return fDepositFee;
    }

    public String getFPrice() {
        return fPrice;
    }

    public String getICustomerBottleCount() {
        return iCustomerBottleCount;
    }

    public String getICustomerPreviousBottleCount() {
        return iCustomerPreviousBottleCount;
    }

    public String getIDriverEmptyBottle() {
        return iDriverEmptyBottle;
    }

    public String getIDriverFilledBottle() {
        return iDriverFilledBottle;
    }

    public String getIDriverReturnBottle() {
        return iDriverReturnBottle;
    }

    public String getIOrderDetailId() {
        return iOrderDetailId;
    }

    public String getIOrderId() {
        return iOrderId;
    }

    public String getIProductId() {
        return iProductId;
    }

    public String getIQuantity() {
        return iQuantity;
    }

    public String getIReturnedBottle() {
        return iReturnedBottle;
    }

    public String getIServedQuantity() {
        return iServedQuantity;
    }

    public String getVProductName() {
        return vProductName;
    }

    /**
     * Setters overwrite the field with no check, so null or non-numeric text is accepted and later
     * returned unchanged; no listener is notified, unlike the user-entry setters of the
     * productData Result.
     */
    public void setFDepositFee(String fDepositFee) {
        this.fDepositFee = fDepositFee;
    }

    public void setFPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    /**
     * Setters are independent of one another, so fields can be filled in any order, and any field
     * left untouched still reads as null.
     */
    public void setICustomerBottleCount(String iCustomerBottleCount) {
        this.iCustomerBottleCount = iCustomerBottleCount;
    }

    public void setICustomerPreviousBottleCount(String iCustomerPreviousBottleCount) {
        this.iCustomerPreviousBottleCount = iCustomerPreviousBottleCount;
    }

    public void setIDriverEmptyBottle(String iDriverEmptyBottle) {
        this.iDriverEmptyBottle = iDriverEmptyBottle;
    }

    public void setIDriverFilledBottle(String iDriverFilledBottle) {
        this.iDriverFilledBottle = iDriverFilledBottle;
    }

    public void setIDriverReturnBottle(String iDriverReturnBottle) {
        this.iDriverReturnBottle = iDriverReturnBottle;
    }

    public void setIOrderDetailId(String iOrderDetailId) {
        this.iOrderDetailId = iOrderDetailId;
    }

    public void setIOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    public void setIProductId(String iProductId) {
        this.iProductId = iProductId;
    }

    public void setIQuantity(String iQuantity) {
        this.iQuantity = iQuantity;
    }

    public void setIReturnedBottle(String iReturnedBottle) {
        this.iReturnedBottle = iReturnedBottle;
    }

    public void setIServedQuantity(String iServedQuantity) {
        this.iServedQuantity = iServedQuantity;
    }

    public void setVProductName(String vProductName) {
        this.vProductName = vProductName;
    }

}
