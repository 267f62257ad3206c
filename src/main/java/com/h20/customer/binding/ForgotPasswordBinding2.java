/*
 * Abstract base for the forgot-password layout binding. It keeps the submit button and the
 * included toolbar binding, declares four bindable variables and leaves their setters to a
 * subclass such as ForgotPasswordBindingImpl. Only the email has a getter. It returns whatever the
 * last setEmail call stored, including text written back from the email field by the subclass.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ForgotPasswordBinding2 extends ViewDataBinding {
    @NonNull
    public final com.h20.customer.custom.CustomTextView submitButton;
    @NonNull
    public final com.h20.customer.binding.ToolbarBinding headerBinding;
    // variables
    @Bindable
    protected com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener mCallbacks;
    @Bindable
    protected String mEmail;
    @Bindable
    protected com.h20.customer.viewmodel.ProductState mHandler;
    @Bindable
    protected String mErrorMessage;

    protected ForgotPasswordBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView submitButton
        , com.h20.customer.binding.ToolbarBinding headerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.headerBinding = headerBinding;
        // Marks the toolbar binding as a child of this one; the subclass relies on this when it
        // invalidates, checks and executes the header together with itself.
        setContainedBinding(this.headerBinding);
    }
    public abstract void setCallbacks(@Nullable com.h20.customer.auth.ForgotPasswordActivity.ResetPasswordActionListener Callbacks);
    public abstract void setHandler(@Nullable com.h20.customer.viewmodel.ProductState Handler);
    public abstract void setEmail(@Nullable String Email);
    @Nullable
    public String getEmail() {
        return mEmail;
    }
    public abstract void setErrorMessage(@Nullable String ErrorMessage);
}
