/*
 * Declares the abstract base of a data-binding class for an address list layout. It holds three
 * view references, set once by a subclass constructor, and three bindable variables. The variables
 * change only through the abstract setters, which a concrete subclass implements. getUserAddress
 * reads the stored field directly.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class AddressListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView addressList;
    @NonNull
    public final com.h20.customer.custom.CustomTextView addAddressText;
    // variables
    @Bindable
    protected com.h20.customer.model.userAddresses.UserAddress userAddress;
    @Bindable
    protected com.h20.customer.order.AddressListDialogFragment.AddressItemHandler selectionHandler;
    @Bindable
    protected ItemBinding<com.h20.customer.model.userAddresses.Result> addresses;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. The other arguments are the views found in the inflated layout.
     */
    protected AddressListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.recyclerview.widget.RecyclerView addressList
        , com.h20.customer.custom.CustomTextView addAddressText
        , com.h20.customer.custom.CustomTextView placeholderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.addressList = addressList;
        this.addAddressText = addAddressText;
    }
    public abstract void setUserAddress(@Nullable com.h20.customer.model.userAddresses.UserAddress UserAddress);
    @Nullable
    public com.h20.customer.model.userAddresses.UserAddress getUserAddress() {
        return userAddress;
    }
    public abstract void setSelectionHandler(@Nullable com.h20.customer.order.AddressListDialogFragment.AddressItemHandler SelectionHandler);
    public abstract void setAddresses(@Nullable ItemBinding<com.h20.customer.model.userAddresses.Result> Addresses);
}
