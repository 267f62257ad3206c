/*
 * Holds one user's profile and session values as returned by the server: Gson maps each JSON key
 * in @SerializedName onto a field, getters and setters expose them, and the object can travel
 * between Android components through a Parcel. The Parcel constructor and writeToParcel must go
 * through the parcelled fields in the same fixed order, using writeString for text and writeValue
 * for the boxed Integer and Double fields. Three error-text fields with no JSON annotations sit
 * beside the server data and are left out of the Parcel.
 */
package com.h20.customer.model.userData;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result extends BaseObservable implements Parcelable {
    @SerializedName("txAuthToken")
    @Expose
    private String txAuthToken;

    /**
     * Boxed so an absent iUserId stays null. The Parcel code uses writeValue and readValue for it
     * because writeInt cannot carry a null.
     */
    @SerializedName("iUserId")
    @Expose
    private Integer iUserId;

    /**
     * Defaults to an empty string. Gson creates this object through the no-argument constructor,
     * so the default holds when the key is missing from the JSON, but an explicit JSON null still
     * replaces it.
     */
    @SerializedName("vFirstName")
    @Expose
    private String vFirstName="";

    @SerializedName("vLastName")
    @Expose
    private String vLastName="";

    @SerializedName("vEmail")
    @Expose
    private String vEmail;

    @SerializedName("txProfilePic")
    @Expose
    private String txProfilePic;

    @SerializedName("iStateId")
    @Expose
    private Integer iStateId;

    @SerializedName("vStateName")
    @Expose
    private String vStateName;

    @SerializedName("iCityId")
    @Expose
    private Integer iCityId;

    @SerializedName("vCityName")
    @Expose
    private String vCityName;

    @SerializedName("vZipcode")
    @Expose
    private String vZipcode;

    @SerializedName("iMobileExtension")
    @Expose
    private String iMobileExtension;

    @SerializedName("vMobileno")
    @Expose
    private String vMobileno;

    @SerializedName("txSsn")
    @Expose
    private String txSsn;

    @SerializedName("txFacebookId")
    @Expose
    private String txFacebookId;

    @SerializedName("txGoogleId")
    @Expose
    private String txGoogleId;

    @SerializedName("iGainingDoller")
    @Expose
    private String iGainingDoller;

    @SerializedName("eUserType")
    @Expose
    private String eUserType;

    /**
     * Boxed Doubles so a missing coordinate is null rather than 0.0, which would be a real point
     * on the map. They are parcelled with writeValue for the same reason.
     */
    @SerializedName("dLatitude")
    @Expose
    private Double dLatitude;

    @SerializedName("dLongitude")
    @Expose
    private Double dLongitude;

    @SerializedName("eGender")
    @Expose
    private String eGender;

    @SerializedName("txAbout")
    @Expose
    private String txAbout;

    @SerializedName("txAddress1")
    @Expose
    private String txAddress1;

    @SerializedName("txAddress2")
    @Expose
    private String txAddress2;

    /**
     * The rating is kept as text with the default "0", so a missing key leaves "0" rather than
     * null. A caller that needs a number must parse it.
     */
    @SerializedName("fAvgRating")
    @Expose
    private String fAvgRating="0";

    @SerializedName("iIsNotify")
    @Expose
    private String iIsNotify="";

    @SerializedName("vRefferCode")
    @Expose
    private String vRefferCode="";

    @SerializedName("iCompletedStep")
    @Expose
    private String iCompletedStep;

    private String vMobilenoError;

    private String vFirstNameError;

    private String vLastNameError;

    /**
     * Used by Gson and by callers. The field initializers above supply the defaults for
     * vFirstName, vLastName, fAvgRating, iIsNotify and vRefferCode.
     */
    public Result() {

    }

    public Double getDLatitude() {
        return dLatitude;
    }

    public Double getDLongitude() {
        return dLongitude;
    }

    public String getEGender() {
        return eGender;
    }

    public String getEUserType() {
        return eUserType;
    }

    public String getFAvgRating() {
        return fAvgRating;
    }

    public Integer getICityId() {
        return iCityId;
    }

    public String getIGainingDoller() {
        return iGainingDoller;
    }

    public String getIIsNotify() {
        return iIsNotify;
    }

    public String getIMobileExtension() {
        return iMobileExtension;
    }

    public Integer getIStateId() {
        return iStateId;
    }

    public Integer getIUserId() {
        return iUserId;
    }

    public String getTxAbout() {
        return txAbout;
    }

    public String getTxAddress1() {
        return txAddress1;
    }

    public String getTxAddress2() {
        return txAddress2;
    }

    public String getTxAuthToken() {
        return txAuthToken;
    }

    public String getTxFacebookId() {
        return txFacebookId;
    }

    public String getTxGoogleId() {
        return txGoogleId;
    }

    public String getTxProfilePic() {
        return txProfilePic;
    }

    public String getTxSsn() {
        return txSsn;
    }

    public String getVCityName() {
        return vCityName;
    }

    public String getVEmail() {
        return vEmail;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public String getVLastName() {
        return vLastName;
    }

     public String getVMobileno() {
        return vMobileno;
    }

    public String getVRefferCode() {
        return vRefferCode;
    }

    public String getVStateName() {
        return vStateName;
    }

    public String getVZipcode() {
        return vZipcode;
    }


    public void setDLatitude(Double dLatitude) {
        this.dLatitude = dLatitude;
    }

    public void setDLongitude(Double dLongitude) {
        this.dLongitude = dLongitude;
    }

    public void setEGender(String eGender) {
        this.eGender = eGender;
    }

    public void setEUserType(String eUserType) {
        this.eUserType = eUserType;
    }

    public void setFAvgRating(String fAvgRating) {
        this.fAvgRating = fAvgRating;
    }

    public void setICityId(Integer iCityId) {
        this.iCityId = iCityId;
    }

    public void setIGainingDoller(String iGainingDoller) {
        this.iGainingDoller = iGainingDoller;
    }

    public void setIIsNotify(String iIsNotify) {
        this.iIsNotify = iIsNotify;
    }

    public void setIMobileExtension(String iMobileExtension) {
        this.iMobileExtension = iMobileExtension;
    }

    public void setIStateId(Integer iStateId) {
        this.iStateId = iStateId;
    }

    public void setIUserId(Integer iUserId) {
        this.iUserId = iUserId;
    }

    public void setTxAbout(String txAbout) {
        this.txAbout = txAbout;
    }

    public void setTxAddress1(String txAddress1) {
        this.txAddress1 = txAddress1;
    }

    public void setTxAddress2(String txAddress2) {
        this.txAddress2 = txAddress2;
    }

    public void setTxAuthToken(String txAuthToken) {
        this.txAuthToken = txAuthToken;
    }

    public void setTxFacebookId(String txFacebookId) {
        this.txFacebookId = txFacebookId;
    }

    public void setTxGoogleId(String txGoogleId) {
        this.txGoogleId = txGoogleId;
    }

    public void setTxProfilePic(String txProfilePic) {
        this.txProfilePic = txProfilePic;
    }

    public void setTxSsn(String txSsn) {
        this.txSsn = txSsn;
    }

    public void setVCityName(String vCityName) {
        this.vCityName = vCityName;
    }

    public void setVEmail(String vEmail) {
        this.vEmail = vEmail;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public void setVMobileno(String vMobileno) {
        this.vMobileno = vMobileno;
    }

    public void setVRefferCode(String vRefferCode) {
        this.vRefferCode = vRefferCode;
    }

    public void setVStateName(String vStateName) {
        this.vStateName = vStateName;
    }

    public void setVZipcode(String vZipcode) {
        this.vZipcode = vZipcode;
    }

    public String getVFirstNameError() {
        return vFirstNameError;
    }

    public String getVLastNameError() {
        return vLastNameError;
    }

    public String getVMobilenoError() {
        return vMobilenoError;
    }

    public void setVFirstNameError(String vFirstNameError) {
        this.vFirstNameError = vFirstNameError;
    }

    public void setVLastNameError(String vLastNameError) {
        this.vLastNameError = vLastNameError;
    }

    public void setVMobilenoError(String vMobilenoError) {
        this.vMobilenoError = vMobilenoError;
    }

    public String getICompletedStep() {
        return iCompletedStep;
    }

    public void setICompletedStep(String iCompletedStep) {
        this.iCompletedStep = iCompletedStep;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A Parcel keeps no field
     * names, so a change in one method needs the same change at the same position in the other, or
     * every later value shifts into the wrong field. The Integer and Double fields use readValue
     * with the boxed class's loader and are cast back, which preserves nulls. Values read here
     * overwrite the initializer defaults, so a null name that was written out comes back null.
     */
    protected Result(Parcel in) {
        txAuthToken = in.readString();
        iUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        vFirstName = in.readString();
        vLastName = in.readString();
        vEmail = in.readString();
        txProfilePic = in.readString();
        iStateId = (Integer) in.readValue(Integer.class.getClassLoader());
        vStateName = in.readString();
        iCityId = (Integer) in.readValue(Integer.class.getClassLoader());
        vCityName = in.readString();
        vZipcode = in.readString();
        iMobileExtension = in.readString();
        vMobileno = in.readString();
        txSsn = in.readString();
        txFacebookId = in.readString();
        txGoogleId = in.readString();
        iGainingDoller = in.readString();
        eUserType = in.readString();
        dLatitude = (Double) in.readValue(Double.class.getClassLoader());
        dLongitude = (Double) in.readValue(Double.class.getClassLoader());
        eGender = in.readString();
        txAbout = in.readString();
        txAddress1 = in.readString();
        txAddress2 = in.readString();
        fAvgRating = in.readString();
        iIsNotify = in.readString();
        vRefferCode = in.readString();
    }

    /**
     * Android's hook for rebuilding a Result from a Parcel. It is also reached when UserData reads
     * its nested result with readParcelable.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 values: strings with writeString and the five boxed numbers with writeValue.
     * writeValue records a type tag, so a null comes back as null. The flags are unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(txAuthToken);
        dest.writeValue(iUserId);
        dest.writeString(vFirstName);
        dest.writeString(vLastName);
        dest.writeString(vEmail);
        dest.writeString(txProfilePic);
        dest.writeValue(iStateId);
        dest.writeString(vStateName);
        dest.writeValue(iCityId);
        dest.writeString(vCityName);
        dest.writeString(vZipcode);
        dest.writeString(iMobileExtension);
        dest.writeString(vMobileno);
        dest.writeString(txSsn);
        dest.writeString(txFacebookId);
        dest.writeString(txGoogleId);
        dest.writeString(iGainingDoller);
        dest.writeString(eUserType);
        dest.writeValue(dLatitude);
        dest.writeValue(dLongitude);
        dest.writeString(eGender);
        dest.writeString(txAbout);
        dest.writeString(txAddress1);
        dest.writeString(txAddress2);
        dest.writeString(fAvgRating);
        dest.writeString(iIsNotify);
        dest.writeString(vRefferCode);
    }
}
