/*
 * Binds the address-list layout: a user address object supplies a result list that fills a
 * RecyclerView through the binding-collection adapter, and an item handler receives clicks on the
 * icon. The result list is registered as observable field 0, so its change notices set bit 0x1,
 * and the rebind that follows re-evaluates visibility and the adapter. Setters set bits 0x2 (item
 * binding), 0x4 (user address) and 0x8 (handler). invalidateAll sets 0x10, which is in every mask
 * and also runs the one-time divider and layout-manager setup. executeBindings takes and clears
 * the flags under the lock, then applies only the matching steps.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userAddresses.Result;
import com.h20.customer.model.userAddresses.UserAddress;
import com.h20.customer.order.AddressListDialogFragment;
import com.h20.customer.utils.ViewUtils;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("unchecked")
public class AddressItemBinding2 extends AddressListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is an id-only slot (4); slots 1 to 3 are bound views.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    private final LinearLayout rootLayout;
    // click listeners
    private AddressClickListener mClickListener;
    // status bit map fields
    private long mDirtyFlags = -1L;

    public AddressItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 watches the result list read during executeBindings, not an
        // object passed to a setter.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressList.setTag(null);
        this.addAddressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone reaches every step, including the RecyclerView setup that no other
                // bit triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int actionId) {
        switch (localFieldId) {
            case 0 :
                return onAddressesChanged((ObservableList<Result>) object, actionId);
        }
        return false;
    }
    private boolean onAddressesChanged(ObservableList<Result> Addresses, int actionId) {
        // Only action id 0 sets bit 0x1; other ids are ignored and return false.
        if (actionId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUserAddress(UserAddress UserAddress) {
        // Only the reference is tracked here; its result list is re-read on any pass whose flags
        // match mask 0x17.
        this.userAddress = UserAddress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSelectionHandler(AddressListDialogFragment.AddressItemHandler SelectionHandler) {
        this.selectionHandler = SelectionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setAddresses(ItemBinding<Result> Addresses) {
        this.addresses = Addresses;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 50 :
                setAddresses((ItemBinding<Result>) variable);
                break;
            case 16 :
                setUserAddress((UserAddress) variable);
                break;
            case 36 :
                setSelectionHandler((AddressListDialogFragment.AddressItemHandler) variable);
                break;
            default :
                return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding<Result> addresses = this.addresses;
        UserAddress userAddress = this.userAddress;
        AddressListDialogFragment.AddressItemHandler selectionHandler = this.selectionHandler;
        ObservableList<Result> userAddressResult = null;
        boolean userAddressResultIsNull = false;
        boolean userAddressResultIsEmpty = false;
        int addressListVisibility = 0;
        int addAddressTextVisibility = 0;
        AddressClickListener androidViewViewOnClickSelectionHandlerAndroidViewView = null;

        // Mask 0x17 covers the list (0x1), item binding (0x2), address object (0x4) and full
        // invalidate (0x10); each of these changes re-reads the result list.
        if ((dirtyFlags & 0x17L) != 0) {
            if(userAddress != null) {
                // read userAddress.result
                userAddressResult = userAddress.getResult();
            }
            // Re-registers field 0 on the current list, null included, so notices from a replaced
            // list stop and the new list is watched.
            updateRegistration(0, userAddressResult);

            // Branch bit 0x40 marks a null list and 0x20 a non-null one; only the non-null branch
            // reads the size.
            if ((dirtyFlags & 0x15L) != 0) {
                userAddressResultIsNull = userAddressResult == null;
                if (userAddressResultIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x18 is the handler bit or a full invalidate; with a null handler the icon loses
        // its click listener.
        if ((dirtyFlags & 0x18L) != 0) {
            if (selectionHandler != null) {
                // read selectionHandler::onDismissClick
                if (mClickListener == null) {
                    mClickListener = new AddressClickListener();
                }
                androidViewViewOnClickSelectionHandlerAndroidViewView = mClickListener.bind(selectionHandler);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read userAddress.result.size() == 0
            userAddressResultIsEmpty = (userAddressResult != null ? userAddressResult.size() : 0) == 0;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (userAddressResultIsNull) {
                // A null list counts as empty, so it shows the same views as a list with no items.
                userAddressResultIsEmpty = true;
            }
            if (userAddressResultIsEmpty) {
                    dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L | 0x200L;
            }
            // Exactly one of the two views is visible: an empty or null list shows the add-address
            // text and hides the list, while 2 addresses show the list and hide the text.
            addAddressTextVisibility = userAddressResultIsEmpty ? View.VISIBLE : View.GONE;
            addressListVisibility = userAddressResultIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.iconView.setOnClickListener(androidViewViewOnClickSelectionHandlerAndroidViewView);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.addressList.setVisibility(addressListVisibility);
            this.addAddressText.setVisibility(addAddressTextVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidate (0x10) reaches this step, so ordinary data changes do not
            // repeat the divider and layout-manager setup.
            ViewUtils.addDividerDecoration(this.addressList, 1);
            BindingRecyclerViewAdapters.setLayoutManager(this.addressList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Hands the adapter the item binding and the current list; it runs on the same mask as
            // the list read, so the adapter always gets the list just registered.
            BindingRecyclerViewAdapters.setAdapter(this.addressList, addresses, userAddressResult, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class AddressClickListener implements android.view.View.OnClickListener{
        private AddressListDialogFragment.AddressItemHandler mListener;
        public AddressClickListener bind(AddressListDialogFragment.AddressItemHandler value) {
            this.mListener = value;
            // A null handler yields no listener, leaving the icon without one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to iconView; forwards the clicked view to onDismissClick.
            this.mListener.onDismissClick(arg0);
        }
    }
}
