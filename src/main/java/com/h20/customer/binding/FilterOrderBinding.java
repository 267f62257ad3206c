/*
 * Base binding for an order filter form. The constructor receives the layout's views and keeps the
 * keyword and date inputs, toolbar, filter layout and status spinner as public fields for the
 * screen to read. The from and to dates, view model and handler sit in protected fields that
 * subclasses fill through the abstract setters. getFromDate and getToDate return whatever was last
 * stored there.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.FilterOrderActivity;
import com.h20.customer.viewmodel.ProductState;

public abstract class FilterOrderBinding extends ViewDataBinding {

    public final CustomEditText keywordEdit;

    public final CustomEditText startDateEdit;

    public final CustomEditText endDateEdit;

    protected String mToDate;

    public final ToolbarBinding toolbar;

    protected String mFromDate;

    public final ConstraintLayout filterLayout;

    public final Spinner statusSpinner;

    protected ProductState mViewModel;

    protected FilterOrderActivity.FilterActionHandler mHandler;

    protected FilterOrderBinding(Object component, View root, int localFieldCount, View headerView, CustomEditText keywordEdit, CustomEditText startDateEdit, CustomEditText endDateEdit, ToolbarBinding toolbar, CustomTextView statusLabel, RelativeLayout statusLayout, ConstraintLayout filterLayout, Spinner statusSpinner, CustomTextView searchButton) {
        super(component, root, localFieldCount);
        this.keywordEdit = keywordEdit;
        this.startDateEdit = startDateEdit;
        this.endDateEdit = endDateEdit;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding ties its rebinds to this binding, so this
        // call must come after the toolbar field is assigned.
        setContainedBinding(this.toolbar);
        this.filterLayout = filterLayout;
        this.statusSpinner = statusSpinner;
    }

    public String getToDate() {
        return mToDate;
    }

    public String getFromDate() {
        return mFromDate;
    }

    public abstract void setViewModel(ProductState viewModel);

    public abstract void setHandler(FilterOrderActivity.FilterActionHandler handler);

    public abstract void setFromDate(String fromDate);

    public abstract void setToDate(String toDate);
}
