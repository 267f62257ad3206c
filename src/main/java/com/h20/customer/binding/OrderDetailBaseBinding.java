/*
 * Abstract base for the generated binding of an order-detail layout. Of the views handed to its
 * constructor it keeps only the percent layout and the recycler view as public fields. It also
 * holds two nullable variables, an item binding for order details and a result, that a generated
 * subclass sets and binds.
 */
package com.h20.customer.binding;

import androidx.databinding.ViewDataBinding;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout percentLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Takes the bound views in layout order and forwards the binding component, root and
     * observed-field count unchanged to ViewDataBinding.
     */
    protected OrderDetailBaseBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.h20.customer.custom.CustomTextView customTextTitle, androidx.appcompat.widget.AppCompatImageView imageBack, androidx.appcompat.widget.AppCompatImageView imageMenu
        , androidx.percentlayout.widget.PercentRelativeLayout percentLayout, androidx.core.widget.NestedScrollView scrollView, android.widget.RelativeLayout emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView, com.h20.customer.custom.CustomTextView customTextHeader) {
        super(bindingComponent, root, localFieldCount);
        this.percentLayout = percentLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * These variables start null and stay null until a subclass setter assigns them, so binding
     * code must handle null.
     */
    @androidx.annotation.Nullable
    protected ItemBinding<com.h20.customer.model.orderData.OrderDetail> orderDetails;
    @androidx.annotation.Nullable
    protected com.h20.customer.model.orderData.Result result;
}
