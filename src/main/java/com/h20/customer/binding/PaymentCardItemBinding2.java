/*
 * Binds one saved payment card row: a brand image, the card number text and an expiry line, with a
 * click on the whole row reported to a listener along with the card. Setters store the listener or
 * card, set a dirty bit and request a rebind, and executeBindings clears the bits under the lock
 * and updates the views. The row click is wired once, on a full rebind, to a callback.
 * onItemAction reads the listener and card at click time, so later setter calls need no re-wiring.
 * Nothing is observed, so only the setters and invalidateAll lead to rebinds.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dirty bits: 0x1 listener, 0x2 userCard, 0x4 full rebind.
 */
public class PaymentCardItemBinding2 extends com.h20.customer.binding.PaymentCardItemBinding implements com.h20.customer.callback.ViewClickListener.ViewClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView cardBrandImageView;
    @NonNull
    private final com.h20.customer.custom.CustomTextView cardNumberTextView;
    @NonNull
    private final com.h20.customer.custom.CustomTextView cardExpiryTextView;
    /**
     * Created once in the constructor with this binding as the callback and source id 1.
     * onItemAction does not use the id.
     */
    @Nullable
    private final android.view.View.OnClickListener cardClickCallback;

    private long mDirtyFlags = -1L;
    public PaymentCardItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four mapped views: index 0 is the root LinearLayout, and indexes 1 to 3 are the brand
        // image, number text and expiry text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentCardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so nothing is registered for change events.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutCard.setTag(null);
        this.cardBrandImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.cardBrandImageView.setTag(null);
        this.cardNumberTextView = (com.h20.customer.custom.CustomTextView) bindings[2];
        this.cardNumberTextView.setTag(null);
        this.cardExpiryTextView = (com.h20.customer.custom.CustomTextView) bindings[3];
        this.cardExpiryTextView.setTag(null);
        setRootTag(root);
        // listeners
        cardClickCallback = new com.h20.customer.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false, so the caller knows this row has no such variable.
        if (36 == variableId) {
            setListener((com.h20.customer.account.PaymentMethodActivity.PaymentMethodClickListener) variable);
        }
        else if (16 == variableId) {
            setUserCard((com.h20.customer.model.userCard.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.h20.customer.account.PaymentMethodActivity.PaymentMethodClickListener Listener) {
        // Bit 0x1 is not tested in executeBindings. A new listener takes effect at the next click,
        // because onItemAction reads mClickListener then.
        this.mClickListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setUserCard(@Nullable com.h20.customer.model.userCard.Result UserCard) {
        this.mCard = UserCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strCardExpiryMmYy = null;
        final com.h20.customer.model.userCard.Result userCard = mCard;
        java.lang.String cardExpiryText = null;
        java.lang.String userCardVExpMonth = null;
        java.lang.String userCardVExpYear = null;

        // 0x6 covers a new card or a full rebind. The expiry text is convertDateFormat's result
        // for the month from "MM" to "MMM", then ", ", then the year as stored; a card with year
        // "2027" gives text ending in ", 2027".
        if ((dirtyFlags & 0x6L) != 0) {
                if (userCard != null) {
                    // read userCard.vExpMonth
                    userCardVExpMonth = userCard.getVExpMonth();
                    // read userCard.vExpYear
                    userCardVExpYear = userCard.getVExpYear();
                }
                // read AppUtils.convertDateFormat(userCard.vExpMonth, "MM", "MMM")
                strCardExpiryMmYy = com.h20.customer.utils.AppUtils.convertDateFormat(userCardVExpMonth, "MM", "MMM");
                // read AppUtils.convertDateFormat(userCard.vExpMonth, "MM", "MMM") + ", "
                cardExpiryText = strCardExpiryMmYy + ", ";
                // read AppUtils.convertDateFormat(userCard.vExpMonth, "MM", "MMM") + ", " + userCard.vExpYear
                cardExpiryText = cardExpiryText + userCardVExpYear;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The row click is attached only on a full rebind, since the callback object never
            // changes.
            this.layoutCard.setOnClickListener(cardClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The brand image and number text come from helpers that get the whole card object,
            // which may be null.
            com.h20.customer.utils.BindingAdapters.setCardBrandImage(this.cardBrandImageView, userCard);
            com.h20.customer.utils.BindingAdapters.setCardBrandAndNumber(this.cardNumberTextView, userCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardExpiryTextView, cardExpiryText);
        }
    }

    @Override
    public final void onItemAction(int sourceId, android.view.View view) {
        com.h20.customer.account.PaymentMethodActivity.PaymentMethodClickListener Listener = mClickListener;
        com.h20.customer.model.userCard.Result userCard = mCard;

        boolean listenerNotNull = false;

        listenerNotNull = (Listener) != (null);
        if (listenerNotNull) {
            Listener.onCardSelected(view, userCard);
        }
    }
}
