/*
 * Binds one saved-address row: a Result whose apt/suite, address and zip are joined into one text
 * line, a selected flag that shows or hides selectedIcon, and an AddressActionListener. Setters
 * set bits in mDirtyFlags and request a rebind, and executeBindings clears the bits and refreshes
 * only the views they cover. The two ViewClickListener objects carry source ids 1 and 2, matching
 * the branches in onItemAction. onItemAction reads the handler and address at click time.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.h20.customer.R;
import com.h20.customer.model.userAddresses.Result;

public class SavedAddressItemBinding extends AddressItemBinding implements com.h20.customer.callback.ViewClickListener.ViewClickCallback {

    /**
     * This row includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * ivLocation is located by its resource id into slot 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLocation, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    @NonNull
    private final com.h20.customer.custom.CustomTextView addressText;

    // dirty flag bits: 0x1 result, 0x2 handler, 0x4 selected, 0x10 a result property, 0x20 first binding
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the 4 slots used by this row's views.
     */
    public SavedAddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed up is the count of observable local fields: only the Result, at local id 0.
     */
    private SavedAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
        );
        this.selectedIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (com.h20.customer.custom.CustomTextView) bindings[1];
        this.addressText.setTag(null);

        // The click listeners are created before invalidateAll, since the first pass installs them
        // and would otherwise read them as null.
        setRootTag(root);
        // listeners
        mClickListenerTwo = new com.h20.customer.callback.ViewClickListener(this, 2);
        mClickListenerOne = new com.h20.customer.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    // field id 0 means that all properties changed
    private boolean onChangeResult(Result Result, int fieldId) {
        // A whole-object change marks 0x1 and property id 2 marks 0x10; the text mask 0x31 covers
        // both. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and reset under the lock, so bits set while the pass runs are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        int selectedSelectedIconAndroidViewVisibleViewGONE = 0;
        java.lang.String addressInt0LResultAddressString = null;
        com.h20.customer.model.userAddresses.Result address = mAddress;
        java.lang.String concatStringVZipcodeString = null;
        java.lang.String addressTxAptSuiteString = null;
        java.lang.String addressGetVZipcodeString = null;

        // Runs on a selected change or the first pass; selected gives View.VISIBLE, and false
        // gives View.GONE, which also frees the icon's space.
        if ((dirtyFlags & 0x24L) != 0) {
                if((dirtyFlags & 0x24L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read selected ? View.VISIBLE : View.GONE
                selectedSelectedIconAndroidViewVisibleViewGONE = selected ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x31 is result 0x1, result property 0x10 and first binding 0x20. Missing parts are
        // left out. For example, apt "4B", address "1 Main St" and zip "10001" give
        // "4B 1 Main St 10001", and a null address gives an empty string.
        if ((dirtyFlags & 0x31L) != 0) {


                // read address != null ? address.vZipcode : null
                addressGetVZipcodeString = (address != null) ? address.getVZipcode() : null;
                // read address != null ? address.txAptSuite : null
                addressTxAptSuiteString = (address != null) ? address.getTxAptSuite() : null;
                // read address != null ? address.address : null
                addressInt0LResultAddressString = (address != null) ? address.getAddress() : null;
                // read the present parts of addressTxAptSuiteString, addressInt0LResultAddressString and addressGetVZipcodeString joined by ' '
                concatStringVZipcodeString = joinAddressParts(addressTxAptSuiteString, addressInt0LResultAddressString, addressGetVZipcodeString);
        }
        // Listeners are installed once and never replaced. The handler bit 0x2 needs no view
        // update, because onItemAction reads mAddressHandler at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.selectedIcon.setOnClickListener(mClickListenerTwo);
            this.rootLayout.setOnClickListener(mClickListenerOne);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.selectedIcon.setVisibility(selectedSelectedIconAndroidViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, concatStringVZipcodeString);
        }
    }
    // Listener Stub Implementations
    public final void onItemAction(int sourceId , android.view.View callbackArg_0) {
        // addressHandler != null
        boolean addressHandlerJavaLangObjectNull = false;
        // addressHandler
        com.h20.customer.callbacks.AddressActionListener addressHandler = mAddressHandler;
        // address
        com.h20.customer.model.userAddresses.Result address = mAddress;
        // addressHandler != null

        addressHandlerJavaLangObjectNull = (addressHandler) != (null);
        // With no handler set, clicks are ignored; the address is passed on even when null.
        if(addressHandlerJavaLangObjectNull) {


            // Id 1 is the id given to mClickListenerOne, installed on rootLayout, and leads to
            // onAddressDelete; id 2 is mClickListenerTwo on selectedIcon and leads to
            // onAddressEdit. Other ids do nothing.
            if(sourceId == 1) {

                addressHandler.onAddressDelete(callbackArg_0, address);
            }
            else if(sourceId == 2) {

                addressHandler.onAddressEdit(callbackArg_0, address);
            }
        }
    }

    @Nullable
    private final android.view.View.OnClickListener mClickListenerTwo;

    @Nullable
    private final android.view.View.OnClickListener mClickListenerOne;

    // the numbers passed to notifyPropertyChanged are generated BR ids
    public void setItemListener(@Nullable com.h20.customer.callbacks.AddressActionListener ItemHandler) {
        // The handler is stored without updateRegistration, so it is not observed; a new handler
        // applies from the next click.
        this.mAddressHandler = ItemHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setResult(@Nullable Result Result) {
        // Observing the new Result under local field 0 replaces any earlier one, so only the
        // current row's Result can mark this binding dirty.
        updateRegistration(0, Result);
        this.mAddress = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
        // Only the field and bit 0x4 change here; selectedIcon's visibility follows on the next
        // pass.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 36, 43, 71 and 16 return true and others false. Passing null for id 43 or 71 unboxes
        // null and throws NullPointerException.
        boolean variableSet = true;
            if (36 == variableId) {
                setItemListener((com.h20.customer.callbacks.AddressActionListener) variable);
            }
            else if (43 == variableId) {
                setSelected((boolean) variable);
            }
            else if (71 == variableId) {
                setPosition((int) variable);
            }
            else if (16 == variableId) {
                setResult((Result) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeResult((com.h20.customer.model.userAddresses.Result) object, fieldId);
        }
        return false;
    }

    public void setPosition(int position) {
    }

    /**
     * Skips null and empty parts and puts one space between the rest: ("4B", "", "10001") gives
     * "4B 10001". Only isEmpty is checked, so a blank " " part is kept, and (" ", null, "10001")
     * gives "  10001".
     */
    private static String joinAddressParts(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings here, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x20 is inside every mask in executeBindings (0x24, 0x31
            // and 0x20), so one pass refreshes the whole row.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
