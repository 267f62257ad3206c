/*
 * Declares the abstract view binding for the change-password screen. It holds the included toolbar
 * binding, the three TextInputLayout wrappers around the password fields, and three bound
 * variables whose setters a subclass implements. The constructor stores views that a subclass has
 * already looked up in the layout. The subclass decides how a new variable value marks views for
 * rebinding.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseChangePasswordBinding extends ViewDataBinding {
    public final ToolbarBinding header;
    public final com.google.android.material.textfield.TextInputLayout confirmPasswordLayout;
    public final com.google.android.material.textfield.TextInputLayout currentPasswordLayout;
    public final com.google.android.material.textfield.TextInputLayout newPasswordLayout;

    /**
     * A BottleState whose properties feed the three password fields and their error texts
     * in ChangePasswordBinding.
     */
    protected com.h20.customer.viewmodel.BottleState listener;

    protected com.h20.customer.viewmodel.ProductState presenter;

    protected com.h20.customer.account.ChangePasswordActivity.ChangePasswordClickListener handler;

    /**
     * Called by a subclass with the views already looked up. header goes through
     * setContainedBinding right after it is stored, as the data binding library does for included
     * layouts.
     */
    protected BaseChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding header
        , com.google.android.material.textfield.TextInputLayout confirmPasswordLayout
        , com.google.android.material.textfield.TextInputLayout currentPasswordLayout
        , com.google.android.material.textfield.TextInputLayout newPasswordLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        setContainedBinding(this.header);
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.currentPasswordLayout = currentPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
    }
    /**
     * The setters are abstract so each implementation can record its own dirty bit and request a
     * rebind. Only listener has a getter here.
     */
    public abstract void setListener(com.h20.customer.viewmodel.BottleState listener);
    public com.h20.customer.viewmodel.BottleState getListener() {
        return listener;
    }
    public abstract void setPresenter(com.h20.customer.viewmodel.ProductState presenter);
    public abstract void setHandler(com.h20.customer.account.ChangePasswordActivity.ChangePasswordClickListener handler);

}
