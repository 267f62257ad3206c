package com.h20.customer.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.NotificationActivity;
import com.h20.customer.model.notificationData.NotificationData;
import com.h20.customer.model.notificationData.Result;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * DataBinding class for Notification
 */
public abstract class NotificationBinding extends ViewDataBinding {

    /**
     * Member to hold data of NotificationData instance after binding
     */
    protected NotificationData data;
    /**
     * Member to hold value of {@link ProductState} instance after binding
     */
    protected ProductState mViewModel;
    /**
     * Member to hold value of {@link NotificationActivity.NotificationListener} instance after binding
     */
    protected NotificationActivity.NotificationListener mClickHandler;
    /**
     * Member to hold value of {@link ItemBinding} instance after binding
     */
    protected ItemBinding<Result> mResults;
    /**
     * Reference to {@link ToolbarBinding} instance
     */
    public final ToolbarBinding notificationHeader;
    /**
     * Reference to {@link RecyclerView} instance
     */
    public final RecyclerView notificationList;
    /**
     * Reference to {@link CustomTextView} instance
     */
    public final CustomTextView tvEmpty;

    /**
     * Stores the view references passed in by a subclass. localFieldCount is forwarded unchanged.
     */
    protected NotificationBinding(Object component, View rootView, int localFieldCount,
                                  ToolbarBinding notificationHeader, RecyclerView notificationList,
                                  CustomTextView tvEmpty) {
        //This param (localFieldCount) provided by DataBinding internal
        super(component, rootView, localFieldCount);
        this.notificationHeader = notificationHeader;
        // Registers the included toolbar binding as a child of this binding. The header is the
        // only child registered here.
        setContainedBinding(notificationHeader);
        this.notificationList = notificationList;
        // tvEmpty and notificationList are kept as plain references, and no visibility is set
        // here.
        this.tvEmpty = tvEmpty;
    }

    /**
     * Method to set value of {@link NotificationData} instance
     *
     * @param data value to be set
     */
    public abstract void setData(NotificationData data);

    /**
     * Method to set value of {@link ProductState} instance
     *
     * @param viewModel value to be set
     */
    public abstract void setViewModel(ProductState viewModel);

    /**
     * Method to set value of {@link NotificationActivity.NotificationListener} instance
     *
     * @param handler value to be set
     */
    public abstract void setHandler(NotificationActivity.NotificationListener handler);

    /**
     * Method to set value of {@link ItemBinding} instance
     *
     * @param results value to be set
     */
    public abstract void setResults(ItemBinding<Result> results);

    /**
     * Method to get {@link NotificationData} instance
     *
     * @return NotificationData instance
     */
    public NotificationData getData() {
        // Returns the stored field as is. It stays null until a subclass assigns data.
        return this.data;
    }

}
