/*
 * Abstract base binding that stores no views. It declares three nullable variables for a generated
 * subclass to set and bind: a product result, a quantity, and an item handler for order actions.
 */
package com.h20.customer.binding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBaseBinding extends ViewDataBinding {
    protected ProductBaseBinding(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected com.h20.customer.model.productData.Result productResult;
    @Nullable
    protected java.lang.Integer quantity;
    @Nullable
    protected com.h20.customer.order.GenerateOrderFragment.OrderActions itemHandler;
}
