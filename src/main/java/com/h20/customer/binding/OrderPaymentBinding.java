/*
 * Base binding for a checkout payment screen. It keeps references to the coupon input, info and
 * close icons, summary and payment layouts, the scroll view, several amount texts and three ticker
 * views for subtotal, grand total and amount to pay. It also holds the product list, order data,
 * card and credit results, the item layout and a click handler as bound variables. The constructor
 * only stores views, and the abstract setters leave storing each value in its protected field to a
 * subclass.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.custom.animatedtextview.TickerView;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.CheckoutOrderFragment.ClickHandler;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class OrderPaymentBinding extends ViewDataBinding {

    /**
     * The product list and its item layout use productData.Result, while userCard and userCredit
     * use their own Result types, written out in full to tell them apart.
     */
    protected ObservableList<Result> orderDetails;
    protected OrderData orderData;
    protected com.h20.customer.model.userCard.Result userCard;
    protected com.h20.customer.model.userCredit.Result userCredit;
    protected ItemBinding<Result> productItems;
    protected ClickHandler orderStatus;
    public final AppCompatImageView closeIcon;
    public final CustomEditText couponInput;
    public final TickerView subtotalTicker;
    public final TickerView grandTotalTicker;
    public final TickerView payTicker;
    public final AppCompatImageView infoIcon;
    public final LinearLayout paymentLayout;
    public final LinearLayout summaryLayout;
    public final NestedScrollView scrollView;
    public final CustomTextView totalText;
    public final CustomTextView taxText;
    public final CustomTextView balanceText;
    public final CustomTextView subtotalText;
    public final CustomTextView couponText;
    public final CustomTextView discountText;
    public final CustomTextView creditText;
    public final CustomTextView grandTotalText;

    /**
     * Some parameters are kept under other names: availableCreditText is stored as totalText and
     * finalAmountText as balanceText, so a field name may not match the view a caller passed.
     */
    protected OrderPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView availableCreditText, CustomTextView availablePromoText
            , CustomEditText couponInput, AppCompatImageView infoIcon, AppCompatImageView closeIcon
            , LinearLayout viewCoupon, LinearLayout promotionLayout, LinearLayout summaryLayout
            , LinearLayout paymentLayout, NestedScrollView scrollView, CheckBox walletCheck
            , CustomTextView subtotalText, CustomTextView taxText, CustomTextView discountText
            , CustomTextView grandTotalText, TickerView subtotalTicker, TickerView grandTotalTicker
            , CustomTextView couponText, CustomTextView creditText, CustomTextView finalAmountText
            , TickerView payTicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalText = availableCreditText;
        this.couponInput = couponInput;
        this.infoIcon = infoIcon;
        this.closeIcon = closeIcon;
        this.summaryLayout = summaryLayout;
        this.paymentLayout = paymentLayout;
        this.scrollView = scrollView;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.grandTotalText = grandTotalText;
        this.subtotalTicker = subtotalTicker;
        this.grandTotalTicker = grandTotalTicker;
        this.couponText = couponText;
        this.creditText = creditText;
        this.balanceText = finalAmountText;
        this.payTicker = payTicker;
    }
    /**
     * Returns the userCredit field, which stays null until a subclass writes it.
     */
    public com.h20.customer.model.userCredit.Result getUserCredit() {
        return userCredit;
    }

    public abstract void setOrderDetails(ObservableList<Result> orderDetails);
    public abstract void setOrderData(OrderData orderData);
    public abstract void setUserCredit(com.h20.customer.model.userCredit.Result userCredit);
    public abstract void setOrderStatus(ClickHandler orderStatus);
    public abstract void setProductItems(ItemBinding<Result> productItems);
}
