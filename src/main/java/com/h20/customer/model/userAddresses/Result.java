/*
 * Holds one saved address, which Gson fills from JSON, Android data binding shows in form fields,
 * and Parcelable carries between components. The address and zip code setters notify their
 * bindings and then clear their paired error strings, so an error shown in the view disappears as
 * soon as the value is edited. Errors are raised through setAddressLineError and setZipCodeError,
 * which notify bindings in turn. The Parcel constructor and writeToParcel must read and write the
 * same eleven strings in the same order.
 */
package com.h20.customer.model.userAddresses;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result extends BaseObservable implements Parcelable {
    @SerializedName("vAddress")
    @Expose
    private String address = "";
    String addressLineError = "";

    @SerializedName("vZipcode")
    @Expose
    private String vZipcode = "";
    String zipCodeError = "";

    @SerializedName("txAptSuite")
    @Expose
    private String txAptSuite = "";
    @SerializedName("iAddressId")
    @Expose
    private String iAddressId;
    @SerializedName("fLat")
    @Expose
    private String fLat;
    @SerializedName("fLong")
    @Expose
    private String fLong;
    @SerializedName("iCreatorId")
    @Expose
    private String iCreatorId;
    @SerializedName("eDefault")
    @Expose
    private String eDefault;
    @SerializedName("eDelete")
    @Expose
    private String eDelete;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    @SerializedName("iUpdatedAt")
    @Expose
    private String iUpdatedAt;

    /**
     * This reads fields in exactly the order writeToParcel writes them, starting with iAddressId;
     * reordering either side shifts values into the wrong fields. The error strings keep their ""
     * initializers, because field initializers run before this body and the Parcel does not carry
     * them.
     */
    protected Result(Parcel in) {
        iAddressId = in.readString();
        address = in.readString();
        vZipcode = in.readString();
        txAptSuite = in.readString();
        fLat = in.readString();
        fLong = in.readString();
        iCreatorId = in.readString();
        eDefault = in.readString();
        eDelete = in.readString();
        iCreatedAt = in.readString();
        iUpdatedAt = in.readString();
    }

    public Result() {

    }

    /**
     * Android uses this Creator to rebuild single Results and Result arrays from a Parcel, so it
     * must stay public, static and named CREATOR.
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

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // generated binding id of the address property
        notifyPropertyChanged(2);
        // Any call, even one with an unchanged value, clears the address error and triggers a
        // second binding notification for that error.
        setAddressLineError("");
    }

    @Bindable
    public String getAddressLineError() {
        return addressLineError;
    }

    public void setAddressLineError(String addressLineError) {
        this.addressLineError = addressLineError;
        // generated binding id of the addressLineError property
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getVZipcode() {
        return vZipcode;
    }

    public void setVZipcode(String vZipcode) {
        this.vZipcode = vZipcode;
        // generated binding id of the vZipcode property
        notifyPropertyChanged(102);
        // Setting the zip code clears the zip error in the same way, so both the zip field and its
        // error binding refresh.
        setZipCodeError("");
    }

    @Bindable
    public String getZipCodeError() {
        return zipCodeError;
    }

    public void setZipCodeError(String zipCodeError) {
        this.zipCodeError = zipCodeError;
        // generated binding id of the zipCodeError property
        notifyPropertyChanged(107);
    }

    /**
     * A null from an explicit JSON null or from the Parcel comes back as "", so callers can
     * concatenate without a null check. The other getters return null as stored.
     */
    public String getTxAptSuite() {
        return txAptSuite == null ? "" : txAptSuite;
    }

    public void setTxAptSuite(String txAptSuite) {
        this.txAptSuite = txAptSuite;
    }

    public String getIAddressId() {
        return iAddressId;
    }

    public void setIAddressId(String iAddressId) {
        this.iAddressId = iAddressId;
    }

    public String getFLat() {
        return fLat;
    }

    public void setFLat(String fLat) {
        this.fLat = fLat;
    }

    public String getFLong() {
        return fLong;
    }

    public void setFLong(String fLong) {
        this.fLong = fLong;
    }

    public String getICreatorId() {
        return iCreatorId;
    }

    public void setICreatorId(String iCreatorId) {
        this.iCreatorId = iCreatorId;
    }

    public String getEDefault() {
        return eDefault;
    }

    public void setEDefault(String eDefault) {
        this.eDefault = eDefault;
    }

    public String getEDelete() {
        return eDelete;
    }

    public void setEDelete(String eDelete) {
        this.eDelete = eDelete;
    }

    public String getICreatedAt() {
        return iCreatedAt;
    }

    public void setICreatedAt(String iCreatedAt) {
        this.iCreatedAt = iCreatedAt;
    }

    public String getIUpdatedAt() {
        return iUpdatedAt;
    }

    public void setIUpdatedAt(String iUpdatedAt) {
        this.iUpdatedAt = iUpdatedAt;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string, null included, is written in the order the Parcel constructor reads it
        // back. A null address or zip code therefore comes back as null, not as "".
        dest.writeString(iAddressId);
        dest.writeString(address);
        dest.writeString(vZipcode);
        dest.writeString(txAptSuite);
        dest.writeString(fLat);
        dest.writeString(fLong);
        dest.writeString(iCreatorId);
        dest.writeString(eDefault);
        dest.writeString(eDelete);
        dest.writeString(iCreatedAt);
        dest.writeString(iUpdatedAt);
    }
}
