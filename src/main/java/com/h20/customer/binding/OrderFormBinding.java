/*
 * Abstract binding base for an order form. It keeps edit fields for quantity, price, weight and
 * notes, spinners for type, frequency and status, two toggles, two scroll containers, header and
 * option layouts and a RecyclerView. Its variables are the OrderData being edited, an OrderActions
 * instance, two ItemBinding values and a recurring-type string. Setters are abstract, and only the
 * recurring type has a getter.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.GenerateOrderFragment.OrderActions;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class OrderFormBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.h20.customer.custom.CustomEditText editQuantity;
    @NonNull
    public final com.h20.customer.custom.CustomEditText editPrice;
    @NonNull
    public final com.h20.customer.custom.CustomEditText editWeight;
    @NonNull
    public final com.h20.customer.custom.CustomEditText editNotes;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    @NonNull
    public final android.widget.LinearLayout layoutOptions;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollViewSecondary;
    @NonNull
    public final android.widget.RelativeLayout layoutHeader;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Spinner spinnerType;
    @NonNull
    public final android.widget.Spinner spinnerFrequency;
    @NonNull
    public final android.widget.Spinner spinnerStatus;
    @NonNull
    public final android.widget.ToggleButton toggleRecurring;
    @NonNull
    public final android.widget.ToggleButton toggleActive;
    @NonNull
    public final com.h20.customer.custom.CustomTextView tvSubtitle;
    @NonNull
    public final com.h20.customer.custom.CustomTextView tvTotal;
    // variables
    protected OrderData mOrderData;
    /**
     * Holds an OrderActions; setOrderViewModel is the only declared setter that takes that type.
     */
    protected OrderActions mPresenter;
    /**
     * ItemBinding from bindingcollectionadapter2 names the item layout and binding variable used
     * for each product; the product list and the selected products each get their own.
     */
    protected ItemBinding<Result> mProductList;
    protected ItemBinding<Result> mSelectedProducts;
    protected String mRecurringType;

    /**
     * Arguments are positional and many share a type (four CustomEditText, three Spinner, two
     * ToggleButton), so a swapped pair still compiles and only shows up at run time as the wrong
     * views.
     */
    protected OrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.h20.customer.custom.CustomTextView tvHeader
        , com.h20.customer.custom.CustomEditText editQuantity
        , com.h20.customer.custom.CustomEditText editPrice
        , com.h20.customer.custom.CustomEditText editWeight
        , com.h20.customer.custom.CustomEditText editNotes
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.LinearLayout layoutOptions
        , android.widget.LinearLayout layoutExtra
        , androidx.core.widget.NestedScrollView scrollViewSecondary
        , android.widget.RelativeLayout layoutHeaderSecondary
        , android.widget.RelativeLayout layoutHeaderLabel
        , android.widget.RelativeLayout layoutHeader
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Spinner spinnerType
        , android.widget.Spinner spinnerFrequency
        , android.widget.Spinner spinnerStatus
        , android.widget.ToggleButton toggleRecurring
        , android.widget.ToggleButton toggleActive
        , com.h20.customer.custom.CustomTextView tvSubtitle
        , com.h20.customer.custom.CustomTextView tvLabel
        , com.h20.customer.custom.CustomTextView tvTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editQuantity = editQuantity;
        this.editPrice = editPrice;
        this.editWeight = editWeight;
        this.editNotes = editNotes;
        this.scrollView = scrollView;
        this.ivIcon = ivIcon;
        this.layoutOptions = layoutOptions;
        this.scrollViewSecondary = scrollViewSecondary;
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.spinnerType = spinnerType;
        this.spinnerFrequency = spinnerFrequency;
        this.spinnerStatus = spinnerStatus;
        this.toggleRecurring = toggleRecurring;
        this.toggleActive = toggleActive;
        this.tvSubtitle = tvSubtitle;
        this.tvTotal = tvTotal;
    }
    public abstract void setOrderData(@Nullable OrderData orderData);
    public abstract void setOrderViewModel(@Nullable OrderActions orderActions);
    public abstract void setProductList(@Nullable ItemBinding<Result> productList);
    public abstract void setSelectedProducts(@Nullable ItemBinding<Result> selectedProducts);

    @Nullable
    public String getRecurringType() {
        return mRecurringType;
    }

    public abstract void setRecurringType(@Nullable String recurringType);
}
