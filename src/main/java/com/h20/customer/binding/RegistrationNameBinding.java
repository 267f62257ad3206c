/*
 * Abstract binding base for a registration-name layout. It keeps a title, a country-code picker
 * and the included toolbar, linked as a child binding. It declares setters for a
 * NameClickListener, a ProductState and a RegistrationViewModel. Only the RegistrationViewModel
 * has a getter.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h20.customer.auth.RegistrationNameActivity;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;

public abstract class RegistrationNameBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.h20.customer.custom.CustomTextView tvTitle;
    @NonNull
    public final com.hbb20.CountryCodePicker countryCodePicker;
    @NonNull
    public final com.h20.customer.binding.ToolbarBinding headerLayout;
    // variables
    protected RegistrationNameActivity.NameClickListener mNameListener;
    protected ProductState mViewModel;
    protected RegistrationViewModel mNameViewModel;

    protected RegistrationNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView tvTitle
        , com.hbb20.CountryCodePicker countryCodePicker
        , com.h20.customer.binding.ToolbarBinding headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.countryCodePicker = countryCodePicker;
        this.headerLayout = headerLayout;
        // Runs after headerLayout is assigned, so the toolbar binding handed over is non-null.
        setContainedBinding(this.headerLayout);
    }
    public abstract void setNameListener(@Nullable RegistrationNameActivity.NameClickListener NameListener);
    public abstract void setViewModel(@Nullable ProductState viewModel);
    public abstract void setNameViewModel(@Nullable RegistrationViewModel nameViewModel);

    @Nullable
    public RegistrationViewModel getNameViewModel() {
        // Returns the last stored RegistrationViewModel, or null before any assignment.
        return mNameViewModel;
    }
}
