/*
 * Models one product read by Gson from JSON, plus two fields the user fills in, the chosen
 * quantity and the return, which have no @SerializedName. It extends BaseObservable so bound views
 * learn of changes to those two fields, and it implements Parcelable so a product, user entries
 * included, can pass between Android components. The parcel constructor and writeToParcel must
 * list the fields in the same order and with the same types.
 */
package com.h20.customer.model.productData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result extends BaseObservable implements Parcelable {


    @SerializedName("iProductId")
    @Expose
    private String iProductId;
    @SerializedName("vProductName")
    @Expose
    private String vProductName;
    @SerializedName("vCategoryName")
    @Expose
    private String vCategoryName;
    @SerializedName("iQuantity")
    @Expose
    private String iQuantity;

    /**
     * Starts at "0" when built through the no-arg constructor, which Gson also uses, so a new
     * product shows zero selected.
     */
    private String userEnteredQuantity = "0";
    /**
     * Starts empty rather than "0", and its getter returns it raw, so callers see "" or null here,
     * not a number.
     */
    private String userEnteredReturn = "";
    @SerializedName("fPrice")
    @Expose
    private String fPrice;
    /**
     * The JSON key is spelled "fDepositfee" with a lower-case f in its last part, and Gson matches
     * keys by exact case, so a response sending "fDepositFee" would leave this field null.
     */
    @SerializedName("fDepositfee")
    @Expose
    private String fDepositFee;
    @SerializedName("vProductImage")
    @Expose
    private String vProductImage;
    @SerializedName("eStatus")
    @Expose
    private String eStatus;
    @SerializedName("eDelete")
    @Expose
    private String eDelete;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    @SerializedName("iUpdatedAt")
    @Expose
    private String iUpdatedAt;
    @SerializedName("on_hand")
    @Expose
    private String onHand;

    /**
     * Primitive, so a missing key reads as 0. It is written to the parcel as an int after the
     * strings.
     */
    @SerializedName("isAvailable")
    @Expose
    private int isAvailable;

    public Result(){

    }

    /**
     * Reads fourteen strings and then one int, in exactly the order writeToParcel writes them;
     * changing one side without the other shifts every later read.
     */
    protected Result(Parcel in) {
        iProductId = in.readString();
        vProductName = in.readString();
        vCategoryName = in.readString();
        iQuantity = in.readString();
        userEnteredQuantity = in.readString();
        userEnteredReturn = in.readString();
        fPrice = in.readString();
        fDepositFee = in.readString();
        vProductImage = in.readString();
        eStatus = in.readString();
        eDelete = in.readString();
        iCreatedAt = in.readString();
        iUpdatedAt = in.readString();
        onHand = in.readString();
        isAvailable = in.readInt();
    }

    public String getEDelete() {
        return eDelete;
    }

    public String getEStatus() {
        return eStatus;
    }

    public String getFDepositFee() {
        return fDepositFee;
    }

    public String getFPrice() {
        return fPrice;
    }

    public String getICreatedAt() {
        return iCreatedAt;
    }

    public String getIProductId() {
        return iProductId;
    }

    public String getIQuantity() {
        return iQuantity;
    }

    public String getIUpdatedAt() {
        return iUpdatedAt;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public String getOnHand() {
        return onHand;
    }

    /**
     * Maps null or empty text to "0": after setUserEnteredQuantity(""), this returns "0", while
     * the field, and so the parcel, still holds "".
     */
    public String getUserEnteredQuantity() {
        if (userEnteredQuantity != null && !userEnteredQuantity.equals(""))
            return userEnteredQuantity;
        else
            return "0";
    }

    public String getUserEnteredReturn() {
        return userEnteredReturn;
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

    public void setFDepositFee(String fDepositFee) {
        this.fDepositFee = fDepositFee;
    }

    public void setFPrice(String fPrice) {
        this.fPrice = fPrice;
    }

    public void setICreatedAt(String iCreatedAt) {
        this.iCreatedAt = iCreatedAt;
    }

    public void setIProductId(String iProductId) {
        this.iProductId = iProductId;
    }

    public void setIQuantity(String iQuantity) {
        this.iQuantity = iQuantity;
    }

    public void setIUpdatedAt(String iUpdatedAt) {
        this.iUpdatedAt = iUpdatedAt;
    }

    public void setOnHand(String onHand) {
        this.onHand = onHand;
    }

    /**
     * Only this setter and setUserEnteredReturn call notifyPropertyChanged; every other setter
     * changes its field without telling bound views.
     */
    public void setUserEnteredQuantity(String userEnteredQuantity) {
        this.userEnteredQuantity = userEnteredQuantity;
        // generated binding id of userEnteredQuantity
        notifyPropertyChanged(97);
    }

    public void setUserEnteredReturn(String userEnteredReturn) {
        this.userEnteredReturn = userEnteredReturn;
        // generated binding id of userEnteredReturn
        notifyPropertyChanged(98);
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

    /**
     * Zero because the parcel holds only strings and an int, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so fields the server left unset
        // stay null after the round trip.
        dest.writeString(iProductId);
        dest.writeString(vProductName);
        dest.writeString(vCategoryName);
        dest.writeString(iQuantity);
        dest.writeString(userEnteredQuantity);
        dest.writeString(userEnteredReturn);
        dest.writeString(fPrice);
        dest.writeString(fDepositFee);
        dest.writeString(vProductImage);
        dest.writeString(eStatus);
        dest.writeString(eDelete);
        dest.writeString(iCreatedAt);
        dest.writeString(iUpdatedAt);
        dest.writeString(onHand);
        dest.writeInt(isAvailable);
    }

    /**
     * Android looks up this static field by name to rebuild parcelled instances; createFromParcel
     * delegates to the parcel constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}
