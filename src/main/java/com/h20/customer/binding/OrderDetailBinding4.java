/*
 * Abstract row binding that stores six views passed in by its subclass. It also carries the order
 * detail and the completed and cancelled flags that subclasses use when binding.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.OrderDetail;

/**
 * Base for an order-detail row. It has no abstract setters, so subclasses assign mOrderDetail,
 * mIsCompleted and mIsCancelled directly.
 */
public abstract class OrderDetailBinding4 extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final CustomTextView titleView;

    public final CustomTextView subtitleView;

    public final CustomTextView priceView;

    public final CustomTextView dateView;

    public final CustomTextView statusView;

    protected OrderDetail mOrderDetail;

    protected boolean mIsCompleted;

    protected boolean mIsCancelled;

    /**
     * The views are stored exactly as passed, with no tag clearing or null checks. mOrderDetail
     * starts null and both flags start false until a subclass assigns them.
     */
    protected OrderDetailBinding4(Object component, View root, int localFieldCount, AppCompatImageView iconView, CustomTextView titleView, CustomTextView subtitleView, CustomTextView priceView, CustomTextView dateView, CustomTextView statusView) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.statusView = statusView;
    }
}
