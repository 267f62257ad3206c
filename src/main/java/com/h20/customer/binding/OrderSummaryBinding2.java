/*
 * Fills an order summary screen from four inputs: a ProductState and a TitleBarClickListener that
 * are passed on to the included toolbar, an ItemBinding that lays out the order's bottle rows, and
 * a Result whose strings become amounts, labels, an icon and the visibility of whole rows. Setters
 * and observed-object callbacks only OR a bit into mDirtyFlags under the instance lock and
 * schedule a rebind. executeBindings later takes and zeroes those bits and redoes only the groups
 * whose masks overlap them. Inside that pass the Result is turned into text in one sweep that also
 * marks extra branch bits on a local copy of the flags; those bits decide which strings are parsed
 * as numbers and which fall back to a formatted zero. The header's own pending bindings run at the
 * end of every pass.
 */
package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.model.orderData.PromoCode;
import com.h20.customer.model.orderData.PromoCodeDetail;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.TitleBarClickListener;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * The unchecked casts covered here are the generic ones: to ItemBinding<OrderDetail> in
 * setVariable and to ObservableList<OrderDetail> in onFieldChange. Neither checks the element type
 * at run time.
 */
@SuppressWarnings("unchecked")
public class OrderSummaryBinding2 extends OrderDetailBinding2 {


    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only inside synchronized(this): 0x1 view model, 0x2
     * contents of the observed bottle list, 0x4 header, 0x8 orderDetails, 0x10 clickHandler, 0x20
     * result, 0x40 full invalidation. Bits above 0x40 are only ever set on the local copy inside
     * executeBindings. The starting value of -1 sets every bit, but the constructor's
     * invalidateAll overwrites it with 0x40 before any pass runs.
     */
    private   long mDirtyFlags = -1L;

    /**
     * Each mboundViewN holds the view at slot N of the mapBindings array and is written only by
     * executeBindings. The CustomTextView slots receive amounts or labels, and the LinearLayout
     * slots are containers whose visibility follows the order state.
     */
    private final  CustomTextView mboundView10;
    private final  CustomTextView mboundView11;
    private final  LinearLayout mboundView12;
    private final  CustomTextView mboundView13;
    private final  CustomTextView mboundView14;
    private final  CustomTextView mboundView15;
    private final  CustomTextView mboundView16;
    private final  LinearLayout mboundView17;
    private final  CustomTextView mboundView18;
    private final  LinearLayout mboundView19;
    private final  CustomTextView mboundView20;
    private final  CustomTextView mboundView21;
    private final  CustomTextView mboundView22;
    private final  LinearLayout mboundView23;
    private final  CustomTextView mboundView24;
    private final  CustomTextView mboundView25;
    private final  LinearLayout mboundView26;
    private final  CustomTextView mboundView27;
    private final  CustomTextView mboundView28;
    private final  LinearLayout mboundView29;
    private final  CustomTextView mboundView30;
    private final  CustomTextView mboundView31;
    private final  LinearLayout mboundView32;
    private final  CustomTextView mboundView33;
    private final  LinearLayout mboundView34;
    private final  CustomTextView mboundView35;
    private final  ConstraintLayout mboundView5;
    private final  CustomTextView mboundView9;

    static {
        // 42 slots in all: 0 to 35 are views bound by this class or its parent, 36 is the included
        // header, and 37 to 41 are views located by id. The include entry says the header_layout
        // include sits inside the view at slot 0 and that its binding goes to slot 36.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{36}, new int[]{R.layout.header_layout});
        // These views need only a reference, not bound expressions. Their slots 37 to 41 are cast
        // and handed to the parent constructor; for example, slot 41 becomes the CustomTextView
        // passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsMain, 37);
        sViewsWithIds.put(R.id.llBottleHeader, 38);
        sViewsWithIds.put(R.id.ivTooltip2, 39);
        sViewsWithIds.put(R.id.ivTooltip1, 40);
        sViewsWithIds.put(R.id.btnOk, 41);
    }

