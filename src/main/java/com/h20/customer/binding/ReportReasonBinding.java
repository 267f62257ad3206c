/*
 * Holds the views and bindable variables of an order-report form. These are a text input and a
 * list of reasons, supplied as an observable list with an item binding, plus a loaded flag. A
 * concrete subclass implements the abstract setters.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.reasonData.Result;
import com.h20.customer.order.ReportOrderActivity.ReportOrderListener;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableArrayList;

public abstract class ReportReasonBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText reasonInput;
    @NonNull
    public final RecyclerView reasonList;
    /**
     * The bindable variables start null, or false for the flag, until one of the subclass setters
     * assigns them.
     */
    @Bindable
    protected ProductState mViewModel;
    @Bindable
    protected ReportOrderListener mHandler;
    @Bindable
    protected ItemBinding<Result> mReasonBinding;
    @Bindable
    protected ObservableArrayList<Result> mReasons;
    /**
     * Stays false until setLoaded is called.
     */
    @Bindable
    protected boolean mLoaded;

    /**
     * Only reasonInput and reasonList are kept; the notice text view argument is not stored.
     */
    protected ReportReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomEditText reasonInput
            , CustomTextView notice
            , RecyclerView reasonList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonInput = reasonInput;
        this.reasonList = reasonList;
    }

    public abstract void setReasons(@Nullable ObservableArrayList<Result> reasons);

    public abstract void setViewModel(@Nullable ProductState viewModel);

    public abstract void setHandler(@Nullable ReportOrderListener handler);

    public abstract void setReasonsData(@Nullable ItemBinding<Result> reasonsData);

    public abstract void setLoaded(boolean loaded);

    @Nullable
    public ObservableArrayList<Result> getReasons() {
        return mReasons;
    }
}
