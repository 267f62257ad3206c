/*
 * Binds the forgot-password screen. Setters store a variable, set its dirty bit and schedule a
 * rebind; executeBindings later pushes only the changed values into the submit button, error
 * layout, email field and included toolbar binding. The ProductState handler is observed through
 * updateRegistration, so its change notifications set the same bit as setHandler. Text typed into
 * the email field comes back through an inverse listener that calls setEmail. Dirty bits are read
 * and cleared under the object lock so that concurrent setters are not lost.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h20.customer.R;
import com.h20.customer.utils.ViewUtils;

public class ForgotPasswordBindingImpl extends ForgotPasswordBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the five bindings the constructor reads, root at index 0 through the
        // toolbar at 4; header_layout fills slot 4 and is declared inside the view at index 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {4}, new int[] {R.layout.header_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout errorLayout;
    @NonNull
    private final com.h20.customer.custom.CustomEditText emailEdit;
    // listeners
    private ForgotPasswordClickListener clickListener;
    // writes the text typed into emailEdit back to the email variable
    private androidx.databinding.InverseBindingListener emailBindingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String EmailGetTextEmailEditAndroidDatabindingInverseAdapterA = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            ForgotPasswordBindingImpl binding = ForgotPasswordBindingImpl.this;
            java.lang.String email = binding.mEmail;
            if (binding != null) {
                binding.setEmail(EmailGetTextEmailEditAndroidDatabindingInverseAdapterA);
            }
        }
    };

    public ForgotPasswordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the views and the include
        // binding in an array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 for the observed handler and index 1 for the header binding,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.h20.customer.custom.CustomTextView) bindings[3]
            , (com.h20.customer.binding.ToolbarBinding) bindings[4]
            );
        // The layout gives each bound view a tag so that mapBindings can find it; once the view is
        // held in a field, that tag is cleared.
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.errorLayout.setTag(null);
        this.emailEdit = (com.h20.customer.custom.CustomEditText) bindings[2];
        this.emailEdit.setTag(null);
        setRootTag(root);
        // Starts the first binding pass, so every view receives its initial value even if no
        // setter is ever called.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings (0x24, 0x21, 0x30, 0x28, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for the whole screen.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id stores nothing and returns false, so the caller can tell the variable does not belong
        // to this layout.
        if (36 == variableId) {
            setCallbacks((com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener) variable);
        }
        else if (23 == variableId) {
            setEmail((String) variable);
        }
        else if (38 == variableId) {
            setHandler((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (24 == variableId) {
            setErrorMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.h20.customer.viewmodel.ProductState Handler) {
        // Registering the new handler as local field 0 replaces the earlier registration, so a
        // previous handler's change events no longer reach onFieldChange.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. localFieldId picks which registered object
     * it was, and the return value tells the base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((com.h20.customer.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(com.h20.customer.viewmodel.ProductState Handler, int fieldId) {
        // Worked: the handler notifies with field id 0, so 0x1 is set and the next pass runs the
        // 0x21 block, handing the handler to the header again. Any other field id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.h20.customer.binding.ToolbarBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a setter running during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener callbacks = mCallbacks;
        java.lang.String email = mEmail;
        com.h20.customer.viewmodel.ProductState handler = mHandler;
        com.h20.customer.binding.ForgotPasswordBindingImpl.ForgotPasswordClickListener callbacksOnForgotPasswordClickedCallbacksOnBackClickedCallbacksOnEmailChangedCallbacksOnPasswordChangedCallbacksOnSubmitClickedCallbacksOnPasswordRecoverClickedCallbacksOnSignInClick = null;
        java.lang.String errorMessage = mErrorMessage;

        // 0x24 is the callbacks bit 0x4 plus the full-invalidation bit 0x20. With null callbacks
        // the listener local stays null, so the submit button's click listener is cleared.
        if ((dirtyFlags & 0x24L) != 0) {
            if (callbacks != null) {
                // One listener instance is created lazily and reused; withCallbacks only swaps the
                // target it forwards to.
                if (clickListener == null) {
                    clickListener = new ForgotPasswordClickListener();
                }
                    callbacksOnForgotPasswordClickedCallbacksOnBackClickedCallbacksOnEmailChangedCallbacksOnPasswordChangedCallbacksOnSubmitClickedCallbacksOnPasswordRecoverClickedCallbacksOnSignInClick = clickListener.withCallbacks(callbacks);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.submitButton.setOnClickListener(callbacksOnForgotPasswordClickedCallbacksOnBackClickedCallbacksOnEmailChangedCallbacksOnPasswordChangedCallbacksOnSubmitClickedCallbacksOnPasswordRecoverClickedCallbacksOnSignInClick);
            this.headerBinding.setClickHandler(callbacks);
        }
        // Example: setHandler alone sets 0x1, and 0x1 & 0x21 is non-zero, so only the toolbar's
        // view model is updated in that pass while the email and error blocks are skipped.
        if ((dirtyFlags & 0x21L) != 0) {

            this.headerBinding.setViewModel(handler);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs when the error message bit 0x10 or full invalidation is set. A null message is
            // passed unchanged to ViewUtils.setErrorText.
            ViewUtils.setErrorText(this.errorLayout, errorMessage);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, email);
        }
        // The text watcher is attached only on full invalidation, which the constructor triggers,
        // so it is installed once rather than on every email change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailBindingListener);
        }
        // Runs the toolbar's own pending bindings after the values above were pushed into it, so
        // it shows them in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    public static class ForgotPasswordClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener value;
        /**
         * Returning null for a null target lets the caller hand the result straight to
         * setOnClickListener to clear the listener.
         */
        public ForgotPasswordClickListener withCallbacks(com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click is forwarded to onSubmitClicked with the clicked view.
            this.value.onSubmitClicked(arg0);
        }
    }
    // dirty bits: 0x1 handler, 0x2 header binding, 0x4 callbacks, 0x8 email, 0x10 error message, 0x20 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
