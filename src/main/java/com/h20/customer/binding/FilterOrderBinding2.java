/*
 * Binds the filter-order screen. It holds a handler, a ProductState view model and two date
 * strings, and writes them into the date and keyword edits, the reset and apply buttons and the
 * included toolbar. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose inputs changed. Clicks reach the handler two ways: through three cached static
 * listener classes that are rebound to the current handler, and through two ViewClickListener
 * instances built with numeric ids that onItemAction switches on. The included toolbar is
 * invalidated, checked for pending work and executed together with this binding.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.home.FilterOrderActivity;
import com.h20.customer.viewmodel.ProductState;

public class FilterOrderBinding2 extends FilterOrderBinding implements ViewClickListener.ViewClickCallback {

    /**
     * Sized for twelve binding slots. Slot 0, the root, includes header_layout, whose binding
     * lands in slot 6 and is cast to ToolbarBinding in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps view ids that carry no binding expression to slots 7 to 11, so mapBindings still finds
     * them for the superclass fields.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These are created on first use in executeBindings and then reused. Each later rebind only
     * replaces the handler stored inside them.
     */
    private KeywordClickListener keywordClickListener;
    private ClearFilterClickListener clearFilterClickListener;
    private ApplyFilterClickListener applyFilterClickListener;
    /**
     * Bits are view model 0x1, header 0x2, handler 0x4, from date 0x8, to date 0x10 and full
     * rebind 0x20. The -1 start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CustomTextView tvApplyAction;
    private final CustomTextView tvResetAction;
    // listeners
    private final View.OnClickListener onClearFilterandroidViewViewaction1;
    private final View.OnClickListener onDateClickandroidViewViewaction;

    static {
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{6}, new int[]{R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.orderType, 8);
        sViewsWithIds.put(R.id.spinnerOrderType, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.lblSelectDate, 11);
    }

    public FilterOrderBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 12-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FilterOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots. Slot 0 is the view model, as registered
        // in setViewModel, and slot 1 is the header, as handled in onFieldChange.
        super(bindingComponent, root, 2
            , (View) bindings[10]
            , (CustomEditText) bindings[2]
            , (CustomEditText) bindings[1]
            , (CustomEditText) bindings[3]
            , (ToolbarBinding) bindings[6]
            , (CustomTextView) bindings[11]
            , (RelativeLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Spinner) bindings[9]
            , (CustomTextView) bindings[7]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.endDateEdit.setTag(null);
        this.keywordEdit.setTag(null);
        this.startDateEdit.setTag(null);
        this.tvResetAction = (CustomTextView) bindings[4];
        this.tvResetAction.setTag(null);
        this.tvApplyAction = (CustomTextView) bindings[5];
        this.tvApplyAction.setTag(null);
        this.filterLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onDateClickandroidViewViewaction = new ViewClickListener(this, 1);
        this.onClearFilterandroidViewViewaction1 = new ViewClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings pass writes every view, including
        // the listeners that are only attached on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 instead of ORing it is enough, because 0x20 is part of every mask
        // executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding reports pending work while either its own flags or the toolbar's are set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setHandler((FilterOrderActivity.FilterActionHandler) variable);
        }
        else if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (25 == variableId) {
            setFromDate((String) variable);
        }
        else if (90 == variableId) {
            setToDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(FilterOrderActivity.FilterActionHandler Handler) {
        this.mHandler = Handler;
        // Setters do not bind right away. Each marks one bit, notifies the same id used in
        // setVariable and schedules a pass, so several setters in a row are written in one
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductState ViewModel) {
        // Registering the model in observable slot 0 lets its property changes reach
        // onFieldChange. A null model drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setFromDate(String FromDate) {
        this.mFromDate = FromDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setToDate(String ToDate) {
        this.mToDate = ToDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the header. Any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductState ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other field id is reported as not
        // handled, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
        // Bit 0x2 is not among the masks executeBindings tests. A header change therefore only
        // keeps the binding pending until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs during binding then
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterOrderActivity.FilterActionHandler handler = mHandler;
        ProductState viewModel = mViewModel;
        String fromDate = mFromDate;
        String toDate = mToDate;
        // 0x24 is handler or full. For example, after only setToDate the flags are 0x10, this mask
        // gives 0, and the listeners are left as they were.
        long handlerDirty = 0x24L & dirtyFlags;
        KeywordClickListener keywordListener = null;
        ClearFilterClickListener clearFilterListener;
        ApplyFilterClickListener applyFilterListener;
        // With a null handler all three listeners stay null, and the handler block below clears
        // the click listeners on keywordEdit and both action buttons.
        if (handlerDirty != 0 && handler != null) {
            KeywordClickListener cachedKeywordListener = keywordClickListener;
            if (cachedKeywordListener == null) {
                cachedKeywordListener = new KeywordClickListener();
                keywordClickListener = cachedKeywordListener;
            }
            // withHandler stores the handler in the cached object and returns that same object, so
            // one listener instance per kind is reused across rebinds.
            keywordListener = cachedKeywordListener.withHandler(handler);
            ClearFilterClickListener cachedClearFilterListener = clearFilterClickListener;
            if (cachedClearFilterListener == null) {
                cachedClearFilterListener = new ClearFilterClickListener();
                clearFilterClickListener = cachedClearFilterListener;
            }
            clearFilterListener = cachedClearFilterListener.withHandler(handler);
            ApplyFilterClickListener cachedApplyFilterListener = applyFilterClickListener;
            if (cachedApplyFilterListener == null) {
                cachedApplyFilterListener = new ApplyFilterClickListener();
                applyFilterClickListener = cachedApplyFilterListener;
            }
            applyFilterListener = cachedApplyFilterListener.withHandler(handler);
        } else {
            clearFilterListener = null;
            applyFilterListener = null;
        }
        // 0x21 is view model or full, 0x28 is from date or full, and 0x30 is to date or full.
        long viewModelDirty = 0x21L & dirtyFlags;
        long fromDateDirty = dirtyFlags & 0x28L;
        long toDateDirty = dirtyFlags & 0x30L;
        // These are attached only on a full rebind, because they read mHandler when clicked and
        // never need replacing. endDateEdit gets id 1 and startDateEdit id 2.
        if ((dirtyFlags & 0x20L) != 0) {
            this.endDateEdit.setOnClickListener(this.onDateClickandroidViewViewaction);
            this.startDateEdit.setOnClickListener(this.onClearFilterandroidViewViewaction1);
        }
        if (toDateDirty != 0) {
            TextViewBindingAdapter.setText(this.endDateEdit, toDate);
        }
        if (handlerDirty != 0) {
            this.keywordEdit.setOnClickListener(keywordListener);
            // The toolbar receives the handler as its click handler, null included.
            this.toolbar.setClickHandler(handler);
            this.tvResetAction.setOnClickListener(clearFilterListener);
            this.tvApplyAction.setOnClickListener(applyFilterListener);
        }
        if (fromDateDirty != 0) {
            // The from date is shown in keywordEdit, the same view whose listener calls
            // onStartDateClick. The to date goes into endDateEdit.
            TextViewBindingAdapter.setText(this.keywordEdit, fromDate);
        }
        if (viewModelDirty != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after this pass has pushed the handler and view
        // model into it.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    // callbacks
    @Override
    public final void onItemAction(int callbackId, View view) {
        // The cases match the ids given to the two ViewClickListener instances. mHandler is read
        // at click time, so a null handler turns the click into a no-op, and a new handler takes
        // effect without a rebind.
        switch(callbackId) {
            case 1: {
                FilterOrderActivity.FilterActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onEndDateClick(view);
                }
                break;
            }
            case 2: {
                FilterOrderActivity.FilterActionHandler handler = mHandler;
                if (handler != null) {
                    handler.onOrderTypeClick(view);
                }
                break;
            }
        }
    }

    /**
     * Attached to tvApplyAction. onClick uses the stored handler without a null check, and
     * executeBindings attaches an instance only after withHandler was given a non-null handler.
     */
    public static class ApplyFilterClickListener implements View.OnClickListener {
        private FilterOrderActivity.FilterActionHandler handler;

        public ApplyFilterClickListener withHandler(FilterOrderActivity.FilterActionHandler value) {
            this.handler = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onApplyFilter(view);
        }
    }

    /**
     * Attached to tvResetAction and forwards to onClearFilter.
     */
    public static class ClearFilterClickListener implements View.OnClickListener {
        private FilterOrderActivity.FilterActionHandler handler;

        public ClearFilterClickListener withHandler(FilterOrderActivity.FilterActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onClearFilter(view);
        }
    }

    /**
     * Attached to keywordEdit and forwards to onStartDateClick.
     */
    public static class KeywordClickListener implements View.OnClickListener {
        private FilterOrderActivity.FilterActionHandler handler;

        public KeywordClickListener withHandler(FilterOrderActivity.FilterActionHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onStartDateClick(view);
        }
    }
}
