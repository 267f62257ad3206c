/*
 * Keeps an order form's views in step with an OrderData model, a recurring-day string and a
 * PlaceOrderFragment.PlaceOrderActionHandler, in both directions. Setters and observable-field
 * notices only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads only the model values whose bits are set and writes them into the matching
 * views. The listeners installed on a full refresh copy edits from the checkbox, the two radio
 * buttons and three text inputs back into OrderData. Clicks on the two hour fields return through
 * onItemAction, and the date and submit views reach the action handler through two reusable
 * listener classes.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.BR;
import com.h20.customer.R;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.order.PlaceOrderFragment;
import com.h20.customer.utils.AppUtils;

public class OrderFormBinding3 extends OrderFormBinding2 implements com.h20.customer.callback.ViewClickListener.ViewClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots 16 to 25, so mapBindings can place these views by id
     * and the constructor can pass them to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lblReuestedDate, 16);
        sViewsWithIds.put(R.id.tvOrderType, 17);
        sViewsWithIds.put(R.id.etBusinessName, 18);
        sViewsWithIds.put(R.id.separator, 19);
        sViewsWithIds.put(R.id.etTime, 20);
        sViewsWithIds.put(R.id.llElevator, 21);
        sViewsWithIds.put(R.id.spinnerElevator, 22);
        sViewsWithIds.put(R.id.llResidential, 23);
        sViewsWithIds.put(R.id.spElevatorNo, 24);
        sViewsWithIds.put(R.id.tvFloorChargeNote, 25);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * These fields take the views at slots 0 to 4, 6 and 7 of the bindings array; the remaining
     * slots go to the superclass constructor.
     */
    @NonNull
    private final com.h20.customer.custom.CustomTextView orderDateView;
    @NonNull
    private final com.h20.customer.custom.CustomTextView recurringDayView;
    @NonNull
    private final android.widget.RadioButton businessRadio;
    @NonNull
    private final android.widget.RadioButton personalRadio;
    @NonNull
    private final com.h20.customer.custom.CustomEditText startHourEdit;
    @NonNull
    private final com.h20.customer.custom.CustomEditText endHourEdit;
    // variables
    private FirstClickListener firstClickHandler;
    /**
     * This and the field above are created the first time executeBindings needs them and then
     * reused; later passes only swap the handler they forward to.
     */
    private SecondClickListener secondClickHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener startHourClickListener;
    /**
     * Fixed listeners for startHourEdit and endHourEdit; the number each is built with, 1 or 2, is
     * the type onItemAction switches on to tell start from end.
     */
    @Nullable
    private final android.view.View.OnClickListener endHourClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener saveAddressCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the checkbox changes, after a full refresh has attached it, and copies the
            // checked state into orderData's isSaveAddress field. Nothing happens if orderData or
            // that field is null. If the value differs, ObservableField notifies its listeners,
            // and the slot-1 registration turns that into bit 0x2 through onChangeSaveAddress.
            boolean hasChecked = checkbox.isChecked();
            com.h20.customer.model.other.OrderData model = orderData;
            // is variable null?
            boolean modelJavaLangObjectNull = false;
            // is variable set?
            boolean modelSaveAddressGet = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.Boolean> saveAddressGet = model.getIsSaveAddress();
                modelSaveAddressGet = (saveAddressGet) != (null);
                if (modelSaveAddressGet) {
                    saveAddressGet.set(hasChecked);
                }
            }
        }
    };
    /**
     * Copies priceInput's text into orderData.setShippingApt on every edit. executeBindings also
     * writes shippingApt back into priceInput under mask 0x4010, so the view and the model hold
     * the same text.
     */
    private androidx.databinding.InverseBindingListener aptCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderData.shippingApt
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(priceInput);
            // localize variables for thread safety
            com.h20.customer.model.other.OrderData model = orderData;
            // orderData != null
            boolean modelJavaLangObjectNull = false;
            // orderData.shippingApt = callbackArg

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setShippingApt(callbackArg);
            }
        }
    };
    /**
     * Same pattern for emailInput: each edit goes into orderData.setSpecialInstruction, and the
     * value is written back under mask 0x4010.
     */
    private androidx.databinding.InverseBindingListener specialInstructionCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderData.specialInstruction
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            com.h20.customer.model.other.OrderData model = orderData;
            // orderData != null
            boolean modelJavaLangObjectNull = false;
            // orderData.specialInstruction = callbackArg

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setSpecialInstruction(callbackArg);
            }
        }
    };
    /**
     * Same pattern for noteInput: each edit goes into orderData.setShippingPostalCode, and the
     * value is written back under mask 0x6010.
     */
    private androidx.databinding.InverseBindingListener postalCodeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of orderData.shippingPostalCode
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            com.h20.customer.model.other.OrderData model = orderData;
            // orderData != null
            boolean modelJavaLangObjectNull = false;
            // orderData.shippingPostalCode = callbackArg

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setShippingPostalCode(callbackArg);
            }
        }
    };
    /**
     * Stores businessRadio's checked state in orderData's isBusiness field; skipped when orderData
     * or that field is null.
     */
    private androidx.databinding.InverseBindingListener businessCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg = businessRadio.isChecked();
            com.h20.customer.model.other.OrderData model = orderData;
            boolean modelJavaLangObjectNull = false;
            boolean modelBusinessGet = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelBusiness = model.isBusiness();
                modelBusinessGet = (modelBusiness) != (null);
                if (modelBusinessGet) {
                    modelBusiness.set(callbackArg);
                }

            }
        }
    };
    /**
     * Writes the opposite of personalRadio's state into the same isBusiness field. Checking
     * personalRadio stores false, and unchecking it stores true.
     */
    private androidx.databinding.InverseBindingListener notBusinessCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean hasChecked = personalRadio.isChecked();
            com.h20.customer.model.other.OrderData model = orderData;
            // is variable null?
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.Boolean> is = model.isBusiness();
                boolean hasType = (is) != (null);
                if (hasType) {
                    is.set(!hasChecked);
                }
            }
        }
    };

    /**
     * Bits waiting for executeBindings, read and written only under synchronized(this). 0x1 to 0x8
     * are the observed address and Boolean fields, 0x10 the whole OrderData, 0x80 the recurring
     * day and 0x100 the action handler. 0x200 to 0x2000 are single OrderData properties, and
     * 0x4000 is a full refresh. It starts at -1, all bits set, until invalidateAll in the
     * constructor replaces it with 0x4000.
     */
    private long mDirtyFlags = -1;

    /**
     * Collects 26 view slots from root, using sViewsWithIds for the id-mapped views, and hands the
     * array to the private constructor.
     */
    public OrderFormBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 5 to the superclass as the number of observed slots, matching cases 0 to 4 in
     * onFieldChange. It then casts each bindings slot to its view type. Clearing each view's tag
     * removes the layout tag used to locate it. Ending with invalidateAll makes the first
     * executeBindings fill every view and install all listeners.
     */
    private OrderFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
                , (com.h20.customer.custom.CustomEditText) bindings[8]
                , (com.h20.customer.custom.CustomEditText) bindings[10]
                , (com.h20.customer.custom.CustomEditText) bindings[18]
                , (com.h20.customer.custom.CustomEditText) bindings[12]
                , (com.h20.customer.custom.CustomEditText) bindings[14]
                , (com.h20.customer.custom.CustomEditText) bindings[20]
                , (com.h20.customer.custom.CustomEditText) bindings[11]
                , (com.h20.customer.custom.CustomTextView) bindings[16]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (com.h20.customer.custom.CustomTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
                , (com.h20.customer.custom.CustomTextView) bindings[15]
                , (com.h20.customer.custom.CustomTextView) bindings[13]
                , (com.h20.customer.custom.CustomTextView) bindings[25]
                , (com.h20.customer.custom.CustomTextView) bindings[17]
        );
        this.checkbox.setTag(null);
        this.quantityInput.setTag(null);
        this.priceInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.noteInput.setTag(null);
        this.leftLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderDateView = (com.h20.customer.custom.CustomTextView) bindings[1];
        this.orderDateView.setTag(null);
        this.recurringDayView = (com.h20.customer.custom.CustomTextView) bindings[2];
        this.recurringDayView.setTag(null);
        this.businessRadio = (android.widget.RadioButton) bindings[3];
        this.businessRadio.setTag(null);
        this.personalRadio = (android.widget.RadioButton) bindings[4];
        this.personalRadio.setTag(null);
        this.startHourEdit = (com.h20.customer.custom.CustomEditText) bindings[6];
        this.startHourEdit.setTag(null);
        this.endHourEdit = (com.h20.customer.custom.CustomEditText) bindings[7];
        this.endHourEdit.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        this.startHourClickListener = new com.h20.customer.callback.ViewClickListener(this, 1);
        this.endHourClickListener = new com.h20.customer.callback.ViewClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4000 alone. Every mask executeBindings tests against the
     * stored bits includes 0x4000, so the next pass refreshes every view and reinstalls the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit still waits for executeBindings, which clears them all at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a value to the setter for its numeric id and returns false, changing nothing, for an
     * id this binding does not handle. A value of the wrong type for a known id fails the cast
     * with ClassCastException.
     */
    @SuppressWarnings("MagicNumbers")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setCredit((com.h20.customer.model.userCredit.Result) variable);
        } else if (93 == variableId) {
            setAddress((com.h20.customer.model.userAddresses.Result) variable);
        } else if (94 == variableId) {
            setCardData((com.h20.customer.model.userCard.Result) variable);
        } else if (77 == variableId) {
            setRecurringDay((java.lang.String) variable);
        } else if (36 == variableId) {
            setOrderItem((com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler) variable);
        } else if (65 == variableId) {
            setOrderData((com.h20.customer.model.other.OrderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCredit(@Nullable com.h20.customer.model.userCredit.Result Credit) {
    }

    public void setAddress(@Nullable com.h20.customer.model.userAddresses.Result Address) {
        this.addressData = Address;
    }

    public void setCardData(@Nullable com.h20.customer.model.userCard.Result CardData) {
        this.cardData = CardData;
    }

    /**
     * Stores the day and marks 0x80. executeBindings matches 0x80 only with mask 0x4080, so only
     * recurringDayView is rewritten.
     */
    @Override
    public void setRecurringDay(@Nullable java.lang.String RecurringDay) {
        this.recurringDay = RecurringDay;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Marks 0x100 so the next pass points the date and submit listeners at the new handler. The
     * hour listeners need no change because onItemAction reads this.orderItem at click time.
     */
    @Override
    public void setOrderItem(@Nullable PlaceOrderFragment.PlaceOrderActionHandler OrderItem) {
        this.orderItem = OrderItem;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Observes the model in slot 4 so its property notices reach onChangeOrderData, then marks
     * 0x10. Every mask that reads from orderData contains 0x10, so the next pass rereads all model
     * values and re-registers slots 1 to 3 on the new model's Boolean fields.
     */
    @Override
    public void setOrderData(@Nullable com.h20.customer.model.other.OrderData OrderData) {
        this.updateRegistration(4, OrderData);
        this.orderData = OrderData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Routes a change notice by observed slot. Slots 1 to 3 come from updateRegistration calls in
     * executeBindings, and slot 4 comes from setOrderData. A true result tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddress((com.h20.customer.model.userAddresses.Result) object, fieldId);
            case 1:
                return onChangeSaveAddress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeBusiness((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeExistingAddress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeOrderData((com.h20.customer.model.other.OrderData) object, fieldId);
        }
        return false;
    }

    /**
     * Acts only on whole-object notices (BR._all) and marks 0x1; any other field id returns false
     * and schedules nothing.
     */
    private boolean onChangeAddress(com.h20.customer.model.userAddresses.Result Address, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to isSaveAddress marks 0x2, which rewrites the checkbox's checked state through
     * mask 0x4012.
     */
    private boolean onChangeSaveAddress(androidx.databinding.ObservableField<java.lang.Boolean> SaveAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to isBusiness marks 0x4, which rewrites leftLayout's visibility and both radio
     * buttons through mask 0x4014.
     */
    private boolean onChangeBusiness(androidx.databinding.ObservableField<java.lang.Boolean> Business, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change to isExistingAddress marks 0x8, which rewrites the checkbox's visibility through
     * mask 0x4018.
     */
    private boolean onChangeExistingAddress(androidx.databinding.ObservableField<java.lang.Boolean> ExistingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns a property notice into a narrow bit so that only one view is rewritten. For example,
     * id 66 sets 0x200, which matches only the order-date mask 0x4210. Id 88 sets 0x2000, which
     * matches only the postal-code mask 0x6010. Ids 91, 26 and 87 reach startHourEdit, endHourEdit
     * and quantityInput in the same way. BR._all marks 0x10 and refreshes every OrderData view.
     */
    private boolean onChangeOrderData(com.h20.customer.model.other.OrderData OrderData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 88) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the pending bits under the lock, so a change made while views are being
     * written sets fresh bits and leads to another pass. The method reads the values whose masks
     * match, then writes the views whose masks match. Bits 0x8000 and above are set only in the
     * local copy, to record which branch of a Boolean or empty test was taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recurringDay = this.recurringDay;
        com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler orderItem = this.orderItem;
        OrderData orderData = this.orderData;

        FirstClickListener orderItemOnDateClicked = null;
        SecondClickListener orderItemOnSubmitClicked = null;
        boolean isSaveAddressGet = false;
        boolean isBusinessGet = false;
        boolean notBusinessGet = false;
        boolean orderDateEmpty = false;
        int businessVisibility = 0;
        int saveAddressVisibility = 0;
        java.lang.String orderDataStartHour = null;
        java.lang.String orderDataEndHour = null;
        java.lang.String orderDataShippingApt = null;
        java.lang.String orderDataSpecialInstruction = null;
        java.lang.String orderDataShippingAddress = null;
        java.lang.String orderDataShippingPostalCode = null;
        java.lang.String orderDataOrderDate = null;
        java.lang.String orderDateText = null;

        // A new handler (0x100) or a full refresh rebuilds the date and submit listeners. With a
        // null handler both stay null, and the views' listeners are cleared below.
        if ((dirtyFlags & 0x4100L) != 0) {
            if (orderItem != null) {
                // read orderItem::onDateClicked
                if (firstClickHandler == null) {
                    firstClickHandler = new FirstClickListener();
                }
                orderItemOnDateClicked = firstClickHandler.setHandler(orderItem);

                // read orderItem::onSubmitClicked
                if (secondClickHandler == null) {
                    secondClickHandler = new SecondClickListener();
                }
                orderItemOnSubmitClicked = secondClickHandler.setHandler(orderItem);
            }
        }
        // 0x7e1e joins every bit that leads to a read from orderData, so this whole stage is
        // skipped when only the handler or recurring day changed.
        if ((dirtyFlags & 0x7e1eL) != 0) {
            if ((dirtyFlags & 0x4410L) != 0) {

                // read orderData.startHour
                if (orderData != null) {
                    orderDataStartHour = orderData.getStartHour();
                }
            }
            if ((dirtyFlags & 0x4012L) != 0) {

                // read orderData.isSaveAddress
                androidx.databinding.ObservableField<java.lang.Boolean> orderDataIsSaveAddress = null;
                if (orderData != null) {
                    orderDataIsSaveAddress = orderData.getIsSaveAddress();
                }
                // Registering on every read keeps slot 1 tied to whichever isSaveAddress field the
                // current orderData returns.
                updateRegistration(1, orderDataIsSaveAddress);

                // read orderData.isSaveAddress.get()
                isSaveAddressGet = ViewDataBinding.safeUnbox(orderDataIsSaveAddress != null ? orderDataIsSaveAddress.get() : null);
            }
            if ((dirtyFlags & 0x4014L) != 0) {

                // read orderData.isBusiness
                androidx.databinding.ObservableField<java.lang.Boolean> orderDataIsBusiness = null;
                if (orderData != null) {
                    orderDataIsBusiness = orderData.isBusiness();
                }
                // Slot 2 follows the current isBusiness field in the same way.
                updateRegistration(2, orderDataIsBusiness);

                // read orderData.isBusiness.get()
                isBusinessGet = ViewDataBinding.safeUnbox(orderDataIsBusiness != null ? orderDataIsBusiness.get() : null);
                // safeUnbox turns a null field or null value into false. So a missing isBusiness
                // hides leftLayout, leaves businessRadio unchecked and checks personalRadio.
                if (isBusinessGet) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }

                // read orderData.isBusiness.get() ? View.VISIBLE : View.GONE
                businessVisibility = isBusinessGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // personalRadio always gets the opposite of businessRadio here.
                notBusinessGet = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isBusinessGet));
            }
            if ((dirtyFlags & 0x4010L) != 0) {

                // read orderData.shippingApt and orderData.specialInstruction
                if (orderData != null) {
                    orderDataShippingApt = orderData.getShippingApt();
                    orderDataSpecialInstruction = orderData.getSpecialInstruction();
                }
            }
            // A 0x200 notice or a whole-model change rereads the order date. An empty or null date
            // takes the 0x100000 branch, and a present one takes 0x80000, which alone triggers
            // formatting below.
            if ((dirtyFlags & 0x4210L) != 0) {

                // read orderData.orderDate
                if (orderData != null) {
                    orderDataOrderDate = orderData.getOrderDate();
                }

                // read TextUtils.isEmpty(orderData.orderDate)
                orderDateEmpty = TextUtils.isEmpty(orderDataOrderDate);
                if (orderDateEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {

                // read orderData.shippingAddress
                if (orderData != null) {
                    orderDataShippingAddress = orderData.getShippingAddress();
                }
            }
            if ((dirtyFlags & 0x4018L) != 0) {

                // read orderData.isExistingAddress
                androidx.databinding.ObservableField<java.lang.Boolean> orderDataIsExistingAddress = null;
                if (orderData != null) {
                    orderDataIsExistingAddress = orderData.getIsExistingAddress();
                }
                // Slot 3 follows isExistingAddress. True hides the save-address checkbox, while
                // false or null shows it.
                updateRegistration(3, orderDataIsExistingAddress);

                // read orderData.isExistingAddress.get()
                boolean isExistingAddressGet = ViewDataBinding.safeUnbox(orderDataIsExistingAddress != null ? orderDataIsExistingAddress.get() : null);
                if (isExistingAddressGet) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }

                // read orderData.isExistingAddress.get() ? View.GONE : View.VISIBLE
                saveAddressVisibility = isExistingAddressGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x4810L) != 0) {

                // read orderData.endHour
                if (orderData != null) {
                    orderDataEndHour = orderData.getEndHour();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                // read orderData.shippingPostalCode
                if (orderData != null) {
                    orderDataShippingPostalCode = orderData.getShippingPostalCode();
                }
            }
        }
        // Reached only when the date block found a non-empty date; convertDateFormat rewrites the
        // year-month-day text as weekday, month name, day and year.
        if ((dirtyFlags & 0x80000L) != 0) {

            // read AppUtils.convertDateFormat(orderData.orderDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy")
            orderDateText = AppUtils.convertDateFormat(orderDataOrderDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
        }
        // An empty date is replaced by the lbl_not_provided string. Outside this mask the text is
        // never used, because orderDateView is written under the same mask.
        if ((dirtyFlags & 0x4210L) != 0) {

            // an empty order date is shown as "not provided"
            if (orderDateEmpty) {
                orderDateText = getRoot().getContext().getString(R.string.lbl_not_provided);
            }
        } else {
            orderDateText = null;
        }
        if ((dirtyFlags & 0x4012L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, isSaveAddressGet);
        }
        if ((dirtyFlags & 0x4018L) != 0) {
            this.checkbox.setVisibility(saveAddressVisibility);
        }
        // Listeners and footer text are set only under 0x4000, so they are installed on a full
        // refresh and left alone by partial passes. Each inverse listener goes in the last
        // argument, which the adapters call after the view's value changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkbox, null, saveAddressCallback);
            TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, aptCallback);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, specialInstructionCallback);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, postalCodeCallback);
            CompoundButtonBindingAdapter.setListeners(this.businessRadio, null, businessCallback);
            CompoundButtonBindingAdapter.setListeners(this.personalRadio, null, notBusinessCallback);
            this.startHourEdit.setOnClickListener(startHourClickListener);
            this.endHourEdit.setOnClickListener(endHourClickListener);

            // read String.format(context.getString(R.string.lbl_additional_charge), floor price for the driver)
            java.lang.String additionalCharge = getRoot().getContext().getString(R.string.lbl_additional_charge);
            // Fills the lbl_additional_charge pattern with the floor_price_driver app setting read
            // at bind time. A later change to that setting shows only after another full refresh.
            TextViewBindingAdapter.setText(this.footerText, java.lang.String.format(additionalCharge,
                    AppUtils.getAppSetting(getRoot().getContext(), "floor_price_driver")));
        }
        // TextViewBindingAdapter.setText skips views whose text already matches, so echoing a
        // user's own edit back from the model does not reset the text or fire the watcher again.
        if ((dirtyFlags & 0x5010L) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, orderDataShippingAddress);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            TextViewBindingAdapter.setText(this.priceInput, orderDataShippingApt);
            TextViewBindingAdapter.setText(this.emailInput, orderDataSpecialInstruction);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            this.phoneInput.setOnClickListener(orderItemOnDateClicked);
            this.headerText.setOnClickListener(orderItemOnSubmitClicked);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.noteInput, orderDataShippingPostalCode);
        }
        // leftLayout, businessRadio and personalRadio all follow the same isBusiness value.
        if ((dirtyFlags & 0x4014L) != 0) {
            this.leftLayout.setVisibility(businessVisibility);
            CompoundButtonBindingAdapter.setChecked(this.businessRadio, isBusinessGet);
            CompoundButtonBindingAdapter.setChecked(this.personalRadio, notBusinessGet);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            TextViewBindingAdapter.setText(this.orderDateView, orderDateText);
        }
        // recurringDay comes from its own field rather than orderData, so only setRecurringDay
        // (0x80) or a full refresh reaches this view.
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.recurringDayView, recurringDay);
        }
        if ((dirtyFlags & 0x4410L) != 0) {
            TextViewBindingAdapter.setText(this.startHourEdit, orderDataStartHour);
        }
        if ((dirtyFlags & 0x4810L) != 0) {
            TextViewBindingAdapter.setText(this.endHourEdit, orderDataEndHour);
        }
    }
    // callback impls
    @Override
    public final void onItemAction(int type, android.view.View panelView) {
        // localize variables for thread safety
        // orderItem
        com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler orderItem = this.orderItem;
        // orderItem != null
        boolean orderItemJavaLangObjectNull = false;


        // Type 1 comes from startHourEdit and type 2 from endHourEdit; both call onTimeClicked
        // with the clicked view, passing true for start and false for end. A click before any
        // handler is set does nothing, and any other type is ignored.
        switch (type) {
            case 1: {
                orderItemJavaLangObjectNull = (orderItem) != (null);
                if (orderItemJavaLangObjectNull) {



                    orderItem.onTimeClicked(panelView, true);
                }
                break;
            }
            case 2: {
                orderItemJavaLangObjectNull = (orderItem) != (null);
                if (orderItemJavaLangObjectNull) {



                    orderItem.onTimeClicked(panelView, false);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener {
        /**
         * Target of the forwarded click, replaced by setHandler on each pass that rebuilds the
         * listener.
         */
        private com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler handler;

        /**
         * Returns this listener for a non-null handler and null otherwise, so executeBindings can
         * pass the result straight to setOnClickListener and clear the listener when there is no
         * handler.
         */
        public FirstClickListener setHandler(com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler value) {
            this.handler = value;
            return (value) == (null) ? null : this;
        }

        /**
         * Forwards the click to onDateClicked; executeBindings attaches this listener to
         * phoneInput.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onDateClicked(arg0);
        }
    }
    /**
     * Same pattern as FirstClickListener, forwarding clicks to onSubmitClicked; executeBindings
     * attaches it to headerText.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener {
        private com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler handler;

        public SecondClickListener setHandler(com.h20.customer.order.PlaceOrderFragment.PlaceOrderActionHandler value) {
            this.handler = value;
            return (value) == (null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onSubmitClicked(arg0);
        }
    }
}
