/*
 * Describes the driver attached to an order: identity, contact numbers, vehicle, rating, profile
 * picture and two int flags. Gson fills it from JSON. As a Parcelable, it can be flattened into a
 * Parcel and rebuilt through CREATOR, so it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and with the same types:
 * two ints first, then twelve strings.
 */
package com.h20.customer.model.orderData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driverinfo implements Parcelable {

    @SerializedName("iUserId")
    @Expose
    private String iUserId;
    @SerializedName("vFirstName")
    @Expose
    private String vFirstName;
    @SerializedName("vMobileno")
    @Expose
    private String vMobileno;
    @SerializedName("vFromNumber")
    @Expose
    private String vFromNumber;
    @SerializedName("vToNumber")
    @Expose
    private String vToNumber;
    @SerializedName("vLastName")
    @Expose
    private String vLastName;
    @SerializedName("rating")
    @Expose
    private String rating;

    @SerializedName("iCapacity")
    @Expose
    private String iCapacity;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicleNumber;
    @SerializedName("iMobileExtension")
    @Expose
    private String iMobileExtension;
    @SerializedName("vVehicleType")
    @Expose
    private String vVehicleType;


    @SerializedName("txProfilePic")
    @Expose
    private String txProfilePic;

    /**
     * Primitive int, so a JSON reply without "isRated" leaves it 0; the same holds for isTipGiven.
     */
    @SerializedName("isRated")
    @Expose
    private int isRated;

    @SerializedName("isTipGiven")
    @Expose
    private int isTipGiven;

    /**
     * Android looks up this public static field by the name CREATOR when unparceling; renaming it
     * or making it non-static breaks reconstruction.
     */
    public static final Creator<Driverinfo> CREATOR = new Creator<Driverinfo>() {
        @Override
        public Driverinfo createFromParcel(Parcel in) {
            return new Driverinfo(in);
        }

        @Override
        public Driverinfo[] newArray(int size) {
            return new Driverinfo[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: isRated, isTipGiven, vFirstName, iUserId,
     * vehicleNumber, iCapacity, vVehicleType, vLastName, iMobileExtension, vMobileno,
     * txProfilePic, rating, vFromNumber, vToNumber. Parcel values carry no names, so swapping two
     * reads would silently put one string into another field, and a type mismatch would misread
     * every value after it.
     */
    protected Driverinfo(Parcel in) {
        this.isRated = in.readInt();
        isTipGiven = in.readInt();
        vFirstName = in.readString();
        iUserId = in.readString();
        vehicleNumber = in.readString();
        this.iCapacity = in.readString();
        this.vVehicleType = in.readString();
        this.vLastName = in.readString();
        this.iMobileExtension = in.readString();
        this.vMobileno = in.readString();
        this.txProfilePic = in.readString();
        this.rating = in.readString();
        this.vFromNumber = in.readString();
        this.vToNumber = in.readString();
    }

    /**
     * Builds a driver by hand from eight values; vFromNumber, vToNumber, iCapacity and
     * vVehicleType stay null, and both int flags stay 0 until set.
     */
    public Driverinfo(String vFirstName, String vLastName, String txProfilePic, String rating,
                      String iUserId, String vehicleNumber, String iMobileExtension, String vMobileno ) {
        this.vFirstName = vFirstName;
        this.vLastName = vLastName;
        this.txProfilePic = txProfilePic;
        this.rating = rating;
        this.iUserId = iUserId;
        this.vehicleNumber = vehicleNumber;
        this.iMobileExtension = iMobileExtension;
        this.vMobileno = vMobileno;
    }

    public String getIMobileExtension() {
        return iMobileExtension;
    }

    public String getICapacity() {
        return iCapacity;
    }

    public String getIUserId() {
        return iUserId;
    }

    public int getIsRated() {
        return isRated;
    }

    public int getIsTipGiven() {
        return isTipGiven;
    }

    public String getRating() {
        return rating;
    }

    public String getTxProfilePic() {
        return txProfilePic;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public String getVFromNumber() {
        return vFromNumber;
    }

    public String getVLastName() {
        return vLastName;
    }

    public String getVMobileno() {
        return vMobileno;
    }

    public String getVToNumber() {
        return vToNumber;
    }

    public String getVVehicleType() {
        return vVehicleType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setICapacity(String iCapacity) {
        this.iCapacity = iCapacity;
    }

    public void setIMobileExtension(String iMobileExtension) {
        this.iMobileExtension = iMobileExtension;
    }

    public void setIUserId(String iUserId) {
        this.iUserId = iUserId;
    }

    public void setIsRated(int isRated) {
        this.isRated = isRated;
    }

    public void setIsTipGiven(int isTipGiven) {
        this.isTipGiven = isTipGiven;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTxProfilePic(String txProfilePic) {
        this.txProfilePic = txProfilePic;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public void setVFromNumber(String vFromNumber) {
        this.vFromNumber = vFromNumber;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public void setVMobileno(String vMobileno) {
        this.vMobileno = vMobileno;
    }

    public void setVToNumber(String vToNumber) {
        this.vToNumber = vToNumber;
    }

    public void setVVehicleType(String vVehicleType) {
        this.vVehicleType = vVehicleType;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Each field is written as its own int or string entry, and a
     * null string is written as null and read back as null by readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ints go first because the Parcel constructor reads them first; adding a field means
        // inserting it at the same position in both methods.
        parcel.writeInt(this.isRated);
        parcel.writeInt(this.isTipGiven);
        parcel.writeString(this.vFirstName);
        parcel.writeString(iUserId);
        parcel.writeString(vehicleNumber);
        parcel.writeString(this.iCapacity);
        parcel.writeString(this.vVehicleType);
        parcel.writeString(this.vLastName);
        parcel.writeString(this.iMobileExtension);
        parcel.writeString(this.vMobileno);
        parcel.writeString(this.txProfilePic);
        parcel.writeString(this.rating);
        parcel.writeString(this.vFromNumber);
        parcel.writeString(this.vToNumber);
    }
}
