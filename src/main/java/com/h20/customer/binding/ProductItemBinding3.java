/*
 * Abstract binding base with no views of its own, holding a selected flag and a product Result for
 * a subclass to bind.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding3 extends ViewDataBinding {
    protected boolean mSelected;

    protected com.h20.customer.model.productData.Result mProduct;

    protected ProductItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
