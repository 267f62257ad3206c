/*
 * Binds one notification Result to a row of three text views and routes clicks on the row to a
 * NotificationActivity.NotificationListener. The two setters only set dirty bits and request a
 * rebind. executeBindings then derives an order-id label and a font weight from the notification's
 * type and read status. No observable is registered, so only setter calls cause updates.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.home.NotificationActivity;
import com.h20.customer.model.notificationData.Result;

/**
 * Implements ViewClickCallback so that the ViewClickListener built in the constructor can call
 * back into onItemAction.
 */
public class NotificationItemBinding2 extends NotificationItemBinding implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final CustomTextView titleView;
    private final CustomTextView orderIdView;
    private final CustomTextView timeView;
    private final View.OnClickListener clickListener;
    // Bit mask of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root layout and the three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 means no observable field slots, which is why onFieldChange below never reports a
        // change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        this.orderIdView = (CustomTextView) bindings[2];
        this.orderIdView.setTag(null);
        this.timeView = (CustomTextView) bindings[3];
        this.timeView.setTag(null);
        setRootTag(root);
        // Callback id 1 routes root clicks to onItemAction.
        this.clickListener = new ViewClickListener(this, 1);
        // Bit 4 selects the one-time root click setup and, as part of mask 6, the text group as
        // well.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 36 and 16 are accepted; any other id returns false.
        if (36 == variableId) {
            setClickListener((NotificationActivity.NotificationListener) variable);
        } else {
            if (16 != variableId) {
                return false;
            }
            setNotification((Result) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public void setClickListener(NotificationActivity.NotificationListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 1 is not in any mask that executeBindings tests, so a new listener redraws
            // nothing. onItemAction reads mClickListener when a click happens, so the new listener
            // still takes effect right away.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setNotification(Result notification) {
        this.mNotification = notification;
        synchronized (this) {
            // Bit 2 lies in mask 6, so a new notification redraws all three text views.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onItemAction(int callbackId, View item) {
        // The fields are read at click time, so a click always uses the latest values. Without a
        // listener the click is ignored, and the notification may be passed on as null.
        NotificationActivity.NotificationListener listener = mClickListener;
        Result notification = mNotification;
        boolean listenerNotNull = (listener) != (null);

        if (listenerNotNull) {
            listener.onItemClicked(item, notification);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String notificationTime = null;
        String fontStyle = null;
        Result notification = mNotification;
        String notificationVOrderNumber = null;
        String notificationEReadStatus = null;
        String orderIdText = null;
        boolean isRead = false;
        String notificationEType = null;
        boolean isAdminNotification = false;
        String orderIdLabel = null;

        // For example, a read status of "Read" and a type of "Order" give isRead true, so the
        // weight is "Medium", and bit 32 gets set for the order label. A null or differently cased
        // status counts as unread and gives "Bold".
        if ((dirtyFlags & 6) != 0) {

            if (notification != null) {
                notificationTime = notification.getTime();
                notificationEReadStatus = notification.getEReadStatus();
                notificationEType = notification.getEType();
            }

            if (notificationEReadStatus != null) {
                isRead = notificationEReadStatus.equals("Read");
            }
            if ((dirtyFlags & 6) != 0) {
                if (isRead) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            if (notificationEType != null) {
                isAdminNotification = notificationEType.equals("Admin_notification");
            }
            if ((dirtyFlags & 6) != 0) {
                if (isAdminNotification) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (isRead) {
                fontStyle = "Medium";
            } else {
                fontStyle = "Bold";
            }
        }

        // Bit 32 is set above only for non-admin notifications, so the order number is read just
        // when the label will show it.
        if ((dirtyFlags & 32) != 0) {

            if (notification != null) {
                notificationVOrderNumber = notification.getVOrderNumber();
            }

            orderIdText = "Order ID (" + notificationVOrderNumber + ")";
        }

        if ((dirtyFlags & 6) != 0) {
            // Admin notifications carry no order number
            if (isAdminNotification) {
                orderIdLabel = "";
            } else {
                orderIdLabel = orderIdText;
            }
        }

        // Bit 4 comes only from invalidateAll, so the root click listener is installed once.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 6) != 0) {
            // The title text comes from a helper that receives the whole notification, and it
            // shares the derived font weight with the order label.
            com.h20.customer.utils.BindingAdapters.setNotificationMessage(this.titleView, notification);
            com.h20.customer.utils.ViewUtils.setFontWeight(this.titleView, fontStyle);
            TextViewBindingAdapter.setText(this.orderIdView, orderIdLabel);
            com.h20.customer.utils.ViewUtils.setFontWeight(this.orderIdView, fontStyle);
            TextViewBindingAdapter.setText(this.timeView, notificationTime);
        }
    }

}
