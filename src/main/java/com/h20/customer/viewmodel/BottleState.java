package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Each leading setter blanks its paired field and notifies through it. notifyChange refreshes
 * every binding on this object, not one property.
 */
public class BottleState extends BaseObservable {
    String bottleName= "";
    String bottleImage="";
    String bottleSize="";
    String bottleVolume="";
    String bottleColor="";
    String bottleBrand="";

    @Bindable
    public String getBottleColor() {
        return bottleColor;
    }

    /**
     * This clears the brand, so set the brand after the colour or it is lost.
     */
    public void setBottleColor(String bottleColor) {
        this.bottleColor = bottleColor;
        setBottleBrand("");
    }

    @Bindable
    public String getBottleBrand() {
        return bottleBrand;
    }

    public void setBottleBrand(String bottleBrand) {
        this.bottleBrand = bottleBrand;
        notifyChange();
    }

    @Bindable
    public String getBottleSize() {
        return bottleSize;
    }

    /**
     * This clears the volume, so call it before setBottleVolume.
     */
    public void setBottleSize(String bottleSize) {
        this.bottleSize = bottleSize;
        setBottleVolume("");
    }

    @Bindable
    public String getBottleVolume() {
        return bottleVolume;
    }

    public void setBottleVolume(String bottleVolume) {
        this.bottleVolume = bottleVolume;
        notifyChange();
    }

    @Bindable
    public String getBottleImage() {
        return bottleImage;
    }

    /**
     * This clears the image, so set the image after the name.
     */
    public void setBottleName(String bottleName) {
        this.bottleName = bottleName;
        setBottleImage("");
    }

    public void setBottleImage(String bottleImage) {
        this.bottleImage = bottleImage;
        notifyChange();
    }

    @Bindable
    public String getBottleName() {
        return bottleName;
    }
}
