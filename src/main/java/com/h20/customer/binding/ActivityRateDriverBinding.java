/*
 * Binds the driver-rating screen by mapping the inflated layout into view fields, keeping an
 * included header binding, and pushing a state object, a listener and four strings into the views.
 * Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches, so setters may run in any order and take effect together. Bit 0x80, set by
 * invalidateAll, is in every mask and forces a full pass. The header binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.order.RateDriverActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;

@SuppressWarnings("unchecked")
public class ActivityRateDriverBinding extends RateDriverBinding {

    /**
     * Ten slots for mapBindings: slot 0 (the root) includes the header layout, whose binding lands
     * in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get slots 7 to 9, so the constructor can
     * pass them to the base class.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {6}, new int[] {R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rattingBar, 7);
        sViewsWithIds.put(R.id.etComment, 8);
        sViewsWithIds.put(R.id.tvRemain, 9);
    }
    // views
    private final CustomTextView actionView;
    private final LinearLayout rootLayout;
    // click listeners
    private SubmitClickListener mSubmitListener;
    private CancelClickListener mCancelListener;
    // status bit map fields
    private long mDirtyFlags = -1L;

    public ActivityRateDriverBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns the views and included bindings by
        // slot; the private constructor casts them to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRateDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 watches the state object and field 1 the header binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CustomTextView) bindings[4]
            , (CustomEditText) bindings[8]
            , (ToolbarBinding) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (RatingBar) bindings[7]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.driverImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView = (CustomTextView) bindings[5];
        this.actionView.setTag(null);
        this.nameText.setTag(null);
        this.orderIdText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included header still has unapplied changes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x80 alone already selects every step in
                // executeBindings.
                mDirtyFlags = 128L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int actionId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ProductState) object, actionId);
            case 1 :
                return onHeaderChanged((ToolbarBinding) object, actionId);
        }
        return false;
    }
    private boolean onViewModelChanged(ProductState ViewModel, int actionId) {
        // Only action id 0 marks the state dirty (bit 0x1); any other id returns false and
        // schedules nothing.
        if (actionId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(ToolbarBinding Header, int actionId) {
        if (actionId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHandler(ProductState Handler) {
        // Registering under field 0 routes later change notices from this object through
        // onFieldChange, and replaces any object registered there before.
        updateRegistration(0, Handler);
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(RateDriverActivity.RateDriverListener Callbacks) {
        // Callbacks are not observed; this setter's bit 0x4 alone rebinds both click listeners and
        // the header's click handler.
        this.callbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setDriverName(String DriverName) {
        // Bit 0x10 belongs to mask 0xd0, which rebuilds the text of nameText.
        this.vehicle = DriverName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOrderId(String OrderId) {
        // Bit 0x40 also belongs to mask 0xd0 for nameText.
        this.comment = OrderId;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setVehicle(String Vehicle) {
        // Bit 0x8 drives only the image load on driverImage (mask 0x88).
        this.orderId = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setComment(String Comment) {
        // Bit 0x20 drives only the amount text in orderIdText (mask 0xa0).
        this.driverName = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps numeric variable ids to the typed setters and returns false for any other id; a
        // value of the wrong type fails at the cast.
        switch(variableId) {
            case 38 :
                setHandler((ProductState) variable);
                break;
            case 36 :
                setCallbacks((RateDriverActivity.RateDriverListener) variable);
                break;
            case 70 :
                setVehicle((String) variable);
                break;
            case 30 :
                setDriverName((String) variable);
                break;
            case 75 :
                setComment((String) variable);
                break;
            case 54 :
                setOrderId((String) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock; a setter that runs during the pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a setter on another thread cannot change them partway
        // through the pass.
        ProductState handler = this.handler;
        RateDriverActivity.RateDriverListener callbacks = this.callbacks;
        String orderId = this.orderId;
        String vehicle = this.vehicle;
        String driverName = this.driverName;
        String comment = this.comment;
        String vehicleAndCommentJavaLangStringImplVehicle = null;
        String formatAmount = null;
        String amount = null;
        SubmitClickListener androidViewViewOnClickCallbacksOnTipClickedHandlerAndroidViewView = null;
        boolean callbacksIsEmpty = false;
        CancelClickListener androidViewViewOnClickCallbacksOnSubmitClickedHandlerAndroidViewView = null;

        // Mask 0x84 is callbacks (0x4) or a full invalidate (0x80). With null callbacks both
        // listener locals stay null, so submitButton and actionView lose their click listeners
        // below.
        if ((dirtyFlags & 0x84L) != 0) {
            if (callbacks != null) {
                    // read callbacks::onTipClicked
                    if (mSubmitListener == null) {
                        mSubmitListener = new SubmitClickListener();
                    }
                    androidViewViewOnClickCallbacksOnTipClickedHandlerAndroidViewView = mSubmitListener.bind(callbacks);
                    // read callbacks::onSubmitClicked
                    if (mCancelListener == null) {
                        mCancelListener = new CancelClickListener();
                    }
                    androidViewViewOnClickCallbacksOnSubmitClickedHandlerAndroidViewView = mCancelListener.bind(callbacks);
            }
        }
        // Branch bits 0x200 (empty text) and 0x100 (non-empty) decide whether the parse step below
        // runs.
        if ((dirtyFlags & 0xa0L) != 0) {
                    callbacksIsEmpty = TextUtils.isEmpty(driverName);
                if((dirtyFlags & 0xa0L) != 0) {
                    if(callbacksIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // For example "Sedan" and "X1" give "Sedan X1"; a null field appears as the text
            // "null" through Java string concatenation.
            vehicleAndCommentJavaLangStringImplVehicle = vehicle + " " + comment;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only for non-empty text, which must parse as a double or a
            // NumberFormatException leaves the pass; "12.5" gives formatDecimal(12.5).
            formatAmount = AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(driverName)));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Null or empty text shows formatDecimal(0) instead of being parsed.
            amount = ((callbacksIsEmpty) ? AppUtils.formatDecimal(Integer.valueOf(0)) : formatAmount);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.submitButton.setOnClickListener(androidViewViewOnClickCallbacksOnTipClickedHandlerAndroidViewView);
            // The header receives the same callbacks object as its click handler.
            this.headerBinding.setClickHandler(callbacks);
            this.actionView.setOnClickListener(androidViewViewOnClickCallbacksOnSubmitClickedHandlerAndroidViewView);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The state object reaches the header's view model on bit 0x1 or a full invalidate.
            this.headerBinding.setViewModel(handler);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ViewUtils.loadImage(this.driverImage, orderId, ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder), true);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, vehicleAndCommentJavaLangStringImplVehicle);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.orderIdText, amount);
        }
        // Runs the header's pending bindings after its setters above, so the header shows the new
        // values in this same pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private RateDriverActivity.RateDriverListener mPresenter;
        /**
         * Returns null for a null target, so the view is left with no listener instead of one with
         * nothing to call.
         */
        public SubmitClickListener bind(RateDriverActivity.RateDriverListener value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to submitButton; forwards the clicked view to onTipClicked.
            this.mPresenter.onTipClicked(arg0);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private RateDriverActivity.RateDriverListener mPresenter;
        /**
         * Same rule as SubmitClickListener.bind: a null target yields no listener.
         */
        public CancelClickListener bind(RateDriverActivity.RateDriverListener value) {
            this.mPresenter = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to actionView; forwards the clicked view to onSubmitClicked.
            this.mPresenter.onSubmitClicked(arg0);
        }
    }
}
