package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Bindable holder for the add-card form: the card fields and their error texts. Every field
 * starts as "" so bound views never read null before a setter runs.
 */
public class OrderState extends BaseObservable {
    private String cvv = "";
    private String cvvError = "";
    private String cardNumber = "";
    private String cardNumberError = "";
    private String expiry = "";
    private String expiryError = "";
    private String cardHolder = "";
    private String cardHolderError = "";


    @Bindable
    public String getCardNumberError() {
        return cardNumberError;
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    @Bindable
    public String getCardHolder() {
        return cardHolder;
    }

    @Bindable
    public String getCardHolderError() {
        return cardHolderError;
    }

    @Bindable
    public String getExpiry() {
        return expiry;
    }

    @Bindable
    public String getExpiryError() {
        return expiryError;
    }

    /**
     * This also clears the expiry error, and the only notification comes from setExpiryError. Set
     * the expiry first and then the error, or the error is wiped.
     */
    public void setExpiry(String expiry) {
        this.expiry = expiry;
        setExpiryError("");
    }

    public void setExpiryError(String expiryError) {
        this.expiryError = expiryError;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getCvv() {
        return cvv;
    }

    /**
     * This clears the CVV error and notifies through setCvvError, so set the error after
     * the CVV.
     */
    public void setCvv(String cvv) {
        this.cvv = cvv;
        setCvvError("");
    }

    /**
     * This clears the card number error, so set the error after the number.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        setCardNumberError("");
    }

    public void setCardNumberError(String cardNumberError) {
        this.cardNumberError = cardNumberError;
        notifyPropertyChanged(10);
    }

    /**
     * This clears the card holder error, so set the error after the holder.
     */
    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
        setCardHolderError("");
    }


    public void setCvvError(String cvvError) {
        this.cvvError = cvvError;
        notifyPropertyChanged(62);
    }

    public void setCardHolderError(String cardHolderError) {
        this.cardHolderError = cardHolderError;
        notifyPropertyChanged(15);
    }

    @Bindable
    public String getCvvError() {
        return cvvError;
    }
}
