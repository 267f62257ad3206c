/*
 * Base type for one row of the order list. It exposes an address icon and five text views, and
 * holds the order result and the click handler that a subclass binds to the row.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.RunningOrderFragment;
import com.h20.customer.model.orderListData.Result;

public abstract class AbstractOrderListItemBinding extends ViewDataBinding {
    public final ImageView addressIcon;
    public final CustomTextView orderIdText;
    public final CustomTextView secondText;
    public final CustomTextView typeLabel;
    public final CustomTextView nextOrderText;
    public final CustomTextView startDateText;
    protected Result orderResult;
    protected RunningOrderFragment.OrderClickHandler presenter;

    protected AbstractOrderListItemBinding(Object bindingComponent, View root, int localFieldCount,
                                           ImageView image, LinearLayout parent, CustomTextView firstText,
                                           CustomTextView secondText, CustomTextView thirdText, CustomTextView fourthText,
                                           CustomTextView statusText, CustomTextView fifthText) {
        // Fields are mapped by position: firstText becomes orderIdText, thirdText becomes
        // typeLabel, fourthText becomes nextOrderText and fifthText becomes startDateText. parent
        // and statusText are not kept, so callers must pass the views in exactly this order.
        super(bindingComponent, root, localFieldCount);
        this.addressIcon = image;
        this.orderIdText = firstText;
        this.secondText = secondText;
        this.typeLabel = thirdText;
        this.nextOrderText = fourthText;
        this.startDateText = fifthText;
    }
}
