/*
 * Binds the home screen layout (an app bar with an included main header, a floating action button,
 * tabs and a view pager) to an order toolbar handler and a ProductState. Setting either value
 * stores it, marks a bit in mDirtyFlags and requests a rebind. executeBindings then wires the
 * button's click to the handler's openFilter and pushes the handler and the ProductState into the
 * header binding. The tabs and pager are only located by id and get no bound values here.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.h20.customer.R;
import com.h20.customer.home.MyOrdersFragment;
import com.h20.customer.viewmodel.ProductState;

public class MainBinding extends HomeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six bound slots. The app bar at index 1 includes header_layout_main, whose binding
        // becomes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"header_layout_main"}, new int[]{3}, new int[]{R.layout.header_layout_main});
        // These views have ids but no binding expressions: the tab layout goes to slot 4 and the
        // view pager to slot 5. They are found by id, and their tags are not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }

    private MainClickListener mMainClickListener;
    /**
     * Dirty bits: 0x1 ProductState, 0x2 header, 0x4 homeHandler, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots, matching onFieldChange: 0 for the ProductState and 1 for
        // the header.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[1]
                , (FloatingActionButton) bindings[2]
                , (ToolbarBinding2) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
        );
        this.appBar.setTag(null);
        this.fabAdd.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass wires the button and the header.
        invalidateAll();
    }

    private boolean onChangeViewModel(ProductState category, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ToolbarBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so later changes schedule a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrdersFragment.OrderToolbarListener handler = this.homeHandler;
        ProductState viewModel = this.viewModel;
        MainClickListener homeHandlerOpenFilterAndroidViewViewJavaLangObject = null;

        // 0xc means the handler changed or a full rebind is due. The listener object is kept and
        // re-pointed. With a null handler the local stays null, and the button's listener is
        // cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            if (handler != null) {
                if (mMainClickListener == null) {
                    mMainClickListener = new MainClickListener();

                }
                homeHandlerOpenFilterAndroidViewViewJavaLangObject = mMainClickListener.setHandler(handler);
            }

        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            fabAdd.setOnClickListener(homeHandlerOpenFilterAndroidViewViewJavaLangObject);
            headerView.setHandler(handler);
        }
        // 0x9 means a new ProductState or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
            headerView.setViewModel(viewModel);
        }
        // Flushes the header's own pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public void setHomeHandler(MyOrdersFragment.OrderToolbarListener handler) {
        // Example: 0x4 & 0xc is nonzero and 0x4 & 0x9 is zero, so only the button listener and the
        // header handler are redone.
        this.homeHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductState category) {
        // Observes the ProductState in slot 0 and drops any earlier one, so its whole-object
        // changes set 0x1.
        updateRegistration(0, category);
        this.viewModel = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 36 and 38 match the ids the setters notify. Any other id returns false.
        if (36 == variableId) {
            setHomeHandler((MyOrdersFragment.OrderToolbarListener) variable);
        } else if (38 == variableId) {
            setViewModel((ProductState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeHeader((ToolbarBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks, so assigning it alone forces every update.
            mDirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so it also redraws fully.
        headerView.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class MainClickListener implements View.OnClickListener {
        private MyOrdersFragment.OrderToolbarListener mHandler;

        /**
         * Returns null for a null handler, so the click listener is removed rather than left with
         * nothing to call.
         */
        public MainClickListener setHandler(MyOrdersFragment.OrderToolbarListener value) {
            this.mHandler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Within this binding, mHandler is non-null here, because setHandler is only called
            // with a non-null handler.
            this.mHandler.openFilter(arg0);
        }
    }
}
