/*
 * Describes one product in the remaining-bottle reply: its id, name, price, deposit fee, image,
 * category, quantity and two status strings, all as text, plus a boxed count of remaining empty
 * bottles. Every getter returns its field unchanged except the count, which replaces null with 0.
 */
package com.h20.customer.model.remaininBottle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("iProductId")
    @Expose
    private String iProductId;
    @SerializedName("vProductName")
    @Expose
    private String vProductName;
    /**
     * Price and deposit fee are strings, so any total needs them parsed first. Parsing fails if
     * the server sends an empty or non-numeric value.
     */
    @SerializedName("fPrice")
    @Expose
    private String fPrice;
    @SerializedName("fDepositfee")
    @Expose
    private String fDepositfee;
    @SerializedName("vProductImage")
    @Expose
    private String vProductImage;
    @SerializedName("iCategoryId")
    @Expose
    private String iCategoryId;
    /**
     * The quantity is also text, unlike the remaining-bottle count, which Gson reads as an
     * Integer.
     */
    @SerializedName("iQuantity")
    @Expose
    private String iQuantity;
    @SerializedName("eStatus")
    @Expose
    private String eStatus;
    @SerializedName("eDelete")
    @Expose
    private String eDelete;
    @SerializedName("vCategoryName")
    @Expose
    private String vCategoryName;
    /**
     * Gson leaves this null when the key is missing or the JSON value is null.
     */
    @SerializedName("iRemainingEmptyBottle")
    @Expose
    private Integer iRemainingEmptyBottle;

    public String getEDelete() {
        return eDelete;
    }

    public String getEStatus() {
        return eStatus;
    }

    public String getFDepositfee() {
        return fDepositfee;
    }

    public String getFPrice() {
        return fPrice;
    }

    public String getICategoryId() {
        return iCategoryId;
    }

    public String getIProductId() {
        return iProductId;
    }

    public String getIQuantity() {
        return iQuantity;
    }

    /**
     * Turns null into 0, so callers can unbox or add without a null check. For example, a reply
     * without "iRemainingEmptyBottle" reports 0. The cost is that a missing count cannot be told
     * apart from a real zero.
     */
    public Integer getIRemainingEmptyBottle() {
        return iRemainingEmptyBottle != null ? iRemainingEmptyBottle : 0;
    }

    public String getVCategoryName() {
        return vCategoryName;
    }

    public String getVProductImage() {
        return vProductImage;
    }

    public String getVProductName() {
        return vProductName;
    }

    public void setEDelete(String eDelete) {
        this.eDelete = eDelete;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public void setFDepositfee(String fDepositfee) {
        this.fDepositfee = fDepositfee;
    }

    public void setFPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    public void setICategoryId(String iCategoryId) {
        this.iCategoryId = iCategoryId;
    }

    public void setIProductId(String iProductId) {
        this.iProductId = iProductId;
    }

    public void setIQuantity(String iQuantity) {
        this.iQuantity = iQuantity;
    }

    /**
     * Stores null as given. Only the getter hides it by returning 0.
     */
    public void setIRemainingEmptyBottle(Integer iRemainingEmptyBottle) {
        this.iRemainingEmptyBottle = iRemainingEmptyBottle;
    }

    public void setVCategoryName(String vCategoryName) {
        this.vCategoryName = vCategoryName;
    }

    public void setVProductImage(String vProductImage) {
        this.vProductImage = vProductImage;
    }

    public void setVProductName(String vProductName) {
        this.vProductName = vProductName;
    }
}
