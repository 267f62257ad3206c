/*
 * Declares the views and variables of a settings form: a title text and an included toolbar. The
 * form holds a RegistrationViewModel, a ProductState login model and an email click handler. The
 * constructor stores both views and links the toolbar binding as contained, and a subclass
 * implements the three setters.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;

public abstract class SettingsFormBinding extends ViewDataBinding {

    protected com.h20.customer.viewmodel.RegistrationViewModel viewModel;
    protected com.h20.customer.viewmodel.ProductState loginViewModel;
    protected com.h20.customer.auth.RegistrationEmailActivity.EmailClickListener settingsHandler;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final ToolbarBinding headerView;

    protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView titleView
        , ToolbarBinding headerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerView = headerView;
        // Links the included toolbar's binding to this one as its container.
        setContainedBinding(this.headerView);
    }
    public abstract void setSettingsHandler(@Nullable com.h20.customer.auth.RegistrationEmailActivity.EmailClickListener settingsHandler);
    public abstract void setLoginViewModel(@Nullable com.h20.customer.viewmodel.ProductState loginViewModel);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.RegistrationViewModel viewModel);
    @Nullable
    public com.h20.customer.viewmodel.RegistrationViewModel getViewModel() {
        return viewModel;
    }
}
