/*
 * Abstract binding base for the main screen. It holds one bindable action listener, set only
 * through setHandler, which subclasses implement.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.auth.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {
    @Bindable
    protected MainActivity.MainActionListener handler;

    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setHandler(@Nullable MainActivity.MainActionListener handler);

}
