/*
 * Base for a selectable address row that keeps the row's address, a selected flag and an action
 * listener, and exposes only the selection image. It declares no setters, so a subclass must fill
 * the protected fields before the layout reads them.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.callbacks.AddressActionListener;
import com.h20.customer.model.userAddresses.Result;

public abstract class AddressItemBinding extends ViewDataBinding {

    protected Result mAddress;
    protected boolean mSelected;
    protected AddressActionListener mAddressHandler;
    public final ImageView selectedIcon;

    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView selectedIcon, ImageView addressIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedIcon = selectedIcon;
    }
}
