/*
 * Binds a bulk order's Result and an action listener to a card of 24 views. The card shows the
 * driver's name, photo and rating, the order status steps with their notification times, the order
 * dates, expandable bottle and return-bottle lists, and tip and rate buttons. Setters and
 * observed-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes just the view groups whose masks they hit. The
 * Result and its notification list are observed under local field ids 1 and 0, while the listener
 * is read only when a click arrives. Clicks reach onItemAction, which either calls the listener or
 * flips the Result's open flags, feeding back into the same dirty-flag cycle.
 */
package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.model.bulkOrderData.Result;
import com.h20.customer.model.orderData.Notification;
import com.h20.customer.model.orderData.OrderDetail;
import com.h20.customer.order.BulkOrderStatusActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.ViewUtils;

import java.util.List;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BulkOrderStatusBindingImpl extends AbstractBulkOrderStatusBinding implements ViewClickListener.ViewClickCallback {

    /**
     * Both stay null, so mapBindings fills the bindings array from the layout alone, with no
     * included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final CardView mboundView0;

    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * mboundView11 and mboundView12 receive the "delivered" status key, and mboundView8 and
     * mboundView9 receive "dispatched", next to the base-class step images acceptedImage,
     * thirdImage and deliveredImage.
     */
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final CustomTextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final CustomTextView mboundView16;
    @NonNull
    private final CustomTextView mboundView17;
    @NonNull
    private final CustomTextView mboundView19;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final CustomTextView mboundView22;
    @NonNull
    private final CustomTextView mboundView23;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final LinearLayout ratingSection;
    // click listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each callback's number matches a case of onItemAction: mCallback5 is 1, mCallback3 is 2,
     * mCallback4 is 3, mCallback2 is 4 and mCallback6 is 5, so a variable's name does not tell its
     * case.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    /*
        flag 0 (0x1L): result.notification
        flag 1 (0x2L): result
        flag 2 (0x4L): listener
        flag 3 (0x8L): result.bottleOpen
        flag 4 (0x10L): result.returnBottleOpen
        flag 5 (0x20L): invalidate all
    */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    /**
     * mapBindings walks root and collects the views into an array of 24 slots, which the private
     * constructor then casts by fixed index.
     */
    public BulkOrderStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private BulkOrderStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields the base class tracks (0 for the
        // notification list, 1 for the Result); the seven views passed here become base-class
        // fields such as driverPhoto and orderDateText.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[20]
                , (CustomTextView) bindings[6]
        );
        // Each view's tag is cleared once mapBindings has used it to find the view, leaving the
        // tag free for other use.
        this.driverPhoto.setTag(null);
        this.acceptedImage.setTag(null);
        this.thirdImage.setTag(null);
        this.deliveredImage.setTag(null);
        this.bottleList.setTag(null);
        this.returnBottleList.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (CustomTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (CustomTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingSection = (LinearLayout) bindings[5];
        this.ratingSection.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.orderDateText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickListener(this, 5);
        mCallback4 = new ViewClickListener(this, 3);
        mCallback2 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        // Marks everything dirty and requests the first bind; the views stay empty until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, so a new binding reports pending work even before
        // invalidateAll; any nonzero bit counts, the listener bit included.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x20 alone intersects every mask tested in executeBindings
            // (0x3b, 0x23, 0x22, 0x32, 0x2a and 0x20), so every view is written, including the
            // click listeners that are only set under 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 36: listener, 16: result
        if (36 == variableId) {
            setListener((BulkOrderStatusActivity.BulkOrderActions) variable);
        } else if (16 == variableId) {
            setResult((Result) variable);
        } else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            return false;
        }
        return true;
    }

    public void setResult(Result result) {
        // Moves observation to the new Result under local id 1 and drops the old one, so its
        // property changes reach onChangeResult; passing null simply stops observing.
        updateRegistration(1, result);
        this.mResult = result;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setListener(BulkOrderStatusActivity.BulkOrderActions listener) {
        // The listener is not observed, and its flag 0x4 lies outside 0x3b and every other mask in
        // executeBindings, so setting it alone changes no view; onItemAction reads mListener at
        // click time instead.
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows updateRegistration: 0 is the list registered in executeBindings and
        // 1 is the Result from setResult. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeNotification((ObservableArrayList<Notification>) object, fieldId);
            case 1:
                return onChangeResult((Result) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNotification(ObservableArrayList<Notification> NotificationList, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized (this) {
                // Any change to the list marks 0x1, which only the 0x23 blocks read, so only the
                // three notification-time texts and the list registration are redone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResult(Result Result, int fieldId) {
        // 0: any property, 9: bottleOpen, 83: returnBottleOpen
        if (fieldId == 0) {
            synchronized (this) {
                // A whole-object change is handled like a newly set Result and redoes every
                // result-driven view.
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                // 0x8 matches only 0x2a among the inner masks, so just bottleList's visibility and
                // the arrow on mboundView17 are redone.
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                // 0x10 matches only 0x32 among the inner masks, so just returnBottleList's
                // visibility and the arrow on mboundView19 are redone.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a change that lands while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Result result = mResult;
        String resultFAvgRating;
        String resultEStatus;
        boolean statusCompleted;
        boolean onDemand;
        int completedVisibility;
        int tipVisibility;
        int rateVisibility;
        List<OrderDetail> resultProduct;
        Drawable returnBottleArrow;
        String resultTxProfilePic;
        boolean ratingEmpty;
        int returnBottleVisibility;
        int bottleVisibility;
        Drawable bottleArrow;
        String fullName;
        ObservableArrayList<Notification> resultNotification;

        // Worked case: after only bottleOpen changes, dirtyFlags is 0x8. 0x3b & 0x8 is nonzero, so
        // this block runs, but 0x23, 0x22 and 0x32 miss and only the 0x2a branch computes values.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (result != null) {
                    resultNotification = result.getNotification();
                } else {
                    resultNotification = null;
                }
                // Registers again under local id 0 on each pass, so observation follows the list
                // of the current Result and stops when the Result or its list is null.
                updateRegistration(0, resultNotification);
            } else {
                resultNotification = null;
            }

            if ((dirtyFlags & 0x22L) != 0) {
                String resultVLastName;
                Integer resultIsTipGiven;
                Integer resultIsRated;
                String resultTiIsOnDemand;
                String resultVFirstName;
                if (result != null) {
                    resultVLastName = result.getVLastName();
                    resultProduct = result.getProduct();
                    resultFAvgRating = result.getFAvgRating();
                    resultIsTipGiven = result.getIsTipGiven();
                    resultEStatus = result.getEStatus();
                    resultTiIsOnDemand = result.getTiIsOnDemand();
                    resultTxProfilePic = result.getTxProfilePic();
                    resultIsRated = result.getIsRated();
                    resultVFirstName = result.getVFirstName();
                } else {
                    resultVLastName = null;
                    resultEStatus = null;
                    resultTiIsOnDemand = null;
                    resultVFirstName = null;
                    resultProduct = null;
                    resultFAvgRating = null;
                    resultIsTipGiven = null;
                    resultTxProfilePic = null;
                    resultIsRated = null;
                }
                // Null and empty ratings both count as empty; the bit chosen here, 0x8000 or
                // 0x4000, decides below whether the rating text is parsed.
                ratingEmpty = TextUtils.isEmpty(resultFAvgRating);
                // safeUnbox turns a null Integer into 0, so a missing value counts as not tipped
                // or not rated and shows that button.
                int tipGiven = ViewDataBinding.safeUnbox(resultIsTipGiven);
                int rated = ViewDataBinding.safeUnbox(resultIsRated);
                String firstNameWithSpace = resultVFirstName + " ";

                if (ratingEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }

                if (resultEStatus != null) {
                    // Exact, case-sensitive match; a null status counts as not completed.
                    statusCompleted = resultEStatus.equals("Completed");
                } else {
                    statusCompleted = false;
                }
                if (statusCompleted) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                }

                if (resultTiIsOnDemand != null) {
                    // Only the text "1" marks an on-demand order. It selects the date-range path
                    // (0x8000000) over the single order date (0x4000000).
                    onDemand = resultTiIsOnDemand.equals("1");
                } else {
                    onDemand = false;
                }
                if (onDemand) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }

                boolean tipNotGiven = tipGiven == 0;
                boolean notRated = rated == 0;
                fullName = firstNameWithSpace + resultVLastName;
                // mboundView21 shows only for completed orders. Tip and rate show when their value
                // is 0: for example, isTipGiven 1 and isRated 0 give tip GONE and rate VISIBLE.
                completedVisibility = statusCompleted ? View.VISIBLE : View.GONE;
                dirtyFlags |= tipNotGiven ? 0x800L : 0x400L;
                dirtyFlags |= notRated ? 0x200L : 0x100L;
                tipVisibility = tipNotGiven ? View.VISIBLE : View.GONE;
                rateVisibility = notRated ? View.VISIBLE : View.GONE;
            } else {
                fullName = null;
                resultEStatus = null;
                resultProduct = null;
                resultFAvgRating = null;
                resultTxProfilePic = null;
                onDemand = false;
                completedVisibility = 0;
                statusCompleted = false;
                tipVisibility = 0;
                ratingEmpty = false;
                rateVisibility = 0;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                // A null Result or null flag unboxes to false, which keeps the return list GONE
                // and shows collaps_arrow.
                boolean resultReturnBottleOpen = ViewDataBinding.safeUnbox(result != null ? result.getReturnBottleOpen() : null);
                if (resultReturnBottleOpen) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                }
                returnBottleVisibility = resultReturnBottleOpen ? View.VISIBLE : View.GONE;
                // The arrow is loaded for mboundView19, the view that carries it as its end
                // drawable and whose click (case 3) toggles this flag.
                returnBottleArrow = ViewDataBinding.getDrawableFromResource(this.mboundView19,
                        resultReturnBottleOpen ? R.drawable.expand_arrow : R.drawable.collaps_arrow);
            } else {
                returnBottleArrow = null;
                returnBottleVisibility = 0;
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                // Same rule for the bottle list: mboundView17 carries the arrow, and its click
                // (case 2) toggles bottleOpen.
                boolean resultBottleOpen = ViewDataBinding.safeUnbox(result != null ? result.getBottleOpen() : null);
                if (resultBottleOpen) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                }
                bottleVisibility = resultBottleOpen ? View.VISIBLE : View.GONE;
                bottleArrow = ViewDataBinding.getDrawableFromResource(this.mboundView17,
                        resultBottleOpen ? R.drawable.expand_arrow : R.drawable.collaps_arrow);
            } else {
                bottleArrow = null;
                bottleVisibility = 0;
            }
        } else {
            // Reached when only the listener bit is set. No later block uses these placeholders,
            // since each write is guarded by a mask inside 0x3b or by a bit set only inside this
            // block.
            resultTxProfilePic = null;
            bottleArrow = null;
            fullName = null;
            resultEStatus = null;
            resultProduct = null;
            resultNotification = null;
            returnBottleArrow = null;
            resultFAvgRating = null;
            returnBottleVisibility = 0;
            onDemand = false;
            completedVisibility = 0;
            statusCompleted = false;
            tipVisibility = 0;
            bottleVisibility = 0;
            rateVisibility = 0;
            ratingEmpty = false;
        }

        // rating is only parsed when it is not empty
        String formattedRating = (dirtyFlags & 0x4000L) != 0
                ? AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(resultFAvgRating))) : null;

        boolean statusCancelled;
        // 0x400000 is set only when the status is not "Completed", so "Cancelled" is tested just
        // then; for completed orders this stays false until the 0x22 block below folds Completed
        // in.
        if ((dirtyFlags & 0x400000L) != 0 && resultEStatus != null) {
            statusCancelled = resultEStatus.equals("Cancelled");
        } else {
            statusCancelled = false;
        }

        String onDemandDates;
        // For an on-demand order, both dates are reformatted from the yyyy-MM-dd pattern to the
        // EEE, MMM dd, yyyy pattern and joined as start + " - " + end.
        if ((dirtyFlags & 0x8000000L) != 0) {
            String dtOrderEndDate;
            String dtOrderStartDate;
            if (result != null) {
                dtOrderStartDate = result.getDtOrderStartDate();
                dtOrderEndDate = result.getDtOrderEndDate();
            } else {
                dtOrderEndDate = null;
                dtOrderStartDate = null;
            }
            String startDate = AppUtils.convertDateFormat(dtOrderStartDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
            String endDate = AppUtils.convertDateFormat(dtOrderEndDate, "yyyy-MM-dd", "EEE, MMM dd, yyyy");
            onDemandDates = (startDate + " - ") + endDate;
        } else {
            onDemandDates = null;
        }

        // The single order date is converted only for orders that are not on demand; either date
        // text reaches orderDateText through the 0x22 block.
        String dtOrderDate = (dirtyFlags & 0x4000000L) != 0
                ? AppUtils.convertDateFormat(result != null ? result.getDtOrderDate() : null, "yyyy-MM-dd",
                "EEE, MMM dd, yyyy") : null;

        int ratingSectionVisibility;
        String ratingText;
        // An empty rating shows formatDecimal(0); otherwise the parsed value is shown, for example
        // "4.5" parses to 4.5 before formatting, so a non-empty rating must be text that
        // Double.parseDouble accepts.
        if ((dirtyFlags & 0x22L) != 0) {
            ratingText = ratingEmpty ? AppUtils.formatDecimal(Integer.valueOf(0)) : formattedRating;
            // the rating section is hidden for completed and cancelled orders
            if (statusCompleted) {
                statusCancelled = true;
            }
            // On-demand orders replace the single date with the range, so orderDateText shows
            // "start - end".
            if (onDemand) {
                dtOrderDate = onDemandDates;
            }
            // After this step, the rating section is GONE for "Completed" or "Cancelled" and
            // VISIBLE for any other status, null included.
            dirtyFlags |= statusCancelled ? 0x200000L : 0x100000L;
            ratingSectionVisibility = statusCancelled ? View.GONE : View.VISIBLE;
        } else {
            ratingText = null;
            dtOrderDate = null;
            ratingSectionVisibility = 0;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // The profile picture loads into driverPhoto with icon_placeholder as its fallback
            // drawable, taken from the root view's context at bind time.
            ViewUtils.loadImage(this.driverPhoto, resultTxProfilePic,
                    ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder), true);
            BindingAdapters.setSelectedByStatus(this.acceptedImage, "accepted", resultEStatus);
            BindingAdapters.setSelectedByStatus(this.thirdImage, "dispatched", resultEStatus);
            BindingAdapters.setSelectedByStatus(this.deliveredImage, "delivered", resultEStatus);
            // Both lists receive the same product list; only the final argument, false for
            // bottleList and true for returnBottleList, tells them apart.
            BindingAdapters.addOrderDetails(this.bottleList, resultProduct, false);
            BindingAdapters.addOrderDetails(this.returnBottleList, resultProduct, true);
            BindingAdapters.setSelectedByStatus(this.mboundView11, "delivered", resultEStatus);
            BindingAdapters.setSelectedByStatus(this.mboundView12, "delivered", resultEStatus);
            this.mboundView21.setVisibility(completedVisibility);
            this.mboundView22.setVisibility(tipVisibility);
            this.mboundView23.setVisibility(rateVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, fullName);
            TextViewBindingAdapter.setText(this.mboundView4, ratingText);
            this.ratingSection.setVisibility(ratingSectionVisibility);
            BindingAdapters.setSelectedByStatus(this.mboundView8, "dispatched", resultEStatus);
            BindingAdapters.setSelectedByStatus(this.mboundView9, "dispatched", resultEStatus);
            TextViewBindingAdapter.setText(this.orderDateText, dtOrderDate);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Visibility and arrow are always set from the same flag, so expand_arrow shows
            // exactly when the list is visible.
            this.bottleList.setVisibility(bottleVisibility);
            TextViewBindingAdapter.setDrawableEnd(this.mboundView17, bottleArrow);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.returnBottleList.setVisibility(returnBottleVisibility);
            TextViewBindingAdapter.setDrawableEnd(this.mboundView19, returnBottleArrow);
        }
        // The click listeners never change, so they are attached only on invalidate-all:
        // mboundView1 opens the driver profile, mboundView17 and mboundView19 toggle the two
        // lists, mboundView22 tips and mboundView23 rates.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView17.setOnClickListener(mCallback3);
            this.mboundView19.setOnClickListener(mCallback4);
            this.mboundView22.setOnClickListener(mCallback2);
            this.mboundView23.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Each step's time text is looked up in the current notification list by its message
            // text; the list is null when no Result is set.
            BindingAdapters.setNotificationTime(this.mboundView14, resultNotification, "order accepted");
            BindingAdapters.setNotificationTime(this.mboundView15, resultNotification, "order dispatched");
            BindingAdapters.setNotificationTime(this.mboundView16, resultNotification, "order delivered");
        }
    }

    // callback impls
    @Override
    public final void onItemAction(int id, View view) {
        // Values are read from the fields at click time, so a listener or Result set after binding
        // is used without a rebind; a null listener makes cases 1, 4 and 5 do nothing.
        switch (id) {
            case 1: {
                BulkOrderStatusActivity.BulkOrderActions listener = mListener;
                Result result = mResult;
                if (listener != null) {
                    listener.openDriverProfile(view, result);
                }
                break;
            }
            case 2: {
                Result result = mResult;
                if (result != null) {
                    // Flips the flag on the Result itself. The views change only through
                    // observation: when the Result reports field 9, onChangeResult marks 0x8.
                    result.setBottleOpen(!result.getBottleOpen());
                }
                break;
            }
            case 3: {
                Result result = mResult;
                if (result != null) {
                    // Same toggle for the return list; a reported field 83 marks 0x10, which
                    // redoes returnBottleList and its arrow.
                    result.setReturnBottleOpen(!result.getReturnBottleOpen());
                }
                break;
            }
            case 4: {
                BulkOrderStatusActivity.BulkOrderActions listener = mListener;
                Result result = mResult;
                if (listener != null) {
                    listener.openTipDriver(view, result);
                }
                break;
            }
            case 5: {
                BulkOrderStatusActivity.BulkOrderActions listener = mListener;
                Result result = mResult;
                if (listener != null) {
                    listener.openRateDriver(view, result);
                }
                break;
            }
        }
    }
}
