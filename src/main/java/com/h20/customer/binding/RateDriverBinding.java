/*
 * Abstract base for the rate-driver layout binding. It holds eight views passed in by a subclass
 * constructor, among them a comment field, a rating bar and an included toolbar binding, plus six
 * bindable variables. None of the variables has a getter here. They change only through the
 * abstract setters, which a concrete subclass implements to update the views.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RateDriverBinding extends ViewDataBinding {
    @NonNull
    public final com.h20.customer.custom.CustomTextView submitButton;
    @NonNull
    public final com.h20.customer.custom.CustomEditText commentEdit;
    @NonNull
    public final com.h20.customer.binding.ToolbarBinding headerBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView driverImage;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final com.h20.customer.custom.CustomTextView nameText;
    @NonNull
    public final com.h20.customer.custom.CustomTextView orderIdText;
    @NonNull
    public final com.h20.customer.custom.CustomTextView vehicleText;
    // variables
    @Bindable
    protected com.h20.customer.order.RateDriverActivity.RateDriverListener callbacks;
    @Bindable
    protected String driverName;
    @Bindable
    protected String orderId;
    @Bindable
    protected String vehicle;
    @Bindable
    protected com.h20.customer.viewmodel.ProductState handler;
    @Bindable
    protected String comment;

    /**
     * Views arrive in the order the subclass reads them from its layout. Each is stored once in a
     * final field, so the references stay fixed for the life of the binding.
     */
    protected RateDriverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView submitButton
        , com.h20.customer.custom.CustomEditText commentEdit
        , com.h20.customer.binding.ToolbarBinding headerBinding
        , androidx.appcompat.widget.AppCompatImageView driverImage
        , android.widget.RatingBar ratingBar
        , com.h20.customer.custom.CustomTextView nameText
        , com.h20.customer.custom.CustomTextView orderIdText
        , com.h20.customer.custom.CustomTextView vehicleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.commentEdit = commentEdit;
        this.headerBinding = headerBinding;
        // Registering the toolbar right after storing it makes it a child binding of this one, so
        // a subclass can bind it along with the parent.
        setContainedBinding(this.headerBinding);
        this.driverImage = driverImage;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.orderIdText = orderIdText;
        this.vehicleText = vehicleText;
    }
    /**
     * A setter is declared for each of the six variables, so every implementing subclass must
     * handle all of them, even those its layout ignores.
     */
    public abstract void setCallbacks(@Nullable com.h20.customer.order.RateDriverActivity.RateDriverListener Callbacks);
    public abstract void setDriverName(@Nullable String DriverName);
    public abstract void setOrderId(@Nullable String OrderId);
    public abstract void setVehicle(@Nullable String Vehicle);
    public abstract void setHandler(@Nullable com.h20.customer.viewmodel.ProductState Handler);
    public abstract void setComment(@Nullable String Comment);
}
