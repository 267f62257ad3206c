/*
 * Gson and Parcel wrapper for a user reply: a status code, a message and the nested userData
 * Result, which it parcels as a child Parcelable.
 */
package com.h20.customer.model.userData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData implements Parcelable {

    /**
     * Starts as an empty Result, so getResult is not null when the JSON omits result. setResult,
     * or an explicit null in the JSON, can still make it null.
     */
    @SerializedName("result")
    @Expose
    private Result result = new Result();

    @SerializedName("response_status")
    @Expose
    private Integer responseStatus;

    @SerializedName("msg")
    @Expose
    private String msg;

    public UserData() {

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

    /**
     * Reads the status, the message, then the nested Result, matching the order in writeToParcel.
     * readParcelable uses Result's class loader to find its CREATOR and returns null if null was
     * written.
     */
    protected UserData(Parcel in) {
        responseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        msg = in.readString();
        result = in.readParcelable(Result.class.getClassLoader());
    }

    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel in) {
            return new UserData(in);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(responseStatus);
        dest.writeString(msg);
        dest.writeParcelable(result, flags);
    }
}
