/*
 * Abstract binding for a remaining-bottle row. It keeps an icon and two text views, plus a
 * protected Result for subclasses to bind.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.remaininBottle.Result;

public abstract class RemainingBottleBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final CustomTextView titleView;

    public final CustomTextView detailView;

    /**
     * Comes from the remaininBottle model package and stays null until a subclass assigns it.
     */
    protected Result mResult;

    protected RemainingBottleBinding(Object component, View root, int localFieldCount, AppCompatImageView iconView, CustomTextView titleView, CustomTextView detailView) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
    }
}
