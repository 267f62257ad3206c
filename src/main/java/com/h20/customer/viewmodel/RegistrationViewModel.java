/*
 * Holds the sign-up fields, each with a matching error text, as a data-binding observable that can
 * also travel in a Parcel. Most value setters reset the matching error through that error's
 * setter, so a shown error disappears on the next edit and the binding is told. Only the error
 * setters send notifications. The twelve strings are parcelled in one fixed order shared by
 * writeToParcel and the Parcel constructor.
 */
package com.h20.customer.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Sign-up form state (names, e-mail, password, mobile number and an error text for each), observed
 * by the sign-up bindings and passed between the sign-up screens as "signup_data". As in
 * ContactState, setting a value clears its error. The e-mail, password and name errors notify their
 * own ids (24 e-mail, 69 password, 31 first name, 55 last name); the others refresh the whole form.
 */
public class RegistrationViewModel extends BaseObservable implements Parcelable {

    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String mobileNumber = "";
    private String secondName = "";
    private String firstNameError = "";
    private String lastNameError = "";
    private String emailError = "";
    private String passwordError = "";
    private String mobileNumberError = "";
    private String secondError = "";

    public RegistrationViewModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field must change both methods, or every later string lands in the wrong field.
     */
    protected RegistrationViewModel(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        password = in.readString();
        mobileNumber = in.readString();
        secondName = in.readString();
        firstNameError = in.readString();
        lastNameError = in.readString();
        emailError = in.readString();
        passwordError = in.readString();
        mobileNumberError = in.readString();
        secondError = in.readString();
    }

    /**
     * Writes the six values first and then the six errors, so a restored form shows the same
     * errors it had.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(mobileNumber);
        dest.writeString(secondName);
        dest.writeString(firstNameError);
        dest.writeString(lastNameError);
        dest.writeString(emailError);
        dest.writeString(passwordError);
        dest.writeString(mobileNumberError);
        dest.writeString(secondError);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * Lets Android rebuild the model from the "signup_data" extra through the Parcel constructor.
     */
    public static final Creator<RegistrationViewModel> CREATOR = new Creator<RegistrationViewModel>() {
        @Override
        public RegistrationViewModel createFromParcel(Parcel in) {
            return new RegistrationViewModel(in);
        }

        @Override
        public RegistrationViewModel[] newArray(int size) {
            return new RegistrationViewModel[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    /**
     * Setting the name also fires the first-name error notification, through setFirstNameError.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
        setFirstNameError("");
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        setLastNameError("");
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        setEmailError("");
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        setPasswordError("");
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        setMobileNumberError("");
    }

    public String getSecondName() {
        return secondName;
    }

    /**
     * Unlike the other value setters, this one leaves secondError unchanged and notifies nothing.
     * A bound view will not re-read it until some other setter calls notifyChange.
     */
    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    @Bindable
    public String getFirstNameError() {
        return firstNameError;
    }

    public void setFirstNameError(String firstNameError) {
        this.firstNameError = firstNameError;
        // Notifies only this one property, so the other fields' errors are not re-read.
        notifyPropertyChanged(31);
    }

    @Bindable
    public String getLastNameError() {
        return lastNameError;
    }

    public void setLastNameError(String lastNameError) {
        this.lastNameError = lastNameError;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getEmailError() {
        return emailError;
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
        notifyPropertyChanged(69);
    }

    public String getMobileNumberError() {
        return mobileNumberError;
    }

    public void setMobileNumberError(String mobileNumberError) {
        this.mobileNumberError = mobileNumberError;
        // notifyChange refreshes every bound property. So editing the mobile number makes the
        // binding re-read all the error texts, not just this one.
        notifyChange();
    }

    public String getSecondError() {
        return secondError;
    }
}
