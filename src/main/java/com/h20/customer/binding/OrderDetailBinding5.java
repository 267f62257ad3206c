/*
 * Binds an order's detail screen: it fills price, deposit, credit, tip, distance and floor text
 * views from an order `Result`, and feeds the order's bottle list into a RecyclerView. Setters and
 * list changes set bits in one shared dirty mask under a lock and ask for a rebind;
 * `executeBindings` then takes and clears the mask and writes only the views whose input bits are
 * set. Bit 0x1 marks a change in the observed bottle list, 0x2 a new item binding, 0x4 a new
 * `Result` and 0x8 a full invalidation. Higher bits are set only inside one pass, to record which
 * branch each empty-or-not test took.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableArrayList;

/**
 * Holds the view references for one inflated order-detail layout and keeps them in step with the
 * `result` and `orderDetails` variables inherited from the base binding.
 */
public class OrderDetailBinding5 extends OrderDetailBaseBinding {

    /**
     * Null because the layout has no included sub-layouts for `mapBindings` to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 24 to 29 of the bindings array, so `mapBindings` can find views that
     * carry an id but no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 24 to 29 must match the array indexes that the private constructor casts to the
        // base class's views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 24);
        sViewsWithIds.put(R.id.nsMain, 25);
        sViewsWithIds.put(R.id.ivTooltip2, 26);
        sViewsWithIds.put(R.id.ivTooltip1, 27);
        sViewsWithIds.put(R.id.rlBottom, 28);
        sViewsWithIds.put(R.id.btnOk, 29);
    }

    /**
     * Bit mask of pending work, guarded by `synchronized (this)` in every method that reads or
     * writes it; the -1 start value is replaced by `invalidateAll` at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each `mboundViewN` is the view at index N of the bindings array, held here because the base
     * class exposes no field for it.
     */
    private final CustomTextView mboundView10;
    private final CustomTextView mboundView11;
    private final CustomTextView mboundView12;
    private final CustomTextView mboundView13;
    private final LinearLayout mboundView14;
    private final CustomTextView mboundView15;
    private final CustomTextView mboundView16;
    private final LinearLayout mboundView17;
    private final CustomTextView mboundView18;
    private final CustomTextView mboundView19;
    private final CustomTextView mboundView2;
    private final LinearLayout mboundView20;
    private final CustomTextView mboundView21;
    private final LinearLayout mboundView22;
    private final CustomTextView mboundView23;
    private final LinearLayout mboundView3;
    private final CustomTextView mboundView4;
    private final CustomTextView mboundView5;
    private final CustomTextView mboundView6;
    private final CustomTextView mboundView7;
    private final CustomTextView mboundView8;
    private final LinearLayout mboundView9;

