/*
 * Abstract binding base for an add-card layout. It keeps six view references passed to its
 * constructor and links the included toolbar binding as a child binding. It declares abstract
 * setters for a card-number TextWatcher, a CardClickHandler, an OrderState and a ProductState.
 * Only the OrderState has a getter here.
 */
package com.h20.customer.binding;

import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h20.customer.account.AddNewCardActivity;
import com.h20.customer.viewmodel.OrderState;
import com.h20.customer.viewmodel.ProductState;

public abstract class AddNewCardBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.h20.customer.custom.creditcard.CreditCardEditText etCardNumber;
    @NonNull
    public final com.h20.customer.custom.CustomEditText etCardHolder;
    @NonNull
    public final com.h20.customer.custom.CustomEditText etExpiry;
    @NonNull
    public final com.h20.customer.custom.CustomEditText etCvv;
    @NonNull
    public final com.h20.customer.binding.ToolbarBinding headerLayout;
    @NonNull
    public final com.h20.customer.custom.CustomTextView tvTitle;
    // variables
    protected TextWatcher mCardNumberWatcher;
    /**
     * The variable fields start null and keep whatever an implementation of the setters stores in
     * them.
     */
    protected ProductState mViewModel;
    protected AddNewCardActivity.CardClickHandler mListener;
    protected OrderState mCardViewModel;

    protected AddNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.creditcard.CreditCardEditText etCardNumber
        , com.h20.customer.custom.CustomEditText etCardHolder
        , com.h20.customer.custom.CustomEditText etExpiry
        , com.h20.customer.custom.CustomEditText etCvv
        , com.h20.customer.binding.ToolbarBinding headerLayout
        , com.h20.customer.custom.CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCardNumber = etCardNumber;
        this.etCardHolder = etCardHolder;
        this.etExpiry = etExpiry;
        this.etCvv = etCvv;
        this.headerLayout = headerLayout;
        // Called after headerLayout is assigned, so the toolbar binding handed over is the real
        // one rather than null.
        setContainedBinding(this.headerLayout);
        this.tvTitle = tvTitle;
    }
    public abstract void setCardNumberWatcher(@Nullable TextWatcher cardNumberWatcher);
    public abstract void setListener(@Nullable AddNewCardActivity.CardClickHandler listener);
    public abstract void setCardViewModel(@Nullable OrderState cardViewModel);
    public abstract void setViewModel(@Nullable ProductState viewModel);

    @Nullable
    public OrderState getCardViewModel() {
        // Returns the value last stored in mCardViewModel, or null if nothing has been stored.
        return mCardViewModel;
    }
}
