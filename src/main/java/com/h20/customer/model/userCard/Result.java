/*
 * Holds one saved payment card as sent by the server: Gson fills each field from the JSON key
 * named in its @SerializedName, and the object can be passed between Android components through a
 * Parcel. Writing to and reading from a Parcel go through the same seven string fields in one
 * fixed order, so a new field must be added to both at the same position.
 */
package com.h20.customer.model.userCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable{

    @SerializedName("iCardId")
    @Expose
    private String iCardId;

    @SerializedName("txCardToken")
    @Expose
    private String txCardToken;

    @SerializedName("iDefaultCard")
    @Expose
    private String iDefaultCard;

    @SerializedName("vBrand")
    @Expose
    private String vBrand;

    @SerializedName("iLastFourDigit")
    @Expose
    private String iLastFourDigit;

    @SerializedName("vExpMonth")
    @Expose
    private String vExpMonth;

    @SerializedName("vExpYear")
    @Expose
    private String vExpYear;

    public Result() {

    }

    /**
     * Rebuilds a card from a Parcel, field by field. A Parcel stores values without names, so each
     * readString must match the writeString at the same position in writeToParcel, or one field's
     * text lands in another. Null strings come back as null.
     */
    protected Result(Parcel in) {
        iCardId = in.readString();
        txCardToken = in.readString();
        iDefaultCard = in.readString();
        vBrand = in.readString();
        iLastFourDigit = in.readString();
        vExpMonth = in.readString();
        vExpYear = in.readString();
    }

    /**
     * Android uses this to recreate cards from a Parcel. newArray only allocates an array of nulls
     * of the given size.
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

    public String getICardId() {
        return iCardId;
    }

    public String getIDefaultCard() {
        return iDefaultCard;
    }

    public String getILastFourDigit() {
        return iLastFourDigit;
    }

    public String getTxCardToken() {
        return txCardToken;
    }

    public String getVBrand() {
        return vBrand;
    }

    public String getVExpMonth() {
        return vExpMonth;
    }

    public String getVExpYear() {
        return vExpYear;
    }

    public void setICardId(String iCardId) {
        this.iCardId = iCardId;
    }

    public void setIDefaultCard(String iDefaultCard) {
        this.iDefaultCard = iDefaultCard;
    }

    public void setILastFourDigit(String iLastFourDigit) {
        this.iLastFourDigit = iLastFourDigit;
    }

    public void setTxCardToken(String txCardToken) {
        this.txCardToken = txCardToken;
    }

    public void setVBrand(String vBrand) {
        this.vBrand = vBrand;
    }

    public void setVExpMonth(String vExpMonth) {
        this.vExpMonth = vExpMonth;
    }

    public void setVExpYear(String vExpYear) {
        this.vExpYear = vExpYear;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings in the same order the Parcel constructor reads them. The flags are
     * not used because every field is a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iCardId);
        dest.writeString(txCardToken);
        dest.writeString(iDefaultCard);
        dest.writeString(vBrand);
        dest.writeString(iLastFourDigit);
        dest.writeString(vExpMonth);
        dest.writeString(vExpYear);
    }
}
