/*
 * Declares the abstract view binding for an order-detail screen. It holds images for the profile,
 * call, chat, map and cancel actions, a driver section with its own list, lists for products and
 * bottles, and text views for order id, date, price, address and status. Four bound variables are
 * set through abstract setters that a subclass implements to mark views for rebinding: the order
 * Result, a ProductState presenter, an ItemBinding for Driverinfo rows and an action handler. Only
 * result has a getter.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class OrderDetailActivityBinding extends ViewDataBinding {
    public final ImageView profileImage;
    public final ImageView callImage;
    public final ImageView chatImage;
    public final ImageView mapImage;
    public final ImageView cancelImage;
    public final LinearLayout driverLayout;
    public final RecyclerView driverList;
    public final RecyclerView productList;
    public final RecyclerView bottleList;
    public final com.h20.customer.custom.CustomTextView orderIdText;
    public final com.h20.customer.custom.CustomTextView dateText;
    public final com.h20.customer.custom.CustomTextView priceText;
    public final com.h20.customer.custom.CustomTextView addressText;
    public final com.h20.customer.custom.CustomTextView statusText;

    protected com.h20.customer.model.orderData.Result result;

    protected com.h20.customer.viewmodel.ProductState presenter;

    /**
     * An ItemBinding from the binding-collection-adapter library, which tells a RecyclerView
     * adapter which item layout and variable each Driverinfo row uses.
     */
    protected ItemBinding<com.h20.customer.model.orderData.Driverinfo> driverInfo;

    protected com.h20.customer.order.OrderDetailActivity.OrderDetailActionListener handler;

    /**
     * Views arrive already resolved by a subclass in layout order. Each named one is kept in a
     * public final field so screen code can reach it directly.
     */
    protected OrderDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView profileImage
        , ImageView callImage
        , ImageView chatImage
        , ImageView mapImage
        , ImageView cancelImage
        , LinearLayout driverLayout
        , RecyclerView driverList
        , RecyclerView productList
        , RecyclerView bottleList
        , com.h20.customer.custom.CustomTextView textView5
        , com.h20.customer.custom.CustomTextView textView6
        , com.h20.customer.custom.CustomTextView textView7
        , com.h20.customer.custom.CustomTextView orderIdText
        , com.h20.customer.custom.CustomTextView textView9
        , com.h20.customer.custom.CustomTextView dateText
        , com.h20.customer.custom.CustomTextView priceText
        , com.h20.customer.custom.CustomTextView addressText
        , com.h20.customer.custom.CustomTextView textView13
        , com.h20.customer.custom.CustomTextView textView14
        , com.h20.customer.custom.CustomTextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = profileImage;
        this.callImage = callImage;
        this.chatImage = chatImage;
        this.mapImage = mapImage;
        this.cancelImage = cancelImage;
        this.driverLayout = driverLayout;
        this.driverList = driverList;
        this.productList = productList;
        this.bottleList = bottleList;
        this.orderIdText = orderIdText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.statusText = statusText;
    }
    public abstract void setResult(com.h20.customer.model.orderData.Result result);
    public com.h20.customer.model.orderData.Result getResult() {
        return result;
    }
    public abstract void setPresenter(com.h20.customer.viewmodel.ProductState presenter);
    public abstract void setDriverInfo(ItemBinding<com.h20.customer.model.orderData.Driverinfo> driverInfo);
    public abstract void setHandler(com.h20.customer.order.OrderDetailActivity.OrderDetailActionListener handler);

}
