/*
 * Holds the views of a toolbar layout, with its two bindable variables: a view model and a
 * title-bar click handler. The views are left, right and back images, left and right texts, a
 * title and subtitle, an overlay view and a container. A concrete subclass implements the two
 * setters and applies the variables to these views.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.viewmodel.ProductState;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    @NonNull
    public final View overlay;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView leftText;
    @NonNull
    public final CustomTextView rightText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    /**
     * Both variables may be null, as the setter annotations allow, and they stay null until a
     * setter runs.
     */
    @Bindable
    protected ProductState viewModel;
    @Bindable
    protected TitleBarClickListener handler;

    protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View overlay
            , FrameLayout container
            , ImageView leftImage
            , ImageView rightImage
            , ImageView backImage
            , Toolbar toolbar
            , CustomTextView leftText
            , CustomTextView rightText
            , CustomTextView titleText
            , CustomTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable ProductState viewModel);

    public abstract void setHandler(@Nullable TitleBarClickListener handler);
}
