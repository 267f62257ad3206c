/*
 * Binds one notification to a row with two text views. The first shows the notification's
 * created-at value formatted as a clock time. The second is filled by a custom adapter from the
 * whole notification. setNotification and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, and it updates both views when either
 * bit is set.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.orderData.Notification;
import com.h20.customer.utils.BindingAdapters;
import com.h20.customer.utils.AppUtils;

public class NotificationItemBindingImpl extends NotificationBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x2, the
     * full-refresh bit, while 0x1 marks a new notification.
     */
    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped. No includes or id-only views are declared, so both static
        // tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill both views even if no notification is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the generated id of the notification variable. Any other id returns false to
        // signal that it was not handled.
        if (16 == variableId) {
            setNotification((com.h20.customer.model.orderData.Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotification(@Nullable com.h20.customer.model.orderData.Notification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter called during binding
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notification notification = mNotification;
        long notificationDirty = dirtyFlags & 0x3L;
        String createdAtTime = null;

        if (notificationDirty != 0L) {
            if (notification != null) {
                createdAtTime = notification.getICreatedAt();
            }
            // The created-at value should parse as a long. Anything else, null included, leaves
            // the time blank.
            try {
                // For example, a created-at of "3600" parses to 3600 and is formatted with the
                // "hh:mm a" pattern.
                createdAtTime = AppUtils.formatUnixTime(Long.valueOf(Long.parseLong(createdAtTime)), "hh:mm a");
            } catch (NumberFormatException e) {
                createdAtTime = null;
            }
        }
        if (notificationDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, createdAtTime);
            BindingAdapters.setNotificationText(this.mboundView2, notification);
        }
    }
}
