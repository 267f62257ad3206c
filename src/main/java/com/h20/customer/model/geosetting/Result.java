/*
 * Bundles setting entries, product entries and two day-name lists from one settings reply into
 * data-binding observable lists. Entries reuse the Result classes of the setting and productData
 * packages; their types are fully qualified because this class is also named Result.
 */
package com.h20.customer.model.geosetting;

import androidx.databinding.ObservableArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("settingData")
    @Expose
    private ObservableArrayList<com.h20.customer.model.setting.Result> settingData = null;

    @SerializedName("productData")
    @Expose
    private ObservableArrayList<com.h20.customer.model.productData.Result> productData = null;

    @SerializedName("business_days")
    @Expose
    private ObservableArrayList<String> business_days = null;

    @SerializedName("resident_days")
    @Expose
    private ObservableArrayList<String> resident_days = null;

    public ObservableArrayList<String> getBusiness_days() {
        return business_days;
    }

    public ObservableArrayList<com.h20.customer.model.productData.Result> getProductData() {
        return productData;
    }

    public ObservableArrayList<String> getResident_days() {
        return resident_days;
    }

    public ObservableArrayList<com.h20.customer.model.setting.Result> getSettingData() {
        return settingData;
    }

    public void setBusiness_days(ObservableArrayList<String> business_days) {
        this.business_days = business_days;
    }

    public void setProductData(ObservableArrayList<com.h20.customer.model.productData.Result> productData) {
        this.productData = productData;
    }

    public void setResident_days(ObservableArrayList<String> resident_days) {
        this.resident_days = resident_days;
    }

    public void setSettingData(ObservableArrayList<com.h20.customer.model.setting.Result> settingData) {
        this.settingData = settingData;
    }
}
