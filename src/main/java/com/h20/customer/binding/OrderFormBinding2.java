package com.h20.customer.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.userCard.Result;
import com.h20.customer.order.PlaceOrderActionHandler;

/**
 * Base binding for the order form. Abstract setters exist only for orderData, recurringDay and
 * orderItem. cardData and addressData are bindable fields without a setter declared here.
 */
public abstract class OrderFormBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cardCheckbox;
    @NonNull
    public final CustomEditText cardQuantityText;
    @NonNull
    public final CustomEditText cardUnitPriceText;
    @NonNull
    public final CustomEditText etfName;
    @NonNull
    public final CustomEditText etfNumber;
    @NonNull
    public final CustomEditText etfEmail;
    @NonNull
    public final CustomEditText etfNote;
    @NonNull
    public final LinearLayout customerDetailsLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final AppCompatSpinner spinnerDelMode;
    @NonNull
    public final AppCompatSpinner spinnerTime;
    @NonNull
    public final CustomTextView atfRecurringStartDate;
    @NonNull
    public final CustomTextView atfDeliveryDate;
    @NonNull
    public final CustomTextView cardTitleText;
    @Bindable
    protected Result cardData;
    @Bindable
    protected OrderData orderData;
    @Bindable
    protected com.h20.customer.model.userAddresses.Result addressData;
    @Bindable
    protected String recurringDay;

    @Bindable
    protected PlaceOrderActionHandler orderItem;

    /**
     * Only some views are stored, and several are stored under other names: etfMobile as
     * etfNumber, areaLabel as atfRecurringStartDate, typeLabel as atfDeliveryDate, cityLabel as
     * cardTitleText. Callers must pass views in parameter order. flatLabel, leftLayout,
     * streetLabel, divider1 and etfArea are not kept.
     */
    protected OrderFormBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox cardCheckbox, CustomEditText cardQuantityText, CustomEditText cardUnitPriceText, CustomEditText etfName, CustomEditText etfMobile, CustomEditText etfEmail, CustomEditText etfArea, CustomEditText etfNote, CustomTextView flatLabel, LinearLayout customerDetailsLayout, LinearLayout leftLayout, LinearLayout rightLayout, CustomTextView streetLabel, AppCompatSpinner spinnerDelMode, AppCompatSpinner spinnerTime, CustomTextView areaLabel, CustomTextView typeLabel, CustomTextView cityLabel, CustomTextView divider1) {
        super(bindingComponent, root, localFieldCount);
        this.cardCheckbox = cardCheckbox;
        this.cardQuantityText = cardQuantityText;
        this.cardUnitPriceText = cardUnitPriceText;
        this.etfName = etfName;
        this.etfNumber = etfMobile;
        this.etfEmail = etfEmail;
        this.etfNote = etfNote;
        this.customerDetailsLayout = customerDetailsLayout;
        this.rightLayout = rightLayout;
        this.spinnerDelMode = spinnerDelMode;
        this.spinnerTime = spinnerTime;
        this.atfRecurringStartDate = areaLabel;
        this.atfDeliveryDate = typeLabel;
        this.cardTitleText = cityLabel;
    }


    public abstract void setOrderData(@Nullable OrderData orderData);

    public abstract void setRecurringDay(@Nullable String recurringDay);

    public abstract void setOrderItem(@Nullable PlaceOrderActionHandler orderItem);
}
