package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.RunningOrderFragment;
import com.h20.customer.model.orderListData.Result;

/**
 * Base binding for one order list row. Five text views and an image are exposed for direct access.
 */
public abstract class AbstractOrderListItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public final CustomTextView fifthText;
    /**
     * Protected with no setter here, so only subclasses or same-package code can bind the row's
     * result and click handler.
     */
    protected Result result;
    protected RunningOrderFragment.OrderClickHandler clickHandler;

    protected AbstractOrderListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                           ImageView image, LinearLayout parent, CustomTextView firstText,
                                           CustomTextView secondText, CustomTextView thirdText, CustomTextView fourthText,
                                           CustomTextView statusText, CustomTextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
