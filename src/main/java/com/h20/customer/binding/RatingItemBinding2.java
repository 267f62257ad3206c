/*
 * Binds one rating entry into a row holding an avatar and four text views: name with an
 * address-type icon, time, rating value and comment. Setting a rating or invalidating raises a bit
 * in the pending-change mask and requests a rebind. executeBindings then snapshots and clears that
 * mask, derives display values from the rating's getters, and writes them to the views only when
 * the rating bit or the full-invalidate bit was set. setSelectable is accepted through setVariable
 * but changes nothing.
 */
package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userRateData.Rating;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

public class RatingItemBinding2 extends RatingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There is no id lookup table and there are no included layouts, so mapBindings relies on the
     * layout's binding tags for all six views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout container;
    private final AppCompatImageView avatar;
    private final CustomTextView nameView;
    private final CustomTextView timeView;
    private final CustomTextView ratingView;
    private final CustomTextView commentView;

    /**
     * Pending-change mask: 0x2 marks a new rating and 0x4 marks a full invalidate. It starts at
     * -1, and the constructor's invalidateAll call overwrites it with 4.
     */
    private long delta;
    public RatingItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns six views indexed 0 to 5, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.delta = -1L;
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker once the view is held in a field.
        this.container.setTag(null);
        this.avatar = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.avatar.setTag(null);
        this.nameView = (com.h20.customer.custom.CustomTextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView = (com.h20.customer.custom.CustomTextView) bindings[3];
        this.timeView.setTag(null);
        this.ratingView = (com.h20.customer.custom.CustomTextView) bindings[4];
        this.ratingView.setTag(null);
        this.commentView = (com.h20.customer.custom.CustomTextView) bindings[5];
        this.commentView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 4 falls inside the mask 6 that
            // executeBindings tests, so every view is rewritten on the next pass.
            this.delta = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.delta != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 16 and 41 are accepted; any other id returns false, telling the caller that the
        // variable was not taken.
        if (16 == variableId) {
            setRating((com.h20.customer.model.userRateData.Rating) variable);
        }
        else if (41 == variableId) {
            setSelectable((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so there is nothing here
        // to react to.
        return false;
    }
    public void setRating(Rating Rating) {
        this.rating = Rating;
        synchronized(this) {
            this.delta |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass marks a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.delta;
            this.delta = 0L;
        }
        Rating rating = this.rating;
        // Mask 6 covers the rating bit and the invalidate bit; when neither is set, nothing below
        // touches the views.
        long ratingFlags = dirtyFlags & 6L;
        String ratingVRating;
        boolean ratingVRatingIsEmpty;
        int commentVisibility;
        String fullName;
        Drawable addressTypeIcon;
        String formattedTime;
        String ratingVComment;
        String ratingTxProfilePic;
        if (ratingFlags != 0L) {
            String ratingVLastName;
            String ratingTime;
            String ratingTiAddressType;
            String ratingVFirstName;
            // A null rating leaves every extracted value null. The time stays empty, the comment
            // is hidden, the rating shows a formatted zero and the home icon is used.
            if (rating != null) {
                ratingVRating = rating.getVRating();
                ratingVLastName = rating.getVLastName();
                ratingTime = rating.getTime();
                ratingVComment = rating.getVComment();
                ratingTxProfilePic = rating.getTxProfilePic();
                ratingVFirstName = rating.getVFirstName();
                ratingTiAddressType = rating.getTiAddressType();
            } else {
                ratingTiAddressType = null;
                ratingVFirstName = null;
                ratingVRating = null;
                ratingVLastName = null;
                ratingTime = null;
                ratingVComment = null;
                ratingTxProfilePic = null;
            }
            ratingVRatingIsEmpty = TextUtils.isEmpty(ratingVRating);
            // ratingTime is a decimal count of seconds; anything else, null included, leaves the
            // time empty.
            long timeSeconds;
            boolean hasTime;
            try {
                timeSeconds = Long.parseLong(ratingTime);
                hasTime = true;
            } catch (NumberFormatException e) {
                timeSeconds = 0L;
                hasTime = false;
            }
            boolean commentIsEmpty = TextUtils.isEmpty(ratingVComment);
            String firstNamePrefix = ratingVFirstName + " ";
            if (ratingFlags != 0L) {
                // 0x80 records a non-empty rating and gates the numeric parse further down; 0x100
                // records an empty one.
                if (ratingVRatingIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= commentIsEmpty ? 64L : 32L;
            }
            boolean isBusinessAddress;
            if (ratingTiAddressType != null) {
                // Only the exact text "0" selects the business icon; null or any other value
                // selects the home icon.
                isBusinessAddress = ratingTiAddressType.equals("0");
            } else {
                isBusinessAddress = false;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= isBusinessAddress ? 16L : 8L;
            }
            // Converts seconds to milliseconds, so 90 becomes 90000. The value stays 0 when the
            // text did not parse, and formattedTime is then null anyway.
            long timeMillis = 1000L * timeSeconds;
            // 8 and 0 are View.GONE and View.VISIBLE, so the comment view disappears when the
            // comment is null or empty.
            commentVisibility = commentIsEmpty ? 8 : 0;
            fullName = firstNamePrefix + ratingVLastName;
            CustomTextView iconView;
            int iconRes;
            if (isBusinessAddress) {
                iconView = this.nameView;
                iconRes = R.drawable.ic_business_small;
            } else {
                iconView = this.nameView;
                iconRes = R.drawable.ic_home_small;
            }
            // The icon drawable is resolved through nameView's context and later set as that
            // view's end drawable.
            addressTypeIcon = ViewDataBinding.getDrawableFromResource(iconView, iconRes);
            // Formats with a weekday-month-day-year pattern plus a 12-hour time pattern; a time
            // that did not parse leaves the time view empty.
            formattedTime = hasTime ? AppUtils.formatTimestamp(timeMillis, "EEE, MMM dd, yyyy", "hh:mm a") : null;
        } else {
            addressTypeIcon = null;
            fullName = null;
            formattedTime = null;
            ratingVComment = null;
            ratingTxProfilePic = null;
            commentVisibility = 0;
            ratingVRating = null;
            ratingVRatingIsEmpty = false;
        }
        // A non-empty rating text is parsed as a double before formatting, so "4.5" is passed on
        // as 4.5.
        String ratingText = (0x80L & dirtyFlags) != 0L ? AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(ratingVRating)))
                : null;
        long ratingUpdateFlags = dirtyFlags & 6L;
        if (ratingUpdateFlags != 0L) {
            // An empty or missing rating is shown as a formatted 0 instead of leaving the view
            // blank.
            if (ratingVRatingIsEmpty) {
                ratingText = AppUtils.formatDecimal(Integer.valueOf(0));
            }
        } else {
            ratingText = null;
        }
        if (ratingUpdateFlags != 0L) {
            // All five view updates happen together, and only on passes where mask 6 was dirty.
            // The avatar loads from the profile picture value with a placeholder drawable.
            ViewUtils.loadImage(this.avatar, ratingTxProfilePic, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder), true);
            TextViewBindingAdapter.setText(this.nameView, fullName);
            TextViewBindingAdapter.setDrawableEnd(this.nameView, addressTypeIcon);
            TextViewBindingAdapter.setText(this.timeView, formattedTime);
            TextViewBindingAdapter.setText(this.ratingView, ratingText);
            TextViewBindingAdapter.setText(this.commentView, ratingVComment);
            this.commentView.setVisibility(commentVisibility);
        }
    }
    /**
     * Receives the value routed from setVariable id 41 and ignores it; nothing in executeBindings
     * depends on it.
     */
    public void setSelectable(boolean selectable) {

    }
    /* flag mapping
        flag 1 (0x2L): rating
        flag 2 (0x4L): null
    flag mapping end*/
}
