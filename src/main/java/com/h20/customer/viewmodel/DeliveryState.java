package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Unlike the other state holders, these fields start null, so bound text must handle null until a
 * setter runs.
 */
public class DeliveryState extends BaseObservable {
    private String fullNameError;
    private String fullName;
    private String emailError;
    private String email;
    private String messageError;
    private String message;

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getEmailError() {
        return emailError;
    }

    @Bindable
    public String getFullName() {
        return fullName;
    }

    @Bindable
    public String getFullNameError() {
        return fullNameError;
    }

    /**
     * This clears the e-mail error and notifies only through setEmailError, so set the error after
     * the e-mail.
     */
    public void setEmail(String email) {
        this.email = email;
        setEmailError("");
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
        notifyPropertyChanged(24);
    }

    /**
     * This clears the name error, so set the error after the name.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
        setFullNameError("");
    }

    public void setFullNameError(String fullNameError) {
        this.fullNameError = fullNameError;
        notifyPropertyChanged(35);
    }


    /**
     * This clears the message error. The message change is announced only through setMessageError.
     */
    public void setMessage(String message) {
        this.message = message;
        setMessageError("");
    }

    @Bindable
    public String getMessage() {
        return message;
    }


    public void setMessageError(String messageError) {
        this.messageError = messageError;
        notifyPropertyChanged(58);
    }

    @Bindable
    public String getMessageError() {
        return messageError;
    }
}
