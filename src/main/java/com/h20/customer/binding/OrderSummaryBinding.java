/*
 * Fills an order summary from an order, a user credit, a product list and a click handler, using
 * view fields it passes up to OrderPaymentBinding. Setters and observed objects OR bits into
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears the flags under the lock,
 * then computes and writes only the texts, visibilities and listeners whose masks meet the
 * snapshot. Bits 0x1 to 0x20 mark the variables and the elevator flag, 0x100 to 0x10000 single
 * order properties, and 0x20000 full invalidation, which also runs one-time list and label setup.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.BR;
import com.h20.customer.R;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.custom.animatedtextview.TickerView;
import com.h20.customer.model.other.OrderData;
import com.h20.customer.model.productData.Result;
import com.h20.customer.order.CheckoutOrderFragment.ClickHandler;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.ViewUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class OrderSummaryBinding extends OrderPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression get fixed slots 25 to 34 in the 35-slot array that
        // mapBindings fills; the bound views occupy the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainScroll, 25);
        sViewsWithIds.put(R.id.llBottleHeader, 26);
        sViewsWithIds.put(R.id.ivTooltip2, 27);
        sViewsWithIds.put(R.id.llPromoCode, 28);
        sViewsWithIds.put(R.id.tvPromoCode, 29);
        sViewsWithIds.put(R.id.etPromoCode, 30);
        sViewsWithIds.put(R.id.ivTooltip1, 31);
        sViewsWithIds.put(R.id.rb, 32);
        sViewsWithIds.put(R.id.customTextView, 33);
        sViewsWithIds.put(R.id.linearLayout, 34);
    }

    private final CustomTextView mCardAction;
    private final CustomTextView mCardName;
    private final AppCompatImageView mCardIcon;
    private final CustomTextView mChangeCardButton;
    private final CustomTextView mCreditAmount;
    private final CustomTextView mCreditHint;
    private final CustomTextView mDistanceLabel;
    private final RecyclerView mRecyclerView;
    private final ConstraintLayout mCardLayout;
    private final CustomTextView mFloorPrice;
    private final CustomTextView mTotalAmount;
    private final CustomTextView mFloorLabel;
    private final CustomTextView mPromoDiscount;
    private final LinearLayout mPromoLayout;
    /**
     * Click listeners are created lazily on the first pass that has a handler and are then reused,
     * with only their handler rebound.
     */
    private ChangeCardClickListener mChangeCardListener;
    private CancelClickListener mCancelListener;
    private EditClickListener mEditListener;
    private ConfirmClickListener mConfirmListener;
    private DeleteClickListener mDeleteListener;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x20000. Bits above 0x20000 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots onFieldChange dispatches on: 0 for the order
        // list, 1 for the elevator flag and 2 for the order data.
        super(bindingComponent, root, 3,
                (CustomTextView) bindings[17], (CustomTextView) bindings[33],
                (CustomEditText) bindings[30], (AppCompatImageView) bindings[31],
                (AppCompatImageView) bindings[27], (LinearLayout) bindings[34],
                (LinearLayout) bindings[26], (LinearLayout) bindings[0],
                (LinearLayout) bindings[28], (NestedScrollView) bindings[25],
                (CheckBox) bindings[32], (CustomTextView) bindings[24],
                (CustomTextView) bindings[6], (CustomTextView) bindings[18],
                (CustomTextView) bindings[15], (TickerView) bindings[8],
                (TickerView) bindings[9], (CustomTextView) bindings[29],
                (CustomTextView) bindings[10], (CustomTextView) bindings[2],
                (TickerView) bindings[16]);
        // Each captured view has its layout binding tag cleared before setRootTag links the root
        // to this binding.
        this.totalText.setTag(null);
        this.summaryLayout.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);
        this.mPromoDiscount = (CustomTextView) bindings[11];
        this.mPromoDiscount.setTag(null);
        this.mPromoLayout = (LinearLayout) bindings[12];
        this.mPromoLayout.setTag(null);
        this.mFloorLabel = (CustomTextView) bindings[13];
        this.mFloorLabel.setTag(null);
        this.mFloorPrice = (CustomTextView) bindings[14];
        this.mFloorPrice.setTag(null);
        this.mCardAction = (CustomTextView) bindings[19];
        this.mCardAction.setTag(null);
        this.mCardLayout = (ConstraintLayout) bindings[20];
        this.mCardLayout.setTag(null);
        this.mChangeCardButton = (CustomTextView) bindings[21];
        this.mChangeCardButton.setTag(null);
        this.mCardIcon = (AppCompatImageView) bindings[22];
        this.mCardIcon.setTag(null);
        this.mCardName = (CustomTextView) bindings[23];
        this.mCardName.setTag(null);
        this.mTotalAmount = (CustomTextView) bindings[3];
        this.mTotalAmount.setTag(null);
        this.mCreditAmount = (CustomTextView) bindings[4];
        this.mCreditAmount.setTag(null);
        this.mCreditHint = (CustomTextView) bindings[5];
        this.mCreditHint.setTag(null);
        this.mDistanceLabel = (CustomTextView) bindings[7];
        this.mDistanceLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.taxText.setTag(null);
        this.discountText.setTag(null);
        this.grandTotalText.setTag(null);
        this.subtotalTicker.setTag(null);
        this.grandTotalTicker.setTag(null);
        this.creditText.setTag(null);
        this.balanceText.setTag(null);
        this.payTicker.setTag(null);
        setRootTag(root);
        // Sets only 0x20000, and every mask in executeBindings includes that bit, so the first
        // pass computes every value and runs the one-time setup.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Slot numbers match the updateRegistration calls; returning true reports that the change
        // affects this layout so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeProductResult(
                        (ObservableList<Result>) object,
                        fieldId);
            case 1:
                return onChangeElevatorFlag(
                        (ObservableField<Boolean>) object,
                        fieldId);
            case 2:
                return onChangeOrderData(
                        (OrderData) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeProductResult(ObservableList<Result> observable, int fieldId) {
        // Only a BR._all notification marks the list dirty with 0x1, which feeds the 0x20021
        // adapter mask; any other field id is reported as irrelevant.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeElevatorFlag(ObservableField<Boolean> observable,
                                         int fieldId) {
        // Bit 0x2 is part of the 0x20006 mask that decides the promo layout visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderData(OrderData observable, int fieldId) {
        // A whole-object change sets 0x4, which every order-driven mask contains, so all order
        // texts recompute; a single-property notification sets one bit from 0x100 to 0x10000 so
        // only its dependent views update.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unlisted property ids return false and leave the flags unchanged.
        switch (fieldId) {
            // item total
            case 53: {
                synchronized (this) {
                    // 0x100 is in 0x20104 for the item total text and in 0x25b0c for the payable
                    // amount, so both refresh.
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // deposit fee
            case 18: {
                synchronized (this) {
                    // 0x200 reaches the deposit text, the credit text, since the credit is capped
                    // at the deposit, and the payable amount.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // distance mile text
            case 21: {
                synchronized (this) {
                    // 0x400 only reaches the 0x20404 mask, so the distance mile ticker updates
                    // without recomputing the total.
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // distance cost
            case 19: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // promo code discount
            case 74: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            // number of floors
            case 64: {
                synchronized (this) {
                    // 0x2000 only reaches the 0x22004 floor label; the floor count is not part of
                    // the payable amount.
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // floor price
            case 32: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // estimated return
            case 27: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            // selected card
            case 86: {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    public void setRecurringDay(@Nullable String RecurringDay) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so the whole pass works on one set of values even if a
        // setter runs meanwhile.
        com.h20.customer.model.userCredit.Result userCredit1 = userCredit;
        ClickHandler orderStatus1 = orderStatus;
        ItemBinding<Result> productItems1 = productItems;
        ObservableList<Result> orderDetails1 = orderDetails;
        OrderData orderData1 = orderData;
        double subtotal = 0.0;
        double creditValue;
        String creditPrefix;
        boolean creditMissing;
        Double credit;
        String creditAmount;
        // 0x25b0c gathers every input of the payable amount: the credit, the order, item total,
        // deposit fee, distance cost, promo discount, floor price and full invalidation.
        if ((dirtyFlags & 0x25b0cL) != 0L) {
            if (userCredit1 != null) {
                credit = userCredit1.getCredit();
            } else {
                credit = null;
            }
            // safeUnbox turns a null credit into 0.0, so a missing credit counts as no credit.
            creditValue = safeUnbox(credit);
            if ((dirtyFlags & 0x2020cL) != 0L) {
                boolean hasCredit = creditValue > 0.0;
                // Bits from 0x40000 upward only record the branch taken on the local copy; of
                // these only 0x80000000 is read again, for the estimated return text.
                dirtyFlags |= hasCredit ? 0x80000L : 0x40000L;
                // The minus sign depends on the raw credit being positive, even though the amount
                // shown is later capped at the deposit fee.
                creditPrefix = hasCredit ? "-" : "";
            } else {
                creditPrefix = null;
            }
            if ((dirtyFlags & 0x20008L) != 0L) {
                creditAmount = AppUtils.formatAmount(credit);
                // A null formatted credit makes the credit hint fall back to a formatted zero
                // further down.
                creditMissing = creditAmount == null;
                dirtyFlags |= creditMissing ? 0x8000000L : 0x4000000L;
            } else {
                creditAmount = null;
                creditMissing = false;
            }
        } else {
            creditValue = 0.0;
            credit = null;
            creditPrefix = null;
            creditAmount = null;
            creditMissing = false;
        }

        ChangeCardClickListener changeCardListener;
        CancelClickListener cancelListener;
        EditClickListener editListener;
        ConfirmClickListener confirmListener;
        DeleteClickListener deleteListener;
        // Listeners are built only when the handler or full invalidation is dirty and a handler
        // exists; otherwise all five stay null and the listener block clears them from their
        // views.
        if ((dirtyFlags & 0x20010L) != 0L && orderStatus1 != null) {
            if (mChangeCardListener == null) {
                mChangeCardListener = new ChangeCardClickListener();
            }
            changeCardListener = mChangeCardListener.bind(orderStatus1);
            if (mCancelListener == null) {
                mCancelListener = new CancelClickListener();
            }
            cancelListener = mCancelListener.bind(orderStatus1);
            if (mEditListener == null) {
                mEditListener = new EditClickListener();
            }
            editListener = mEditListener.bind(orderStatus1);
            if (mConfirmListener == null) {
                mConfirmListener = new ConfirmClickListener();
            }
            confirmListener = mConfirmListener.bind(orderStatus1);
            if (mDeleteListener == null) {
                mDeleteListener = new DeleteClickListener();
            }
            deleteListener = mDeleteListener.bind(orderStatus1);
        } else {
            deleteListener = null;
            editListener = null;
            confirmListener = null;
            changeCardListener = null;
            cancelListener = null;
        }

        Double depositFee;
        double floorCost;
        Double estimateReturn;
        // the credit applied is capped at the deposit fee
        boolean creditExceedsDeposit;
        double distanceCharge;
        boolean hasEstimateReturn;
        String distanceCostText;
        String floorPriceText;
        String distanceMileText;
        float promoCodeDiscount;
        String depositFeeText;
        int cardLayoutVisibility;
        int cardActionVisibility;
        String floorCountText;
        String promoDiscountText;
        int promoLayoutVisibility;
        com.h20.customer.model.userCard.Result selectedCard;
        String itemTotalText;
        // 0x3ff0e covers every order property bit, the elevator slot, the order, the credit and
        // full invalidation; when none is set, all order values default to null, zero or false.
        if ((dirtyFlags & 0x3ff0eL) != 0L) {
            if ((dirtyFlags & 0x25b0cL) != 0L) {
                Double itemTotal;
                Double distanceCost;
                String floorPrice;
                if (orderData1 != null) {
                    depositFee = orderData1.getDepositFee();
                    floorPrice = orderData1.getFloorPrice();
                    itemTotal = orderData1.getItemTotal();
                    distanceCost = orderData1.getDistanceCost();
                    promoCodeDiscount = orderData1.getPromoCodeDiscount();
                } else {
                    floorPrice = null;
                    depositFee = null;
                    itemTotal = null;
                    distanceCost = null;
                    promoCodeDiscount = 0.0F;
                }
                if ((dirtyFlags & 0x20204L) != 0L) {
                    depositFeeText = AppUtils.formatAmount(depositFee);
                } else {
                    depositFeeText = null;
                }
                double depositFeeValue = safeUnbox(depositFee);
                double itemTotalValue = safeUnbox(itemTotal);
                Double distanceAmount = AppUtils.roundToTwoDecimals(distanceCost);
                Double floorPriceAmount;
                if (orderData1 != null) {
                    // The floor cost is resolved from the order's raw floor price string with a
                    // Context, and is null when there is no order.
                    floorPriceAmount = orderData1.getFloorPrice(getRoot().getContext(), floorPrice);
                } else {
                    floorPriceAmount = null;
                }
                // Compared against the raw credit: a deposit of 2.00 with a credit of 5.00 gives
                // true, so the applied credit is cut to 2.00; a null deposit counts as 0, so any
                // positive credit gives true.
                creditExceedsDeposit = depositFeeValue < creditValue;
                // Only item total and deposit here; credit, distance, floor cost and promo
                // discount are applied when the payable text is built.
                subtotal = itemTotalValue + depositFeeValue;
                distanceCharge = safeUnbox(distanceAmount);
                floorCost = safeUnbox(floorPriceAmount);
                dirtyFlags |= creditExceedsDeposit ? 0x2000000L : 0x1000000L;
                if ((dirtyFlags & 0x24004L) != 0L) {
                    floorPriceText = AppUtils.formatAmount(floorPriceAmount);
                } else {
                    floorPriceText = null;
                }
                if ((dirtyFlags & 0x20104L) != 0L) {
                    itemTotalText = AppUtils.formatAmount(itemTotal);
                } else {
                    itemTotalText = null;
                }
                if ((dirtyFlags & 0x20804L) != 0L) {
                    distanceCostText = AppUtils.formatAmount(distanceCost);
                } else {
                    distanceCostText = null;
                }
                if ((dirtyFlags & 0x21004L) != 0L) {
                    // Whenever this branch runs the discount text carries a leading minus,
                    // including for a zero discount.
                    promoDiscountText = "-" + AppUtils.formatAmount(Float.valueOf(promoCodeDiscount));
                } else {
                    promoDiscountText = null;
                }
            } else {
                distanceCharge = 0.0;
                floorCost = 0.0;
                subtotal = 0.0;
                promoDiscountText = null;
                itemTotalText = null;
                distanceCostText = null;
                depositFee = null;
                floorPriceText = null;
                depositFeeText = null;
                creditExceedsDeposit = false;
                promoCodeDiscount = 0.0F;
            }
            if ((dirtyFlags & 0x20404L) != 0L) {
                distanceMileText = String.valueOf(orderData1 != null ? orderData1.getDistanceMileText() : null);
            } else {
                distanceMileText = null;
            }
            if ((dirtyFlags & 0x28004L) != 0L) {
                if (orderData1 != null) {
                    estimateReturn = orderData1.getEstimateReturn();
                } else {
                    estimateReturn = null;
                }
                // Only a strictly positive estimated return counts; null or zero leads to a
                // formatted zero below.
                hasEstimateReturn = safeUnbox(estimateReturn) > 0.0;
                if (hasEstimateReturn) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            } else {
                estimateReturn = null;
                hasEstimateReturn = false;
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                if (orderData1 != null) {
                    selectedCard = orderData1.getSelectedCard();
                } else {
                    selectedCard = null;
                }
                boolean hasSelectedCard = selectedCard != null;
                if (hasSelectedCard) {
                    dirtyFlags |= 0x800000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x10000000L;
                }
                // A selected card shows the card layout and hides the add-card action; with no
                // card the reverse holds.
                cardLayoutVisibility = hasSelectedCard ? View.VISIBLE : View.GONE;
                cardActionVisibility = hasSelectedCard ? View.GONE : View.VISIBLE;
            } else {
                selectedCard = null;
                // These defaults are never applied, because the visibility block runs only under
                // the same 0x30004 mask.
                cardLayoutVisibility = 0;
                cardActionVisibility = 0;
            }
            if ((dirtyFlags & 0x22004L) != 0L) {
                String noOfFloor;
                if (orderData1 != null) {
                    noOfFloor = orderData1.getNoOfFloor();
                } else {
                    noOfFloor = null;
                }
                // A null floor count gives the text "null Floor", since string concatenation
                // renders null literally.
                floorCountText = noOfFloor + " Floor";
            } else {
                floorCountText = null;
            }
            if ((dirtyFlags & 0x20006L) != 0L) {
                ObservableField<Boolean> elevator;
                if (orderData1 != null) {
                    elevator = orderData1.getElevator();
                } else {
                    elevator = null;
                }
                // The elevator field is re-registered on each pass so slot 1 follows the
                // ObservableField of the current order; with no order the slot is given null.
                updateRegistration(1, elevator);
                boolean hasElevator = safeUnbox(elevator != null ? elevator.get() : null);
                dirtyFlags |= hasElevator ? 0x200000L : 0x100000L;
                // The promo layout is hidden while the elevator flag is true and shown when it is
                // false or null.
                promoLayoutVisibility = hasElevator ? View.GONE : View.VISIBLE;
            } else {
                promoLayoutVisibility = 0;
            }
        } else {
            distanceCharge = 0.0;
            floorCost = 0.0;
            promoDiscountText = null;
            floorCountText = null;
            depositFee = null;
            estimateReturn = null;
            itemTotalText = null;
            distanceCostText = null;
            floorPriceText = null;
            distanceMileText = null;
            depositFeeText = null;
            selectedCard = null;
            promoCodeDiscount = 0.0F;
            hasEstimateReturn = false;
            promoLayoutVisibility = 0;
            creditExceedsDeposit = false;
            cardLayoutVisibility = 0;
            cardActionVisibility = 0;
        }

        String creditAmountText;
        String payableText;
        // Same mask as the first credit block, so creditPrefix and the credit are both set
        // whenever they are used here.
        if ((dirtyFlags & 0x25b0cL) != 0L) {
            if (creditExceedsDeposit) {
                // Caps the applied credit at the deposit fee; when the deposit fee is null the
                // credit becomes null, which unboxes to zero.
                credit = depositFee;
            }
            // With item total 10.00, deposit 2.00, credit 5.00 capped to 2.00, distance 3.00 and
            // floor cost 1.00, the total is 12 - 2 + 3 + 1 = 14.00, and a promo discount of 1.50
            // leaves 12.50 as the payable text.
            double total = subtotal - safeUnbox(credit) + distanceCharge + floorCost;
            double discount = promoCodeDiscount;
            payableText = AppUtils.formatAmount(Double.valueOf(total - discount));
            if ((dirtyFlags & 0x2020cL) != 0L) {
                creditAmountText = creditPrefix + AppUtils.formatAmount(credit);
            } else {
                creditAmountText = null;
            }
        } else {
            creditAmountText = null;
            payableText = null;
        }
        String creditAvailableText;
        if ((dirtyFlags & 0x20008L) != 0L) {
            // The chosen amount fills the placeholder of the credit-available string resource.
            String availableCredit = creditMissing ? AppUtils.formatAmount(Integer.valueOf(0)) : creditAmount;
            creditAvailableText = String.format(getRoot().getContext().getString(R.string.lbl_credit_amount_available), availableCredit);
        } else {
            creditAvailableText = null;
        }
        // Bit 0x80000000 was set on the local flags only when the estimated return is positive, so
        // the amount is formatted only then.
        String estimateReturnAmount = (dirtyFlags & 0x80000000L) != 0L ? AppUtils.formatAmount(estimateReturn) : null;
        String estimateReturnText = (dirtyFlags & 0x28004L) != 0L
                ? (hasEstimateReturn ? estimateReturnAmount : AppUtils.formatAmount(Integer.valueOf(0)))
                : null;

        if ((dirtyFlags & 0x20010L) != 0L) {
            // totalText applies a promo, the card action adds a card, the change button changes
            // the card, subtotalText removes a promo and creditText places the order.
            this.totalText.setOnClickListener(editListener);
            this.mCardAction.setOnClickListener(confirmListener);
            this.mChangeCardButton.setOnClickListener(changeCardListener);
            this.subtotalText.setOnClickListener(cancelListener);
            this.creditText.setOnClickListener(deleteListener);
        }
        // Only full invalidation reaches this block, so the layout manager, decorations and the
        // per-mile and per-bottle-per-floor labels are set once per invalidateAll;
        // Double.parseDouble throws if either stored setting is not a number.
        if ((dirtyFlags & 0x20000L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.mRecyclerView, LayoutManagers.linear());
            ViewUtils.addDrawableDivider(this.mRecyclerView, true, true);
            RecyclerView recyclerView = this.mRecyclerView;
            ViewUtils.addSpacingDecoration(recyclerView, 0.0F, recyclerView.getResources().getDimension(R.dimen.dp_7));
            TextViewBindingAdapter.setText(this.mDistanceLabel,
                    "(" + AppUtils.formatAmount(Double.valueOf(Double.parseDouble(AppUtils.getAppSetting(getRoot()
                    .getContext(), "vDistanceCost")))) + " Per Mile)");
            TextViewBindingAdapter.setText(this.grandTotalText,
                    "(" + AppUtils.formatAmount(Double.valueOf(Double.parseDouble(AppUtils.getAppSetting(getRoot()
                    .getContext(), "floor_price_driver")))) + " Per Bottle Per Floor)");
            ViewUtils.setClickableFont(this.grandTotalText, 5, 0,
                    AppUtils.formatAmount(Double.valueOf(Double.parseDouble(AppUtils.getAppSetting(getRoot()
                    .getContext(), "floor_price_driver")))).length());
        }
        if ((dirtyFlags & 0x20021L) != 0L) {
            // Rebinds the list adapter when the item binding, the list or full invalidation is
            // dirty.
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, productItems1, orderDetails1, null, null, null);
        }
        if ((dirtyFlags & 0x21004L) != 0L) {
            TextViewBindingAdapter.setText(this.mPromoDiscount, promoDiscountText);
        }
        if ((dirtyFlags & 0x20006L) != 0L) {
            this.mPromoLayout.setVisibility(promoLayoutVisibility);
        }
        if ((dirtyFlags & 0x22004L) != 0L) {
            TextViewBindingAdapter.setText(this.mFloorLabel, floorCountText);
        }
        if ((dirtyFlags & 0x24004L) != 0L) {
            TextViewBindingAdapter.setText(this.mFloorPrice, floorPriceText);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            this.mCardAction.setVisibility(cardActionVisibility);
            this.mCardLayout.setVisibility(cardLayoutVisibility);
            BindingAdapters.setCardBrandImage(
                    this.mCardIcon, selectedCard);
            BindingAdapters.setCardBrandAndNumber(
                    this.mCardName, selectedCard);
        }
        if ((dirtyFlags & 0x20104L) != 0L) {
            // The same item total text goes to two views.
            TextViewBindingAdapter.setText(this.mTotalAmount, itemTotalText);
            TextViewBindingAdapter.setText(this.balanceText, itemTotalText);
        }
        if ((dirtyFlags & 0x20204L) != 0L) {
            // mCreditAmount receives the deposit fee text.
            TextViewBindingAdapter.setText(this.mCreditAmount, depositFeeText);
        }
        if ((dirtyFlags & 0x20008L) != 0L) {
            TextViewBindingAdapter.setText(this.mCreditHint, creditAvailableText);
        }
        if ((dirtyFlags & 0x2020cL) != 0L) {
            // taxText receives the signed credit text, already capped at the deposit fee.
            TextViewBindingAdapter.setText(this.taxText, creditAmountText);
        }
        if ((dirtyFlags & 0x28004L) != 0L) {
            // discountText shows the estimated return, or a formatted zero when it is not
            // positive.
            TextViewBindingAdapter.setText(this.discountText, estimateReturnText);
        }
        if ((dirtyFlags & 0x20404L) != 0L) {
            BindingAdapters.setTickerText(this.subtotalTicker, distanceMileText);
        }
        if ((dirtyFlags & 0x20804L) != 0L) {
            BindingAdapters.setTickerText(this.grandTotalTicker, distanceCostText);
        }
        if ((dirtyFlags & 0x25b0cL) != 0L) {
            // The payable ticker refreshes whenever any of the inputs gathered by 0x25b0c changes.
            BindingAdapters.setTickerText(this.payTicker, payableText);
        }
    }

    @Override
    public void setUserCredit(@Nullable com.h20.customer.model.userCredit.Result userCredit) {
        // The credit object is not registered as an observable, so changes inside it are seen only
        // when it is set again.
        this.userCredit = userCredit;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setUserCard(@Nullable com.h20.customer.model.userCard.Result userCard) {
        // Only stores the value: no dirty bit, no notification and no rebind request.
        this.userCard = userCard;
    }

    @Override
    public void setOrderDetails(@Nullable ObservableList<Result> orderDetails) {
        // Registering slot 0 makes later list changes arrive through onChangeProductResult,
        // replacing any registration of the previous list.
        updateRegistration(0, orderDetails);
        this.orderDetails = orderDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setOrderData(@Nullable OrderData orderData) {
        // Slot 2 observes the order itself, so its property notifications set the per-field bits
        // without this setter being called again.
        updateRegistration(2, orderData);
        this.orderData = orderData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setOrderStatus(@Nullable ClickHandler orderStatus) {
        this.orderStatus = orderStatus;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setProductItems(@Nullable ItemBinding<Result> productItems) {
        this.productItems = productItems;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each accepted id is passed to its setter after a cast; unknown ids return false.
        boolean variableSet = true;
        if (95 == variableId) {
            setUserCredit((com.h20.customer.model.userCredit.Result) variable);
        } else if (36 == variableId) {
            setOrderStatus((ClickHandler) variable);
        } else if (50 == variableId) {
            setProductItems((ItemBinding<Result>) variable);
        } else if (16 == variableId) {
            setOrderDetails((ObservableList<Result>) variable);
        } else if (94 == variableId) {
            setUserCard((com.h20.customer.model.userCard.Result) variable);
        } else if (77 == variableId) {
            setRecurringDay((String) variable);
        } else if (65 == variableId) {
            setOrderData((OrderData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; since every mask in executeBindings includes
            // 0x20000, the next pass recomputes everything.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * bind returns null for a null handler, so setOnClickListener receives null and the view loses
     * its listener; the four other listener classes follow the same pattern.
     */
    public static class ChangeCardClickListener implements View.OnClickListener {
        private ClickHandler handler;

        public ChangeCardClickListener bind(ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Runs only while attached to a view, which happens only after bind returned this with
            // a non-null handler.
            this.handler.onChangeCardClick(arg0);
        }
    }

    public static class CancelClickListener implements View.OnClickListener {
        private ClickHandler handler;

        public CancelClickListener bind(ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onRemovePromoClick(arg0);
        }
    }

    public static class EditClickListener implements View.OnClickListener {
        private ClickHandler handler;

        public EditClickListener bind(ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onApplyPromoClick(arg0);
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        private ClickHandler handler;

        public ConfirmClickListener bind(ClickHandler handler) {
            this.handler = handler;
            return (this.handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onAddCardClick(arg0);
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {
        private ClickHandler handler0;

        public DeleteClickListener bind(ClickHandler handler) {
            this.handler0 = handler;
            return (this.handler0 == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler0.onPlaceOrderClick(arg0);
        }
    }
}
