package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds variables only, with no view fields. mQuantity is a boxed Integer, so it can be null.
 */
public abstract class ProductQuantityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.h20.customer.order.GenerateOrderFragment.OrderActions mProductHandler;
    @Bindable
    protected com.h20.customer.model.productData.Result mProductData;
    @Bindable
    protected Integer mQuantity;

    protected ProductQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
