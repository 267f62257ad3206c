/*
 * Declares the views of a refund order row: status, arrow and product icons, plus category and
 * product name texts. The protected fields hold the refund handler, the product Result, a
 * selection flag and a position for a subclass to bind. No setters or getters are declared, and no
 * included layout is linked.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.account.RefundOrderActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.productData.Result;

public abstract class RefundOrderBinding2 extends ViewDataBinding {

    protected RefundOrderActivity.RefundHandler refundHandler;
    protected Result refundOrder;
    /**
     * isSelected is a primitive, so it reads false until set. position is a boxed Integer and may
     * be null.
     */
    protected boolean isSelected;
    protected Integer position;
    @NonNull
    public final AppCompatImageView statusIconView;
    @NonNull
    public final AppCompatImageView arrowIconView;
    @NonNull
    public final AppCompatImageView productIconView;
    @NonNull
    public final CustomTextView categoryNameView;
    @NonNull
    public final CustomTextView productNameView;

    protected RefundOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView statusIconView
        , AppCompatImageView arrowIconView
        , AppCompatImageView productIconView
        , CustomTextView categoryNameView
        , CustomTextView productNameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIconView = statusIconView;
        this.arrowIconView = arrowIconView;
        this.productIconView = productIconView;
        this.categoryNameView = categoryNameView;
        this.productNameView = productNameView;
    }
}
