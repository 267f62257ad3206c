/*
 * Gson fills this bean from one entry of a settings JSON array. @SerializedName binds each field
 * to its JSON key, and every field is kept as a String, ids and timestamps included, so callers
 * parse numbers themselves. @Expose keeps every field when Gson is built with the expose-only
 * filter.
 */
package com.h20.customer.model.setting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * No field has an initializer, so a key missing from the JSON leaves its field null, and
     * getters return that null unchanged.
     */
    @SerializedName("eStatus")
    @Expose
    private String eStatus;
    @SerializedName("iCreatedAt")
    @Expose
    private String iCreatedAt;
    @SerializedName("iSettingId")
    @Expose
    private String iSettingId;
    @SerializedName("iUpdatedAt")
    @Expose
    private String iUpdatedAt;
    @SerializedName("vKey")
    @Expose
    private String vKey;
    @SerializedName("vValue")
    @Expose
    private String vValue;

    public String getEStatus() {
        return eStatus;
    }

    public void setEStatus(String eStatus) {
        this.eStatus = eStatus;
    }

    public String getICreatedAt() {
        return iCreatedAt;
    }

    public void setICreatedAt(String iCreatedAt) {
        this.iCreatedAt = iCreatedAt;
    }

    public String getISettingId() {
        return iSettingId;
    }

    public void setISettingId(String iSettingId) {
        this.iSettingId = iSettingId;
    }

    public String getIUpdatedAt() {
        return iUpdatedAt;
    }

    public void setIUpdatedAt(String iUpdatedAt) {
        this.iUpdatedAt = iUpdatedAt;
    }

    public String getVKey() {
        return vKey;
    }

    public void setVKey(String vKey) {
        this.vKey = vKey;
    }

    public String getVValue() {
        return vValue;
    }

    public void setVValue(String vValue) {
        this.vValue = vValue;
    }

}
