/*
 * Abstract binding with no views of its own that holds static data, a delivery state as contact
 * info, a product state and a contact-us click handler for subclasses to bind. The four setters
 * are abstract, and only contact info has a public getter.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StaticDataBinding extends ViewDataBinding {

    // variables for binding
    @Nullable
    protected com.h20.customer.model.staticData.StaticData staticData;
    @Nullable
    protected com.h20.customer.viewmodel.DeliveryState contactInfo;
    @Nullable
    protected com.h20.customer.viewmodel.ProductState viewModel;
    @Nullable
    protected com.h20.customer.setting.ContactUsActivity.ContactUsClickHandler listener;

    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setStaticData(@Nullable com.h20.customer.model.staticData.StaticData staticData);
    public abstract void setContactInfo(@Nullable com.h20.customer.viewmodel.DeliveryState contactInfo);
    public abstract void setListener(@Nullable com.h20.customer.setting.ContactUsActivity.ContactUsClickHandler listener);
    protected StaticDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    @Nullable
    public com.h20.customer.viewmodel.DeliveryState getContactInfo() {
        return contactInfo;
    }
}
