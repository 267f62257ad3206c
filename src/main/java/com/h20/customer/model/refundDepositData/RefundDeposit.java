/*
 * Maps a refund-deposit reply from JSON into a status, a message and a nested Result. It also
 * implements Parcelable, so the whole reply can be passed in an Intent or Bundle. The constructor
 * that reads a Parcel must read fields in exactly the order writeToParcel writes them.
 */
package com.h20.customer.model.refundDepositData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundDeposit implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RefundDeposit> CREATOR = new Parcelable.Creator<RefundDeposit>() {
        @Override
        public RefundDeposit createFromParcel(Parcel in) {
            return new RefundDeposit(in);
        }

        @Override
        public RefundDeposit[] newArray(int size) {
            return new RefundDeposit[size];
        }
    };
    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("result")
    @Expose
    private Result result;

    public RefundDeposit() {
    }

    /**
     * Reads status, message, then result, which is the same order writeToParcel uses. readValue
     * returns the boxed Integer, so a null status survives the round trip.
     */
    protected RefundDeposit(Parcel in) {
        responseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        msg = in.readString();
        result = in.readParcelable(Result.class.getClassLoader());
    }

    public String getMsg() {
        return msg;
    }

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public Result getResult() {
        return result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResponseStatus(Integer responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(responseStatus);
        parcel.writeString(msg);
        // Writes the nested Result's class name and its fields. The reading side loads that class
        // with Result's class loader.
        parcel.writeParcelable(result, i);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }
}
