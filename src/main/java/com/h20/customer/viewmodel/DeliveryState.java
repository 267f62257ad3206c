package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Unlike the other state holders, these fields start null, so bound text must handle null until a
 * setter runs.
 */
public class DeliveryState extends BaseObservable {
    private String deliveryTime;
    private String deliveryDate;
    private String deliveryCity;
    private String deliveryAddress;
    private String deliveryNote;
    private String deliveryZip;

    @Bindable
    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    @Bindable
    public String getDeliveryCity() {
        return deliveryCity;
    }

    @Bindable
    public String getDeliveryDate() {
        return deliveryDate;
    }

    @Bindable
    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * This clears the city and notifies only through setDeliveryCity, so set the city after the
     * address.
     */
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        setDeliveryCity("");
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
        notifyPropertyChanged(24);
    }

    /**
     * This clears the time, so set the time after the date.
     */
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
        setDeliveryTime("");
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
        notifyPropertyChanged(35);
    }


    /**
     * This clears the note. The zip change is announced only through setDeliveryNote.
     */
    public void setDeliveryZip(String deliveryZip) {
        this.deliveryZip = deliveryZip;
        setDeliveryNote("");
    }

    @Bindable
    public String getDeliveryZip() {
        return deliveryZip;
    }


    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
        notifyPropertyChanged(58);
    }

    @Bindable
    public String getDeliveryNote() {
        return deliveryNote;
    }
}
