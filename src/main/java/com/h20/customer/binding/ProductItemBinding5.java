/*
 * Abstract base binding that stores no views and declares one nullable product result variable for
 * a generated subclass to bind.
 */
package com.h20.customer.binding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding5 extends ViewDataBinding {
    protected ProductItemBinding5(Object bindingComponent, android.view.View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    protected com.h20.customer.model.productData.Result productResult;
}
