/*
 * Abstract binding base for one saved-card row, keeping its layoutCard container plus a userCard
 * Result and a PaymentMethodClickListener, both null until assigned.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.h20.customer.account.PaymentMethodActivity;
import com.h20.customer.model.userCard.Result;

public abstract class PaymentCardItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout layoutCard;
    // variables
    protected Result mCard;
    protected PaymentMethodActivity.PaymentMethodClickListener mClickListener;

    protected PaymentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout layoutCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // layoutCard is the only view reference this base keeps.
        this.layoutCard = layoutCard;
    }
}
