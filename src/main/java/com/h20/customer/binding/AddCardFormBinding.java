/*
 * Binds an add-card form: four card text fields, four input layouts that show error text, a title
 * view and an included header toolbar. Setters store a variable, set a dirty bit and request a
 * rebind, and observed models report property changes through onFieldChange, which also sets bits.
 * executeBindings takes and clears the bits under the lock, reads only the model values whose
 * masks match, and pushes them into the views. Four inverse listeners carry typed text back into
 * the card model. Bit 0x2000 means a full rebind and is part of every mask, so invalidateAll
 * refreshes everything.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits used below: 0x1 viewModel, 0x2 header, 0x4 cardViewModel, 0x8 listener, 0x10
 * cardNumberWatcher, 0x20 to 0x1000 the eight card model properties handled in
 * onChangeCardViewModel, and 0x2000 full rebind.
 */
public class AddCardFormBinding extends com.h20.customer.binding.AddNewCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view (index 0) contains the header_layout include, whose binding lands at index
        // 10 of the eleven-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {10}, new int[] {com.h20.customer.R.layout.header_layout});
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextInputLayout cardNumberInputLayout;
    @NonNull
    private final TextInputLayout cvvInputLayout;
    @NonNull
    private final TextInputLayout expiryInputLayout;
    @NonNull
    private final TextInputLayout cardHolderInputLayout;
    /**
     * Reusable click stub for tvTitle. It is created on the first bind that has a non-null
     * listener and gets each later listener through setHandler.
     */
    private CardButtonClickListener mBaseHandler;
    // Inverse Binding Event Handlers
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        // Runs when etCardNumber's text changes (it is hooked up on a full rebind in
        // executeBindings) and copies that text into the current card model. While no model is
        // set, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of cardViewModel.cardNumber
            //         is cardViewModel.setCardNumber(text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etCardNumber);
            com.h20.customer.viewmodel.OrderState viewModel = mCardViewModel;
            if (viewModel != null) {
                viewModel.setCardNumber(text);
            }
        }
    };
    /**
     * Same pattern for the card holder field: etCardHolder's text goes to setCardHolder on
     * whatever model is current when the text changes.
     */
    private InverseBindingListener cardHolderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardViewModel.cardHolder
            //         is cardViewModel.setCardHolder(text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etCardHolder);
            com.h20.customer.viewmodel.OrderState viewModel = mCardViewModel;
            if (viewModel != null) {
                viewModel.setCardHolder(text);
            }
        }
    };
    /**
     * Same pattern for etExpiry, written through setExpiry.
     */
    private InverseBindingListener cardExpiryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardViewModel.expiry
            //         is cardViewModel.setExpiry(text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etExpiry);
            com.h20.customer.viewmodel.OrderState viewModel = mCardViewModel;
            if (viewModel != null) {
                viewModel.setExpiry(text);
            }
        }
    };
    /**
     * Same pattern for etCvv, written through setCvv.
     */
    private InverseBindingListener cardCvvListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardViewModel.cvv
            //         is cardViewModel.setCvv(text)
            java.lang.String text = TextViewBindingAdapter.getTextString(etCvv);
            com.h20.customer.viewmodel.OrderState viewModel = mCardViewModel;
            if (viewModel != null) {
                viewModel.setCvv(text);
            }
        }
    };

    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns the eleven views and the header binding in one array,
     * which the private constructor unpacks by index.
     */
    public AddCardFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddCardFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: 0 viewModel, 1 header and 2 cardViewModel, the same
        // slots onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.h20.customer.custom.creditcard.CreditCardEditText) bindings[2]
            , (com.h20.customer.custom.CustomEditText) bindings[8]
            , (com.h20.customer.custom.CustomEditText) bindings[6]
            , (com.h20.customer.custom.CustomEditText) bindings[4]
            , (com.h20.customer.binding.ToolbarBinding) bindings[10]
            , (com.h20.customer.custom.CustomTextView) bindings[9]
            );
        // Clearing the tags removes the markers that mapBindings matched on, so the views' tags
        // are free afterwards.
        this.etCardNumber.setTag(null);
        this.etCardHolder.setTag(null);
        this.etExpiry.setTag(null);
        this.etCvv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNumberInputLayout = (TextInputLayout) bindings[1];
        this.cardNumberInputLayout.setTag(null);
        this.cvvInputLayout = (TextInputLayout) bindings[3];
        this.cvvInputLayout.setTag(null);
        this.expiryInputLayout = (TextInputLayout) bindings[5];
        this.expiryInputLayout.setTag(null);
        this.cardHolderInputLayout = (TextInputLayout) bindings[7];
        this.cardHolderInputLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: it replaces the initial -1 and any partial bits with
                // just the full-rebind bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x2000L;
        }
        // The header is invalidated as well, so it also redraws fully when this binding does.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock before the header is asked, so pending work in
            // either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed return false, so the caller can tell this layout has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (36 == variableId) {
            setListener((com.h20.customer.account.AddNewCardActivity.CardClickHandler) variable);
        }
        else if (105 == variableId) {
            setCardViewModel((com.h20.customer.viewmodel.OrderState) variable);
        }
        else if (106 == variableId) {
            setCardNumberWatcher((android.text.TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel) {
        // Registering in slot 0 lets change events from this model reach onFieldChange as
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.h20.customer.account.AddNewCardActivity.CardClickHandler Listener) {
        // The listener is only stored, not observed. Its bit 0x8 drives the click wiring for the
        // header and tvTitle.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCardViewModel(@Nullable com.h20.customer.viewmodel.OrderState CardViewModel) {
        // Slot 2 makes the card model's property changes arrive in onChangeCardViewModel.
        updateRegistration(2, CardViewModel);
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setCardNumberWatcher(@Nullable android.text.TextWatcher CardNumberWatcher) {
        this.mCardNumberWatcher = CardNumberWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    // localFieldId is the slot passed to updateRegistration / the included header
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. Unknown slots fall through to
        // false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((com.h20.customer.binding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeCardViewModel((com.h20.customer.viewmodel.OrderState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, is handled here. It sets the same bit as
        // setViewModel, so the header receives the model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.h20.customer.binding.ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModel(com.h20.customer.viewmodel.OrderState CardViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the model. Because 0x4 is in every card
        // property mask, all eight values are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Each property sets its own bit, so only its view is refreshed. For example, cvv (61)
        // sets 0x100, which only the 0x2104 masks match, so just getCvv is called and only etCvv
        // is updated.
        switch (fieldId) {
        case 10: { // cardNumberError
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        case 11: { // cardNumber
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        case 62: { // cvvError
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        case 61: { // cvv
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        case 29: { // expiryError
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        case 28: { // expiry
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        case 15: { // cardHolderError
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        case 14: { // cardHolder
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        }
        // Property ids not listed affect nothing in this form and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A change that arrives while
            // the views are being updated therefore sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;
        // listener
        com.h20.customer.account.AddNewCardActivity.CardClickHandler Listener = mListener;
        // cardViewModel
        com.h20.customer.viewmodel.OrderState cardViewModel = mCardViewModel;
        // cardNumberWatcher
        android.text.TextWatcher cardNumberWatcher = mCardNumberWatcher;
        // These locals stay null unless their mask matches and a model is set. When the 0x4 bit
        // fires with a null cardViewModel, the views get null text and null errors.
        java.lang.String cardViewModelExpiry = null;
        java.lang.String cardViewModelCardHolder = null;
        java.lang.String cardViewModelCardNumber = null;
        java.lang.String cardViewModelCvvError = null;
        java.lang.String cardViewModelCardNumberError = null;
        java.lang.String cardViewModelExpiryError = null;
        java.lang.String cardViewModelCardHolderError = null;
        java.lang.String cardViewModelCvv = null;
        com.h20.customer.binding.AddCardFormBinding.CardButtonClickListener listenerOnClickListener = null;

        // With a null listener, listenerOnClickListener stays null, so tvTitle's click listener is
        // cleared further down.
        if ((dirtyFlags & 0x2008L) != 0 && Listener != null) {
            // one click handler instance is reused across rebinds
            if (mBaseHandler == null) {
                mBaseHandler = new CardButtonClickListener();
            }
            // setHandler returns the same stub whenever the handler is non-null.
            listenerOnClickListener = mBaseHandler.setHandler(Listener);
        }
        // 0x3fe4 is 0x2000 plus 0x4 plus every field bit from 0x20 to 0x1000. Each inner mask adds
        // one field bit, e.g. 0x2404 is full rebind, card model and expiry.
        if ((dirtyFlags & 0x3fe4L) != 0) {

                if ((dirtyFlags & 0x2404L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.expiry
                            cardViewModelExpiry = cardViewModel.getExpiry();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.cardHolder
                            cardViewModelCardHolder = cardViewModel.getCardHolder();
                        }
                }
                if ((dirtyFlags & 0x2044L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.cardNumber
                            cardViewModelCardNumber = cardViewModel.getCardNumber();
                        }
                }
                if ((dirtyFlags & 0x2084L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.cvvError
                            cardViewModelCvvError = cardViewModel.getCvvError();
                        }
                }
                if ((dirtyFlags & 0x2024L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.cardNumberError
                            cardViewModelCardNumberError = cardViewModel.getCardNumberError();
                        }
                }
                if ((dirtyFlags & 0x2204L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.expiryError
                            cardViewModelExpiryError = cardViewModel.getExpiryError();
                        }
                }
                if ((dirtyFlags & 0x2804L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.cardHolderError
                            cardViewModelCardHolderError = cardViewModel.getCardHolderError();
                        }
                }
                if ((dirtyFlags & 0x2104L) != 0) {

                        if (cardViewModel != null) {
                            // read cardViewModel.cvv
                            cardViewModelCvv = cardViewModel.getCvv();
                        }
                }
        }
        if ((dirtyFlags & 0x2044L) != 0) {
            // etCardNumber shows cardNumber and writes it back through cardNumberListener.
            // setText skips unchanged text, so the round trip stops.
            TextViewBindingAdapter.setText(this.etCardNumber, cardViewModelCardNumber);
        }
        // The inverse listeners are attached only on a full rebind. Swapping the model needs no
        // re-attach, because each listener reads mCardViewModel when it fires.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etCardNumber, null, null, null, cardNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.etCardHolder, null, null, null, cardHolderListener);
            TextViewBindingAdapter.setTextWatcher(this.etExpiry, null, null, null, cardExpiryListener);
            TextViewBindingAdapter.setTextWatcher(this.etCvv, null, null, null, cardCvvListener);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.etCardHolder, cardViewModelCardHolder);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            TextViewBindingAdapter.setText(this.etExpiry, cardViewModelExpiry);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            com.h20.customer.utils.ViewUtils.addTextWatcher(this.etExpiry, (cardNumberWatcher));
        }
        if ((dirtyFlags & 0x2104L) != 0) {
            TextViewBindingAdapter.setText(this.etCvv, cardViewModelCvv);
        }
        // The same listener goes to the header and, wrapped in the reusable stub, to tvTitle.
        if ((dirtyFlags & 0x2008L) != 0) {
            this.headerLayout.setClickHandler(Listener);
            this.tvTitle.setOnClickListener(listenerOnClickListener);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            this.headerLayout.setViewModel(viewModel);
        }
        // Error text uses each property's own error mask, separate from the text masks. A new
        // error therefore leaves the typed text untouched.
        if ((dirtyFlags & 0x2024L) != 0) {
            com.h20.customer.utils.ViewUtils.setErrorText(this.cardNumberInputLayout, cardViewModelCardNumberError);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            com.h20.customer.utils.ViewUtils.setErrorText(this.cvvInputLayout, cardViewModelCvvError);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            com.h20.customer.utils.ViewUtils.setErrorText(this.expiryInputLayout, cardViewModelExpiryError);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            com.h20.customer.utils.ViewUtils.setErrorText(this.cardHolderInputLayout, cardViewModelCardHolderError);
        }
        // Runs the header's pending bindings after it has received the viewModel and click handler
        // in this pass.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class CardButtonClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.account.AddNewCardActivity.CardClickHandler handler;
        /**
         * Returns null for a null handler, so callers install no listener; otherwise it returns
         * this stub with its handler replaced.
         */
        public CardButtonClickListener setHandler(com.h20.customer.account.AddNewCardActivity.CardClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click to the stored handler's onSubmitClick.
            this.handler.onSubmitClick(view);
        }
    }
}