    public OrderSummaryBinding2(  DataBindingComponent bindingComponent,   View root) {
        // Walks the root view hierarchy once, filling the 42-slot array that the private
        // constructor then reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent,   root, 42, sIncludes, sViewsWithIds));
    }   private OrderSummaryBinding2(  DataBindingComponent bindingComponent,   View root,   Object[] bindings) {
            // The 3 is the number of local observable slots, matching ids 0 to 2 in onFieldChange.
            // Each cast that follows must match the type of the view in its slot, or construction
            // fails with ClassCastException.
            super(bindingComponent, root, 3
                , (CustomTextView) bindings[41]
                , (ToolbarBinding) bindings[36]
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[40]
                , (AppCompatImageView) bindings[39]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[0]
                , (NestedScrollView) bindings[37]
                , (RecyclerView) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (CustomTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (CustomTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (CustomTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (CustomTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (CustomTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (CustomTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (CustomTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (CustomTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (CustomTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (CustomTextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be found from the view.
        // The other bound views had their tags reset to null above, once their references were
        // stored.
        setRootTag(root);
        // Starts with a full invalidation, so the first pass fills every view and also performs
        // the RecyclerView setup that only the 0x40 bit triggers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()  {
        // The flags are read under the same lock the setters write them with, so a bit set on
        // another thread is either seen here or set before the pass that clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside the lock, so pending header work counts even when this
        // binding's own flags are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()   {
        synchronized (this) {
                // Assigning rather than OR-ing drops other pending bits, and no work is lost: 0x40
                // is part of every mask executeBindings tests (0x6a, 0x60, 0x50, 0x41 and 0x40),
                // so the next pass redoes every group.
                mDirtyFlags = 64;
        }
        // The header keeps its flags in its own binding, so it needs its own full invalidation to
        // redraw everything.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,   Object variable)  {
        // Dispatches on the same numeric ids the setters below pass to notifyPropertyChanged: 38
        // view model, 50 orderDetails, 36 clickHandler, 65 result. Any other id stores nothing and
        // returns false, and a value of the wrong class fails its cast with ClassCastException.
        boolean variableSet = true;
            if (38 == variableId) {
                setViewModel((ProductState) variable);
            }
            else if (50 == variableId) {
                setOrderDetails((ItemBinding<OrderDetail>) variable);
            }
            else if (36 == variableId) {
                setClickHandler((TitleBarClickListener) variable);
            }
            else if (65 == variableId) {
                setResult((Result) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel( ProductState viewModel) {
        // Observing slot 0 moves the listener from the old view model to the new one, so the new
        // model's later changes reach onFieldChange case 0. The other three setters store their
        // value without observing it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The flag is set before listeners hear about id 38 and before the rebind is requested, so
        // the scheduled pass is sure to see it.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setOrderDetails( ItemBinding<OrderDetail> OrderDetails) {
        // Bit 0x8 appears only in the 0x6a mask, so a new item binding re-applies the RecyclerView
        // adapter without recomputing any text.
        this.orderDetails = OrderDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setClickHandler( TitleBarClickListener ClickHandler) {
        // Bit 0x10 appears only in the 0x50 mask, so a new handler is simply forwarded to the
        // toolbar on the next pass.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setResult( Result Result) {
        // Bit 0x20 is in the 0x60 mask, so a new result recomputes every text and visibility. It
        // is also in 0x6a, so the adapter is set again with the result's bottle list.
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,   Object object, int fieldId) {
        // Slot ids map to the observed objects: 0 is the view model from setViewModel, 1 is the
        // bottle list registered in executeBindings, and 2 is the header. Returning true reports
        // that a flag was set, and the library then schedules a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(((ProductState) object), fieldId);
            case 1 :
                return onChangeOrderBottles(((ObservableList<OrderDetail>) object), fieldId);
            case 2 :
                return onChangeHeader(((ToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the view model dirty. Any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the list's contents sets 0x2, which only the 0x6a mask includes. The adapter is
     * therefore re-applied with the same list, and the texts stay untouched.
     */
    private boolean onChangeOrderBottles(ObservableList<OrderDetail> OrderBottles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies to the included header: field id 0 sets 0x4, and every other id is
     * ignored.
     */
    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and gets its own pass, rather than having its bit cleared by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so every step of this pass uses the same four inputs even if
        // a setter replaces one of them in the meantime.
        ProductState viewModel = this.viewModel;
        ItemBinding<OrderDetail> orderDetails = this.orderDetails;
        TitleBarClickListener clickHandler = this.clickHandler;
        Result result = this.result;
        // Every local below is given a value on every path, with null, 0 or false when its group
        // is not dirty, so later steps can read them whichever masks matched.
        String iCreditDoller;
        boolean distanceCostEmpty;
        boolean greenTokenEmpty;
        boolean creditDollerEmpty;
        boolean tipEmpty;
        boolean bottleCostEmpty;
        boolean extraCostEmpty;
        boolean hasBottleCoupon;
        boolean cancellationChargeEmpty;
        String distanceText;
        String perMileText;
        String orderIdText;
        String nextOrderDateText;
        String typeText;
        String promoDiscountText;
        String promoCodeText;
        String iTip;
        int completedGoneVisibility;
        int nextOrderVisibility;
        boolean totalCouponsEmpty;
        Drawable addressTypeIcon;
        boolean hasOrderTotal;
        String fExtraBottleReturnCredit;
        String fTotalBottleCoupons;
        boolean extraReturnCreditEmpty;
        ObservableList<OrderDetail> orderBottles;
        boolean hasResult;
        String greenTokenDeposit;
        String fReturnBottleCredit;
        String fBottleCost;
        String fOrderTotal;
        double bottleCoupon;
        int completedVisibility;
        String fExtraCost;
        boolean refundDepositEmpty;
        boolean returnCreditEmpty;
        String refundDeposit;
        String fOrderDistanceCost;
        String fCancellationCharge;
        int promoCodeVisibility;
        String perFloorText;
        String floorText;
        int elevatorVisibility;
        String distanceValue;
        int distanceLength;
        // 0x6a covers result, bottle list, orderDetails and full invalidation, which are all the
        // changes that can alter the adapter's inputs.
        if ((dirtyFlags & 0x6aL) != 0) {
            // Within that group, text and visibility are recomputed only for a new result or a
            // full invalidation. A change to just the list or the item binding takes the else
            // branch.
            long resultDirty = dirtyFlags & 0x60L;
            if (resultDirty != 0) {
                String iPerMileCost;
                String iTotalDistance;
                float fPerFloorPrice;
                PromoCode promoCode;
                String tiAddressType;
                String eStatus;
                String fBottleCoupon;
                String dNextOrderDate;
                String vhourFloor;
                String vOrderNumber;
                String tiIsElevator;
                // A null result leaves every source string null and the per-floor price at 0, and
                // the steps below then choose their empty-value branches.
                if (result != null) {
                    tiAddressType = result.getTiAddressType();
                    eStatus = result.getEStatus();
                    fCancellationCharge = result.getFCancellationCharge();
                    fBottleCoupon = result.getFBottleCoupon();
                    fOrderDistanceCost = result.getFOrderDistanceCost();
                    iPerMileCost = result.getIPerMileCost();
                    fOrderTotal = result.getFOrderTotal();
                    refundDeposit = result.getRefundDeposit();
                    dNextOrderDate = result.getDNextOrderDate();
                    fBottleCost = result.getFBottleCost();
                    iTotalDistance = result.getITotalDistance();
                    fReturnBottleCredit = result.getFReturnBottleCredit();
                    greenTokenDeposit = result.getGreenTokenDeposit();
                    tiIsElevator = result.getTiIsElevator();
                    iCreditDoller = result.getICreditDoller();
                    fPerFloorPrice = result.getFPerFloorPrice();
                    typeText = result.typeText(this.labelFive);
                    fTotalBottleCoupons = result.getFTotalBottleCoupons();
                    iTip = result.getITip();
                    promoCode = result.getPromoCode();
                    vhourFloor = result.getVhourFloor();
                    vOrderNumber = result.getVOrderNumber();
                    fExtraCost = result.getFExtraCost();
                    fExtraBottleReturnCredit = result.getFExtraBottleReturnCredit();
                } else {
                    typeText = null;
                    dNextOrderDate = null;
                    eStatus = null;
                    fCancellationCharge = null;
                    tiAddressType = null;
                    fBottleCoupon = null;
                    fOrderDistanceCost = null;
                    iPerMileCost = null;
                    fOrderTotal = null;
                    refundDeposit = null;
                    fBottleCost = null;
                    iTotalDistance = null;
                    fReturnBottleCredit = null;
                    greenTokenDeposit = null;
                    iCreditDoller = null;
                    fTotalBottleCoupons = null;
                    iTip = null;
                    promoCode = null;
                    fExtraCost = null;
                    fExtraBottleReturnCredit = null;
                    tiIsElevator = null;
                    vhourFloor = null;
                    vOrderNumber = null;
                    fPerFloorPrice = 0.0F;
                }
                hasResult = result != null;
                // A present result also sets branch bit 0x10000000, and that bit later decides
                // whether iUpdatedAt is fetched at all.
                if (resultDirty != 0) {
                    if (hasResult) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // address type "0" shows the business icon
                boolean isBusinessAddress;
                if (tiAddressType != null) {
                    isBusinessAddress = tiAddressType.equals("0");
                } else {
                    isBusinessAddress = false;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= isBusinessAddress ? 68719476736L : 34359738368L;
                }
                boolean isCompleted;
                if (eStatus != null) {
                    // Only the exact, case-sensitive string "Completed" counts; a null or
                    // differently spelled status is treated as not completed.
                    isCompleted = eStatus.equals("Completed");
                } else {
                    isCompleted = false;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    long completedFlags;
                    long completedFlag;
                    if (isCompleted) {
                        completedFlags = dirtyFlags | 0x40000000L;
                        completedFlag = 1099511627776L;
                    } else {
                        completedFlags = dirtyFlags | 0x20000000L;
                        completedFlag = 549755813888L;
                    }
                    dirtyFlags = completedFlags | completedFlag;
                }
                // An empty charge later hides the cancellation row and gets a formatted zero. A
                // non-empty charge is both parsed for display and tested for zero.
                cancellationChargeEmpty = TextUtils.isEmpty(fCancellationCharge);
                // These three fields fall back to zero when null or empty. Otherwise they must hold
                // numeric strings, or parseDouble throws.
                bottleCoupon = TextUtils.isEmpty(fBottleCoupon) ? 0.0 : Double.parseDouble(fBottleCoupon);
                distanceCostEmpty = TextUtils.isEmpty(fOrderDistanceCost);
                double perMileCost = TextUtils.isEmpty(iPerMileCost) ? 0.0 : Double.parseDouble(iPerMileCost);
                boolean orderTotalEmpty = TextUtils.isEmpty(fOrderTotal);
                refundDepositEmpty = TextUtils.isEmpty(refundDeposit);
                nextOrderDateText = AppUtils.convertDateFormat(dNextOrderDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
                bottleCostEmpty = TextUtils.isEmpty(fBottleCost);
                double totalDistance = TextUtils.isEmpty(iTotalDistance) ? 0.0 : Double.parseDouble(iTotalDistance);
                returnCreditEmpty = TextUtils.isEmpty(fReturnBottleCredit);
                greenTokenEmpty = TextUtils.isEmpty(greenTokenDeposit);
                creditDollerEmpty = TextUtils.isEmpty(iCreditDoller);
                // The float is boxed for formatAmount. With no result it is 0.0F, so the per-floor
                // text is built from a zero price.
                String perFloorPriceText = AppUtils.formatAmount(Float.valueOf(fPerFloorPrice));
                totalCouponsEmpty = TextUtils.isEmpty(fTotalBottleCoupons);
                tipEmpty = TextUtils.isEmpty(iTip);
                floorText = vhourFloor + " Floor";
                orderIdText = getRoot().getContext().getString(R.string.lbl_orederID) + ": " + vOrderNumber;
                extraCostEmpty = TextUtils.isEmpty(fExtraCost);
                extraReturnCreditEmpty = TextUtils.isEmpty(fExtraBottleReturnCredit);
                // From here on, each empty test sets exactly one bit of a pair, and only the
                // non-empty bit lets that string be parsed further down. Example: iTip "" sets
                // 0x4000000000, leaves 0x2000000000 clear, and keeps tipText null until the zero
                // fallback. iTip "3" sets 0x2000000000, is parsed to 3.0 and shown as
                // formatAmount(3.0).
                if ((dirtyFlags & 0x60L) != 0) {
                    // The cancellation charge sets two bits per branch. When the charge is
                    // non-empty, 0x800000 gates the zero test and 0x20000000000000 gates parsing
                    // its text; when it is empty, 0x1000000 and 0x40000000000000 are set instead.
                    if(cancellationChargeEmpty) {
                            dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000000000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x800000L | 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(distanceCostEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    // Refund deposit: 2^48 is set when empty and 2^47 (0x800000000000) when not.
                    // The 2^47 bit is the one tested before refundDeposit is parsed.
                    dirtyFlags |= refundDepositEmpty ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(bottleCostEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(returnCreditEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(greenTokenEmpty) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(creditDollerEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    // Total coupons: 262144 (0x40000) is set when empty and 131072 (0x20000) when
                    // not. The 0x20000 bit gates parsing fTotalBottleCoupons.
                    dirtyFlags |= totalCouponsEmpty ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(tipEmpty) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(extraCostEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(extraReturnCreditEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                boolean noNextOrder;
                // Only the literal "0" means there is no next order. A null date leaves
                // hasNextOrder true, so the next-order block in mboundView5 stays visible.
                if (dNextOrderDate != null) {
                    noNextOrder = dNextOrderDate.equals("0");
                } else {
                    noNextOrder = false;
                }
                boolean noElevator;
                // A tiIsElevator of "0" makes elevatorVisibility VISIBLE for mboundView19; any
                // other value, null included, hides it.
                if (tiIsElevator != null) {
                    noElevator = tiIsElevator.equals("0");
                } else {
                    noElevator = false;
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= noElevator ? 17592186044416L : 8796093022208L;
                }
                PromoCodeDetail promoCodeDetail;
                Float promoCodeDiscount;
                // Without a promo code, both the detail and the discount are null. That leaves
                // vName null, which hides the promo row through promoNameEmpty.
                if (promoCode != null) {
                    promoCodeDetail = promoCode.getIPromoCodeDetail();
                    promoCodeDiscount = promoCode.getFPromoCodeDiscount();
                } else {
                    promoCodeDetail = null;
                    promoCodeDiscount = null;
                }
                // Any address type other than "0", null included, gets the home icon.
                if (isBusinessAddress) {
                    addressTypeIcon = getDrawableFromResource(this.imageView, R.drawable.ic_business_big);
                } else {
                    addressTypeIcon = getDrawableFromResource(this.imageView, R.drawable.ic_home_big);
                }
                // Example: an eStatus of "Completed" shows mboundView12, 26, 32 and 34 and hides
                // mboundView29. Any other status does the reverse.
                completedGoneVisibility = isCompleted ? View.GONE : View.VISIBLE;
                completedVisibility = isCompleted ? View.VISIBLE : View.GONE;
                // Only a strictly positive coupon is shown as "-" plus its amount; for example,
                // "2.5" becomes "-" followed by formatAmount(2.5). Zero or negative values end up
                // as "N/A".
                hasBottleCoupon = bottleCoupon > 0.0;
                String perMileCostText = AppUtils.formatAmount(Double.valueOf(perMileCost));
                hasOrderTotal = !orderTotalEmpty;
                // distanceValue is kept separate from distanceText because its length bounds the
                // spans applied to mboundView15.
                distanceValue = AppUtils.formatDistance(Double.valueOf(totalDistance));
                String perFloorPrefix = "(" + perFloorPriceText;
                boolean hasNextOrder = !noNextOrder;
                elevatorVisibility = noElevator ? View.VISIBLE : View.GONE;
                // The discount is a Float and is null when there is no promo code. The "-" is
                // prefixed below in every case, but the whole row is hidden when there is no promo
                // name.
                String promoDiscountAmount = AppUtils.formatAmount(promoCodeDiscount);
                if ((dirtyFlags & 0x60L) != 0) {
                    if(hasBottleCoupon) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(hasOrderTotal) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= hasNextOrder ? 4503599627370496L : 2251799813685248L;
                }
                String vName;
                if (promoCodeDetail != null) {
                    vName = promoCodeDetail.getVName();
                } else {
                    vName = null;
                }
                // Example: a per-mile cost of "1.5" yields "(" + formatAmount(1.5) + " Per Mile)";
                // the per-floor text follows the same pattern with its own suffix.
                String perMilePrefix = "(" + perMileCostText;
                distanceText = distanceValue + " Miles";
                perFloorText = perFloorPrefix + " Per Bottle Per Floor)";
                nextOrderVisibility = hasNextOrder ? View.VISIBLE : View.GONE;
                promoDiscountText = "-" + promoDiscountAmount;
                // promo_code_str is used as a format string that receives vName. The text is built
                // even when the name is null, but mboundView23 is then hidden through
                // promoCodeVisibility.
                promoCodeText = String.format(this.mboundView24.getResources().getString(R.string.promo_code_str), vName);
                boolean promoNameEmpty = TextUtils.isEmpty(vName);
                if ((dirtyFlags & 0x60L) != 0) {
                    dirtyFlags |= promoNameEmpty ? 4398046511104L : 2199023255552L;
                }
                // distanceLength is 0 when formatDistance returns null, which makes the span range
                // on mboundView15 empty.
                if (distanceValue != null) {
                    distanceLength = distanceValue.length();
                } else {
                    distanceLength = 0;
                }
                perMileText = perMilePrefix + " Per Mile)";
                promoCodeVisibility = promoNameEmpty ? View.GONE : View.VISIBLE;
            } else {
                bottleCoupon = 0.0;
                promoCodeText = null;
                perMileText = null;
                distanceText = null;
                distanceValue = null;
                fCancellationCharge = null;
                fOrderDistanceCost = null;
                fOrderTotal = null;
                refundDeposit = null;
                fBottleCost = null;
                fReturnBottleCredit = null;
                greenTokenDeposit = null;
                iCreditDoller = null;
                fTotalBottleCoupons = null;
                iTip = null;
                fExtraCost = null;
                fExtraBottleReturnCredit = null;
                orderIdText = null;
                addressTypeIcon = null;
                nextOrderDateText = null;
                typeText = null;
                floorText = null;
                perFloorText = null;
                promoDiscountText = null;
                extraReturnCreditEmpty = false;
                nextOrderVisibility = 0;
                distanceLength = 0;
                promoCodeVisibility = 0;
                hasOrderTotal = false;
                returnCreditEmpty = false;
                hasResult = false;
                totalCouponsEmpty = false;
                elevatorVisibility = 0;
                distanceCostEmpty = false;
                refundDepositEmpty = false;
                bottleCostEmpty = false;
                completedVisibility = 0;
                completedGoneVisibility = 0;
                cancellationChargeEmpty = false;
                greenTokenEmpty = false;
                creditDollerEmpty = false;
                tipEmpty = false;
                extraCostEmpty = false;
                hasBottleCoupon = false;
            }
            // The bottle list is read from result again on every 0x6a pass, so the adapter always
            // receives the list the current result holds.
            if (result != null) {
                orderBottles = result.getOrderBottles();
            } else {
                orderBottles = null;
            }
            // Moves the slot-1 listener to the current list, or drops it when there is no result.
            // Later content changes of that list then set 0x2 through onChangeOrderBottles.
            updateRegistration(1, orderBottles);
        } else {
            bottleCoupon = 0.0;
            perFloorText = null;
            floorText = null;
            perMileText = null;
            distanceText = null;
            addressTypeIcon = null;
            distanceValue = null;
            orderBottles = null;
            fCancellationCharge = null;
            fOrderDistanceCost = null;
            fOrderTotal = null;
            refundDeposit = null;
            fBottleCost = null;
            fReturnBottleCredit = null;
            greenTokenDeposit = null;
            iCreditDoller = null;
            fTotalBottleCoupons = null;
            iTip = null;
            fExtraCost = null;
            fExtraBottleReturnCredit = null;
            promoCodeText = null;
            orderIdText = null;
            nextOrderDateText = null;
            typeText = null;
            promoDiscountText = null;
            distanceLength = 0;
            completedVisibility = 0;
            promoCodeVisibility = 0;
            elevatorVisibility = 0;
            hasOrderTotal = false;
            extraReturnCreditEmpty = false;
            totalCouponsEmpty = false;
            hasResult = false;
            distanceCostEmpty = false;
            returnCreditEmpty = false;
            refundDepositEmpty = false;
            bottleCostEmpty = false;
            nextOrderVisibility = 0;
            cancellationChargeEmpty = false;
            greenTokenEmpty = false;
            creditDollerEmpty = false;
            completedGoneVisibility = 0;
            tipEmpty = false;
            extraCostEmpty = false;
            hasBottleCoupon = false;
        }
        // Each amount from here on is parsed only when its non-empty bit was set above, so an
        // empty string never reaches parseDouble. A non-numeric string still throws
        // NumberFormatException and aborts the pass. Example: an fExtraBottleReturnCredit of "4"
        // sets 0x8000 and is parsed to 4.0 and formatted; an empty one keeps the text null until
        // the zero fallback.
        String extraReturnCreditText = (dirtyFlags & 0x8000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fExtraBottleReturnCredit))) : null;
        String tipText = (dirtyFlags & 0x2000000000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(iTip))) : null;
        String distanceCostText = (dirtyFlags & 0x80000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fOrderDistanceCost))) : null;
        String cancellationText = (dirtyFlags & 0x20000000000000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fCancellationCharge))) : null;
        long returnCreditDirty = dirtyFlags & 0x80000000L;
        String returnCreditText;
        if (returnCreditDirty != 0) {
            // Example: "1.5" parses to 1.5, so hasReturnCredit is true and the text is "-" plus
            // formatAmount(1.5). "0" gives the formatted zero with no sign, and a negative value
            // keeps whatever sign formatAmount produces.
            double returnCredit = Double.parseDouble(fReturnBottleCredit);
            String returnCreditAmount = AppUtils.formatAmount(Double.valueOf(returnCredit));
            boolean hasReturnCredit = returnCredit > 0.0;
            if (returnCreditDirty != 0) {
                dirtyFlags |= hasReturnCredit ? 4096L : 2048L;
            }
            returnCreditText = (hasReturnCredit ? "-" : "") + returnCreditAmount;
        } else {
            returnCreditText = null;
        }
        String greenTokenText = (dirtyFlags & 0x2000000000000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(greenTokenDeposit))) : null;
        String bottleCostText = (dirtyFlags & 0x2000000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fBottleCost))) : null;
        // a zero cancellation charge hides its row
        boolean hideCancellation = (dirtyFlags & 0x800000L) != 0
                && ViewDataBinding.safeUnbox(Float.valueOf(fCancellationCharge)) == 0.0F;
        String creditText = (dirtyFlags & 0x80L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(iCreditDoller))) : null;
        String extraCostText = (dirtyFlags & 0x200000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fExtraCost))) : null;
        String orderTotalText = (dirtyFlags & 0x400L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fOrderTotal))) : null;
        String bottleCouponText;
        // bottleCoupon was already parsed in the result sweep, so only the sign and the formatting
        // happen here.
        if ((dirtyFlags & 0x400000000L) != 0) {
            bottleCouponText = "-" + AppUtils.formatAmount(Double.valueOf(bottleCoupon));
        } else {
            bottleCouponText = null;
        }
        String totalCouponsText = (dirtyFlags & 0x20000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(fTotalBottleCoupons))) : null;
        boolean hasUpdatedAt;
        String iUpdatedAt;
        // The update time is fetched only when a result is present (bit 0x10000000). A null
        // iUpdatedAt then leaves hasUpdatedAt false and the label empty.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (result != null) {
                iUpdatedAt = result.getIUpdatedAt();
            } else {
                iUpdatedAt = null;
            }
            hasUpdatedAt = iUpdatedAt != null;
        } else {
            iUpdatedAt = null;
            hasUpdatedAt = false;
        }
        String refundDepositText = (dirtyFlags & 0x800000000000L) != 0
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(refundDeposit))) : null;
        // The fallbacks apply only when the result group is being rebound. In every other pass
        // these texts are set to null and never written.
        long bindDirty = dirtyFlags & 0x60L;
        int cancellationVisibility;
        if (bindDirty != 0) {
            // empty amounts are shown as zero
            if (creditDollerEmpty) {
                creditText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (!hasOrderTotal) {
                orderTotalText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (extraReturnCreditEmpty) {
                extraReturnCreditText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (totalCouponsEmpty) {
                totalCouponsText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (distanceCostEmpty) {
                distanceCostText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (extraCostEmpty) {
                extraCostText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            // Example: a charge of "" hides the row here, "0.00" hides it through the zero test
            // above, and "5" leaves hideCancellation false and shows formatAmount(5.0).
            if (cancellationChargeEmpty) {
                hideCancellation = true;
            }
            if (bottleCostEmpty) {
                bottleCostText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            // Without a result no timestamp is shown, whatever iUpdatedAt held.
            if (!hasResult) {
                hasUpdatedAt = false;
            }
            if (returnCreditEmpty) {
                returnCreditText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            // Unlike the amounts, a missing or non-positive bottle coupon is shown as the text
            // "N/A" rather than as a formatted zero.
            if (!hasBottleCoupon) {
                bottleCouponText = "N/A";
            }
            if (tipEmpty) {
                tipText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (refundDepositEmpty) {
                refundDepositText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (greenTokenEmpty) {
                greenTokenText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (cancellationChargeEmpty) {
                cancellationText = AppUtils.formatAmount(Integer.valueOf(0));
            }
            if (bindDirty != 0) {
                dirtyFlags |= hideCancellation ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // 0x4000 is the bit that allows the timestamp to be parsed and formatted below;
                // 8192 marks the case with no timestamp.
                dirtyFlags |= hasUpdatedAt ? 16384L : 8192L;
            }
            cancellationVisibility = hideCancellation ? View.GONE : View.VISIBLE;
        } else {
            creditText = null;
            returnCreditText = null;
            distanceCostText = null;
            greenTokenText = null;
            totalCouponsText = null;
            bottleCouponText = null;
            extraCostText = null;
            orderTotalText = null;
            bottleCostText = null;
            refundDepositText = null;
            cancellationText = null;
            tipText = null;
            extraReturnCreditText = null;
            cancellationVisibility = 0;
            hasUpdatedAt = false;
        }
        String updatedAtText;
        // Long.parseLong throws on a non-numeric value. Example: "90" becomes 90000 milliseconds
        // before being formatted with the date and time patterns.
        if ((dirtyFlags & 0x4000L) != 0) {
            // the update time is in seconds
            updatedAtText = AppUtils.formatTimestamp(Long.parseLong(result != null ? result.getIUpdatedAt() : iUpdatedAt)
                    * 1000L, "EEE, MMM dd, yyyy", "hh:mm a");
        } else {
            updatedAtText = null;
        }
        long textDirty = dirtyFlags & 0x60L;
        // When the result is rebound, labelOne gets either the formatted time or an empty string
        // when there is none.
        String updatedDateText = textDirty != 0 ? (hasUpdatedAt ? updatedAtText : "") : null;
        // Toolbar inputs are forwarded when they change or on full invalidation: 0x50 is
        // clickHandler plus 0x40, and 0x41 is the view model plus 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarLayout.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.toolbarLayout.setViewModel(viewModel);
        }
        // All result-derived views are written together whenever 0x60 matched, even if only one
        // field of the result changed, because the result is tracked as a whole by bit 0x20.
        if (textDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, addressTypeIcon);
            TextViewBindingAdapter.setText(this.mboundView10, greenTokenText);
            TextViewBindingAdapter.setText(this.mboundView11, creditText);
            this.mboundView12.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, returnCreditText);
            TextViewBindingAdapter.setText(this.mboundView14, perMileText);
            TextViewBindingAdapter.setText(this.mboundView15, distanceText);
            // The color, font and 1.4 size spans are applied after the text is set and cover the
            // number before " Miles". Example: if formatDistance returned "12.5", distanceLength
            // is 4, so the first four characters of "12.5 Miles" are styled.
            ViewUtils.setTextColorSpan(this.mboundView15, Integer.valueOf(R.color.colorBlack), 0, distanceLength);
            ViewUtils.setClickableFont(this.mboundView15, 2, 0, distanceLength);
            ViewUtils.setRelativeSizeSpan(this.mboundView15, distanceValue, 1.4F);
            TextViewBindingAdapter.setText(this.mboundView16, distanceCostText);
            // mboundView17 takes cancellationVisibility, so it stays GONE for an empty or zero
            // charge.
            this.mboundView17.setVisibility(cancellationVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, cancellationText);
            this.mboundView19.setVisibility(elevatorVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, floorText);
            TextViewBindingAdapter.setText(this.mboundView21, extraCostText);
            TextViewBindingAdapter.setText(this.mboundView22, perFloorText);
            this.mboundView23.setVisibility(promoCodeVisibility);
            TextViewBindingAdapter.setText(this.mboundView24, promoCodeText);
            TextViewBindingAdapter.setText(this.mboundView25, promoDiscountText);
            this.mboundView26.setVisibility(completedVisibility);
            // mboundView27 gets either "-" plus the coupon amount or "N/A".
            TextViewBindingAdapter.setText(this.mboundView27, bottleCouponText);
            TextViewBindingAdapter.setText(this.mboundView28, orderTotalText);
            this.mboundView29.setVisibility(completedGoneVisibility);
            TextViewBindingAdapter.setText(this.mboundView30, refundDepositText);
            TextViewBindingAdapter.setText(this.mboundView31, tipText);
            this.mboundView32.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView33, extraReturnCreditText);
            this.mboundView34.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView35, totalCouponsText);
            this.mboundView5.setVisibility(nextOrderVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, bottleCostText);
            // labelOne holds the update time, labelThree the next order date, labelFour the order
            // id and labelFive the type text.
            TextViewBindingAdapter.setText(this.labelOne, updatedDateText);
            TextViewBindingAdapter.setText(this.labelThree, nextOrderDateText);
            TextViewBindingAdapter.setText(this.labelFour, orderIdText);
            TextViewBindingAdapter.setText(this.labelFive, typeText);
        }
        // This runs only on a full invalidation, such as the first pass after construction. It
        // sets the RecyclerView's linear layout manager, applies the ViewUtils configuration and
        // spacing taken from R.dimen.dp_3, and writes the fixed next-order-date caption.
        if ((0x40L & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            ViewUtils.configureRecyclerView(this.recyclerView, true, true);
            RecyclerView recyclerView = this.recyclerView;
            ViewUtils.addSpacingDecoration(recyclerView, 0.0F, recyclerView.getResources().getDimension(R.dimen.dp_3));
            TextViewBindingAdapter.setText(this.labelTwo, getRoot().getContext().getString(R.string.your_next_order_date));
        }
        if ((0x6aL & dirtyFlags) != 0) {
            // Re-applies the adapter with orderDetails for the item layouts and orderBottles as
            // the items. orderBottles is null when there is no result.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, orderDetails, orderBottles, null, null, null);
        }
        // Runs the header's pending bindings inside this pass, so the view model and click handler
        // forwarded above are applied in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
