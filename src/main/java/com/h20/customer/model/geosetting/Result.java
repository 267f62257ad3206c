package com.h20.customer.model.geosetting;

import androidx.databinding.l;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field stays null when its JSON key is absent. The same-named Result types from other
 * packages are written fully qualified to avoid a name clash.
 */
public class Result {

    @SerializedName("settingData")
    @Expose
    private l<com.h20.customer.model.setting.Result> settingData = null;

    @SerializedName("productData")
    @Expose
    private l<com.h20.customer.model.productData.Result> productData = null;

    @SerializedName("business_days")
    @Expose
    private l<String> business_days = null;

    @SerializedName("resident_days")
    @Expose
    private l<String> resident_days = null;

    public l<String> getBusiness_days() {
        return business_days;
    }

    public l<com.h20.customer.model.productData.Result> getProductData() {
        return productData;
    }

    public l<String> getResident_days() {
        return resident_days;
    }

    public l<com.h20.customer.model.setting.Result> getSettingData() {
        return settingData;
    }

    public void setBusiness_days(l<String> business_days) {
        this.business_days = business_days;
    }

    public void setProductData(l<com.h20.customer.model.productData.Result> productData) {
        this.productData = productData;
    }

    public void setResident_days(l<String> resident_days) {
        this.resident_days = resident_days;
    }

    public void setSettingData(l<com.h20.customer.model.setting.Result> settingData) {
        this.settingData = settingData;
    }
}