    /**
     * Walks the inflated view tree once, collecting 30 views into an array (indexes 0 to 29) that
     * the private constructor then splits into fields.
     */
    public OrderDetailBinding5(DataBindingComponent
                                       bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 30,
                        sIncludes, sViewsWithIds));
    }

    /**
     * Takes the array from `mapBindings`, whose index order must match both `sViewsWithIds` and
     * the tag order in the layout.
     */
    private OrderDetailBinding5(DataBindingComponent
                                        bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks, here only the
        // order's bottle list at local id 0.
        super(bindingComponent, root, 1,
                (com.h20.customer.custom.CustomTextView) bindings[29],
                (AppCompatImageView) bindings[27],
                (AppCompatImageView) bindings[26],
                (PercentRelativeLayout) bindings[0],
                (NestedScrollView) bindings[25],
                (RelativeLayout) bindings[28],
                (RecyclerView) bindings[1],
                (CustomTextView) bindings[24]);
        // Clears the binding tags that `mapBindings` used to locate views, so the views hold no
        // leftover tag values.
        this.percentLayout.setTag(null);
        this.mboundView10 = (com.h20.customer.custom.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.h20.customer.custom.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.h20.customer.custom.CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.h20.customer.custom.CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.h20.customer.custom.CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.h20.customer.custom.CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.h20.customer.custom.CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.h20.customer.custom.CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.h20.customer.custom.CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.h20.customer.custom.CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; without it no view would be filled until a setter is
        // called.
        invalidateAll();
    }

    /**
     * Called through `onFieldChange` when the registered `ObservableArrayList` reports a change;
     * field id 0 is the id data binding uses for a change to the whole observed object.
     */
    private boolean onChangeResultOrderBottles(ObservableArrayList<OrderDetail> resultOrderBottles, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the UI thread after a rebind request and uses one snapshot of the dirty mask, so
     * several setter calls made before the pass are handled together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock, so a setter called during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both bound variables into locals once, so every step of this pass sees the same
        // values even if a setter runs meanwhile.
        ItemBinding detailsHandler = orderDetails;
        Result mResult = result;
        String returnBottleCredit;
        String greenTokenDeposit;
        String cancellationCharge;
        String totalBottleCoupons;
        String tip;
        String orderDistanceCost;
        String subTotalAfterCompletedOrder;
        String extraCost;
        String orderTotal;
        String refundDeposit;
        String extraBottleReturnCredit;
        String vhourFloor;
        boolean returnBottleCreditIsEmpty;
        boolean greenTokenDepositIsEmpty;
        boolean cancellationChargeIsEmpty;
        double bottleCoupon;
        boolean totalBottleCouponsIsEmpty;
        boolean tipIsEmpty;
        boolean orderDistanceCostIsEmpty;
        String floorText;
        boolean subTotalIsEmpty;
        boolean extraCostIsEmpty;
        boolean refundDepositIsEmpty;
        boolean extraBottleReturnCreditIsEmpty;
        int floorLength;
        boolean hasBottleCoupon;
        boolean orderTotalNotEmpty;
        int completedVisibility;
        int notCompletedVisibility;
        ObservableArrayList orderBottles;
        int noElevatorVisibility;
        String totalDistance;
        String perMileCostText;
        String totalDistanceText;
        int totalDistanceLength;
        // Any of the four input bits needs the bottle list re-registered and the adapter reset;
        // only bits 0x4 and 0x8 need the text values recomputed.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xc covers a new `Result` (0x4) and a full invalidation (0x8); a lone list change
            // (0x1) or item-binding change (0x2) skips the text work.
            long resultDirty = dirtyFlags & 0xcL;
            if (resultDirty != 0L) {
                String bottleCouponValue;
                String perMileCost;
                String totalDistanceValue;
                String status;
                String isElevator;
                // A null result is treated like a result whose every field is null, so each amount
                // below falls back to the empty-value display.
                if (mResult != null) {
                    returnBottleCredit = mResult.getFReturnBottleCredit();
                    status = mResult.getEStatus();
                    greenTokenDeposit = mResult.getGreenTokenDeposit();
                    cancellationCharge = mResult.getFCancellationCharge();
                    isElevator = mResult.getTiIsElevator();
                    bottleCouponValue = mResult.getFBottleCoupon();
                    totalBottleCoupons = mResult.getFTotalBottleCoupons();
                    tip = mResult.getITip();
                    orderDistanceCost = mResult.getFOrderDistanceCost();
                    perMileCost = mResult.getIPerMileCost();
                    vhourFloor = mResult.getVhourFloor();
                    subTotalAfterCompletedOrder = mResult.getFSubTotalAfterCompletedOrder();
                    extraCost = mResult.getFExtraCost();
                    orderTotal = mResult.getFOrderTotal();
                    refundDeposit = mResult.getRefundDeposit();
                    extraBottleReturnCredit = mResult.getFExtraBottleReturnCredit();
                    totalDistanceValue = mResult.getITotalDistance();
                } else {
                    vhourFloor = null;
                    isElevator = null;
                    status = null;
                    returnBottleCredit = null;
                    greenTokenDeposit = null;
                    cancellationCharge = null;
                    bottleCouponValue = null;
                    totalBottleCoupons = null;
                    tip = null;
                    orderDistanceCost = null;
                    perMileCost = null;
                    subTotalAfterCompletedOrder = null;
                    extraCost = null;
                    orderTotal = null;
                    refundDeposit = null;
                    extraBottleReturnCredit = null;
                    totalDistanceValue = null;
                }
                // `TextUtils.isEmpty` is true for both null and "", so a missing value and a blank
                // value take the same branch.
                returnBottleCreditIsEmpty = TextUtils.isEmpty(returnBottleCredit);
                greenTokenDepositIsEmpty = TextUtils.isEmpty(greenTokenDeposit);
                cancellationChargeIsEmpty = TextUtils.isEmpty(cancellationCharge);
                // Empty means zero; a non-empty value that is not a number makes
                // `Double.parseDouble` throw `NumberFormatException` out of the bind pass.
                bottleCoupon = TextUtils.isEmpty(bottleCouponValue) ? 0.0 : Double.parseDouble(bottleCouponValue);
                totalBottleCouponsIsEmpty = TextUtils.isEmpty(totalBottleCoupons);
                tipIsEmpty = TextUtils.isEmpty(tip);
                orderDistanceCostIsEmpty = TextUtils.isEmpty(orderDistanceCost);
                double perMileCostAmount = TextUtils.isEmpty(perMileCost) ? 0.0 : Double.parseDouble(perMileCost);
                // String concatenation, so a floor of "3" yields "3 Floor"; the floor number is
                // later styled separately from the suffix.
                floorText = vhourFloor + " Floor";
                subTotalIsEmpty = TextUtils.isEmpty(subTotalAfterCompletedOrder);
                extraCostIsEmpty = TextUtils.isEmpty(extraCost);
                boolean orderTotalIsEmpty = TextUtils.isEmpty(orderTotal);
                refundDepositIsEmpty = TextUtils.isEmpty(refundDeposit);
                extraBottleReturnCreditIsEmpty = TextUtils.isEmpty(extraBottleReturnCredit);
                double totalDistanceAmount = TextUtils.isEmpty(totalDistanceValue) ? 0.0 : Double.parseDouble(totalDistanceValue);
                // Each empty-or-not result is stored as one of a pair of bits, so the formatting
                // steps after this block parse only the values known to be non-empty.
                if (resultDirty != 0L) {
                    if (returnBottleCreditIsEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (greenTokenDepositIsEmpty) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (cancellationChargeIsEmpty) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (totalBottleCouponsIsEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (tipIsEmpty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (orderDistanceCostIsEmpty) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (subTotalIsEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (extraCostIsEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= refundDepositIsEmpty ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (extraBottleReturnCreditIsEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Exact, case-sensitive match; any other status, or a null one, counts as not
                // completed.
                boolean isCompleted;
                if (status != null) {
                    isCompleted = status.equals("Completed");
                } else {
                    isCompleted = false;
                }
                // The completed case sets 0x200000 and 0x200000000, the other case 0x100000 and
                // 0x100000000; these bits are recorded but not read later in this method.
                if ((dirtyFlags & 0xcL) != 0L) {
                    long withVisibilityFlag;
                    long textFlag;
                    if (isCompleted) {
                        withVisibilityFlag = dirtyFlags | 0x200000L;
                        textFlag = 0x200000000L;
                    } else {
                        withVisibilityFlag = dirtyFlags | 0x100000L;
                        textFlag = 0x100000000L;
                    }
                    dirtyFlags = withVisibilityFlag | textFlag;
                }
                // Only the exact string "0" counts as no elevator; null or any other value leaves
                // the no-elevator row hidden.
                boolean noElevator;
                if (isElevator != null) {
                    noElevator = isElevator.equals("0");
                } else {
                    noElevator = false;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= noElevator ? 0x20000L : 0x10000L;
                }
                // The length bounds the colour and font spans on the floor text, so they cover
                // only the floor number; for "12" that is characters 0 to 2 of "12 Floor".
                if (vhourFloor != null) {
                    floorLength = vhourFloor.length();
                } else {
                    floorLength = 0;
                }
                // A coupon of 0 or less, or an empty one, counts as no coupon and is later shown
                // as "N/A".
                hasBottleCoupon = bottleCoupon > 0.0;
                String perMileCostFormatted = AppUtils.formatAmount(Double.valueOf(perMileCostAmount));
                orderTotalNotEmpty = !orderTotalIsEmpty;
                totalDistance = AppUtils.formatDecimal(Double.valueOf(totalDistanceAmount));
                // 8 and 0 are `View.GONE` and `View.VISIBLE`; the no-elevator row starts hidden
                // and is shown only when `noElevator` holds.
                noElevatorVisibility = 8;
                // Completed and not-completed rows are exact opposites: for a status of
                // "Completed" the completed rows get 0 (visible) and the not-completed row gets 8
                // (gone).
                notCompletedVisibility = isCompleted ? 8 : 0;
                if (isCompleted) {
                    completedVisibility = 0;
                } else {
                    completedVisibility = 8;
                }
                if (noElevator) {
                    noElevatorVisibility = 0;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (hasBottleCoupon) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Note the inverted pairing here: 0x20 means the total is present, and it is the
                // bit that later allows the total to be parsed.
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (orderTotalNotEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Builds text such as "(" + formatted cost + " Per Mile)"; an empty per-mile cost
                // is shown as the formatted zero.
                String perMileCostPrefix = "(" + perMileCostFormatted;
                totalDistanceText = totalDistance + " Miles";
                // The span length covers only the formatted number, so " Miles" keeps the view's
                // default style.
                totalDistanceLength = totalDistance != null ? totalDistance.length() : 0;
                perMileCostText = perMileCostPrefix + " Per Mile)";
            } else {
                bottleCoupon = 0.0;
                perMileCostText = null;
                totalDistanceText = null;
                vhourFloor = null;
                totalDistanceLength = 0;
                completedVisibility = 0;
                floorLength = 0;
                hasBottleCoupon = false;
                totalDistance = null;
                floorText = null;
                subTotalIsEmpty = false;
                returnBottleCredit = null;
                greenTokenDeposit = null;
                cancellationCharge = null;
                totalBottleCouponsIsEmpty = false;
                totalBottleCoupons = null;
                tip = null;
                orderDistanceCost = null;
                extraCostIsEmpty = false;
                orderTotalNotEmpty = false;
                subTotalAfterCompletedOrder = null;
                extraCost = null;
                orderTotal = null;
                refundDeposit = null;
                extraBottleReturnCredit = null;
                noElevatorVisibility = 0;
                returnBottleCreditIsEmpty = false;
                greenTokenDepositIsEmpty = false;
                cancellationChargeIsEmpty = false;
                tipIsEmpty = false;
                orderDistanceCostIsEmpty = false;
                refundDepositIsEmpty = false;
                extraBottleReturnCreditIsEmpty = false;
                notCompletedVisibility = 0;
            }
            // The list is read on every pass that reaches this block, including a lone list
            // change, so the adapter below always gets the result's current list.
            if (mResult != null) {
                orderBottles = mResult.getOrderBottles();
            } else {
                orderBottles = null;
            }
            // Registers the list at local id 0, replacing any earlier registration, so later
            // changes to it reach `onChangeResultOrderBottles`; null removes the listener.
            updateRegistration(0, orderBottles);
        } else {
            bottleCoupon = 0.0;
            totalDistanceLength = 0;
            perMileCostText = null;
            totalDistanceText = null;
            vhourFloor = null;
            noElevatorVisibility = 0;
            completedVisibility = 0;
            floorLength = 0;
            hasBottleCoupon = false;
            notCompletedVisibility = 0;
            totalDistance = null;
            floorText = null;
            subTotalIsEmpty = false;
            returnBottleCredit = null;
            greenTokenDeposit = null;
            cancellationCharge = null;
            totalBottleCouponsIsEmpty = false;
            totalBottleCoupons = null;
            tip = null;
            orderDistanceCost = null;
            extraCostIsEmpty = false;
            orderTotalNotEmpty = false;
            subTotalAfterCompletedOrder = null;
            extraCost = null;
            orderTotal = null;
            refundDeposit = null;
            extraBottleReturnCredit = null;
            orderBottles = null;
            returnBottleCreditIsEmpty = false;
            greenTokenDepositIsEmpty = false;
            cancellationChargeIsEmpty = false;
            tipIsEmpty = false;
            orderDistanceCostIsEmpty = false;
            refundDepositIsEmpty = false;
            extraBottleReturnCreditIsEmpty = false;
        }
        // Amounts are only parsed and formatted when the matching value is not empty
        String extraBottleReturnCreditText = (dirtyFlags & 0x100L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(extraBottleReturnCredit))) : null;
        // Each amount is parsed only when its non-empty bit is set, so null or blank values never
        // reach `Double.parseDouble`.
        String extraCostText = (dirtyFlags & 0x40000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(extraCost))) : null;
        String orderTotalText = (dirtyFlags & 0x20L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(orderTotal))) : null;
        // The coupon is shown as a discount: a value of 1.5 becomes "-" followed by the formatted
        // 1.5.
        String bottleCouponText;
        if ((dirtyFlags & 0x20000000L) != 0L) {
            bottleCouponText = "-" + AppUtils.formatAmount(Double.valueOf(bottleCoupon));
        } else {
            bottleCouponText = null;
        }
        String tipText = (dirtyFlags & 0x40000000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(tip))) : null;
        String orderDistanceCostText = (dirtyFlags & 0x1000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(orderDistanceCost))) : null;
        String cancellationChargeText = (dirtyFlags & 0x400000000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(cancellationCharge))) : null;
        String totalBottleCouponsText = (dirtyFlags & 0x400L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(totalBottleCoupons))) : null;
        String refundDepositText = (dirtyFlags & 0x400000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(refundDeposit))) : null;
        // Set only when the return credit is non-empty; it then drives both parsing and the sign
        // choice.
        long returnCreditDirty = dirtyFlags & 0x1000000L;
        String returnBottleCreditText;
        if (returnCreditDirty != 0L) {
            // Parsed once and reused for both the formatted text and the sign test.
            double returnBottleCreditAmount = Double.parseDouble(returnBottleCredit);
            String formattedReturnBottleCredit = AppUtils.formatAmount(Double.valueOf(returnBottleCreditAmount));
            boolean hasReturnCredit = returnBottleCreditAmount > 0.0;
            // Records whether the credit is positive as 0x80 or 0x40; these bits are not read
            // later in this method.
            if (returnCreditDirty != 0L) {
                dirtyFlags |= hasReturnCredit ? 0x80L : 0x40L;
            }
            // A positive credit gets a leading minus, as a deduction; zero or a negative credit is
            // shown as formatted with no prefix added.
            returnBottleCreditText = (hasReturnCredit ? "-" : "") + formattedReturnBottleCredit;
        } else {
            returnBottleCreditText = null;
        }
        String greenTokenDepositText = (dirtyFlags & 0x4000000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(greenTokenDeposit))) : null;
        String subTotalText = (dirtyFlags & 0x4000L) != 0L
                ? AppUtils.formatAmount(Double.valueOf(Double.parseDouble(subTotalAfterCompletedOrder))) : null;
        // Recomputed from the mask after the extra branch bits were added; those bits lie outside
        // 0xc, so the value matches the earlier test.
        long resultDirty = dirtyFlags & 0xcL;
        String subTotalDisplay;
        String orderDistanceCostDisplay;
        String refundDepositDisplay;
        String cancellationChargeDisplay;
        String orderTotalDisplay;
        String extraCostDisplay;
        String extraBottleReturnCreditDisplay;
        String tipDisplay;
        String greenTokenDepositDisplay;
        String bottleCouponDisplay;
        String returnBottleCreditDisplay;
        String totalBottleCouponsDisplay;
        // Picks, for each amount, the formatted value or the zero fallback chosen by its emptiness
        // flag; without a result change every display value stays null and is not written.
        if (resultDirty != 0L) {
            // Empty amounts are shown as a formatted zero
            orderTotalDisplay = orderTotalNotEmpty ? orderTotalText : AppUtils.formatAmount(Integer.valueOf(0));
            extraBottleReturnCreditDisplay = extraBottleReturnCreditIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : extraBottleReturnCreditText;
            totalBottleCouponsDisplay = totalBottleCouponsIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : totalBottleCouponsText;
            orderDistanceCostDisplay = orderDistanceCostIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : orderDistanceCostText;
            subTotalDisplay = subTotalIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : subTotalText;
            extraCostDisplay = extraCostIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : extraCostText;
            refundDepositDisplay = refundDepositIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : refundDepositText;
            returnBottleCreditDisplay = returnBottleCreditIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : returnBottleCreditText;
            greenTokenDepositDisplay = greenTokenDepositIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : greenTokenDepositText;
            // The coupon is the only amount whose missing case shows "N/A" instead of a formatted
            // zero.
            bottleCouponDisplay = !hasBottleCoupon ? "N/A" : bottleCouponText;
            tipDisplay = tipIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : tipText;
            cancellationChargeDisplay = cancellationChargeIsEmpty ? AppUtils.formatAmount(Integer.valueOf(0)) : cancellationChargeText;
        } else {
            extraBottleReturnCreditDisplay = null;
            tipDisplay = null;
            greenTokenDepositDisplay = null;
            returnBottleCreditDisplay = null;
            totalBottleCouponsDisplay = null;
            extraCostDisplay = null;
            bottleCouponDisplay = null;
            orderTotalDisplay = null;
            refundDepositDisplay = null;
            subTotalDisplay = null;
            orderDistanceCostDisplay = null;
            cancellationChargeDisplay = null;
        }
        // All result-driven views are written together in one guarded block, so a lone list change
        // leaves the texts and visibilities untouched.
        if (resultDirty != 0L) {
            // The text is set first, because the span helpers that follow style characters of the
            // text already in the view.
            TextViewBindingAdapter.setText(this.mboundView10, floorText);
            // The range 0 to `floorLength` covers only the floor number; with an empty floor the
            // range is 0 to 0.
            ViewUtils.setTextColorSpan(this.mboundView10, Integer.valueOf(R.color.colorBlack), 0, floorLength);
            ViewUtils.setClickableFont(this.mboundView10, 2, 0, floorLength);
            ViewUtils.setRelativeSizeSpan(this.mboundView10, vhourFloor, 1.4F);
            TextViewBindingAdapter.setText(this.mboundView11, extraCostDisplay);
            TextViewBindingAdapter.setText(this.mboundView13, subTotalDisplay);
            // Four containers share the completed visibility, so all four appear or vanish
            // together as the status changes.
            this.mboundView14.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, bottleCouponDisplay);
            TextViewBindingAdapter.setText(this.mboundView16, orderTotalDisplay);
            // The only container shown when the order is not completed, the reverse of the
            // completed rows.
            this.mboundView17.setVisibility(notCompletedVisibility);
            TextViewBindingAdapter.setText(this.mboundView18, refundDepositDisplay);
            TextViewBindingAdapter.setText(this.mboundView19, tipDisplay);
            TextViewBindingAdapter.setText(this.mboundView2, greenTokenDepositDisplay);
            this.mboundView20.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, extraBottleReturnCreditDisplay);
            this.mboundView22.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView23, totalBottleCouponsDisplay);
            // The last of the four completed-only containers.
            this.mboundView3.setVisibility(completedVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, returnBottleCreditDisplay);
            TextViewBindingAdapter.setText(this.mboundView5, perMileCostText);
            TextViewBindingAdapter.setText(this.mboundView6, totalDistanceText);
            ViewUtils.setTextColorSpan(this.mboundView6, Integer.valueOf(R.color.colorBlack), 0, totalDistanceLength);
            ViewUtils.setClickableFont(this.mboundView6, 2, 0, totalDistanceLength);
            ViewUtils.setRelativeSizeSpan(this.mboundView6, totalDistance, 1.4F);
            TextViewBindingAdapter.setText(this.mboundView7, orderDistanceCostDisplay);
            TextViewBindingAdapter.setText(this.mboundView8, cancellationChargeDisplay);
            // Shown only when the result's elevator flag is the string "0".
            this.mboundView9.setVisibility(noElevatorVisibility);
        }
        // Bit 0x8 is set only by `invalidateAll`, so this block runs on the constructor's first
        // pass and on any later full invalidation, not on plain setter calls.
        if ((dirtyFlags & 0x8L) != 0L) {
            // The per-floor price comes from app settings rather than the result, read through the
            // root view's context; a setting that is not numeric makes the parse throw.
            TextViewBindingAdapter.setText(this.mboundView12,
                    "(" + AppUtils.formatAmount(Double.valueOf(Double.parseDouble(AppUtils.getAppSetting(getRoot()
                    .getContext(), "floor_price_driver")))) + " Per Bottle Per Floor)");
            ViewUtils.setClickableFont(this.mboundView12, 5, 0,
                    AppUtils.formatAmount(Double.valueOf(Double.parseDouble(AppUtils.getAppSetting(getRoot()
                    .getContext(), "floor_price_driver")))).length());
            // Layout manager and item spacing are set up with the rest of this full-invalidation
            // block, not on every result or list change.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            RecyclerView recyclerView = this.recyclerView;
            ViewUtils.addSpacingDecoration(recyclerView, 0.0F, recyclerView.getResources().getDimension(R.dimen.dp_3));
        }
        // Resets the adapter on any input change, so a new list, a changed list or a new item
        // binding all reach the RecyclerView.
        if ((dirtyFlags & 0xfL) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, detailsHandler, orderBottles, null, null, null);
        }
    }

    /**
     * Stores the new result and marks bit 0x4, so the next pass recomputes every text and
     * visibility and re-reads the bottle list.
     */
    public void setResult(Result Result) {
        this.result = Result;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 65 is the variable id that `setVariable` routes to this setter; observers of that id are
        // told before the rebind is requested.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    /**
     * Stores the item binding that decides each bottle row's layout and marks bit 0x2, which
     * resets only the adapter.
     */
    public void setDetailsHandler(ItemBinding<OrderDetail> detailsHandler) {
        this.orderDetails = detailsHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Dispatches a variable id to its typed setter; a wrong object type for a known id fails in
     * the cast, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setDetailsHandler((ItemBinding) variable);
        } else if (65 == variableId) {
            setResult((Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local id 0 is the bottle list registered in `executeBindings`; any other id is not tracked
     * and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultOrderBottles((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * True while any dirty bit is set, meaning a pass is still pending.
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
     * Overwrites the mask instead of OR-ing into it, because 0x8 by itself already makes the next
     * pass refresh every view and re-register the list.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xc and 0xf masks, so one bit triggers the result texts, the
            // adapter reset and the one-time floor-price and layout setup.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
