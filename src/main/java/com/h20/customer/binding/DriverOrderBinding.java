/*
 * Binds one driver entry of an order-detail screen. It fills the driver's name, rating, photo and
 * tip views from a Driverinfo, and shows or hides the tip layout and photoView from the order's
 * status string. Each setter stores its value in the base class, sets one dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits and recomputes only the views whose
 * inputs changed. Three ViewClickListener instances send taps back to onItemAction, which forwards
 * them to the presenter's rateDriver, tipDriver or callDriver.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.model.orderData.Driverinfo;
import com.h20.customer.model.orderData.Result;
import com.h20.customer.order.OrderDetailActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;

public class DriverOrderBinding extends DriverInfoBinding2 implements ViewClickListener.ViewClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout driverLayout;
    private final CustomTextView nameView;
    private final CustomTextView ratingView;
    private final LinearLayout tipLayout;
    private final CustomTextView tipView;
    private final CustomTextView statusView;
    private final View.OnClickListener callClickListener;
    private final View.OnClickListener tipClickListener;
    private final View.OnClickListener routeClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16. Setters
     * OR in 1 (order), 2 (driver), 4 (position) and 8 (callback), and the field is only touched
     * inside synchronized blocks.
     */
    private long mDirtyFlags = -1L;

    public DriverOrderBinding(DataBindingComponent component, View root) {
        // mapBindings collects the eight tagged views of the root into indices 0 to 7; there are
        // no included layouts and no id-only views.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private DriverOrderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The ImageViews at indices 4 and 1 go to the base class, which holds photoView and
        // actionView; the other views stay private here.
        super(component, root, 0, (ImageView) bindings[4], (ImageView) bindings[1]);
        this.photoView.setTag(null);
        this.actionView.setTag(null);
        this.driverLayout = (LinearLayout) bindings[0];
        this.driverLayout.setTag(null);
        this.nameView = (CustomTextView) bindings[2];
        this.nameView.setTag(null);
        this.ratingView = (CustomTextView) bindings[3];
        this.ratingView.setTag(null);
        this.tipLayout = (LinearLayout) bindings[5];
        this.tipLayout.setTag(null);
        this.tipView = (CustomTextView) bindings[6];
        this.tipView.setTag(null);
        this.statusView = (CustomTextView) bindings[7];
        this.statusView.setTag(null);
        setRootTag(root);
        // The ids 3, 2 and 1 are the sourceId values onItemAction switches on: 3 leads to
        // rateDriver, 2 to tipDriver and 1 to callDriver.
        this.callClickListener = new ViewClickListener(this, 3);
        this.tipClickListener = new ViewClickListener(this, 2);
        this.routeClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Result result = this.order;
        Driverinfo driver = this.driver;
        // flag 1 = order changed, 2 = driver changed, 16 = full rebind; higher bits mark evaluated branches
        String orderStatus = null;
        boolean isCompleted = false;
        boolean isOnRoute = false;

        // Status work runs only when the order changed or on a full rebind. A null order leaves
        // orderStatus null, so every status test below stays false.
        if ((dirtyFlags & 17) != 0) {
            if (result != null) {
                orderStatus = result.getEStatus();
            }
            if (orderStatus != null) {
                isCompleted = orderStatus.equals("Completed");
                isOnRoute = orderStatus.equals("On Route");
            }

            // Branch bits record which side of each test was taken, so later steps evaluate only
            // what that side needs: 32 (not Completed) enables the Partially Completed check, and
            // 8192 (not On Route) enables the Arrived check.
            if ((dirtyFlags & 17) != 0) {
                if (isCompleted) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }

            if ((dirtyFlags & 17) != 0) {
                if (isOnRoute) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
        }
        String driverTxProfilePic = null;
        String driverVFirstName = null;
        String driverRating = null;
        String driverVLastName = null;
        int driverIsTipGiven = 0;
        boolean IsRatingEmpty = false;
        int tipVisibility = 0;
        String txtname = null;
        String formattedRating = null;
        // Driver work runs when the driver changed or on a full rebind. With a null driver the
        // rating is empty, isTipGiven is 0 so the tip view shows, and string concatenation yields
        // the name "null null".
        if ((dirtyFlags & 18) != 0) {
            if (driver != null) {
                driverRating = driver.getRating();
                driverIsTipGiven = driver.getIsTipGiven();
                driverVFirstName = driver.getVFirstName();
                driverTxProfilePic = driver.getTxProfilePic();
                driverVLastName = driver.getVLastName();
            }

            IsRatingEmpty = TextUtils.isEmpty(driverRating);
            boolean isTipPending = (driverIsTipGiven == 0);
            String txtname2 = driverVFirstName + " ";
            if ((dirtyFlags & 18) != 0) {
                if (IsRatingEmpty) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }

            if ((dirtyFlags & 18) != 0) {
                if (isTipPending) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }

            // An isTipGiven of 0 gives VISIBLE (0) for the tip view; any other value gives GONE
            // (8).
            tipVisibility = isTipPending ? 0 : 8;
            txtname = txtname2 + driverVLastName;
        }
        // Bit 131072 is set above only when TextUtils found a non-empty rating, so an empty or
        // null rating is never parsed. For example, "4.5" becomes 4.5 before formatDecimal.
        if ((dirtyFlags & 131072) != 0) {
            formattedRating = AppUtils.formatDecimal(Double.valueOf(Double.parseDouble(driverRating)));
        }
        boolean IsArrived = false;
        if ((dirtyFlags & 8192) != 0) {
            if (orderStatus != null) {
                IsArrived = orderStatus.equals("Arrived");
            }
        }
        boolean IsPartiallyCompleted = false;
        if ((dirtyFlags & 32) != 0) {
            if (orderStatus != null) {
                IsPartiallyCompleted = orderStatus.equals("Partially Completed");
            }
        }
        int tipLayoutVisibility = 0;
        boolean isArrivedOrOnRoute = false;
        if ((dirtyFlags & 17) != 0) {
            // The tip layout is VISIBLE for Completed or Partially Completed and GONE for any
            // other status or a null status.
            boolean isEnableVisibleGone = isCompleted ? true : IsPartiallyCompleted;
            isArrivedOrOnRoute = isOnRoute ? true : IsArrived;

            if ((dirtyFlags & 17) != 0) {
                if (isEnableVisibleGone) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }

            if ((dirtyFlags & 17) != 0) {
                if (isArrivedOrOnRoute) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            tipLayoutVisibility = isEnableVisibleGone ? 0 : 8;
        }
        String ratingText = null;
        if ((dirtyFlags & 18) != 0) {
            // An empty or missing rating shows formatDecimal of 0 instead of a parsed value.
            ratingText = IsRatingEmpty ? AppUtils.formatDecimal(Integer.valueOf(0)) : formattedRating;
        }

        boolean isRoutePartiallyCompleted = false;
        // Bit 128 means the status is neither On Route nor Arrived, so only then is Partially
        // Completed tested for photoView.
        if ((dirtyFlags & 128) != 0) {
            if (orderStatus != null) {
                isRoutePartiallyCompleted = orderStatus.equals("Partially Completed");
            }
        }
        int routeVisibility = 0;
        if ((dirtyFlags & 17) != 0) {

            // Worked case: "Arrived" is not On Route, so bit 8192 triggers the Arrived test and
            // isArrivedOrOnRoute is true, which makes photoView VISIBLE. "Arrived" is neither
            // Completed nor Partially Completed, so the tip layout is GONE.
            boolean isRouteVisible = isArrivedOrOnRoute ? true : isRoutePartiallyCompleted;

            if ((dirtyFlags & 17) != 0) {
                if (isRouteVisible) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            routeVisibility = isRouteVisible ? 0 : 8;
        }
        if ((dirtyFlags & 17) != 0) {
            this.photoView.setVisibility(routeVisibility);
            this.tipLayout.setVisibility(tipLayoutVisibility);
        }
        // Listeners are attached only on a full rebind; the setters never set bit 16, so they
        // leave the listeners in place.
        if ((dirtyFlags & 16) != 0) {
            this.photoView.setOnClickListener(this.routeClickListener);
            this.tipView.setOnClickListener(this.tipClickListener);
            this.statusView.setOnClickListener(this.callClickListener);
        }
        if ((dirtyFlags & 18) != 0) {
            ViewUtils.loadImage(this.actionView, driverTxProfilePic,
                    ContextCompat.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder), true);
            TextViewBindingAdapter.setText(this.nameView, txtname);
            TextViewBindingAdapter.setText(this.ratingView, ratingText);
            this.tipView.setVisibility(tipVisibility);
        }
    }

    @Override
    public final void onItemAction(int sourceId, View view) {
        // No view depends on position (bit 4) or callback (bit 8). presenter and index are read
        // when the tap happens, so a new callback or position applies on the next tap, and a null
        // presenter makes the tap do nothing.
        switch (sourceId) {
            case 3: {
                OrderDetailActivity.OrderDetailActionListener presenter = this.presenter;
                int index = this.index;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.rateDriver(index);
                }
                break;
            }
            case 2: {
                OrderDetailActivity.OrderDetailActionListener presenter = this.presenter;
                int index = this.index;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.tipDriver(index);
                }
                break;
            }
            case 1: {
                OrderDetailActivity.OrderDetailActionListener presenter = this.presenter;
                int index = this.index;
                boolean hasPresenter = presenter != null;
                if (hasPresenter) {
                    presenter.callDriver(index);
                }
                break;
            }
        }
    }

    public void setDriverinfo(Driverinfo driver) {
        this.driver = driver;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setResult(Result order) {
        this.order = order;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setCallback(OrderDetailActivity.OrderDetailActionListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false. For 71 the Integer is unboxed to int, so it must not be null.
        if (48 == variableId) {
            setResult((Result) variable);
            return true;
        } else if (22 == variableId) {
            setDriverinfo((Driverinfo) variable);
            return true;
        } else if (71 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (36 == variableId) {
            setCallback((OrderDetailActivity.OrderDetailActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with zero local observable fields, so there is no field change
        // to handle.
        return false;
    }

    public void setPosition(int index) {
        this.index = index;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 16 that invalidateAll leaves before the
            // first pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
