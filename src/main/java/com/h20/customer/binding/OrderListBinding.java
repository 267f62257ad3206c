/*
 * Declares the abstract view binding for an order list: a RecyclerView, the layout that holds it
 * and a total text view. Its two variables are the OrderListData and an ItemBinding that describes
 * how each list Result is bound as a row. A subclass implements the setters; getOrderListData
 * returns the last stored value.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class OrderListBinding extends ViewDataBinding {
    public final RecyclerView orderRecycler;
    public final RelativeLayout listLayout;
    public final com.h20.customer.custom.CustomTextView totalText;

    protected com.h20.customer.model.orderListData.OrderListData mOrderListData;

    protected ItemBinding<com.h20.customer.model.orderListData.Result> mResultList;

    /**
     * Keeps the three views a subclass resolved from the layout.
     */
    protected OrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView orderRecycler
        , RelativeLayout listLayout
        , com.h20.customer.custom.CustomTextView totalText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderRecycler = orderRecycler;
        this.listLayout = listLayout;
        this.totalText = totalText;
    }
    public abstract void setOrderListData(com.h20.customer.model.orderListData.OrderListData orderListData);
    public com.h20.customer.model.orderListData.OrderListData getOrderListData() {
        return mOrderListData;
    }
    public abstract void setResultList(ItemBinding<com.h20.customer.model.orderListData.Result> resultList);

}
