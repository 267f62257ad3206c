/*
 * Binds the notification screen's views to four variables: a view model and a click handler that
 * are passed on to the included header, a NotificationData whose result list feeds the
 * RecyclerView, and an ItemBinding that tells the list adapter how to lay out each Result. Each
 * setter stores its value, ORs a bit into dirtyFlags under the lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The result list is also registered as an observed field, so changes to its contents mark it
 * dirty and rebind both the list and the empty-text visibility.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.home.NotificationActivity;
import com.h20.customer.model.notificationData.NotificationData;
import com.h20.customer.model.notificationData.Result;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableArrayList;

public class NotificationBinding2 extends NotificationBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes header_layout, whose binding lands in slot 3 of the 4-slot
        // array that mapBindings returns; the constructor casts that slot to ToolbarBinding.
        INCLUDES.setIncludes(0, new String[] {"header_layout"}, new int[] {3}, new int[] {R.layout.header_layout});
        VIEWS_WITH_IDS = null;
    }
    /**
     * Bits for pending changes: 0x1 view model, 0x2 header, 0x4 result list contents, 0x8 item
     * binding, 0x10 data, 0x20 handler, 0x40 full rebind. Bits from 0x80 up are set only on the
     * local copy inside executeBindings. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x40; it is read and written only under
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public NotificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Slots 1 and 2 hold the list and the empty text, and go to the superclass with the header.
     * The 3 is the count of observed fields (view model, header, result list), matching the three
     * cases in onFieldChange.
     */
    private NotificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[3]
            , (RecyclerView) bindings[1]
            , (CustomTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views, now that
        // they are held in fields.
        this.rootLayout.setTag(null);
        this.notificationList.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and reset under the lock, so a setter that runs during the
        // rest of this method sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean bindEmpty1 = false;
        boolean resultMissing = false;
        ObservableArrayList<Result> androidxDatabindingObservableDataResult1 = null;
        int bindEmptyVISIBLEViewVISIBLE5 = 0;
        int bindEmptyGONEViewGONE6 = 0;
        ProductState viewModelFlag = mViewModel;
        ItemBinding<Result> resultFlag = mResults;
        NotificationData dataFlag = data;
        NotificationActivity.NotificationListener clickHandlerFlag = mClickHandler;

        // 0x5c covers full rebind, data, item binding and list change, and any of them means the
        // list reference must be read again from data. A null data leaves the list null.
        if ((dirtyFlags & 0x5cL) != 0) {
            if (dataFlag != null) {
                androidxDatabindingObservableDataResult1 = dataFlag.getResult();
            }
            // Moves the observer for field 2 onto the current list, or drops it when the list is
            // null, so later changes to that list reach onChangeResult.
            updateRegistration(2, androidxDatabindingObservableDataResult1);
            // 0x54 leaves out the item-binding bit because visibility depends only on the list,
            // not on how its items are laid out. The local bit 0x80 means the list exists and its
            // size must be checked; 0x100 means it is missing.
            if ((dirtyFlags & 0x54L) != 0) {
                resultMissing = androidxDatabindingObservableDataResult1 == null;
                if (resultMissing) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Example: a list of 3 results gives size 3 and bindEmpty1 false, so the list is shown and
        // the empty text is gone; a list of 0 gives true and the reverse.
        if ((dirtyFlags & 0x80L) != 0) {
            int size = androidxDatabindingObservableDataResult1 != null ? androidxDatabindingObservableDataResult1.size() : 0;
            bindEmpty1 = size == 0;
        }

        // A missing or empty result list shows the empty text instead of the list
        if ((dirtyFlags & 0x54L) != 0) {
            // A null list never reached the size check above, so it is forced to count as empty
            // here.
            if (resultMissing) {
                bindEmpty1 = true;
            }
            if (bindEmpty1) {
                dirtyFlags |= 0x400L | 0x1000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x800L;
            }
            bindEmptyVISIBLEViewVISIBLE5 = (bindEmpty1) ? View.VISIBLE : View.GONE;
            bindEmptyGONEViewGONE6 = (bindEmpty1) ? View.GONE : View.VISIBLE;
        }
        // 0x60 covers full rebind and a new handler; the header receives the same handler object,
        // null included.
        if ((dirtyFlags & 0x60L) != 0) {
            this.notificationHeader.setClickHandler(clickHandlerFlag);
        }
        // 0x41 covers full rebind and a new view model. A change reported by the view model itself
        // also sets 0x1 through onChangeViewModel, so it is sent to the header again.
        if ((dirtyFlags & 0x41L) != 0) {
            this.notificationHeader.setViewModel(viewModelFlag);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.notificationList.setVisibility(bindEmptyGONEViewGONE6);
            this.tvEmpty.setVisibility(bindEmptyVISIBLEViewVISIBLE5);
        }
        // The divider and the layout manager are applied only on a full rebind (0x40), not each
        // time the data or the list changes.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.addDividerDecoration(this.notificationList, 1);
            BindingRecyclerViewAdapters.setLayoutManager(this.notificationList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            // The adapter receives the current ItemBinding and list together, so a change to
            // either one runs this call again.
            BindingRecyclerViewAdapters.setAdapter(this.notificationList, resultFlag, androidxDatabindingObservableDataResult1, null, null, null);
        }
        // Runs the header binding's pending work now, after its handler and view model were pushed
        // above.
        ViewDataBinding.executeBindingsOn(notificationHeader);
    }

    /**
     * Marks 0x20 and notifies with id 36, the same id that setVariable routes to this setter.
     */
    @Override
    public void setHandler(NotificationActivity.NotificationListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Unlike the other setters, this one also registers the view model as observed field 0, so its
     * own change notifications set 0x1 through onChangeViewModel.
     */
    @Override
    public void setViewModel(ProductState viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setData(NotificationData data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setResults(ItemBinding<Result> results) {
        this.mResults = results;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Dispatches by variable id. A value of the wrong type makes the cast throw
     * ClassCastException, and an unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (50 == variableId) {
            setResults((ItemBinding<Result>) variable);
        }
        else if (16 == variableId) {
            setData((NotificationData) variable);
        }
        else if (36 == variableId) {
            setHandler((NotificationActivity.NotificationListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Called for observed fields: 0 view model, 1 header, 2 result list. Each handler marks its
     * bit only for fieldId 0, the whole-object change, and returns true to schedule a rebind; any
     * other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((com.h20.customer.binding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeResult((ObservableArrayList<com.h20.customer.model.notificationData.Result>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.h20.customer.binding.ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResult(ObservableArrayList<com.h20.customer.model.notificationData.Result> Result, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work either in this binding or in the included header.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (notificationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x40. Every mask in executeBindings contains 0x40, so every
     * view is updated, and the header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        notificationHeader.invalidateAll();
        requestRebind();
    }
}
