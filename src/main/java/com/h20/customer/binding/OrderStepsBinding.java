/*
 * Generated data binding for an order-steps layout. It maps the root view tree into eight slots
 * and hands the step circles, dividers, view pager and included header to its superclass. Setters
 * and field-change callbacks record which inputs changed as bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, pushes the presenter
 * and view model into the header binding, and runs the header's own pending bindings in the same
 * pass.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.h20.customer.R;

public class OrderStepsBinding extends com.h20.customer.binding.GenerateOrderBinding3 {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 the included header, 2 to 6 the step circles
        // and dividers, and 7 the view pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Declares header_layout as included inside slot 0, with its binding stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {1}, new int[] {R.layout.header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to the slot index that the private constructor later reads and casts.
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.step1Circle, 2);
        sViewsWithIds.put(R.id.step2Divider, 3);
        sViewsWithIds.put(R.id.step2Circle, 4);
        sViewsWithIds.put(R.id.step3Divider, 5);
        sViewsWithIds.put(R.id.step3Circle, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrderStepsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an eight-element array that follows the slot
        // layout above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the view model and 1 is the header, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.h20.customer.binding.ToolbarBinding) bindings[1], (android.view.View) bindings[2], (android.view.View) bindings[4]
            , (android.view.View) bindings[5], (android.view.View) bindings[3], (android.view.View) bindings[6]
            , (com.h20.customer.custom.CustomViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only to find this view during mapping, so it is cleared once the view
        // is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the header gets both the presenter and the view model before
        // anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value. 0x8 falls inside both masks in
                // executeBindings (0x8 & 0xc and 0x8 & 0x9 are both nonzero), so both header
                // setters run on the next pass.
                mDirtyFlags = 0x8L;
        }
        // The header is a separate binding with its own flags, so it must be invalidated on its
        // own.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still count as pending when only the included header has unapplied changes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 routes to the presenter and id 38 to the view model. Any other id returns false so
        // the caller knows this binding has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (36 == variableId) {
            setPresenter((com.h20.customer.order.GenerateOrderActivity.GenerateOrderToolbarListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState ViewModel) {
        // Registers the view model as observed field 0, so its change notifications come back
        // through onFieldChange. The presenter is not registered and changes only through its
        // setter.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.h20.customer.order.GenerateOrderActivity.GenerateOrderToolbarListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((com.h20.customer.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        // Only field id 0, the whole-object change, marks the view model dirty. Notifications for
        // any single property return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.h20.customer.binding.ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change in the header sets the header bit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock. A setter that runs after this
            // point sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.h20.customer.order.GenerateOrderActivity.GenerateOrderToolbarListener presenter = mPresenter;
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;

        // 0xc is presenter (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerBinding.setClickHandler(presenter);
        }
        // 0x9 is view model (0x1) or invalidate-all (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        // Applies the header's pending bindings now, so it updates in the same frame as this
        // binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: header
        0x4L: presenter
        0x8L: invalidate all
    */
}
