/*
 * Abstract binding for a tip-the-driver screen. The constructor keeps the driver name, tip input,
 * toolbar, photo, rating and pay button views as public fields. Subclasses implement setters for
 * the view model, handler, first and last name, photo URL, rating and selected card. Only the
 * selected card has a getter, which returns the last value stored.
 */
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

public abstract class TipDriverBinding extends ViewDataBinding {

    public final CustomTextView driverNameView;

    protected ProductState mViewModel;

    protected TipDriverActivity.TipDriverListener mHandler;

    public final CustomEditText tipEdit;

    public final ToolbarBinding toolbar;

    protected String mFirstName;

    public final AppCompatImageView driverPhoto;

    protected String mLastName;

    protected String mPhotoUrl;

    protected String mRating;

    public final CustomTextView ratingView;

    public final CustomTextView payButton;

    /**
     * A card from the userCard model, not an order Result; it stays null until setSelectedCard
     * stores one.
     */
    protected Result mSelectedCard;

    protected TipDriverBinding(Object component, View root, int localFieldCount, CustomTextView driverNameView, CustomTextView tipView, View dividerView, CustomEditText tipEdit, ToolbarBinding toolbar, AppCompatImageView driverPhoto, LinearLayout cardLayout, LinearLayout amountLayout, CheckBox termsCheck, CustomTextView ratingView, CustomTextView payButton) {
        super(component, root, localFieldCount);
        this.driverNameView = driverNameView;
        this.tipEdit = tipEdit;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding links its rebinds to this binding. The
        // call comes after the field is assigned, so the registered binding is the one passed in.
        setContainedBinding(this.toolbar);
        this.driverPhoto = driverPhoto;
        this.ratingView = ratingView;
        this.payButton = payButton;
    }

    public abstract void setViewModel(ProductState viewModel);

    public abstract void setHandler(TipDriverActivity.TipDriverListener handler);

    public abstract void setFirstName(String firstName);

    public abstract void setLastName(String lastName);

    public abstract void setPhotoUrl(String photoUrl);

    public abstract void setRating(String rating);

    public Result getSelectedCard() {
        return this.mSelectedCard;
    }

    public abstract void setSelectedCard(Result selectedCard);
}
