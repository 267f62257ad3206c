/*
 * Abstract binding for a toolbar layout that exposes the toolbar, a divider, back, menu and cart
 * buttons, and title, right and center texts as public final fields. It also holds a product state
 * view model and a title bar click handler, which subclasses bind through the abstract setters.
 * AuthBinding and OrderDetailBinding2 hold it as toolbarLayout and register it as a contained
 * binding, so its bindings run with theirs.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views for binding
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.appcompat.widget.AppCompatImageView cartButton;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatImageView menuButton;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.h20.customer.custom.CustomTextView titleText;
    public final com.h20.customer.custom.CustomTextView rightText;
    public final com.h20.customer.custom.CustomTextView centerText;
    // variables for binding
    @Nullable
    protected com.h20.customer.viewmodel.ProductState viewModel;
    @Nullable
    protected com.h20.customer.utils.TitleBarClickListener clickHandler;

    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setClickHandler(@Nullable com.h20.customer.utils.TitleBarClickListener clickHandler);
    /**
     * Only stores the eight views as passed; no variables are set, so viewModel and clickHandler
     * stay null until their setters run.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView menuButton
        , androidx.appcompat.widget.AppCompatImageView cartButton
        , androidx.appcompat.widget.Toolbar toolbar
        , com.h20.customer.custom.CustomTextView titleText
        , com.h20.customer.custom.CustomTextView rightText
        , com.h20.customer.custom.CustomTextView centerText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // initialize components
        this.divider = divider;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.cartButton = cartButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.rightText = rightText;
        this.centerText = centerText;
    }
}
