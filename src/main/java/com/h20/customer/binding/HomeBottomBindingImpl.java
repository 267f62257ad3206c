/*
 * Binds the home screen's bottom tab bar by attaching a click listener to each of the home, orders
 * and generate-order tabs. Each listener forwards to a different method of one tab click handler.
 * Setting the handler sets bit 0x1 and requests a rebind. executeBindings reads and clears the
 * flags and rebinds all three listeners when 0x1 or the full-rebind bit 0x2 is set. No observable
 * is watched, so only the setter or invalidateAll causes work.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.HomeActivity;

public class HomeBottomBindingImpl extends AbstractHomeBottomBinding {

    /**
     * There are no included layouts. The three ids put the fragment container, bottom layout and
     * tooltip in slots 4, 5 and 6 of the seven-slot array built by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.rlBottom, 5);
        sViewsWithIds.put(R.id.tvToolTip, 6);
    }

    private final RelativeLayout rootLayout;
    /**
     * Listener fields follow creation order, not tab order: firstListener goes to the orders
     * method, secondListener to generate order and thirdListener to the home tab.
     */
    private HomeTabClickListenerC firstListener;
    private HomeTabClickListenerB secondListener;
    private HomeTabClickListenerA thirdListener;
    /**
     * Bit 0x1 means the handler changed and 0x2 means a full rebind. It starts with every bit set
     * until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public HomeBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 3 becomes homeTab, slot 1 ordersTab, slot 2
        // generateOrderTab and slot 6 the tooltip; slots 4 and 5 are passed but not kept.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4],
                (RelativeLayout) bindings[5], (CustomTextView) bindings[3], (CustomTextView) bindings[1],
                (CustomTextView) bindings[2], (CustomTextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeTab.setTag(null);
        this.ordersTab.setTag(null);
        this.generateOrderTab.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass runs and sets the tab listeners, which are null if
        // no handler has been set yet.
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36: click handler
        if (36 == variableId) {
            setHomeHandler((HomeActivity.TabClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeHandler(HomeActivity.TabClickHandler homeHandler) {
        this.homeHandler = homeHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeActivity.TabClickHandler homeHandler = this.homeHandler;

        HomeTabClickListenerC homeHandlerViewB = null;
        HomeTabClickListenerB homeHandlerViewC = null;
        HomeTabClickListenerA homeHandlerViewA = null;

        // 0x3 means a handler change or a full rebind. Example: setHomeHandler leaves the flags at
        // 0x1, and 0x1 & 0x3 = 0x1, so all three listeners are rebound. A null handler skips the
        // inner block and leaves every local null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeHandler != null) {
                if (firstListener == null) {
                    firstListener = new HomeTabClickListenerC();
                }
                homeHandlerViewB = firstListener.bind(homeHandler);

                if (secondListener == null) {
                    secondListener = new HomeTabClickListenerB();
                }
                homeHandlerViewC = secondListener.bind(homeHandler);

                if (thirdListener == null) {
                    thirdListener = new HomeTabClickListenerA();
                }
                homeHandlerViewA = thirdListener.bind(homeHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null locals remove click handling from all three tabs; the tooltip never gets a
            // listener.
            this.homeTab.setOnClickListener(homeHandlerViewA);
            this.ordersTab.setOnClickListener(homeHandlerViewB);
            this.generateOrderTab.setOnClickListener(homeHandlerViewC);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change can arrive here, so it returns false.
        return false;
    }

    public static class HomeTabClickListenerC implements View.OnClickListener {
        private HomeActivity.TabClickHandler value;

        @Override
        public void onClick(View arg0) {
            this.value.onOrdersTabClick(arg0);
        }

        /**
         * Returning null for a null handler lets setOnClickListener clear the tab's listener. The
         * same instance is reused across passes with its handler replaced.
         */
        public HomeTabClickListenerC bind(HomeActivity.TabClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    public static class HomeTabClickListenerB implements View.OnClickListener {
        private HomeActivity.TabClickHandler value;

        @Override
        public void onClick(View arg0) {
            this.value.onGenerateOrderClick(arg0);
        }

        /**
         * Follows the same null rule as the orders listener.
         */
        public HomeTabClickListenerB bind(HomeActivity.TabClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }

    public static class HomeTabClickListenerA implements View.OnClickListener {
        private HomeActivity.TabClickHandler value;

        @Override
        public void onClick(View arg0) {
            this.value.onHomeTabClick(arg0);
        }

        public HomeTabClickListenerA bind(HomeActivity.TabClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
    }
}
