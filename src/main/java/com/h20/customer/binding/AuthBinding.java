/*
 * Abstract binding for a screen with a title text and an included toolbar binding. Concrete
 * subclasses implement the three setters, which store a password click listener, a product state
 * and a registration view model. Only the registration view model has a public getter.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthBinding extends ViewDataBinding {

    // views for binding
    public final com.h20.customer.custom.CustomTextView titleText;
    public final com.h20.customer.binding.ToolbarBinding toolbarLayout;
    // variables for binding
    @Nullable
    protected com.h20.customer.auth.RegistrationPasswordActivity.PasswordClickListener credentials;
    @Nullable
    protected com.h20.customer.viewmodel.ProductState viewModel;
    @Nullable
    protected com.h20.customer.viewmodel.RegistrationViewModel loginViewModel;

    public abstract void setCredentials(@Nullable com.h20.customer.auth.RegistrationPasswordActivity.PasswordClickListener credentials);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setLoginViewModel(@Nullable com.h20.customer.viewmodel.RegistrationViewModel loginViewModel);
    protected AuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView titleText
        , com.h20.customer.binding.ToolbarBinding toolbarLayout_
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // initialize components
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout_;
        // Registering the toolbar as a contained binding makes this binding's pending-binding pass
        // also run the toolbar's bindings, so it must follow the assignment of toolbarLayout.
        setContainedBinding(this.toolbarLayout);
    }

    @Nullable
    public com.h20.customer.viewmodel.RegistrationViewModel getLoginViewModel() {
        return loginViewModel;
    }
}
