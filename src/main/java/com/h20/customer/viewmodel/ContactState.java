package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Setters notify with notifyChange, which refreshes every binding on this object.
 */
public class ContactState extends BaseObservable {

    String email="";
    String emailError="";
    String password="";
    String passwordError="";

    @Bindable
    public String getEmail() {
        return email;
    }

    /**
     * This clears the e-mail error, so set that error after the e-mail.
     */
    public void setEmail(String email) {
        this.email = email;
        setEmailError("");
    }

    @Bindable
    public String getEmailError()
    {
        return emailError;
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
        notifyChange();
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    /**
     * This clears the password error, so set that error after the password.
     */
    public void setPassword(String password) {
        this.password = password;
        setPasswordError("");
    }

    @Bindable
    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
        notifyChange();
    }
}
