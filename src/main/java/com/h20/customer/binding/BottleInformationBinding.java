/*
 * Abstract base for the bottle information screen binding. It keeps ten of the views handed to its
 * constructor as public fields and declares bindable slots for a bottle result, a loaded flag and
 * a click handler. Subclasses fill those slots through the three abstract setters.
 */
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
 * Base binding for the bottle information screen. The loaded variable is a primitive, so it is
 * false until set.
 */
public abstract class BottleInformationBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final AppCompatImageView scanImage;
    @NonNull
    public final ImageView bottleImage;
    @NonNull
    public final View overlay;
    @NonNull
    public final CustomTextView volumeText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView codeText;
    /**
     * The setter for this slot is setBottle, not setBottleData.
     */
    @Bindable
    protected Result bottleData;
    @Bindable
    protected boolean loaded;
    @Bindable
    protected BottleInformationActivity.BottleInfoClickHandler handler;

    /**
     * Nineteen views are accepted but only ten are kept. include, imageContainer, category,
     * content, price and label are dropped, and title is stored as codeText.
     */
    protected BottleInformationBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, View include, FrameLayout imageContainer, ImageView imageView2, AppCompatImageView imageView3, ImageView imageView4, View infoOverlay, CustomTextView infoText, ProgressBar penalityText, CustomTextView contentText, CustomTextView priceText, CustomTextView title, CustomTextView category, CustomTextView content, CustomTextView price, CustomTextView label) {
        super(bindingComponent, root, localFieldCount);
        // Each view is stored by the position it arrives in, whatever its parameter is named. For
        // example, the ProgressBar arrives as penalityText, and the view stored as nameText
        // arrives as contentText.
        this.cardView = cardView;
        this.statusIcon = imageView2;
        this.scanImage = imageView3;
        this.bottleImage = imageView4;
        this.overlay = infoOverlay;
        this.volumeText = infoText;
        this.progressBar = penalityText;
        this.nameText = contentText;
        this.priceText = priceText;
        this.codeText = title;
    }


    public abstract void setBottle(@Nullable Result bottle);

    public abstract void setLoaded(boolean loaded);

    public abstract void setHandler(@Nullable BottleInformationActivity.BottleInfoClickHandler handler);

}
