/*
 * Abstract binding base for one notification row; it keeps no view references, only a notification
 * Result and a NotificationListener, both null until assigned.
 */
package com.h20.customer.binding;

import android.view.View;

import com.h20.customer.home.NotificationActivity;
import com.h20.customer.model.notificationData.Result;

public abstract class NotificationItemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected Result mNotification;
    protected NotificationActivity.NotificationListener mClickListener;

    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
