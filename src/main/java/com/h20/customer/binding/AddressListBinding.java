/*
 * Declares the bound views and variables of an address list screen: an included toolbar, a title,
 * a RecyclerView, an empty-state text and an add button. The constructor only stores the views it
 * is given and links the toolbar binding as contained. A subclass supplies the four abstract
 * setters, and userAddress is the only variable with a getter.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.account.AddressListActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.model.userAddresses.UserAddress;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class AddressListBinding extends ViewDataBinding {

    protected UserAddress userAddress;
    /**
     * Describes how each Result row in the list is bound.
     */
    protected ItemBinding<Result> addressesList;
    protected com.h20.customer.viewmodel.ProductState viewModel;
    protected AddressListActivity.AddressClickListener addressListHandler;
    @NonNull
    public final ToolbarBinding headerView;
    @NonNull
    public final CustomTextView savedAddressesTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView noAddressesText;
    @NonNull
    public final CustomTextView addAddressButton;

    protected AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding headerView
        , CustomTextView savedAddressesTitle
        , RecyclerView recyclerView
        , CustomTextView noAddressesText
        , CustomTextView addAddressButton
        , View unboundView
        ) {
        // _localFieldCount is the number of observable slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        // Links the included toolbar's binding to this one as its container.
        setContainedBinding(this.headerView);
        this.savedAddressesTitle = savedAddressesTitle;
        this.recyclerView = recyclerView;
        this.noAddressesText = noAddressesText;
        this.addAddressButton = addAddressButton;
    }
    public abstract void setAddressListHandler(@Nullable AddressListActivity.AddressClickListener addressListHandler);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setUserAddress(@Nullable UserAddress userAddress);
    public abstract void setAddresses(@Nullable ItemBinding<Result> addresses);
    @Nullable
    public UserAddress getUserAddress() {
        return userAddress;
    }
}
