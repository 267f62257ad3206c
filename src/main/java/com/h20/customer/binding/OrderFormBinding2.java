/*
 * Abstract binding base for an order form. The constructor takes nineteen views in a fixed order
 * and keeps fourteen of them as public fields. Bindable slots hold card, order, address and
 * recurring-day data plus an action handler. Abstract setters cover only the order data, the
 * recurring day and the handler.
 */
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
import com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler;

public abstract class OrderFormBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final CustomEditText quantityInput;
    @NonNull
    public final CustomEditText priceInput;
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final CustomEditText phoneInput;
    @NonNull
    public final CustomEditText emailInput;
    @NonNull
    public final CustomEditText noteInput;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final AppCompatSpinner deliverySpinner;
    @NonNull
    public final AppCompatSpinner timeSpinner;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final CustomTextView totalText;
    /**
     * Result here is the user card type. The addressData slot uses a different Result from the
     * userAddresses package, which is why it is written with its full name.
     */
    @Bindable
    protected Result cardData;
    @Bindable
    protected OrderData orderData;
    @Bindable
    protected com.h20.customer.model.userAddresses.Result addressData;
    /**
     * A plain String, with no format checked by this class.
     */
    @Bindable
    protected String recurringDay;

    @Bindable
    protected PlaceOrderActionHandler orderItem;

    /**
     * Only some views are stored, and several under other names: etfMobile as phoneInput,
     * customerDetailsLayout as leftLayout, areaLabel as headerText, typeLabel as footerText,
     * cityLabel as totalText. Callers must pass views in parameter order. flatLabel, the
     * leftLayout parameter, streetLabel, divider1 and etfArea are not kept.
     */
    protected OrderFormBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatCheckBox cardCheckbox, CustomEditText cardQuantityText, CustomEditText cardUnitPriceText, CustomEditText etfName, CustomEditText etfMobile, CustomEditText etfEmail, CustomEditText etfArea, CustomEditText etfNote, CustomTextView flatLabel, LinearLayout customerDetailsLayout, LinearLayout leftLayout, LinearLayout rightLayout, CustomTextView streetLabel, AppCompatSpinner spinnerDelMode, AppCompatSpinner spinnerTime, CustomTextView areaLabel, CustomTextView typeLabel, CustomTextView cityLabel, CustomTextView divider1) {
        super(bindingComponent, root, localFieldCount);
        // Assignment is by position. Passing views in another order stores them under the wrong
        // fields, with no check, as long as the types match.
        this.checkbox = cardCheckbox;
        this.quantityInput = cardQuantityText;
        this.priceInput = cardUnitPriceText;
        this.nameInput = etfName;
        this.phoneInput = etfMobile;
        this.emailInput = etfEmail;
        this.noteInput = etfNote;
        this.leftLayout = customerDetailsLayout;
        this.rightLayout = rightLayout;
        this.deliverySpinner = spinnerDelMode;
        this.timeSpinner = spinnerTime;
        this.headerText = areaLabel;
        this.footerText = typeLabel;
        this.totalText = cityLabel;
    }


    /**
     * Declared for subclasses. Like every setter here, it carries no logic in this class.
     */
    public abstract void setOrderData(@Nullable OrderData orderData);

    public abstract void setRecurringDay(@Nullable String recurringDay);

    public abstract void setOrderItem(@Nullable PlaceOrderActionHandler orderItem);
}
