package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.bulkOrderData.Result;
import com.h20.customer.order.BulkOrderStatusActivity;

/**
 * Base binding for a bulk order status card. Four step images, two layouts and the
 * accepted-notification label are fixed at construction.
 */
public abstract class AbstractBulkOrderStatusBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final LinearLayout cardView;
    public final LinearLayout container;
    public final CustomTextView notificationAccepted;
    /**
     * No setter is declared here, so only subclasses or same-package code can assign these.
     */
    protected Result result;
    protected BulkOrderStatusActivity.BulkOrderActions actions;

    protected AbstractBulkOrderStatusBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                                             ImageView fourthImage, LinearLayout cardView, LinearLayout container,
                                             CustomTextView notificationAccepted) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.cardView = cardView;
        this.container = container;
        this.notificationAccepted = notificationAccepted;
    }
}
