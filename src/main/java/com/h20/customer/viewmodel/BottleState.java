/*
 * Holds a password-change form for data binding: the current, new and confirm passwords, each with
 * an error text. Setting a password clears its error, and every error setter calls notifyChange.
 * No comparison or validation of the passwords happens here.
 */
package com.h20.customer.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class BottleState extends BaseObservable {
    /**
     * These fields are package-private, so code in this package can assign them directly, which
     * skips both the error reset and the notification.
     */
    String currentPassword= "";
    String currentPasswordError="";
    String newPassword="";
    String newPasswordError="";
    String confirmPassword="";
    String confirmPasswordError="";

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    /**
     * This clears the confirmation error, so set that error after the confirmation or it is lost.
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        setConfirmPasswordError("");
    }

    @Bindable
    public String getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public void setConfirmPasswordError(String confirmPasswordError) {
        this.confirmPasswordError = confirmPasswordError;
        // notifyChange refreshes every bindable property on this object, so the password and its
        // error view update together from one call.
        notifyChange();
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    /**
     * This clears the new-password error, so call it before setNewPasswordError.
     */
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        setNewPasswordError("");
    }

    @Bindable
    public String getNewPasswordError() {
        return newPasswordError;
    }

    public void setNewPasswordError(String newPasswordError) {
        this.newPasswordError = newPasswordError;
        notifyChange();
    }

    @Bindable
    public String getCurrentPasswordError() {
        return currentPasswordError;
    }

    /**
     * This clears the current-password error, so set that error after the current password.
     */
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
        setCurrentPasswordError("");
    }

    public void setCurrentPasswordError(String currentPasswordError) {
        this.currentPasswordError = currentPasswordError;
        notifyChange();
    }

    @Bindable
    public String getCurrentPassword() {
        return currentPassword;
    }
}
