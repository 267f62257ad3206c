/*
 * Holds the views and bound variables for an address form with an address input, zip code and
 * address input layouts, a save button and an included toolbar. The constructor only stores the
 * view references it receives. The abstract setters for the click handler, the customer state and
 * the address are left to a concrete subclass, which writes the protected fields that getAddress
 * and the layout expressions read.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.account.AddNewAddressActivity.AddressClickHandler;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.viewmodel.ProductState;

public abstract class AddAddressBinding extends ViewDataBinding {

    protected Result mAddress;

    protected AddressClickHandler mAddressHandler;
    protected ProductState mCustomer;
    public final CustomEditText addressInput;
    public final CustomTextView saveButton;
    public final ToolbarBinding addressToolbar;

    public final TextInputLayout zipcodeLayout;
    public final TextInputLayout addressLayout;

    protected AddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomEditText addressInput, ToolbarBinding addressToolbar
            , TextInputLayout zipcodeLayout, TextInputLayout aptSuiteLayout, TextInputLayout addressLayout
            , CustomTextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.addressToolbar = addressToolbar;
        // Links the included toolbar binding to this one as its container, so the two are rebound
        // together.
        setContainedBinding(addressToolbar);
        this.zipcodeLayout = zipcodeLayout;
        this.addressLayout = addressLayout;
        this.saveButton = saveButton;
    }
    /**
     * Returns the mAddress field as a subclass last wrote it; it stays null until then.
     */
    public Result getAddress() {
        return mAddress;
    }

    public abstract void setAddressHandler(AddressClickHandler addressHandler);
    public abstract void setCustomer(ProductState customer);
    public abstract void setAddress(Result address);
}
