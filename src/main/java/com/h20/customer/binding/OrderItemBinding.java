/*
 * Binds one order summary row: it turns an order list result into formatted texts, icons, colours
 * and visibility for the card, and fills a nested list with the order's detail items. setResult
 * and setPresenter store their variables, set low bits in mDirtyFlags and request a rebind;
 * observed changes to the result or its detail list arrive through onFieldChange and set further
 * low bits. executeBindings then takes and clears those bits in one locked step, derives every
 * value from the result, and writes only the views whose inputs are marked dirty. Card clicks
 * reach onItemAction, which reads the presenter and result as they are at click time.
 */
package com.h20.customer.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.custom.InterceptTouchCardView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.home.RunningOrderFragment.OrderClickHandler;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.model.orderListData.Result;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.ViewUtils;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class OrderItemBinding extends AbstractOrderListItemBinding implements ViewClickListener.ViewClickCallback {

    /**
     * No included layouts are declared, so mapBindings has no child bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each with its slot in the bindings array:
     * llBottleHeader goes to slot 16 and tvTotalCost to slot 17, while the other slots are filled
     * from the views the layout tags for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBottleHeader, 16);
        sViewsWithIds.put(R.id.tvTotalCost, 17);
    }
    private final RelativeLayout rootLayout;
    private final InterceptTouchCardView cardView;
    private final CustomTextView totalCostText;
    private final CustomTextView addressTypeText;
    private final CustomTextView statusText;
    private final CustomTextView dateRangeText;
    private final CustomTextView priceText;
    private final CustomTextView remainingTimeText;
    private final ConstraintLayout headerLayout;
    private final RecyclerView itemRecycler;
    /**
     * Built once in the constructor and attached to the card on a full refresh; clicks reach
     * onItemAction through this class's ViewClickCallback.
     */
    private final View.OnClickListener clickListener;

    /**
     * Maps the root view into an array of 18 slots, one per indexed view, and hands it to the
     * private constructor.
     */
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because two observables are tracked: field 0 is the
     * result's detail list and field 1 is the result. The superclass receives slots 2, 16, 5, 7,
     * 8, 3, 17 and 4 in that order, so these slot numbers must stay in step with the layout and
     * with sViewsWithIds.
     */
    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[16]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[4]
        );
        // Clears the tags mapBindings used to find each view; views the superclass keeps, such as
        // addressIcon, are cleared here as well.
        this.addressIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (InterceptTouchCardView) bindings[1];
        this.cardView.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.headerLayout.setTag(null);
        this.itemRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.itemRecycler.setTag(null);
        this.priceText = (CustomTextView) bindings[14];
        this.priceText.setTag(null);
        this.remainingTimeText = (CustomTextView) bindings[15];
        this.remainingTimeText.setTag(null);
        this.totalCostText = (CustomTextView) bindings[10];
        this.totalCostText.setTag(null);
        this.addressTypeText = (CustomTextView) bindings[11];
        this.addressTypeText.setTag(null);
        this.dateRangeText = (CustomTextView) bindings[13];
        this.dateRangeText.setTag(null);
        this.nextOrderText.setTag(null);
        this.orderIdText.setTag(null);
        this.secondText.setTag(null);
        this.startDateText.setTag(null);
        this.statusText = (CustomTextView) bindings[12];
        this.statusText.setTag(null);
        this.typeLabel.setTag(null);
        // Marks the root as belonging to this binding so the binding can be looked up from the
        // view.
        setRootTag(root);
        // Created before invalidateAll, so the full refresh it requests finds a listener to attach
        // to the card.
        clickListener = new ViewClickListener(this, 1);
        // Replaces the initial all-ones mDirtyFlags with 0x20, the full-refresh bit, so the first
        // pass fills every view.
        invalidateAll();
    }

    /**
     * Handles changes from the detail list registered as local field 0. A fieldId of 0 is the only
     * value acted on; it sets bit 0x1, which makes the next pass reattach the list adapter, and
     * any other id returns false.
     */
    private boolean onChangeOrderDetails(androidx.databinding.ObservableList<OrderDetail> OrderDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // field 82 marks the remaining time, field 33 the fraction colour of the result
    private boolean onChangeResult(Result result, int fieldId) {
        // fieldId 0 means the whole result changed and sets 0x2, the same bit setResult sets, so
        // every result-derived view is recomputed; fields 82 and 33 set the narrower bits 0x8 and
        // 0x10, which refresh only the remaining time text or its colour.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so a setter called while this pass runs
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Low bits mean 0x1 detail list, 0x2 result, 0x4 presenter, 0x8 remaining time, 0x10
        // fraction colour and 0x20 full refresh. Bits from 0x40 upward are set during this pass to
        // record which branch of each status or date test was taken, and later steps test them
        // instead of recomputing.
        com.h20.customer.model.orderListData.Result result = orderResult;
        // Serves as the hidden state of the updated-at text when the order is neither completed
        // nor cancelled.
        int hiddenVisibility = View.GONE;
        boolean isCancelled;
        java.lang.String formattedTotal;
        java.lang.String remainingTime;
        int nextOrderVisibility;
        java.lang.String formattedNextOrderDate;
        ObservableList orderDetails;
        java.lang.String orderEndDate;
        int partiallyCompletedVisibility;
        Drawable addressTypeDrawable;
        java.lang.String formattedUpdatedAt;
        java.lang.String formattedCreatedAt;
        java.lang.String orderStartDate;
        boolean isSingleDayOrder;
        ItemBinding itemBinding;
        boolean isCompleted;
        double fractionColor;
        java.lang.String orderTypeText;
        java.lang.String orderNumberText;

        // 0x3b covers every low bit except the presenter's 0x4, so setting only the presenter
        // skips all computation; the presenter is read at click time instead.
        if ((dirtyFlags & 0x3bL) != 0) {
            // Text, icon and visibility values are rebuilt only when the result itself changed or
            // a full refresh was requested (0x22); a change to remaining time or colour alone
            // leaves them null and their views untouched.
            long resultFlags = dirtyFlags & 0x22L;
            if (resultFlags != 0) {
                java.lang.String createdAt;
                java.lang.String updatedAt;
                java.lang.String orderTotal;
                java.lang.String addressType;
                java.lang.String status;
                java.lang.String orderNumber;
                java.lang.String nextOrderDate;
                if (result != null) {
                    addressType = result.getTiAddressType();
                    status = result.getEStatus();
                    orderTypeText = result.typeText(orderIdText);
                    createdAt = result.getICreatedAt();
                    orderNumber = result.getVOrderNumber();
                    updatedAt = result.getIUpdatedAt();
                    orderTotal = result.getFOrderTotal();
                    orderStartDate = result.getDtOrderStartDate();
                    orderEndDate = result.getDtOrderEndDate();
                    nextOrderDate = result.getDNextOrderDate();
                } else {
                    orderStartDate = null;
                    orderNumber = null;
                    orderTypeText = null;
                    createdAt = null;
                    orderEndDate = null;
                    nextOrderDate = null;
                    addressType = null;
                    status = null;
                    updatedAt = null;
                    orderTotal = null;
                }

                boolean isBusinessAddress;
                // Address type "0" selects the business icon; any other value, including null,
                // selects the home icon, and bits 0x8000000 or 0x4000000 record which one.
                if (addressType != null) {
                    isBusinessAddress = addressType.equals("0");
                } else {
                    isBusinessAddress = false;
                }
                if (resultFlags != 0) {
                    if (isBusinessAddress) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }

                boolean isPartiallyCompleted;
                // Status strings are matched exactly and case-sensitively, so "completed" or a
                // value with a trailing space counts as none of the three states.
                if (status != null) {
                    isCompleted = status.equals("Completed");
                    isCancelled = status.equals("Cancelled");
                    isPartiallyCompleted = status.equals("Partially Completed");
                } else {
                    isCompleted = false;
                    isCancelled = false;
                    isPartiallyCompleted = false;
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(isCompleted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // When the result is dirty, a completed order sets 0x8000, 0x20000 and 0x2000000,
                // and any other status sets 0x4000, 0x10000 and 0x1000000; 0x4000 later enables
                // the red or light black status colour and 0x10000 the status label.
                if((dirtyFlags & 0x22L) != 0) {
                    if(isCompleted) {
                            dirtyFlags |= 0x20000L | 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(isCancelled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A non-cancelled order sets 0x40000, which is the only route by which the
                // completed drawable below gets loaded.
                if((dirtyFlags & 0x22L) != 0) {
                    if(isCancelled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                    if(isCancelled) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(isPartiallyCompleted) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // These parses need the result to supply createdAt and updatedAt as whole numbers
                // of seconds and orderTotal as a decimal number whenever this block runs.
                long createdAtSeconds = java.lang.Long.parseLong(createdAt);
                // The order-id label is followed by ": " and the order number; this text is later
                // shown in nextOrderText.
                orderNumberText = getRoot().getContext().getString(R.string.lbl_orederID) + ": " + orderNumber;
                long updatedAtSeconds = java.lang.Long.parseLong(updatedAt);
                double orderTotalValue = java.lang.Double.parseDouble(orderTotal);
                // The next order date arrives as yyyy-MM-dd and is reformatted to weekday, month,
                // day and year for typeLabel.
                formattedNextOrderDate = AppUtils.convertDateFormat(nextOrderDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
                // An order whose start and end dates are equal counts as single-day and later
                // shows its order date; otherwise it shows a start-to-end range, and a null start
                // date also counts as a range.
                if (orderStartDate != null) {
                    isSingleDayOrder = orderStartDate.equals(orderEndDate);
                } else {
                    isSingleDayOrder = false;
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(isSingleDayOrder) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The literal "0" as next order date means there is none, which hides
                // headerLayout; a null date counts as having a next order.
                boolean noNextOrder = nextOrderDate != null ? nextOrderDate.equals("0") : false;

                addressTypeDrawable = getDrawableFromResource(addressIcon, isBusinessAddress ? R.drawable.ic_business_big : R.drawable.ic_home_big);
                // Only a "Partially Completed" status makes addressTypeText visible; every other
                // status hides it with GONE.
                partiallyCompletedVisibility = isPartiallyCompleted ? View.VISIBLE : View.GONE;
                // timestamps are stored in seconds
                long createdAtMillis = createdAtSeconds * 1000L;
                long updatedAtMillis = updatedAtSeconds * 1000L;
                // The total is parsed first and passed as a boxed Double, so "12.5" reaches
                // formatAmount as 12.5.
                formattedTotal = AppUtils.formatAmount(java.lang.Double.valueOf(orderTotalValue));
                boolean hasNextOrder = !noNextOrder;
                if((dirtyFlags & 0x22L) != 0) {
                    if(hasNextOrder) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // formatTimestamp receives milliseconds with separate date and time patterns, so a
                // createdAt of 120 seconds is passed as 120000.
                formattedCreatedAt = AppUtils.formatTimestamp(createdAtMillis, "EEE, MMM dd, yyyy", "hh:mm a");
                formattedUpdatedAt = AppUtils.formatTimestamp(updatedAtMillis, "EEE, MMM dd, yyyy", "hh:mm a");
                nextOrderVisibility = hasNextOrder ? View.VISIBLE : View.GONE;
            } else {
                formattedCreatedAt = null;
                formattedUpdatedAt = null;
                addressTypeDrawable = null;
                orderStartDate = null;
                orderTypeText = null;
                orderEndDate = null;
                formattedTotal = null;
                orderNumberText = null;
                formattedNextOrderDate = null;
                nextOrderVisibility = 0;
                partiallyCompletedVisibility = 0;
                isSingleDayOrder = false;
                isCancelled = false;
                isCompleted = false;
            }
            // The detail list and its item layout are re-read when the list, the result or
            // everything is dirty (0x23); updateRegistration(0, ...) moves observation to the
            // current result's list, so changes to a replaced list no longer reach
            // onChangeOrderDetails.
            if ((dirtyFlags & 0x23L) != 0) {
                if (result != null) {
                    itemBinding = result.itemBinding;
                    orderDetails = result.getOrderDetails();
                } else {
                    itemBinding = null;
                    orderDetails = null;
                }
                updateRegistration(0, orderDetails);
            } else {
                itemBinding = null;
                orderDetails = null;
            }
            // The colour fraction is read when the result, a full refresh or field 33 is dirty
            // (0x32); otherwise it stays 0.0 and the colour is not reapplied.
            fractionColor = (dirtyFlags & 0x32L) != 0 && result != null ? result.getFractionColor() : 0.0;
            // Remaining time is read on 0x2a, meaning the result, a full refresh or field 82; a
            // null result leaves it null.
            if ((dirtyFlags & 0x2aL) != 0 && result != null) {
                remainingTime = result.getRemainingTime();
            } else {
                remainingTime = null;
            }
        } else {
            // With no relevant bits set, all values take defaults and every write below is skipped
            // by its own mask test.
            formattedTotal = null;
            formattedCreatedAt = null;
            formattedUpdatedAt = null;
            formattedNextOrderDate = null;
            orderNumberText = null;
            addressTypeDrawable = null;
            orderStartDate = null;
            orderTypeText = null;
            orderEndDate = null;
            itemBinding = null;
            orderDetails = null;
            remainingTime = null;
            nextOrderVisibility = 0;
            partiallyCompletedVisibility = 0;
            isSingleDayOrder = false;
            isCompleted = false;
            isCancelled = false;
            fractionColor = 0.0;
        }

        Drawable completedDrawable;
        // The completed drawable needs both the not-cancelled bit 0x40000 and a completed status;
        // for a "Completed" order it is order_state_completed, otherwise null.
        if ((dirtyFlags & 0x40000L) != 0 && isCompleted) {
            completedDrawable = getDrawableFromResource(statusText, R.drawable.order_state_completed);
        } else {
            completedDrawable = null;
        }
        java.lang.String dateRange;
        // Bit 0x400000 marks a multi-day order: both dates are reformatted and joined with " - ",
        // giving "start - end" in the display pattern.
        if ((dirtyFlags & 0x400000L) != 0) {
            java.lang.String formattedEndDate = AppUtils.convertDateFormat(orderEndDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
            java.lang.String formattedStartDate = AppUtils.convertDateFormat(orderStartDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy") + " - ";
            dateRange = formattedStartDate + formattedEndDate;
        } else {
            dateRange = null;
        }
        int statusColor;
        // Bit 0x4000 is set only for orders that are not completed: cancelled ones get red and the
        // rest light black, while completed orders leave this at 0 and take green below.
        if ((dirtyFlags & 0x4000L) != 0) {
            statusColor = isCancelled ? getColorFromResource(statusText, R.color.colorRed)
                    : getColorFromResource(statusText, R.color.colorLightBlack);
        } else {
            statusColor = 0;
        }
        // Bit 0x800000 marks a single-day order, whose own order date, not its start date, is
        // reformatted for display.
        java.lang.String formattedOrderDate = (dirtyFlags & 0x800000L) != 0
                ? AppUtils.convertDateFormat(result != null ? result.getDtOrderDate() : null, "yyyy-MM-dd",
                "EEE, MMM dd, yyyy") : null;
        long finishedFlags = dirtyFlags & 0x22L;
        int dateRangeVisibility;
        int updatedAtVisibility;
        // A completed or cancelled order counts as finished, hiding the date range and showing the
        // updated-at time in priceText; any other order shows the range and hides the updated-at
        // time.
        if (finishedFlags != 0) {
            boolean isFinished;
            if (isCompleted) {
                isFinished = true;
            } else {
                isFinished = isCancelled;
            }
            if (finishedFlags != 0) {
                if (isFinished) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            dateRangeVisibility = isFinished ? View.GONE : View.VISIBLE;
            updatedAtVisibility = isFinished ? View.VISIBLE : hiddenVisibility;
        } else {
            updatedAtVisibility = 0;
            dateRangeVisibility = 0;
        }
        java.lang.String statusLabel;
        // Bit 0x10000 is set only for orders that are not completed; it chooses the cancelled
        // label for a cancelled order and the estimated-arrival label for every other one.
        if ((dirtyFlags & 0x10000L) != 0) {
            Resources resources = statusText.getResources();
            statusLabel = resources.getString(isCancelled ? R.string.lbl_orderCanceled1 : R.string.lbl_estimatedArrival);
        } else {
            statusLabel = null;
        }
        long bindFlags = dirtyFlags & 0x22L;
        int statusTextColor;
        Drawable statusDrawable;
        java.lang.String orderDateText;
        java.lang.String statusTextValue;
        // Worked cases: "Cancelled" gives red text, lbl_orderCanceled1 and ic_calcelled_order;
        // "Completed" gives green text, lbl_orderDelivered1 and order_state_completed; any other
        // status gives light black text, lbl_estimatedArrival and no drawable.
        if (bindFlags != 0) {
            statusTextColor = isCompleted ? getColorFromResource(statusText, R.color.colorGreen) : statusColor;
            statusTextValue = isCompleted ? statusText.getResources().getString(R.string.lbl_orderDelivered1) : statusLabel;
            statusDrawable = isCancelled ? getDrawableFromResource(statusText, R.drawable.ic_calcelled_order) : completedDrawable;
            // Single-day orders show the formatted order date and multi-day orders the date range;
            // whichever of the two is not chosen is null at this point.
            orderDateText = !isSingleDayOrder ? dateRange : formattedOrderDate;
        } else {
            statusDrawable = null;
            statusTextValue = null;
            orderDateText = null;
            statusTextColor = 0;
        }

        // Views fed from the result are written together only on a result change or full refresh,
        // so a change to remaining time alone leaves them as they were.
        if (bindFlags != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.addressIcon, addressTypeDrawable);
            TextViewBindingAdapter.setText(this.totalCostText, formattedTotal);
            this.addressTypeText.setVisibility(partiallyCompletedVisibility);
            TextViewBindingAdapter.setDrawableStart(this.statusText, statusDrawable);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.dateRangeText, orderDateText);
            this.dateRangeText.setVisibility(dateRangeVisibility);
            TextViewBindingAdapter.setText(this.priceText, formattedUpdatedAt);
            this.priceText.setVisibility(updatedAtVisibility);
            this.headerLayout.setVisibility(nextOrderVisibility);
            TextViewBindingAdapter.setText(this.startDateText, formattedCreatedAt);
            TextViewBindingAdapter.setText(this.typeLabel, formattedNextOrderDate);
            TextViewBindingAdapter.setText(this.nextOrderText, orderNumberText);
            TextViewBindingAdapter.setText(this.orderIdText, orderTypeText);
        }
        // Bit 0x20 is set only by invalidateAll, so the click listener, the linear layout manager,
        // the recycler settings, the spacing decoration and the fixed next-order caption are
        // applied once per full refresh rather than on every result change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.itemRecycler, LayoutManagers.linear());
            ViewUtils.configureRecyclerView(this.itemRecycler, true, true);
            ViewUtils.addSpacingDecoration(this.itemRecycler, 0.0F, this.itemRecycler.getResources().getDimension(R.dimen.dp_5));
            TextViewBindingAdapter.setText(this.secondText,
                    getRoot().getContext().getString(R.string.your_next_order_date));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.remainingTimeText, remainingTime);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setTextColorBlend(this.remainingTimeText, fractionColor, Integer.valueOf(R.color.colorRed),
                    Integer.valueOf(R.color.colorAccent));
        }
        // Runs on a list change as well as a result change, so items added to the observed list
        // reach the adapter.
        if ((dirtyFlags & 0x23L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.itemRecycler, itemBinding, orderDetails, null, null, null);
        }
    }

    @Override
    public final void onItemAction(int position, View view) {
        // Reads presenter and orderResult into locals at click time, so the latest values are used
        // without a rebind; with no presenter the click is dropped.
        com.h20.customer.home.RunningOrderFragment.OrderClickHandler orderPresenter = presenter;
        com.h20.customer.model.orderListData.Result orderResult = this.orderResult;

        if ((orderPresenter) != (null)) {
            orderPresenter.onOrderClicked(view, orderResult);
        }
    }
    /**
     * Bit 0x4 requests a rebind, but no view depends on the presenter because it is read only in
     * onItemAction; 36 is the id announced to property observers.
     */
    public void setPresenter(com.h20.customer.home.RunningOrderFragment.OrderClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Registers the new result as observable local field 1 before storing it, so its property
     * changes reach onChangeResult, and a null result drops the observation; bit 0x2 then
     * recomputes every result-derived view.
     */
    public void setResult(com.h20.customer.model.orderListData.Result Result) {
        updateRegistration(1, Result);
        this.orderResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setPresenter((com.h20.customer.home.RunningOrderFragment.OrderClickHandler) variable);
        }
        else if (65 == variableId) {
            setResult((com.h20.customer.model.orderListData.Result) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetails((androidx.databinding.ObservableList<OrderDetail>) object, fieldId);
            case 1 :
                return onChangeResult((Result) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * This all-ones start value is replaced by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
