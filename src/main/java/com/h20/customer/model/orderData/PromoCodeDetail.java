/*
 * Holds a promo code's id and name as Gson maps them, and writes both to and reads both from a
 * Parcel so that a PromoCode can carry it inside its own Parcel. Both strings travel in the same
 * order each way: id first, then name.
 */
package com.h20.customer.model.orderData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeDetail implements Parcelable {

    @SerializedName("iPromoCodeId")
    @Expose
    private String iPromoCodeId;

    @SerializedName("vName")
    @Expose
    private String vName;

    /**
     * Must read in the order writeToParcel writes; swapping these two lines would silently
     * exchange the id and the name.
     */
    protected PromoCodeDetail(Parcel in) {
        iPromoCodeId = in.readString();
        vName = in.readString();
    }

    public static final Creator<PromoCodeDetail> CREATOR = new Creator<PromoCodeDetail>() {
        @Override
        public PromoCodeDetail createFromParcel(Parcel in) {
            return new PromoCodeDetail(in);
        }

        @Override
        public PromoCodeDetail[] newArray(int size) {
            return new PromoCodeDetail[size];
        }
    };

    public String getVName() {
        return vName;
    }

    public String getiPromoCodeId() {
        return iPromoCodeId;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public void setiPromoCodeId(String iPromoCodeId) {
        this.iPromoCodeId = iPromoCodeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written and read back as null, so either field may stay unset across a
        // Parcel.
        dest.writeString(iPromoCodeId);
        dest.writeString(vName);
    }
}
