/*
 * Base type for the bulk order status binding. It exposes four image views, two list containers
 * and a date text view as public final fields, and holds a bulk order result and an actions
 * listener for a subclass to bind.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.bulkOrderData.Result;
import com.h20.customer.order.BulkOrderStatusActivity;

public abstract class AbstractBulkOrderStatusBinding extends ViewDataBinding {
    public final ImageView driverPhoto;
    public final ImageView acceptedImage;
    public final ImageView thirdImage;
    public final ImageView deliveredImage;
    public final LinearLayout bottleList;
    public final LinearLayout returnBottleList;
    public final CustomTextView orderDateText;
    /**
     * Neither field has a setter or getter here. Both are protected, so a subclass reads and
     * writes them directly, and they stay null until it does.
     */
    protected Result mResult;
    protected BulkOrderStatusActivity.BulkOrderActions mListener;

    protected AbstractBulkOrderStatusBinding(Object bindingComponent, View root, int localFieldCount,
                                             ImageView driverPhoto, ImageView acceptedImage, ImageView thirdImage,
                                             ImageView deliveredImage, LinearLayout bottleList, LinearLayout returnBottleList,
                                             CustomTextView orderDateText) {
        // localFieldCount passes through unchanged and sets how many observables a subclass can
        // register.
        super(bindingComponent, root, localFieldCount);
        this.driverPhoto = driverPhoto;
        this.acceptedImage = acceptedImage;
        this.thirdImage = thirdImage;
        this.deliveredImage = deliveredImage;
        this.bottleList = bottleList;
        this.returnBottleList = returnBottleList;
        this.orderDateText = orderDateText;
    }
}
