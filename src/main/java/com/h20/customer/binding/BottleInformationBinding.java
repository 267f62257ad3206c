package com.h20.customer.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.bottleinformation.Result;
import com.h20.customer.qrcode.BottleInformationActivity;

/**
 * Base binding for the bottle information screen. The loading variable is a primitive, so it is
 * false until set.
 */
public abstract class BottleInformationBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final AppCompatImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final View infoOverlay;
    @NonNull
    public final CustomTextView infoText;
    /**
     * Holds a ProgressBar despite its name.
     */
    @NonNull
    public final ProgressBar penalityText;
    @NonNull
    public final CustomTextView contentText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView titleText;
    @Bindable
    protected Result bottle;
    @Bindable
    protected boolean loading;
    @Bindable
    protected BottleInformationActivity.BottleInfoClickHandler handler;

    /**
     * Nineteen views are accepted but only ten are kept. include, imageContainer, category,
     * content, price and label are dropped, and title is stored as titleText.
     */
    protected BottleInformationBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, View include, FrameLayout imageContainer, ImageView imageView2, AppCompatImageView imageView3, ImageView imageView4, View infoOverlay, CustomTextView infoText, ProgressBar penalityText, CustomTextView contentText, CustomTextView priceText, CustomTextView title, CustomTextView category, CustomTextView content, CustomTextView price, CustomTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.infoOverlay = infoOverlay;
        this.infoText = infoText;
        this.penalityText = penalityText;
        this.contentText = contentText;
        this.priceText = priceText;
        this.titleText = title;
    }


    public abstract void setBottle(@Nullable Result bottle);

    public abstract void setLoading(boolean loading);

    public abstract void setHandler(@Nullable BottleInformationActivity.BottleInfoClickHandler handler);

}
