package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds variables only. selectedIndex is a primitive int, so it is 0 until set and never null.
 */
public abstract class ReportOrderBinding2 extends ViewDataBinding {
    // variables
    @Bindable
    protected com.h20.customer.model.reasonData.Result reason;
    @Bindable
    protected int selectedIndex;
    @Bindable
    protected com.h20.customer.order.ReportOrderActivity.ReportOrderListener callbacks;

    protected ReportOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
