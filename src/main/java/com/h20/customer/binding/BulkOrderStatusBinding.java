package com.h20.customer.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.bulkOrderData.BulkOrderData;
import com.h20.customer.model.bulkOrderData.Result;
import com.h20.customer.order.BulkOrderStatusActivity;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * DataBinding class for Bulk Order Status
 */
public abstract class BulkOrderStatusBinding extends ViewDataBinding {

    /**
     * Member to hold value of {@link ItemBinding} instance after binding
     */
    protected ItemBinding<Result> results;
    /**
     * Member to hold value of {@link BulkOrderData} instance after binding
     */
    protected BulkOrderData data;
    /**
     * Member to hold value of {@link BulkOrderStatusActivity.BulkOrderActions} instance after binding
     */
    protected BulkOrderStatusActivity.BulkOrderActions mHandler;
    /**
     * Member to hold value of {@link ProductState} instance after binding
     */
    protected ProductState viewModel;
    /**
     * Reference to {@link RecyclerView} instance
     */
    public final RecyclerView recyclerView;
    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvEmpty;

    /**
     * Stores view references passed in by a subclass. localFieldCount is forwarded unchanged.
     */
    protected BulkOrderStatusBinding(Object bindingComponent, View rootView, int localFieldCount,
                                     RecyclerView recyclerView, RelativeLayout switcher,
                                     CustomTextView tvEmpty) {
        //This param (localFieldCount) provided by DataBinding internal
        super(bindingComponent, rootView, localFieldCount);
        // Only recyclerView and tvEmpty are kept as fields. No included binding is registered in
        // this class.
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Method to set value of {@link ProductState} instance
     *
     * @param viewModel value to be set
     */
    public abstract void setViewModel(ProductState viewModel);

    /**
     * Method to set value of {@link BulkOrderData} instance
     *
     * @param data value to be set
     */
    public abstract void setData(BulkOrderData data);

    /**
     * Method to set value of {@link BulkOrderStatusActivity.BulkOrderActions} instance
     *
     * @param handler value to be set
     */
    public abstract void setHandler(BulkOrderStatusActivity.BulkOrderActions handler);

    /**
     * Method to set value of {@link ItemBinding} instance
     *
     * @param list value to be set
     */
    public abstract void setResults(ItemBinding<Result> list);

}
