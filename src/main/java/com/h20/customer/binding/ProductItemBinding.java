/*
 * Abstract binding base for one product item. It stores an image and four texts plus one bindable
 * product result. Fields are filled by position, so names differ: nameText takes categoryText,
 * descriptionText takes penalityText, and quantityText takes contentText.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.productData.Result;

public abstract class ProductItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView productImage;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView descriptionText;
    @NonNull
    public final CustomTextView quantityText;
    @NonNull
    public final CustomTextView priceText;
    @Bindable
    protected Result productData;

    protected ProductItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, CustomTextView categoryText, CustomTextView penalityText, CustomTextView contentText, CustomTextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.productImage = imageView;
        this.nameText = categoryText;
        this.descriptionText = penalityText;
        this.quantityText = contentText;
        this.priceText = priceText;
    }

}
