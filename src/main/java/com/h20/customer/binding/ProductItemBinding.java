package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.productData.Result;

/**
 * Base binding for one product row. The productData variable has no abstract setter here.
 */
public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final CustomTextView categoryText;
    @NonNull
    public final CustomTextView penalityText;
    @NonNull
    public final CustomTextView contentText;
    @NonNull
    public final CustomTextView priceText;
    @Bindable
    protected Result productData;

    /**
     * The five views are stored in the order given. Subclasses must pass them in this order.
     */
    protected ProductItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, CustomTextView categoryText, CustomTextView penalityText, CustomTextView contentText, CustomTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.categoryText = categoryText;
        this.penalityText = penalityText;
        this.contentText = contentText;
        this.priceText = priceText;
    }

}
