package com.h20.customer.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.OrderDetail;

/**
 * DataBinding class for row in Order list
 */
public abstract class OrderListRowBinding extends ViewDataBinding {

    /**
     * Reference to {@link OrderDetail} instance
     */
    protected OrderDetail mOrderDetail;

    /**
     * Reference to {@link androidx.appcompat.widget.AppCompatImageView} instance
     */
    public final androidx.appcompat.widget.AppCompatImageView ivStatus;

    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvOrderId;

    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvOrderDate;

    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvOrderAmount;

    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvOrderStatus;

    /**
     * Stores the row's view references passed in by a subclass. localFieldCount is forwarded
     * unchanged, and no included binding is registered.
     */
    protected OrderListRowBinding(Object component, View rootView, int localFieldCount,
                                  androidx.appcompat.widget.AppCompatImageView ivStatus, CustomTextView tvOrderId,
                                  CustomTextView tvOrderDate, CustomTextView tvOrderAmount, CustomTextView tvOrderStatus) {
        //This param (localFieldCount) provided by DataBinding internal
        super(component, rootView, localFieldCount);
        this.ivStatus = ivStatus;
        this.tvOrderId = tvOrderId;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderAmount = tvOrderAmount;
        // orderDetail is not assigned here, so it stays null until a subclass sets it.
        this.tvOrderStatus = tvOrderStatus;
    }

    /**
     * Method to set value of {@link OrderDetail} instance
     *
     * @param orderDetail value to be set
     */
    public abstract void setOrderDetail(OrderDetail orderDetail);

    /**
     * Method to set value
     *
     * @param select value to be set
     */
    public abstract void setIsSelected(boolean select);

    /**
     * Method to inflate layout
     *
     * @param inflater Layout inflater
     * @param root     Container
     * @param attach   should be attached to parent or not
     * @return OrderListRowBinding instance
     */
    public static OrderListRowBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attach) {
        // Uses DataBindingUtil's default component, which is null unless one was set through
        // setDefaultComponent.
        return inflate(inflater, root, attach,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Method to inflate layout
     *
     * @param inflater  Layout inflater
     * @param root      Container
     * @param attach    should be attached to parent or not
     * @param component binding component instance
     * @return OrderListRowBinding instance
     */
    @Deprecated
    public static OrderListRowBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attach,
                                              Object component) {
        // Inflates R.layout.row_order_list. With attach true the row is added to root. The cast
        // throws ClassCastException if that layout does not bind to an OrderListRowBinding
        // subtype.
        return (OrderListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_order_list,
                root, attach, component);
    }

}
