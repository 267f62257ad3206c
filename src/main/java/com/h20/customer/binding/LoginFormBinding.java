/*
 * Declares the views and variables of a login form: a login button, an email field, an included
 * toolbar and the root layout. The constructor stores the views and links the toolbar binding as
 * contained. A subclass implements the three setters, and loginState is the only variable with a
 * getter.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.auth.LoginActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;

public abstract class LoginFormBinding extends ViewDataBinding {

    protected com.h20.customer.viewmodel.ProductState viewModel;
    protected LoginActivity.LoginHandler loginHandler;
    protected com.h20.customer.viewmodel.ContactState loginState;
    @NonNull
    public final CustomTextView loginButton;
    @NonNull
    public final CustomEditText emailEdit;
    @NonNull
    public final ToolbarBinding headerView;
    @NonNull
    public final RelativeLayout rootLayout;

    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView loginButton
        , CustomEditText emailEdit
        , ToolbarBinding headerView
        , RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.emailEdit = emailEdit;
        this.headerView = headerView;
        // Links the included toolbar's binding to this one as its container.
        setContainedBinding(this.headerView);
        this.rootLayout = rootLayout;
    }
    public abstract void setLoginHandler(@Nullable LoginActivity.LoginHandler loginHandler);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setLoginState(@Nullable com.h20.customer.viewmodel.ContactState loginState);
    @Nullable
    public com.h20.customer.viewmodel.ContactState getLoginState() {
        return loginState;
    }
}
