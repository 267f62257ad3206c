/*
 * Abstract binding base for a location-picker layout. It keeps five views and links the included
 * toolbar as a child binding. It declares setters for a ProductState, a LocationToolbarListener,
 * the current address text and a show-address flag. Only the address text has a getter.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LocationPickerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.h20.customer.custom.CustomTextView tvAddress;
    @NonNull
    public final com.h20.customer.binding.ToolbarBinding headerLayout;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final com.h20.customer.custom.CustomTextView tvCurrentAddress;
    // variables
    protected com.h20.customer.viewmodel.ProductState mViewModel;
    protected com.h20.customer.location.LocationPickerActivity.LocationToolbarListener mLocationListener;
    protected String mCurrentAddress;
    /**
     * A primitive, so it reads false until something sets it.
     */
    protected boolean mShowAddress;

    protected LocationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView tvAddress
        , com.h20.customer.binding.ToolbarBinding headerLayout
        , android.widget.ImageView ivLocation
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , com.h20.customer.custom.CustomTextView tvSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.headerLayout = headerLayout;
        // Must follow the headerLayout assignment so the toolbar binding passed is non-null.
        setContainedBinding(this.headerLayout);
        this.ivLocation = ivLocation;
        this.layoutContent = layoutContent;
        // The argument named tvSubtitle is stored in the tvCurrentAddress field.
        this.tvCurrentAddress = tvSubtitle;
    }
    public abstract void setLocationListener(@Nullable com.h20.customer.location.LocationPickerActivity.LocationToolbarListener LocationListener);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setCurrentAddress(@Nullable java.lang.String currentAddress);
    public abstract void setShowAddress(boolean showAddress);

    @Nullable
    public java.lang.String getCurrentAddress() {
        // Returns the stored address text, or null if none has been set.
        return mCurrentAddress;
    }
}
