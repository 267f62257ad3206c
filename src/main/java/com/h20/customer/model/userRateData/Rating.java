/*
 * Holds one user rating entry that Gson reads from JSON. Each private field is filled from the key
 * named in its SerializedName, and the getters and setters only read and write those fields. Every
 * value, including the rating and the time, is kept as a String, and a key missing from the
 * payload leaves its field null.
 */
package com.h20.customer.model.userRateData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating {

    /**
     * Expose only matters when Gson is built to skip fields without it. The keys must match the
     * payload exactly, because the Java field names are not used for mapping.
     */
    @SerializedName("tiAddressType")
    @Expose
    private String tiAddressType;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("txProfilePic")
    @Expose
    private String txProfilePic;
    @SerializedName("vComment")
    @Expose
    private String vComment;
    @SerializedName("vFirstName")
    @Expose
    private String vFirstName;
    @SerializedName("vLastName")
    @Expose
    private String vLastName;
    /**
     * The rating arrives as text, so callers must parse it before any arithmetic and must handle
     * null.
     */
    @SerializedName("vRating")
    @Expose
    private String vRating;

    public String getTiAddressType() {
        return tiAddressType;
    }

    public String getTime() {
        return time;
    }

    public String getTxProfilePic() {
        return txProfilePic;
    }

    public String getVComment() {
        return vComment;
    }

    public String getVFirstName() {
        return vFirstName;
    }

    public String getVLastName() {
        return vLastName;
    }

    public String getVRating() {
        return vRating;
    }

    public void setTiAddressType(String tiAddressType) {
        this.tiAddressType = tiAddressType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTxProfilePic(String txProfilePic) {
        this.txProfilePic = txProfilePic;
    }

    public void setVComment(String vComment) {
        this.vComment = vComment;
    }

    public void setVFirstName(String vFirstName) {
        this.vFirstName = vFirstName;
    }

    public void setVLastName(String vLastName) {
        this.vLastName = vLastName;
    }

    public void setVRating(String vRating) {
        this.vRating = vRating;
    }
}
