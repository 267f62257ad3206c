/*
 * Binds a bulk order list screen. An item layout binder and the order data's observable result
 * list feed the recycler adapter, a view model and an action handler go into an included toolbar,
 * and either the list or an empty-state text is shown depending on the results. Setters mark dirty
 * bits and request a rebind, while changes inside the view model or the result list arrive through
 * onFieldChange and mark bits as well. executeBindings snapshots the bits, recomputes visibility
 * and the adapter only where needed, and then runs the toolbar's own pending bindings.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.bulkOrderData.BulkOrderData;
import com.h20.customer.model.bulkOrderData.Result;
import com.h20.customer.order.BulkOrderStatusActivity;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableArrayList;

public class BulkOrderStatusBindingImpl2 extends BulkOrderStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at slot 0 includes header_layout, whose binding lands in slot 3; the switcher
        // is found by its id in slot 4, giving five slots in all.
        sIncludes.setIncludes(0
                , new String[]{"header_layout"}
                , new int[]{3}
                , new int[]{R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switcher, 4);
    }

    public BulkOrderStatusBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BulkOrderStatusBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 watches the view model and slot 1 watches the data's
        // result list.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[4]
                , (CustomTextView) bindings[2]
        );
        this.headerBinding = (ToolbarBinding) bindings[3];
        // Ties the toolbar binding to this one as its container.
        setContainedBinding(headerBinding);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout llRoot;
    private final ToolbarBinding headerBinding;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidate bit; the toolbar is invalidated as well, so both rebind
            // together.
            mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeResults((ObservableArrayList<Result>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Field id 0 signals that the whole object changed; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeResults(ObservableArrayList<Result> Results, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ProductState ViewModel) {
        // Moves observation to the new view model, so its change notifications reach onFieldChange
        // through slot 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setData(BulkOrderData Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setHandler(BulkOrderStatusActivity.BulkOrderActions Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setResults(ItemBinding<Result> Results) {
        this.results = Results;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 38:
                setViewModel((ProductState) variable);
                return true;
            case 50:
                setResults((ItemBinding<Result>) variable);
                return true;
            case 16:
                setData((BulkOrderData) variable);
                return true;
            case 36:
                setHandler((BulkOrderStatusActivity.BulkOrderActions) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductState viewModel = this.viewModel;
        ItemBinding<Result> results = this.results;
        BulkOrderData data = this.data;
        BulkOrderStatusActivity.BulkOrderActions handler = this.mHandler;
        // Defaults to true, so null data or a null result list shows the empty text.
        boolean dataResultEmpty = true;
        boolean dataResultNull = false;
        ObservableArrayList<Result> dataResult = null;
        int recyclerViewVisibility = 0;
        int tvEmptyVisibility = 0;

        // 0x2e covers the item binding, the data, list changes and a full invalidate, which are
        // all the inputs that decide the adapter's list.
        if ((dirtyFlags & 0x2eL) != 0) {
            if (data != null) {
                // read data.result
                dataResult = data.getResult();
            }
            // Watches the current result list in slot 1, so changes to its contents set bit 0x2
            // through onChangeResults.
            updateRegistration(1, dataResult);
            // 0x2a leaves out the item-binding bit 0x4, because swapping the item layout does not
            // change which view is visible.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read data.result == null
                dataResultNull = dataResult == null;
                if (dataResultNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // the size is only read when the result is known to be non-null
        boolean dataResultSizeZero = (dirtyFlags & 0x40L) != 0
                && (dataResult != null ? dataResult.size() : 0) == 0;
        // Example: data with three results sets 0x40, the size is 3, so dataResultEmpty becomes
        // false, the list is VISIBLE and tvEmpty is GONE. Null data keeps dataResultEmpty at true,
        // and an empty list gives size 0; both show tvEmpty instead.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (!dataResultNull) {
                dataResultEmpty = dataResultSizeZero;
            }
            if (dataResultEmpty) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            tvEmptyVisibility = dataResultEmpty ? View.VISIBLE : View.GONE;
            recyclerViewVisibility = dataResultEmpty ? View.GONE : View.VISIBLE;
        }

        // The handler is used only by the toolbar.
        if ((dirtyFlags & 0x30L) != 0) {
            this.headerBinding.setClickHandler(handler);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The layout manager and spacing decoration are set only on a full invalidate, never
            // on data or list changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            RecyclerView recyclerView = this.recyclerView;
            ViewUtils.addSpacingDecoration(recyclerView, 0.0f, recyclerView.getResources().getDimension(R.dimen.dp_5));
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // Passes the item binding and the result list; the three trailing nulls leave the
            // optional adapter arguments unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, results, dataResult, null, null, null);
        }
        // Runs last so the toolbar picks up the handler and view model set earlier in this same
        // pass.
        executeBindingsOn(headerBinding);
    }
}
