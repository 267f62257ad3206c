/*
 * Abstract binding for an order detail screen. It exposes the toolbar, back and share buttons, a
 * title, an image, five labels and a scrolling container with a RecyclerView as public final
 * fields. It also declares four abstract setters for the variables a concrete subclass binds. The
 * orderDetails ItemBinding tells the RecyclerView adapter how to lay out each OrderDetail row,
 * while result, viewModel and clickHandler supply the data and click handling.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class OrderDetailBinding2 extends ViewDataBinding {

    // views for binding
    public final com.h20.customer.custom.CustomTextView titleText;
    public final com.h20.customer.binding.ToolbarBinding toolbarLayout;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final android.widget.LinearLayout container;
    public final com.h20.customer.custom.CustomTextView labelFive;
    public final com.h20.customer.custom.CustomTextView labelFour;
    public final android.widget.ImageView imageView;
    public final com.h20.customer.custom.CustomTextView labelOne;
    public final com.h20.customer.custom.CustomTextView labelThree;
    public final com.h20.customer.custom.CustomTextView labelTwo;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatImageView shareButton;
    // variables for binding
    @Nullable
    protected ItemBinding<com.h20.customer.model.orderData.OrderDetail> orderDetails;
    @Nullable
    protected com.h20.customer.model.orderData.Result result;
    @Nullable
    protected com.h20.customer.viewmodel.ProductState viewModel;
    @Nullable
    protected com.h20.customer.utils.TitleBarClickListener clickHandler;

    public abstract void setOrderDetails(@Nullable ItemBinding<com.h20.customer.model.orderData.OrderDetail> orderDetails);
    public abstract void setResult(@Nullable com.h20.customer.model.orderData.Result result);
    public abstract void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState viewModel);
    public abstract void setClickHandler(@Nullable com.h20.customer.utils.TitleBarClickListener clickHandler);
    /**
     * Views are stored exactly as passed, without checks, while the superclass receives only the
     * binding component, the root and the observed-field count.
     */
    protected OrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView titleText
        , com.h20.customer.binding.ToolbarBinding toolbarLayout_
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.appcompat.widget.AppCompatImageView shareButton
        , android.widget.LinearLayout spareLayout
        , android.widget.LinearLayout container
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.h20.customer.custom.CustomTextView labelOne
        , com.h20.customer.custom.CustomTextView labelTwo
        , com.h20.customer.custom.CustomTextView labelThree
        , com.h20.customer.custom.CustomTextView labelFour
        , com.h20.customer.custom.CustomTextView labelFive
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // initialize components
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout_;
        // Contained registration lets the toolbar's pending bindings run when this binding
        // executes, so it comes after toolbarLayout is assigned.
        setContainedBinding(this.toolbarLayout);
        this.imageView = imageView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.container = container;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
