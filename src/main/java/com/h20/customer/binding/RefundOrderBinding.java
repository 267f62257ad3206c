/*
 * Base binding for a refund request screen. It holds the order data, remaining bottle data,
 * customer state, refund handler and two item layouts as bound variables, and exposes the reason
 * and note inputs, two containers, the selected-items list and a text view. The constructor stores
 * only some of the views it receives, and the abstract setters leave storing values and refreshing
 * the layout to a subclass.
 */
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
 * Two model classes named Result appear here. bottleItems holds remaininBottle.Result and
 * productItems holds productData.Result.
 */
public abstract class RefundOrderBinding extends ViewDataBinding {

    protected OrderData mOrderData;
    protected RemainingBottleData mRemainingBottleData;
    protected ProductState mCustomer;
    protected RefundHandler mRefundHandler;
    protected ItemBinding<com.h20.customer.model.remaininBottle.Result> mBottleItems;
    protected ItemBinding<Result> mProductItems;
    public final CustomEditText reasonInput;
    public final LinearLayout llReason;
    public final LinearLayout llRefundContainer;
    public final RecyclerView tvSelectedProducts;
    public final CustomEditText etNote;
    public final CustomTextView visibleOnDateSelected;

    /**
     * Parameters are kept under other names: reasonContainer as llReason, refundContainer as
     * llRefundContainer, bottlesList as tvSelectedProducts, noteInput as etNote and submitButton
     * as visibleOnDateSelected, so each field name does not describe the view it holds.
     */
    protected RefundOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomEditText reasonInput, CustomEditText refundReasonInput, NestedScrollView contentScroll
            , LinearLayout reasonContainer, LinearLayout extraInfoContainer, LinearLayout refundContainer
            , RecyclerView bottlesList, CustomTextView refundAmountText, CustomEditText noteInput
            , CustomTextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonInput = reasonInput;
        this.llReason = reasonContainer;
        this.llRefundContainer = refundContainer;
        this.tvSelectedProducts = bottlesList;
        this.etNote = noteInput;
        this.visibleOnDateSelected = submitButton;
    }
    /**
     * Returns mOrderData, which stays null until a subclass writes it.
     */
    public OrderData getOrderData() {
        return mOrderData;
    }

    public abstract void setRefundHandler(RefundHandler refundHandler);
    public abstract void setCustomer(ProductState customer);
    public abstract void setOrderData(OrderData orderData);
    public abstract void setRemainingBottleData(RemainingBottleData remainingBottleData);
    public abstract void setBottleItems(ItemBinding<com.h20.customer.model.remaininBottle.Result> bottleItems);
    public abstract void setProductItems(ItemBinding<Result> productItems);
}
