/*
 * Binds the mobile-number verification layout, driven by a click handler and a ProductState
 * presenter. It covers an edit field whose text is two-way bound to phoneNumber, a TextInputLayout
 * whose error text shows timerText, verify and resend click targets, and the included toolbar.
 * Setters set bits in mDirtyFlags (0x1 presenter, 0x2 toolbar, 0x4 handler, 0x8 timer text, 0x10
 * phone number, 0x20 full rebind) and request a rebind. executeBindings takes and clears those
 * bits under the lock and updates only the views they cover. Only the presenter and the toolbar
 * are observed for changes.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.auth.RegistrationMobileNumberVerificationActivity;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;

public class RegistrationBinding extends BaseRegistrationBinding {


    /**
     * Slot 5 is the included header_layout. pbTimer and tcTimer are looked up by id into slots 6
     * and 7, which the constructor passes up as progressBar and tickerView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{5}, new int[]{R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbTimer, 6);
        sViewsWithIds.put(R.id.tcTimer, 7);
    }
    // views
    private final android.widget.LinearLayout root;
    private final com.google.android.material.textfield.TextInputLayout phoneLayout;
    private final com.h20.customer.custom.CustomEditText otpEdit;
    private final com.h20.customer.custom.CustomTextView verifyButton;
    // variables
    private VerifyClickListener verifyClickListener;
    private ResendClickListener resendClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener otpListener = new InverseBindingListener() {
        // Each edit in otpEdit is stored through setPhoneNumber, which marks 0x10 and requests a
        // rebind. That pass writes phoneNumber back into otpEdit, where
        // TextViewBindingAdapter.setText skips unchanged contents, so the echo stops there.
        @Override
        public void onChange() {
            // Inverse of phoneNumber
            String otpEditGetText = TextViewBindingAdapter.getTextString(otpEdit);
            RegistrationBinding binding = RegistrationBinding.this;
            String phoneNumber = binding.phoneNumber;
            if (binding != null) {
                binding.setPhoneNumber(otpEditGetText);
            }
        }
    };

    public RegistrationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed local fields: presenter is 0 and header is 1. Slot 0 is the
        // LinearLayout root, 1 phoneLayout, 2 otpEdit, 3 verifyButton and 4 resendText.
        super(bindingComponent, root, 2
            , (com.h20.customer.custom.CustomTextView) bindings[4]
            , (ToolbarBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.h20.customer.custom.animatedtextview.TickerView) bindings[7]
            );
        this.resendText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.phoneLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.otpEdit = (com.h20.customer.custom.CustomEditText) bindings[2];
        this.otpEdit.setTag(null);
        this.verifyButton = (com.h20.customer.custom.CustomTextView) bindings[3];
        this.verifyButton.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 0x20, a bit every mask in
        // executeBindings includes. The first pass therefore binds everything and attaches the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts, because executeBindings ends by running it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 36, 104, 38 and 103 route to the handler, timer text, presenter and phone number
     * setters; any other id returns false. A value of the wrong type throws on the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setHandler((com.h20.customer.auth.RegistrationMobileNumberVerificationActivity.VerificationClickHandler) variable);
        }
        else if (104 == variableId) {
            setTimerText((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (103 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(RegistrationMobileNumberVerificationActivity.VerificationClickHandler handler) {
        // The handler, timer text and phone number are not observed. Their bits 0x4, 0x8 and 0x10
        // are set only by their setters, and the full rebind covers them all.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ProductState presenter) {
        // Moves the observer to the new presenter as local field 0. A later whole-object change
        // marks 0x1 and refreshes the toolbar view model.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setTimerText(String timerText) {
        this.timerText = timerText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onHeaderChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(com.h20.customer.viewmodel.ProductState Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    public static class VerifyClickListener implements View.OnClickListener {
        private RegistrationMobileNumberVerificationActivity.VerificationClickHandler value;
        /**
         * Returns null for a null handler and otherwise itself, so one cached instance per binding
         * is reused on every rebind.
         */
        public VerifyClickListener setValue(RegistrationMobileNumberVerificationActivity.VerificationClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on verifyButton; the click calls the handler's onChangeNumberClicked.
            this.value.onChangeNumberClicked(arg0);
                }
    }
    public static class ResendClickListener implements View.OnClickListener {
        private RegistrationMobileNumberVerificationActivity.VerificationClickHandler value;
        public ResendClickListener setValue(RegistrationMobileNumberVerificationActivity.VerificationClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Installed on resendText; the click calls the handler's onVerifyClicked.
            this.value.onVerifyClicked(arg0);
                }
    }
    private boolean onHeaderChanged(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x2, so a toolbar change leads only to
                    // the final executeBindingsOn(header).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a setter called during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timerText = this.timerText;
        com.h20.customer.auth.RegistrationMobileNumberVerificationActivity.VerificationClickHandler handler = this.handler;
        android.view.View.OnClickListener resendTextAndroidViewViewOnClickListener = null;
        com.h20.customer.viewmodel.ProductState presenter = this.presenter;
        android.view.View.OnClickListener verifyButtonAndroidViewViewOnClickListener = null;
        java.lang.String phoneNumber = this.phoneNumber;

        // Both listeners come from one handler. A null handler leaves them null, so the click
        // listeners on verifyButton and resendText are removed.
        if ((dirtyFlags & 0x24L) != 0) {



                if (handler != null) {
                    // read handler::onChangeNumberClicked
                    verifyButtonAndroidViewViewOnClickListener = (((verifyClickListener == null) ? (verifyClickListener = new VerifyClickListener()) : verifyClickListener).setValue(handler));
                    // read handler::onVerifyClicked
                    resendTextAndroidViewViewOnClickListener = (((resendClickListener == null) ? (resendClickListener = new ResendClickListener()) : resendClickListener).setValue(handler));
                }
        }
        // Example: setTimerText alone sets 0x8. Only this branch's mask, 0x28, matches, so
        // phoneLayout's error text changes while the edit text, click listeners and toolbar stay
        // as they were.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewUtils.setErrorText(this.phoneLayout, timerText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.resendText.setOnClickListener(resendTextAndroidViewViewOnClickListener);
            this.header.setClickHandler(handler);
            this.verifyButton.setOnClickListener(verifyButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.header.setViewModel(presenter);
        }
        // Runs before the watcher is attached below, so the first full bind loads phoneNumber
        // without calling back into setPhoneNumber.
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.otpEdit, phoneNumber);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full rebinds. The before, on and after text callbacks are null, so
            // only otpListener hears edits.
            TextViewBindingAdapter.setTextWatcher(this.otpEdit, null, null, null, otpListener);
        }
        // Runs the toolbar's pending bindings after setClickHandler and setViewModel above, so it
        // picks up this pass's values.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
