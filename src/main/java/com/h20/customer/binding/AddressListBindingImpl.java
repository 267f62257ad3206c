/*
 * Binds the saved-address screen by keeping a bit mask of pending updates. Setters and observer
 * callbacks add bits to that mask, and executeBindings applies only the view updates whose bits
 * are set. A user address supplies an observable list of results. That list feeds a RecyclerView
 * adapter and decides whether the list and title are visible or the no-addresses note is. A click
 * handler is wrapped in a reusable listener for the add button and is also given to the included
 * header binding, which is rebound at the end of every pass.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.account.AddressListActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.model.userAddresses.UserAddress;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListBindingImpl extends AddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 1 view model, 2 header, 4 address list contents, 8 item binding, 16 user
     * address, 32 click handler, 64 full refresh. The value starts with every bit set, and the
     * constructor's call to invalidateAll replaces it with 64.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a handler and reused after that, with its handler
     * replaced on each such pass.
     */
    private AddressItemClickListener addressClickListener;

    static {
        // Seven views are mapped. Index 5 is the header_layout included in the root at index 0,
        // and index 6 is the view with id view. The constructor takes indexes 1 to 4 as the title,
        // list, note and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{5}, new int[]{R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
    }

    public AddressListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private AddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 3 matches the three observer slots handled in onFieldChange: 0 view
        // model, 1 header, 2 address list.
        super(bindingComponent, root, 3, (ToolbarBinding) objects[5], (CustomTextView) objects[1], (RecyclerView) objects[2], (CustomTextView) objects[3], (CustomTextView) objects[4], (View) objects[6]);
        this.savedAddressesTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.noAddressesText.setTag(null);
        this.addAddressButton.setTag(null);
        this.setRootTag(root);
        // Queues the first full pass, so every view gets its initial state.
        this.invalidateAll();
    }

    /**
     * Only fieldId 0, the whole-object change signal, marks bit 4 and returns true so a rebind
     * follows. Any other id is ignored and returns false.
     */
    private boolean onChangeAddresses(ObservableArrayList<Result> addresses, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onChangeAddresses, but for the view model in slot 0, and it marks bit 1.
     */
    private boolean onChangeViewModel(ProductState vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 2 for the header in slot 1. That bit drives no view in executeBindings, but it
     * keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeHeader(ToolbarBinding viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean isAddressesNull = false;
        boolean isAddressesEmpty = false;
        int listVisibility = View.VISIBLE;
        int emptyVisibility = View.VISIBLE;
        AddressItemClickListener androidViewViewOnClickListenerJavaLangObject = null;
        ObservableArrayList<Result> addresses = null;
        AddressListActivity.AddressClickListener customAddressItemClickHandler = null;
        ItemBinding<Result> addressesList = null;
        UserAddress userAddress = null;
        ProductState viewModel = null;
        // Takes the mask and clears it under the lock. A change that arrives during the pass
        // therefore sets new bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        addressesList = this.addressesList;
        userAddress = this.userAddress;
        customAddressItemClickHandler = this.addressListHandler;
        // Mask 92 is full refresh, user address, item binding or list contents. The list is
        // re-read from the user address, and the slot 2 observer moves to it, or is dropped when
        // it is null.
        if ((flags & 92L) != 0) {
            if (userAddress != null) {
                addresses = userAddress.getResult();
            }
            updateRegistration(2, addresses);
            // Mask 84 is full refresh, user address or list contents, the bits that decide
            // visibility. Bit 256 or 128 records whether the list is null, so its size is read
            // only when 128 is set.
            long resultFlags = flags & 84L;
            if (resultFlags != 0) {
                isAddressesNull = addresses == null;
                if (resultFlags != 0) {
                    if (isAddressesNull) {
                        flags |= 256L;
                    } else {
                        flags |= 128L;
                    }
                }
            }
        }
        // Mask 96 is full refresh or handler change. With no handler the local stays null, so the
        // add button's listener is cleared below.
        if ((flags & 96L) != 0 && customAddressItemClickHandler != null) {
            if (addressClickListener == null) {
                addressClickListener = new AddressItemClickListener();
            }
            androidViewViewOnClickListenerJavaLangObject = addressClickListener.withHandler(customAddressItemClickHandler);
        }
        if ((flags & 128L) != 0) {
            // Example: a list of three results gives size 3, so isAddressesEmpty is false. The
            // list and title become VISIBLE and the note GONE.
            isAddressesEmpty = (addresses != null ? addresses.size() : 0) == 0;
        }
        if ((flags & 84L) != 0) {
            // A missing list counts as empty. With no user address, the note is shown and the list
            // and title are hidden.
            if (isAddressesNull) {
                isAddressesEmpty = true;
            }
            if ((flags & 84L) != 0) {
                if (isAddressesEmpty) {
                    flags |= 1024L | 4096L;
                } else {
                    flags |= 512L | 2048L;
                }
            }
            // With no addresses the list is hidden and the no-addresses note is shown
            emptyVisibility = isAddressesEmpty ? View.VISIBLE : View.GONE;
            listVisibility = isAddressesEmpty ? View.GONE : View.VISIBLE;
        }
        if ((flags & 96L) != 0) {
            // The header receives the same handler, null included.
            this.headerView.setClickHandler(customAddressItemClickHandler);
            this.addAddressButton.setOnClickListener(androidViewViewOnClickListenerJavaLangObject);
        }
        // Mask 65 is full refresh or view model change.
        if ((flags & 65L) != 0) {
            this.headerView.setViewModel(viewModel);
        }
        if ((flags & 84L) != 0) {
            this.savedAddressesTitle.setVisibility(listVisibility);
            this.recyclerView.setVisibility(listVisibility);
            this.noAddressesText.setVisibility(emptyVisibility);
        }
        // Bit 64 is set only by invalidateAll, so the divider and the linear layout manager are
        // applied on a full refresh, never on a data change.
        if ((flags & 64L) != 0) {
            ViewUtils.addDividerDecoration(this.recyclerView, 1);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((flags & 92L) != 0) {
            // Runs when the item binding or the list changed, and gives the adapter the current
            // pair.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, addressesList, addresses, null, null, null);
        }
        // Runs on every pass, whatever bits were set, so the header's own pending changes are
        // applied here.
        ViewDataBinding.executeBindingsOn(this.headerView);
    }

    @Override
    public void setAddressListHandler(@Nullable AddressListActivity.AddressClickListener addressListHandler) {
        // Stores the handler, marks bit 32, notifies id 36 and schedules a rebind. The click
        // listener itself is built later, in executeBindings.
        this.addressListHandler = addressListHandler;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ProductState viewModel) {
        // Moves the slot 0 observer to the new view model before storing it. Changes reported by
        // the old view model then stop marking this binding dirty.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setUserAddress(@Nullable UserAddress userAddress) {
        // The user address itself is not observed. Only its result list is, through the
        // registration in executeBindings.
        this.userAddress = userAddress;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setAddresses(@Nullable ItemBinding<Result> addresses) {
        this.addressesList = addresses;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        } else if (50 == variableId) {
            setAddresses((ItemBinding<Result>) variable);
        } else if (16 == variableId) {
            setUserAddress((UserAddress) variable);
        } else if (36 == variableId) {
            setAddressListHandler((AddressListActivity.AddressClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeHeader((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeAddresses((ObservableArrayList<Result>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask instead of adding to it. Bit 64 is part of every mask that drives a
        // view update, so the next pass refreshes every view. The header is invalidated as well.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.headerView.invalidateAll();
        this.requestRebind();
    }

    /**
     * Adapts the screen's click handler to View.OnClickListener and forwards a click to
     * onAddClicked.
     */
    public static class AddressItemClickListener implements View.OnClickListener {
        private AddressListActivity.AddressClickListener handler;

        /**
         * Returns null for a null handler, so the button gets no listener. Otherwise it returns
         * this same instance with the new handler.
         */
        public AddressItemClickListener withHandler(AddressListActivity.AddressClickListener handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onAddClicked(arg0);
        }
    }
}
