/*
 * Abstract binding that holds one Notification variable for subclasses; it declares no views and
 * no setter, and its constructor only forwards to ViewDataBinding.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.model.orderData.Notification;

public abstract class NotificationBinding3 extends ViewDataBinding {

    // variables for binding
    protected Notification mNotification;

    protected NotificationBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
