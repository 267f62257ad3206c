/*
 * Binding base with no views or variables of its own; it only forwards its arguments to
 * ViewDataBinding.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPlainBinding extends ViewDataBinding {
    protected AbstractPlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
