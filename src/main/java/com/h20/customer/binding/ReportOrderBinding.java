/*
 * Binds a report-order screen: a list of reasons, a submit text that takes clicks, the included
 * header and the root's visibility, which follows a loaded flag. The view model is observed at
 * index 0 and the reasons list at index 1, so changes to either mark the binding dirty without a
 * setter call. executeBindings snapshots and clears the flags under a lock. It then updates only
 * the parts whose inputs changed and ends by flushing the header.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.reasonData.Result;
import com.h20.customer.order.ReportOrderActivity;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the reason list, the submit button, the loaded state and the header. Dirty bits: 0x1 view
 * model, 0x2 reasons list, 0x4 handler, 0x8 loaded, 0x10 reason item binding, 0x20 full rebind.
 * 64 and 128 are per-pass branch flags.
 */
public class ReportOrderBinding extends ReportReasonBinding {

    /**
     * Six view slots, with the header_layout included at slot 3.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * lblComment and etComment are found by id at slots 4 and 5 and passed to the superclass;
     * nothing here binds values to them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding headerLayout;
    private final LinearLayout rootLayout;
    private final CustomTextView btnSubmit;
    private ReportClickListener clickListener;
    // Bits 0x1-0x10 track the bound variables and observed fields, 0x20 requests a full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {3}, new int[] {R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lblComment, 4);
        sViewsWithIds.put(R.id.etComment, 5);
    }

    public ReportOrderBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReportOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the observed-field indexes 0 and 1.
        super(bindingComponent, root, 2
                , (CustomEditText) bindings[5]
                , (CustomTextView) bindings[4]
                , (RecyclerView) bindings[1]
        );
        this.headerLayout = (ToolbarBinding) bindings[3];
        // Ties the header to this binding as a child binding, so it is driven from this binding's
        // passes.
        setContainedBinding(this.headerLayout);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSubmit = (CustomTextView) bindings[2];
        this.btnSubmit.setTag(null);
        this.reasonList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReportOrderActivity.ReportOrderListener handler = mHandler;
        ProductState viewmodel = mViewModel;
        boolean loaded = mLoaded;
        ItemBinding reasonBinding = mReasonBinding;
        ObservableArrayList reasons = mReasons;
        // Stays null when there is no handler, so btnSubmit is then left without a click listener.
        ReportClickListener submitListener = null;
        // 0x24 is a new handler or a full rebind.
        if ((dirtyFlags & 0x24L) != 0L && handler != null) {
            ReportClickListener listener = clickListener;
            if (listener == null) {
                listener = new ReportClickListener();
                clickListener = listener;
            }
            submitListener = listener.updateListener(handler);
        }
        // 0x28 is a change to loaded or a full rebind.
        long loadedDirty = dirtyFlags & 0x28L;
        int contentVisibility;
        if (loadedDirty != 0L) {
            if (loadedDirty != 0L) {
                dirtyFlags |= loaded ? 128L : 64L;
            }
            // For example, setLoaded(false) hides the whole root layout, header and list included,
            // and true shows it again.
            contentVisibility = !loaded ? View.GONE : View.VISIBLE;
        } else {
            contentVisibility = 0;
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // The header and the submit button share one handler; a tap on btnSubmit reaches
            // onSubmitClicked.
            this.headerLayout.setClickHandler(handler);
            this.btnSubmit.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            this.headerLayout.setViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Visibility is applied to the root itself, so everything in the layout hides or shows
            // together.
            this.rootLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Runs only on a full rebind: a linear layout manager, a drawable divider and a
            // spacing decoration built from 0 and the dp_5 dimension in pixels.
            BindingRecyclerViewAdapters.setLayoutManager(this.reasonList, LayoutManagers.linear());
            ViewUtils.addDrawableDivider(this.reasonList, true, true);
            RecyclerView reasonsList = this.reasonList;
            ViewUtils.addSpacingDecoration(reasonsList, 0.0F, reasonsList.getResources().getDimension(R.dimen.dp_5));
        }
        // 0x32 is a full rebind, a new reason item binding or a change to the reasons list.
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.reasonList, reasonBinding, reasons, null, null, null);
        }
        // Flushes the header's pending bindings within this pass.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class ReportClickListener implements View.OnClickListener {
        private ReportOrderActivity.ReportOrderListener handler;

        /**
         * Returns null for a null handler, so the caller installs no listener.
         */
        public ReportClickListener updateListener(ReportOrderActivity.ReportOrderListener value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            handler.onSubmitClicked(arg0);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Maps variable ids to setters, with 40 for loaded and 76 for the reasons list. It returns
        // false for ids this layout does not bind.
        boolean variableSet = true;
        if (36 == variableId) {
            setHandler((ReportOrderActivity.ReportOrderListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (40 == variableId) {
            setLoaded((boolean) variable);
        }
        else if (50 == variableId) {
            setReasonsData((ItemBinding) variable);
        }
        else if (76 == variableId) {
            setReasons((ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(ReportOrderActivity.ReportOrderListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProductState ViewModel) {
        // Observes the view model at index 0 and stops observing any previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setReasonsData(ItemBinding<Result> ReasonsData) {
        this.mReasonBinding = ReasonsData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setReasons(ObservableArrayList<Result> Reasons) {
        // Observes the reasons list at index 1, so changes to its contents mark 0x2 through
        // onChangeReasons without another setReasons call.
        updateRegistration(1, Reasons);
        this.mReasons = Reasons;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x20, which runs every branch; the header is invalidated
            // as well.
            mDirtyFlags = 0x20L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or its header has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration index: 0 is the view model and 1 the reasons list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeReasons((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, marks the view model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeReasons(ObservableArrayList<Result> Reasons, int fieldId) {
        // List change callbacks report fieldId 0, so any change to the reasons marks 0x2 and the
        // adapter is set again on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
