/*
 * Binds an order-entry layout to an OrderData model, a ProductState for the header toolbar, a
 * RefundHandler, remaining-bottle data and two RecyclerView item bindings. Setters and
 * observable-change callbacks OR bits into one shared dirty-flag word and request a rebind.
 * executeBindings then takes that word, clears it and refreshes only the views whose bit mask
 * overlaps it. Inverse listeners, attached on the full pass, copy text, radio and toggle edits
 * back into OrderData. Clicks reach the RefundHandler through small reusable listener objects or,
 * for the two hour fields, through onItemAction keyed by a source id.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.account.RefundOrderActivity.RefundHandler;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.model.remaininBottle.RemainingBottleData;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableArrayList;

/**
 * Implements ViewClickCallback so that the two ViewClickListener instances built in the
 * constructor report their clicks into onItemAction with their source ids.
 */
public class GenerateOrderBinding extends RefundOrderBinding implements ViewClickListener.ViewClickCallback {
    /**
     * Sized to the 22 view slots that mapBindings fills for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header layout included under the root view is placed in slot 17, which the
        // constructor casts to the ToolbarBinding held in mboundView01.
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{17}, new int[]{R.layout.header_layout});
        // Views located by id rather than by binding tag go into slots 18 to 21; the constructor
        // hands those to the parent as the scroll view, time field, elevator row and separator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generateOrderScroll, 18);
        sViewsWithIds.put(R.id.etTime, 19);
        sViewsWithIds.put(R.id.llElevator, 20);
        sViewsWithIds.put(R.id.separator, 21);
    }

    /**
     * Created lazily in executeBindings the first time a non-null handler is bound, then reused,
     * with only their handler replaced on later passes.
     */
    private SubmitClickListener mSubmitClickListener;
    private CancelClickListener mCancelClickListener;
    private CardClickListener mCardClickListener;
    private AddressClickListener mAddressClickListener;
    private TimeClickListener mTimeClickListener;

    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3InverseBindingAdapterAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView3);
            OrderData orderData = mOrderData;
            if (orderData != null) {
                orderData.setNoOfFloor(callbackArg0);
            }
        }
    };
    /**
     * Same pattern as the floor field, writing the text of mboundView15 into the special
     * instruction.
     */
    private InverseBindingListener mboundView15InverseBindingAdapterAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView15);
            OrderData orderData = mOrderData;
            if (orderData != null) {
                orderData.setSpecialInstruction(callbackArg0);
            }
        }
    };
    /**
     * mboundView8 writes its checked state straight into the business flag, while mboundView9
     * writes the negation, so both radio buttons drive the one Boolean field.
     */
    private InverseBindingListener mboundView8androidWidgetCompoundButtonOnCheckedChange = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg0 = mboundView8.isChecked();
            OrderData orderData = mOrderData;
            if (orderData != null) {
                ObservableField<Boolean> orderDataBusiness = orderData.isBusiness();
                if (orderDataBusiness != null) {
                    orderDataBusiness.set(callbackArg0);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidWidgetCompoundButtonOnCheckedChange = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg0 = mboundView9.isChecked();
            OrderData orderData = mOrderData;
            if (orderData != null) {
                ObservableField<Boolean> orderDataBusiness = orderData.isBusiness();
                if (orderDataBusiness != null) {
                    // this button is checked when the order is not a business one
                    orderDataBusiness.set(!callbackArg0);
                }
            }
        }
    };
    /**
     * The elevator toggle's checked state is copied into OrderData's elevator field, which in turn
     * drives llRefundContainer's visibility on the next pass.
     */
    private InverseBindingListener tvElevatorandroidWidgetCompoundButtonOnCheckedChange = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg0 = tvElevator.isChecked();
            OrderData orderData = mOrderData;
            if (orderData != null) {
                ObservableField<Boolean> orderDataElevator = orderData.getElevator();
                if (orderDataElevator != null) {
                    orderDataElevator.set(callbackArg0);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Nested binding for the included header; its pending work counts in hasPendingBindings, and
     * it is executed at the end of every pass of this binding.
     */
    private final ToolbarBinding mboundView01;
    private final LinearLayout mboundView10;
    private final RecyclerView mboundView2;
    private final CustomEditText mboundView3;
    private final RelativeLayout mboundView12;
    private final CustomEditText mboundView13;
    private final CustomEditText mboundView14;
    private final CustomEditText mboundView15;
    private final RadioButton mboundView8;
    private final RadioButton mboundView9;
    private final CustomTextView tvCardDetails;
    private final ToggleButton tvElevator;
    /**
     * Both callbacks forward to onItemAction: id 1 is wired to mboundView13 (start hour) and id 2
     * to mboundView14 (end hour).
     */
    private final View.OnClickListener mCustomerEndEditClickCallback7;
    private final View.OnClickListener mCustomerStartEditClickCallback6;

    /**
     * Walks the inflated view tree once to collect the 22 views, then hands the array to the
     * private constructor.
     */
    public GenerateOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private GenerateOrderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 7 passed here matches local field ids 0 to 6, the observable slots used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7, (com.h20.customer.custom.CustomEditText) bindings[3],
                (com.h20.customer.custom.CustomEditText) bindings[19],
                (androidx.core.widget.NestedScrollView) bindings[18],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.LinearLayout) bindings[9],
                (RecyclerView) bindings[2],
                (com.h20.customer.custom.CustomTextView) bindings[21],
                (com.h20.customer.custom.CustomEditText) bindings[6],
                (com.h20.customer.custom.CustomTextView) bindings[16]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // views carry no binding tag afterwards.
        this.etNote.setTag(null);
        this.llReason.setTag(null);
        this.llRefundContainer.setTag(null);
        // setContainedBinding ties the header binding to this one so that it is rebound and
        // invalidated together with it.
        this.mboundView01 = (ToolbarBinding) bindings[17];
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (android.widget.LinearLayout) bindings[0];
        this.mboundView10.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.h20.customer.custom.CustomEditText) bindings[10];
        this.mboundView3.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.h20.customer.custom.CustomEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.h20.customer.custom.CustomEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.h20.customer.custom.CustomEditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (RadioButton) bindings[4];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RadioButton) bindings[5];
        this.mboundView9.setTag(null);
        this.tvCardDetails = (com.h20.customer.custom.CustomTextView) bindings[7];
        this.tvCardDetails.setTag(null);
        this.tvElevator = (ToggleButton) bindings[8];
        this.tvElevator.setTag(null);
        this.tvSelectedProducts.setTag(null);
        this.visibleOnDateSelected.setTag(null);
        this.reasonInput.setTag(null);
        setRootTag(root);
        // listeners
        mCustomerEndEditClickCallback7 = new ViewClickListener(this, 2);
        mCustomerStartEditClickCallback6 = new ViewClickListener(this, 1);
        // Schedules the first full pass, which sets every view and attaches the one-time
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeBusiness((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeElevator((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeProductData((ObservableArrayList<Result>) object, fieldId);
            case 4:
                return onChangeSelectedAddress((com.h20.customer.model.userAddresses.Result) object, fieldId);
            case 5:
                return onChangeBottleResult((ObservableArrayList<com.h20.customer.model.remaininBottle.Result>) object, fieldId);
            case 6:
                return onChangeOrderData((OrderData) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for a change of the whole object; other property ids of the view model are
     * ignored here because the toolbar binding tracks its own.
     */
    private boolean onChangeViewModel(ProductState ProductState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBusiness(ObservableField<Boolean> business, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeElevator(ObservableField<Boolean> elevator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductData(ObservableArrayList<com.h20.customer.model.productData.Result> ProductData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both the whole-object change (0x10) and property id 2 (0x800) fall inside mask 0x10850, so
     * either one rebuilds the address text shown in etNote.
     */
    private boolean onChangeSelectedAddress(com.h20.customer.model.userAddresses.Result selectedAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottleResult(ObservableArrayList<com.h20.customer.model.remaininBottle.Result> bottleResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Worked example: property 86 sets 0x1000, which only mask 0x11040 contains, so only
     * tvCardDetails' visibility is recomputed; 64 sets 0x2000 (floor count, mask 0x12040), 91 sets
     * 0x4000 (start hour, mask 0x14040), 26 sets 0x8000 (end hour, mask 0x18040), 73 sets 0x8
     * (product list, mask 0x10148) and 85 sets 0x10 (selected address, mask 0x10850).
     */
    private boolean onChangeOrderData(OrderData OrderData, int fieldId) {
        // each property id of the order data marks the bindings that read that property
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ProductState customer = mCustomer;
        final ItemBinding<com.h20.customer.model.remaininBottle.Result> bottleItemList = mBottleItems;
        final ItemBinding<Result> productItemList = mProductItems;
        final RemainingBottleData remainingBottles = mRemainingBottleData;
        final RefundHandler refundHandler = mRefundHandler;
        final OrderData orderData = mOrderData;
        ObservableArrayList<com.h20.customer.model.remaininBottle.Result> bottleResultGet = null;
        // 0x102a0 is the full pass (0x10000), new bottle data (0x200), a new bottle item binding
        // (0x80) or a change to the bottle list (0x20). Re-registering slot 5 points observation
        // at the list of the current data object.
        if ((dirtyFlags & 0x102a0L) != 0) {
            if (remainingBottles != null) {
                bottleResultGet = remainingBottles.getResult();
            }
            updateRegistration(5, bottleResultGet);
        }
        SubmitClickListener submitClickListener = null;
        CancelClickListener cancelClickListener = null;
        CardClickListener cardClickListener = null;
        AddressClickListener addressClickListener = null;
        TimeClickListener timeClickListener = null;
        // 0x10400 is the full pass or a new handler. With a null handler every listener stays
        // null, so the views below lose their click listeners; setHandler also returns null for a
        // null handler.
        if ((dirtyFlags & 0x10400L) != 0 && refundHandler != null) {
            if (mSubmitClickListener == null) {
                mSubmitClickListener = new SubmitClickListener();
            }
            submitClickListener = mSubmitClickListener.setHandler(refundHandler);
            if (mCancelClickListener == null) {
                mCancelClickListener = new CancelClickListener();
            }
            cancelClickListener = mCancelClickListener.setHandler(refundHandler);
            if (mCardClickListener == null) {
                mCardClickListener = new CardClickListener();
            }
            cardClickListener = mCardClickListener.setHandler(refundHandler);
            if (mAddressClickListener == null) {
                mAddressClickListener = new AddressClickListener();
            }
            addressClickListener = mAddressClickListener.setHandler(refundHandler);
            if (mTimeClickListener == null) {
                mTimeClickListener = new TimeClickListener();
            }
            timeClickListener = mTimeClickListener.setHandler(refundHandler);
        }
        com.h20.customer.model.userAddresses.Result selectedAddress = null;
        boolean selectedAddressNotNull = false;
        boolean businessGet = false;
        boolean businessGetNot = false;
        boolean elevatorGet = false;
        int businessGetViewVISIBLEViewGONE = 0;
        int llRefundContainerVisibilityOrderDataElevatorGetViewGONEViewVISIBLE = 0;
        int visibleOnDateSelectedVisibility = 0;
        int tvCardDetailsVisibilityOrderDataSelectedCardViewVISIBLEViewGONE = 0;
        String startHour = null;
        String specialInstruction = null;
        String noOfFloor = null;
        String endHour = null;
        ObservableArrayList<Result> productData = null;
        // 0x1f95e is the union of every OrderData-derived mask below, so this block is skipped
        // when only customer, bottle or handler bits are dirty.
        if ((dirtyFlags & 0x1f95eL) != 0) {
            if ((dirtyFlags & 0x14040L) != 0 && orderData != null) {
                startHour = orderData.getStartHour();
            }
            // 0x10042 covers a change of the business flag, new order data or the full pass.
            // safeUnbox turns a null flag or a missing OrderData into false, which hides llReason
            // and mboundView12 and checks mboundView9.
            if ((dirtyFlags & 0x10042L) != 0) {
                ObservableField<Boolean> business = null;
                if (orderData != null) {
                    business = orderData.isBusiness();
                }
                updateRegistration(1, business);
                businessGet = ViewDataBinding.safeUnbox(business != null ? business.get() : null);
                if ((dirtyFlags & 0x10042L) != 0) {
                    if (businessGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                businessGetViewVISIBLEViewGONE = businessGet ? View.VISIBLE : View.GONE;
                // Pushing the negation to mboundView9 keeps exactly one of the two radio buttons
                // checked.
                businessGetNot = ViewDataBinding.safeUnbox(!businessGet);
            }
            // visibleOnDateSelected is shown whenever an OrderData is bound and hidden when it is
            // null.
            if ((dirtyFlags & 0x10040L) != 0) {
                boolean orderDataNull = orderData == null;
                if ((dirtyFlags & 0x10040L) != 0) {
                    if (orderDataNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if (orderData != null) {
                    specialInstruction = orderData.getSpecialInstruction();
                }
                visibleOnDateSelectedVisibility = orderDataNull ? View.GONE : View.VISIBLE;
            }
            // tvCardDetails is visible while no card is selected and gone once getSelectedCard
            // returns non-null.
            if ((dirtyFlags & 0x11040L) != 0) {
                boolean selectedCardNotNull = (orderData != null ? orderData.getSelectedCard() : null) != null;
                if ((dirtyFlags & 0x11040L) != 0) {
                    if (selectedCardNotNull) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                tvCardDetailsVisibilityOrderDataSelectedCardViewVISIBLEViewGONE = selectedCardNotNull ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x12040L) != 0 && orderData != null) {
                noOfFloor = orderData.getNoOfFloor();
            }
            if ((dirtyFlags & 0x18040L) != 0 && orderData != null) {
                endHour = orderData.getEndHour();
            }
            // With the elevator flag true, llRefundContainer is hidden; false, null or a missing
            // OrderData leaves it visible.
            if ((dirtyFlags & 0x10044L) != 0) {
                ObservableField<Boolean> elevator = null;
                if (orderData != null) {
                    elevator = orderData.getElevator();
                }
                updateRegistration(2, elevator);
                elevatorGet = ViewDataBinding.safeUnbox(elevator != null ? elevator.get() : null);
                if ((dirtyFlags & 0x10044L) != 0) {
                    if (elevatorGet) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                llRefundContainerVisibilityOrderDataElevatorGetViewGONEViewVISIBLE = elevatorGet ? View.GONE : View.VISIBLE;
            }
            // Besides OrderData changes, a new product item binding (0x100) also lands here, so
            // the adapter is rebuilt with the same list but the new item layout.
            if ((dirtyFlags & 0x10148L) != 0) {
                if (orderData != null) {
                    productData = orderData.getProductData();
                }
                updateRegistration(3, productData);
            }
            // Registering slot 4 on the address object itself lets its own later changes (field
            // ids 0 and 2) refresh the text without a new OrderData.
            if ((dirtyFlags & 0x10850L) != 0) {
                if (orderData != null) {
                    selectedAddress = orderData.getSelectedAddress();
                }
                updateRegistration(4, selectedAddress);
                selectedAddressNotNull = selectedAddress != null;
                if ((dirtyFlags & 0x10850L) != 0) {
                    if (selectedAddressNotNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        String selectedAddressText = null;
        // 0x40000 is set above only when a selected address exists, so the text is composed only
        // in that case.
        if ((dirtyFlags & 0x40000L) != 0) {
            String vZipcode = null;
            String address = null;
            String txAptSuite = null;
            if (selectedAddress != null) {
                vZipcode = selectedAddress.getVZipcode();
                address = selectedAddress.getAddress();
                txAptSuite = selectedAddress.getTxAptSuite();
            }
            // Joined as apt/suite, address, zipcode, separated by single spaces; for example "4B"
            // "12 Main St" "10001" gives "4B 12 Main St 10001". A missing apt/suite or zipcode is
            // left out.
            selectedAddressText = (TextUtils.isEmpty(txAptSuite) ? "" : txAptSuite + " ") + address
                    + (TextUtils.isEmpty(vZipcode) ? "" : " " + vZipcode);
        }
        // When the address was checked and found null, the text becomes empty so etNote is cleared
        // rather than keeping the previous address.
        if ((dirtyFlags & 0x10850L) != 0) {
            if (!selectedAddressNotNull) {
                selectedAddressText = "";
            }
        } else {
            selectedAddressText = null;
        }
        // Wiring as the code does it: etNote goes to onAddressPick, tvCardDetails to
        // onAddAddressClick, tvElevator to onElevatorToggle, visibleOnDateSelected to
        // onSubmitClick, reasonInput to onDateClick, and the toolbar receives the handler itself.
        if ((dirtyFlags & 0x10400L) != 0) {
            this.etNote.setOnClickListener(cardClickListener);
            this.mboundView01.setClickHandler(refundHandler);
            this.tvCardDetails.setOnClickListener(submitClickListener);
            this.tvElevator.setOnClickListener(timeClickListener);
            this.visibleOnDateSelected.setOnClickListener(cancelClickListener);
            this.reasonInput.setOnClickListener(addressClickListener);
        }
        // The business flag drives both containers' visibility and the two radio buttons together,
        // so they always change in the same pass.
        if ((dirtyFlags & 0x10042L) != 0) {
            this.llReason.setVisibility(businessGetViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(businessGetViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, businessGet);
            CompoundButtonBindingAdapter.setChecked(this.mboundView9, businessGetNot);
        }
        if ((dirtyFlags & 0x10044L) != 0) {
            this.llRefundContainer.setVisibility(llRefundContainerVisibilityOrderDataElevatorGetViewGONEViewVISIBLE);
            CompoundButtonBindingAdapter.setChecked(this.tvElevator, elevatorGet);
        }
        // A new or changed ProductState (0x1) or the full pass hands the view model to the toolbar
        // binding.
        if ((dirtyFlags & 0x10001L) != 0) {
            this.mboundView01.setViewModel(customer);
        }
        // Runs only when 0x10000 is set, which happens only through invalidateAll. It sets linear
        // layout managers and 5dp spacing on both lists and attaches the text watchers, check
        // listeners and hour-field click callbacks once.
        if ((dirtyFlags & 0x10000L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
            ViewUtils.configureRecyclerView(this.mboundView2, true, true);
            ViewUtils.addSpacingDecoration(this.mboundView2, 0.0F, this.mboundView2.getResources().getDimension(R.dimen.dp_5));
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3InverseBindingAdapterAttrChanged);
            this.mboundView13.setOnClickListener(mCustomerStartEditClickCallback6);
            this.mboundView14.setOnClickListener(mCustomerEndEditClickCallback7);
            TextViewBindingAdapter.setTextWatcher(this.mboundView15, null, null, null, mboundView15InverseBindingAdapterAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, null, mboundView8androidWidgetCompoundButtonOnCheckedChange);
            CompoundButtonBindingAdapter.setListeners(this.mboundView9, null, mboundView9androidWidgetCompoundButtonOnCheckedChange);
            CompoundButtonBindingAdapter.setListeners(this.tvElevator, null, tvElevatorandroidWidgetCompoundButtonOnCheckedChange);
            BindingRecyclerViewAdapters.setLayoutManager(this.tvSelectedProducts, LayoutManagers.linear());
            ViewUtils.configureRecyclerView(this.tvSelectedProducts, true, true);
            ViewUtils.addSpacingDecoration(this.tvSelectedProducts, 0.0F, this.tvSelectedProducts.getResources().getDimension(R.dimen.dp_5));
        }
        if ((dirtyFlags & 0x102a0L) != 0) {
            // The bottle list is shown with the bottle item binding; both come from separately set
            // variables, so a change in either rebuilds the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, bottleItemList, bottleResultGet, null, null, null);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, noOfFloor);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, startHour);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, endHour);
        }
        // The special instruction text and the visibility that depends on whether OrderData is
        // bound share mask 0x10040 and update together.
        if ((dirtyFlags & 0x10040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, specialInstruction);
            this.visibleOnDateSelected.setVisibility(visibleOnDateSelectedVisibility);
        }
        if ((dirtyFlags & 0x11040L) != 0) {
            this.tvCardDetails.setVisibility(tvCardDetailsVisibilityOrderDataSelectedCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10148L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.tvSelectedProducts, productItemList, productData, null, null, null);
        }
        if ((dirtyFlags & 0x10850L) != 0) {
            // etNote receives the composed address, an empty string when no address is selected.
            TextViewBindingAdapter.setText(this.etNote, selectedAddressText);
        }
        // Running the toolbar's bindings last makes the view model and handler set above reach its
        // views within the same pass.
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setCustomer(ProductState Customer) {
        updateRegistration(0, Customer);
        this.mCustomer = Customer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setBottleItems(@Nullable ItemBinding<com.h20.customer.model.remaininBottle.Result> bottleItems) {
        this.mBottleItems = bottleItems;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setProductItems(@Nullable ItemBinding<Result> productItems) {
        this.mProductItems = productItems;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setRemainingBottleData(@Nullable RemainingBottleData remainingBottleData) {
        this.mRemainingBottleData = remainingBottleData;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setRefundHandler(@Nullable RefundHandler refundHandler) {
        this.mRefundHandler = refundHandler;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setOrderData(@Nullable OrderData orderData) {
        updateRegistration(6, orderData);
        this.mOrderData = orderData;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setCustomer((ProductState) variable);
        } else if (50 == variableId) {
            setBottleItems((ItemBinding) variable);
        } else if (52 == variableId) {
            setProductItems((ItemBinding) variable);
        } else if (81 == variableId) {
            setRemainingBottleData((RemainingBottleData) variable);
        } else if (36 == variableId) {
            setRefundHandler((RefundHandler) variable);
        } else if (65 == variableId) {
            setOrderData((OrderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Attached to tvElevator and forwards clicks to onElevatorToggle. It is only attached after
     * setHandler received a non-null handler, because setHandler returns null otherwise.
     */
    public static class TimeClickListener implements android.view.View.OnClickListener {
        private RefundHandler value;

        public TimeClickListener setHandler(RefundHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onElevatorToggle(arg0);
        }
    }


    @Override
    public final void onItemAction(int mSourceId, @NonNull android.view.View callbackArg_0) {
        switch (mSourceId) {
            case 1: {
                // start hour field
                RefundHandler refundHandler = mRefundHandler;
                if (refundHandler != null) {
                    refundHandler.onTimeClick(callbackArg_0, true);
                }
                break;
            }
            case 2: {
                // end hour field
                RefundHandler refundHandler = mRefundHandler;
                if (refundHandler != null) {
                    refundHandler.onTimeClick(callbackArg_0, false);
                }
                break;
            }
        }
    }

    /**
     * Attached to reasonInput; clicks are forwarded to onDateClick.
     */
    public static class AddressClickListener implements android.view.View.OnClickListener {
        private RefundHandler value;

        public AddressClickListener setHandler(RefundHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDateClick(arg0);
        }
    }

    /**
     * Attached to etNote; clicks are forwarded to onAddressPick.
     */
    public static class CardClickListener implements android.view.View.OnClickListener {
        private RefundHandler value;

        public CardClickListener setHandler(RefundHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddressPick(arg0);
        }
    }

    /**
     * Attached to visibleOnDateSelected; clicks are forwarded to onSubmitClick.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private RefundHandler value;

        public CancelClickListener setHandler(RefundHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }

    /**
     * Attached to tvCardDetails; clicks are forwarded to onAddAddressClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private RefundHandler value;

        public SubmitClickListener setHandler(RefundHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddAddressClick(arg0);
        }
    }
}
