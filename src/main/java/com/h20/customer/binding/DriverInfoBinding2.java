/*
 * Abstract data-binding base for a layout that shows a driver's photo and an action image. It
 * declares the presenter, order, driver and index variables that a concrete subclass binds into
 * those two views.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.order.OrderDetailActivity;

public abstract class DriverInfoBinding2 extends ViewDataBinding {
    // variables
    protected OrderDetailActivity.OrderDetailActionListener presenter;
    protected Result order;
    protected Driverinfo driver;
    protected int index;
    // views
    public final ImageView photoView;

    public final ImageView actionView;

    /**
     * Receives views the subclass has already located and passes the observed-field count straight
     * to ViewDataBinding.
     */
    protected DriverInfoBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView photoView
        , ImageView actionView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.photoView = photoView;
        this.actionView = actionView;
    }

}
