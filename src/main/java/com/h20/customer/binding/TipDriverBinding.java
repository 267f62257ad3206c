package com.h20.customer.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.order.TipDriverActivity;
import com.h20.customer.viewmodel.ProductState;

/**
 * Base for the tip-the-driver screen. The subclass implements the setters.
 */
public abstract class TipDriverBinding extends ViewDataBinding {

    public final CustomTextView submitTipBttontvTitle;

    protected ProductState mViewModel;

    protected TipDriverActivity.TipDriverListener mHandler;

    public final CustomEditText tipEdit;

    public final ToolbarBinding toolbar;

    protected String mTipAmount;

    public final AppCompatImageView checkIcon;

    protected String mCustomTip;

    protected String mNote;

    protected String mDriverName;

    public final CustomTextView tvDriverName;

    public final CustomTextView amountView;

    /**
     * This Result is the saved-card model from userCard, not the order Result.
     */
    protected Result mSelectedCard;

    /**
     * tipView, dividerView, cardLayout, amountLayout and termsCheck are accepted but not stored.
     */
    protected TipDriverBinding(Object component, View root, int localFieldCount, CustomTextView titleView, CustomTextView tipView, View dividerView, CustomEditText tipEdit, ToolbarBinding toolbar, AppCompatImageView checkIcon, LinearLayout cardLayout, LinearLayout amountLayout, CheckBox termsCheck, CustomTextView nameView, CustomTextView amountView) {
        super(component, root, localFieldCount);
        this.submitTipBttontvTitle = titleView;
        this.tipEdit = tipEdit;
        this.toolbar = toolbar;
        // Registers the included toolbar binding so it is rebound along with this binding.
        setContainedBinding(this.toolbar);
        this.checkIcon = checkIcon;
        this.tvDriverName = nameView;
        this.amountView = amountView;
    }

    public abstract void setViewModel(ProductState viewModel);

    public abstract void setHandler(TipDriverActivity.TipDriverListener handler);

    public abstract void setTipAmount(String tipAmount);

    public abstract void setCustomTip(String customTip);

    public abstract void setNote(String note);

    public abstract void setDriverName(String driverName);

    /**
     * Returns the card last passed to setSelectedCard, or null before that.
     */
    public Result getSelectedCard() {
        return this.mSelectedCard;
    }

    public abstract void setSelectedCard(Result selectedCard);
}
