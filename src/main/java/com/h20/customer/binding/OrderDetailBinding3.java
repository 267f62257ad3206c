/*
 * Abstract data-binding base for one order-detail row. It holds an OrderDetail variable for a
 * subclass to bind into a status icon and four text views.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.OrderDetail;

public abstract class OrderDetailBinding3 extends ViewDataBinding {
    // variables
    protected OrderDetail orderDetail;
    // views
    public final AppCompatImageView statusIcon;

    public final CustomTextView titleView;

    public final CustomTextView subtitleView;

    public final CustomTextView priceView;

    public final CustomTextView extraView;

    /**
     * Each view arrives already located in the inflated layout and is kept as-is in a public final
     * field, so callers can reach it directly.
     */
    protected OrderDetailBinding3(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView statusIcon
        , CustomTextView titleView
        , CustomTextView subtitleView
        , CustomTextView priceView
        , CustomTextView extraView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.extraView = extraView;
    }

}
