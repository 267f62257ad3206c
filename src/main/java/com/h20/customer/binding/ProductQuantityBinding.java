package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds variables only, with no view fields. mPosition is a boxed Integer, so it can be null.
 */
public abstract class ProductQuantityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.h20.customer.order.GenerateOrderFragment.OrderActions productHandler;
    @Bindable
    protected com.h20.customer.model.productData.Result productData;
    @Bindable
    protected Integer mPosition;

    protected ProductQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
