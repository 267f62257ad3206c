/*
 * Base type for the refund deposit form binding. It exposes the reason field, the included toolbar
 * binding, a report layout, a spinner and a submit button, and holds four bound inputs. Setters
 * for the handler, the view model, the form view model and the deposit result are left to a
 * subclass. The getters return whatever the subclass last stored.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.h20.customer.account.RefundDepositActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.depositData.Result;
import com.h20.customer.viewmodel.AddressState;
import com.h20.customer.viewmodel.ProductState;

public abstract class AbstractRefundDepositBinding extends ViewDataBinding {
    public final CustomEditText reasonText;
    public final ToolbarBinding headerBinding;
    public final RelativeLayout rlReport;
    public final Spinner spinner;
    public final CustomTextView submitButton;
    protected ProductState viewModel;
    protected RefundDepositActivity.ToolbarClickHandler refundHandler;
    protected AddressState formViewModel;
    protected Result result;

    protected AbstractRefundDepositBinding(Object bindingComponent, View root, int localFieldCount,
                                           CustomEditText reasonText, ToolbarBinding headerBinding,
                                           RelativeLayout rlReport, Spinner spinner, CustomTextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.reasonText = reasonText;
        this.headerBinding = headerBinding;
        // Registers the included toolbar as a child binding of this one as soon as it is stored.
        setContainedBinding(this.headerBinding);
        this.rlReport = rlReport;
        this.spinner = spinner;
        this.submitButton = submitButton;
    }

    /**
     * Returns null until a subclass's setResult has stored a value.
     */
    public Result getResult() {
        return result;
    }

    public abstract void setRefundHandler(RefundDepositActivity.ToolbarClickHandler refundHandler);

    public abstract void setViewModel(ProductState viewModel);

    /**
     * Only reads the field, so it is null until setFormViewModel stores one.
     */
    public AddressState getFormViewModel() {
        return formViewModel;
    }

    public abstract void setFormViewModel(AddressState formViewModel);

    public abstract void setResult(Result depositResult);
}
