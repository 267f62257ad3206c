/*
 * Carries a promo-code record that Gson fills from the serialized names: a use id, a discount and
 * a nested PromoCodeDetail. It also passes that record between Android components as a Parcel. The
 * Parcel constructor and writeToParcel must keep one field order: use id, then discount, then
 * detail.
 */
package com.h20.customer.model.orderData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode implements Parcelable {

    @SerializedName("iPromoCodeDetail")
    @Expose
    private PromoCodeDetail iPromoCodeDetail;

    @SerializedName("iPromoCodeUseId")
    @Expose
    private String iPromoCodeUseId;

    @SerializedName("fPromoCodeDiscount")
    @Expose
    private Float fPromoCodeDiscount;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names and a mismatch would read the wrong bytes into each field.
     */
    protected PromoCode(Parcel in) {
        iPromoCodeUseId = in.readString();
        // readValue pairs with writeValue below, so a null discount comes back as null instead of
        // being forced to a float.
        fPromoCodeDiscount = (Float) in.readValue(Float.class.getClassLoader());
        iPromoCodeDetail = in.readParcelable(PromoCodeDetail.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel; the nested detail is
     * rebuilt through PromoCodeDetail's own CREATOR.
     */
    public static final Creator<PromoCode> CREATOR = new Creator<PromoCode>() {
        @Override
        public PromoCode createFromParcel(Parcel in) {
            return new PromoCode(in);
        }

        @Override
        public PromoCode[] newArray(int size) {
            return new PromoCode[size];
        }
    };

    public Float getFPromoCodeDiscount() {
        return fPromoCodeDiscount;
    }

    public PromoCodeDetail getIPromoCodeDetail() {
        return iPromoCodeDetail;
    }

    public String getiPromoCodeUseId() {
        return iPromoCodeUseId;
    }

    public void setFPromoCodeDiscount(Float fPromoCodeDiscount) {
        this.fPromoCodeDiscount = fPromoCodeDiscount;
    }

    public void setiPromoCodeUseId(String iPromoCodeUseId) {
        this.iPromoCodeUseId = iPromoCodeUseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iPromoCodeUseId);
        dest.writeValue(fPromoCodeDiscount);
        dest.writeParcelable(iPromoCodeDetail, flags);
    }
}
