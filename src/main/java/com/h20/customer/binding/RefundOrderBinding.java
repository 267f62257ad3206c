package com.h20.customer.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.account.RefundOrderActivity.RefundHandler;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.model.remaininBottle.RemainingBottleData;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Two model classes named Result appear here. bottleItems holds productData.Result and
 * productItems holds remaininBottle.Result.
 */
public abstract class RefundOrderBinding extends ViewDataBinding {

    protected OrderData orderData;
    protected RemainingBottleData remainingBottleData;
    protected ProductState customer;
    protected RefundHandler refundHandler;
    /**
     * Despite its name, this list holds productData.Result items.
     */
    protected ItemBinding<Result> bottleItems;
    /**
     * Despite its name, this list holds remaininBottle.Result items.
     */
    protected ItemBinding<com.h20.customer.model.remaininBottle.Result> productItems;
    public final CustomEditText reasonInput;
    public final LinearLayout reasonContainer;
    public final LinearLayout refundContainer;
    public final RecyclerView bottlesList;
    public final CustomEditText noteInput;
    public final CustomTextView submitButton;

    protected RefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomEditText reasonInput, CustomEditText refundReasonInput, NestedScrollView contentScroll
            , LinearLayout reasonContainer, LinearLayout extraInfoContainer, LinearLayout refundContainer
            , RecyclerView bottlesList, CustomTextView refundAmountText, CustomEditText noteInput
            , CustomTextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonInput = reasonInput;
        this.reasonContainer = reasonContainer;
        this.refundContainer = refundContainer;
        this.bottlesList = bottlesList;
        this.noteInput = noteInput;
        this.submitButton = submitButton;
    }
    /**
     * orderData is the only bound variable with a getter. The other variables can only be set.
     */
    public OrderData getOrderData() {
        return orderData;
    }

    public abstract void setRefundHandler(RefundHandler refundHandler);
    public abstract void setCustomer(ProductState customer);
    public abstract void setOrderData(OrderData orderData);
    public abstract void setRemainingBottleData(RemainingBottleData remainingBottleData);
    public abstract void setBottleItems(ItemBinding<Result> bottleItems);
    public abstract void setProductItems(ItemBinding<com.h20.customer.model.remaininBottle.Result> productItems);
}
