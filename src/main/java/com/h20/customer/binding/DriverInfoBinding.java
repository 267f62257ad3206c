/*
 * Holds the views and bindable variables of a driver detail layout: an avatar, name and phone
 * texts, and a ratings list fed by an item binding. A concrete subclass implements the abstract
 * setters, which store the variables and refresh the views. Only the rating result has a getter.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.userRateData.Rating;
import com.h20.customer.model.userRateData.Result;
import com.h20.customer.order.DeliveryPersonDetailActivity.DriverDetailActions;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class DriverInfoBinding extends ViewDataBinding {

    @NonNull
    public final View headerView;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final LinearLayout driverContainer;
    @NonNull
    public final RecyclerView ratingsList;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView phoneText;
    @Bindable
    protected ItemBinding<Rating> ratings;
    @Bindable
    protected ProductState viewModel;
    @Bindable
    protected DriverDetailActions handler;
    /**
     * This Result is the rating-data type, distinct from the order-data Driverinfo held beside it.
     */
    @Bindable
    protected Result result;
    @Bindable
    protected Driverinfo driverInfo;

    /**
     * Each view argument is kept in the field of the same name, except the second View argument,
     * which is not stored.
     */
    protected DriverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , View masAxBoundSpaceIncludeDriverInfo
            , AppCompatImageView avatarImage
            , LinearLayout driverContainer
            , RecyclerView ratingsList
            , CustomTextView nameText
            , CustomTextView phoneText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.avatarImage = avatarImage;
        this.driverContainer = driverContainer;
        this.ratingsList = ratingsList;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public abstract void setRatings(@Nullable ItemBinding<Rating> ratings);

    public abstract void setViewModel(@Nullable ProductState viewModel);

    public abstract void setHandler(@Nullable DriverDetailActions handler);

    @Nullable
    public Result getResult() {
        return result;
    }

    public abstract void setResult(@Nullable Result result);

    public abstract void setDriverInfo(@Nullable Driverinfo driverInfo);
}
