/*
 * Binds one report-reason row: the reason text, a check icon chosen by the reason's selected
 * state, and a click listener on the whole row. Setters set bit 0x1 (handler), 0x2 (position) and
 * 0x4 (reason), and invalidateAll sets 0x8. Only the reason bit and the invalidate bit affect
 * views (mask 0xc); the handler and position are read by onItemAction when the row is clicked,
 * which passes the stored position to onReasonSelected. Nothing is registered for observation, so
 * a change inside a reason object appears only after setReason or invalidateAll runs again.
 */
package com.h20.customer.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.reasonData.Result;
import com.h20.customer.order.ReportOrderActivity;

@SuppressWarnings("unchecked")
public class ReportReasonItemBinding extends ReportOrderBinding2 implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // click listeners
    private final View.OnClickListener mClickListener;
    // views
    private final LinearLayout rootLayout;
    private final CustomTextView reasonText;
    private final ImageView checkIcon;
    // status bit map fields
    private long mDirtyFlags = -1L;

    public ReportReasonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReportReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonText = (CustomTextView) bindings[1];
        this.reasonText.setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // A single listener serves the row; onItemAction does not look at the id.
        mClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
                // 0x8 is in every mask, so it selects a full pass, including the click-listener
                // setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int actionId) {
        // No fields are registered, so no change notice can mark this binding dirty.
        return false;
    }

    public void setReason(Result Reason) {
        this.reason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setHandler(ReportOrderActivity.ReportOrderListener Handler) {
        // Bit 0x1 appears in no mask; the handler is read at click time instead.
        this.callbacks = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Bit 0x2 also appears in no mask; the index is read at click time, so a row reports the
        // last position set.
        this.selectedIndex = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 16 :
                setReason((Result) variable);
                break;
            case 36 :
                setHandler((ReportOrderActivity.ReportOrderListener) variable);
                break;
            case 71 :
                // Unboxing means a null value for id 71 throws NullPointerException.
                setPosition(((Integer) variable).intValue());
                break;
            default :
                return false;
        }
        return true;
    }

    @Override
    public final void onItemAction(int idx, View v) {
        // localize variables for thread safety
        ReportOrderActivity.ReportOrderListener callbacks = this.callbacks;
        // With no handler set, a click is dropped.
        int selectedIndex = this.selectedIndex;
        boolean callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {
            callbacks.onReasonSelected(v, selectedIndex);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Result reason = this.reason;
        String reasonTxReason = null;
        boolean reasonIsSelected = false;
        Drawable checkIconDrawable = null;

        // Mask 0xc is the reason bit (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                if(reason != null) {
                    // read reason.txReason
                    reasonTxReason = reason.getTxReason();
                    // read reason.isSelected()
                    reasonIsSelected = reason.isSelected();
                }
                if (reasonIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // A selected reason shows ic_selected; an unselected reason or a null reason shows
                // ic_unselected.
                checkIconDrawable = (reasonIsSelected) ? ViewDataBinding.getDrawableFromResource(this.checkIcon, R.drawable.ic_selected) : ViewDataBinding.getDrawableFromResource(this.checkIcon, R.drawable.ic_unselected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            this.rootLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null reason leaves the text null and the icon unselected.
            TextViewBindingAdapter.setText(this.reasonText, reasonTxReason);
            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconDrawable);
        }
    }
}
