/*
 * Base binding for an invite screen that exposes copy and share buttons and takes a click listener
 * and the customer state as bound variables. Both setters are abstract, so a subclass stores the
 * values in the protected fields and decides when the layout is refreshed.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.account.InviteFriendsActivity.InviteFriendsClickListener;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.viewmodel.ProductState;

public abstract class InviteFriendsBinding extends ViewDataBinding {

    protected InviteFriendsClickListener inviteHandler;
    protected ProductState customer;
    public final CustomTextView copyButton;
    public final CustomTextView shareButton;
    protected InviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView copyButton, CustomTextView shareButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyButton = copyButton;
        this.shareButton = shareButton;
    }

    public abstract void setInviteHandler(InviteFriendsClickListener inviteHandler);
    public abstract void setCustomer(ProductState customer);
}
