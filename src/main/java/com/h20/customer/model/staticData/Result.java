/*
 * Gson fills this bean from the result object of a static-content response and binds each field to
 * its JSON key. Every field starts as an empty string, so a key missing from the JSON leaves ""
 * rather than null. An explicit JSON null still overwrites the default with null. StaticData
 * creates one of these by default, and parsing replaces it. Only setAppLogo does more than store
 * its value: it also writes the value to the Android error log.
 */
package com.h20.customer.model.staticData;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("iPageId")
    @Expose
    private String iPageId = "";
    @SerializedName("vTitle")
    @Expose
    private String vTitle = "";
    @SerializedName("ltxDescription")
    @Expose
    private String ltxDescription = "";
    @SerializedName("txImage")
    @Expose
    private String txImage = "";
    @SerializedName("vDisplaySection")
    @Expose
    private String vDisplaySection = "";
    @SerializedName("eStatus")
    @Expose
    private String eStatus = "";
    @SerializedName("iUpdatedAt")
    @Expose
    private String iUpdatedAt = "";
    @SerializedName("updatedon")
    @Expose
    private String updatedon = "";
    @SerializedName("AppEmail")
    @Expose
    private String appEmail = "";
    @SerializedName("AppLogo")
    @Expose
    private String appLogo = "";
    @SerializedName("AppUrl")
    @Expose
    private String appUrl = "";
    @SerializedName("AppAddress")
    @Expose
    private String appAddress = "";

    public String getAppAddress() {
        return appAddress;
    }

    public void setAppAddress(String appAddress) {
        this.appAddress = appAddress;
    }

    public String getIPageId() {
        return iPageId;
    }

    public void setIPageId(String iPageId) {
        this.iPageId = iPageId;
    }

    public String getVTitle() {
        return vTitle;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getLtxDescription() {
        return ltxDescription;
    }

    public void setLtxDescription(String ltxDescription) {
        this.ltxDescription = ltxDescription;
    }

    public String getTxImage() {
        return txImage;
    }

    public void setTxImage(String txImage) {
        this.txImage = txImage;
    }

    public String getVDisplaySection() {
        return vDisplaySection;
    }

    public void setVDisplaySection(String vDisplaySection) {
        this.vDisplaySection = vDisplaySection;
    }

    public String getEStatus() {
        return eStatus;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public String getIUpdatedAt() {
        return iUpdatedAt;
    }

    public void setIUpdatedAt(String iUpdatedAt) {
        this.iUpdatedAt = iUpdatedAt;
    }

    public String getUpdatedon() {
        return updatedon;
    }

    public void setUpdatedon(String updatedon) {
        this.updatedon = updatedon;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public void setAppEmail(String appEmail) {
        this.appEmail = appEmail;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        // This logs at error level on every call. Gson sets fields by reflection rather than
        // through setters, so parsing alone never produces this log line; only direct calls do.
        Log.e("setAppLogo", "::" + appLogo);
        this.appLogo = appLogo;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

}
