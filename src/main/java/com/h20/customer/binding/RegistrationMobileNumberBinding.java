package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.auth.RegistrationMobileNumberActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.viewmodel.ProductState;
import com.hbb20.CountryCodePicker;

/**
 * DataBinding class for Registration Mobile Number
 */
public abstract class RegistrationMobileNumberBinding extends ViewDataBinding {

    /**
     * Member to hold data
     */
    protected String phoneNumberError;

    /**
     * Member to hold data
     */
    protected String phoneNumber;

    /**
     * Member to hold value of {@link RegistrationMobileNumberActivity.MobileNumberClickHandler} instance after binding
     */
    protected RegistrationMobileNumberActivity.MobileNumberClickHandler mHandler;

    /**
     * Member to hold value of {@link ProductState} instance after binding
     */
    protected ProductState viewModel;

    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvTitle;

    /**
     * Reference to {@link CountryCodePicker} instance
     */
    public final CountryCodePicker countryCodePicker;

    /**
     * Reference to {@link ToolbarBinding} instance
     */
    public final ToolbarBinding header;

    /**
     * Stores view references passed in by a subclass. localFieldCount is forwarded unchanged.
     */
    protected RegistrationMobileNumberBinding(Object component, View rootView, int localFieldCount,
                                              CustomTextView tvTitle, CountryCodePicker countryCodePicker,
                                              ToolbarBinding header) {
        //This param (localFieldCount) provided by DataBinding internal
        super(component, rootView, localFieldCount);
        this.tvTitle = tvTitle;
        this.countryCodePicker = countryCodePicker;
        this.header = header;
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(header);
    }

    /**
     * Method to set value of {@link RegistrationMobileNumberActivity.MobileNumberClickHandler} instance
     *
     * @param handler value to be set
     */
    public abstract void setHandler(RegistrationMobileNumberActivity.MobileNumberClickHandler handler);

    /**
     * Method to set value of {@link ProductState} instance
     *
     * @param viewModel value to be set
     */
    public abstract void setViewModel(ProductState viewModel);

    /**
     * Method to set value
     */
    public abstract void setPhoneNumber(String phoneNumber);

    /**
     * Method to set value
     */
    public abstract void setPhoneNumberError(String phoneNumberError);

    /**
     * Method to get value
     *
     * @return String
     */
    public String getPhoneNumber() {
        // Returns the stored field only. It reads neither countryCodePicker nor any other view,
        // and stays null until a subclass assigns it.
        return this.phoneNumber;
    }

}
