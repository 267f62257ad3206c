/*
 * Binds an add-address form to a userAddresses Result, a ProductState shown in the included
 * toolbar, and a click handler from AddNewAddressActivity. Setters and field-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views whose bits are set. Text typed into the address, apt/suite and zip
 * fields flows back into the bound Result through three inverse-binding listeners, and three small
 * click adapters forward view clicks to the handler. The included toolbar binding is rebound at
 * the end of every pass and counts toward pending bindings.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.h20.customer.R;

public class AddNewAddressBinding extends AddAddressBinding {

    /**
     * Ten binding slots in all; the root layout (slot 0) includes header_layout, whose binding is
     * placed in slot 8.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);

    /**
     * Views located by resource id instead of by binding tag; tilAppt goes into slot 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"header_layout"},
                new int[]{8},
                new int[]{R.layout.header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilAppt, 9);
    }

    // listeners
    @Nullable
    private com.h20.customer.binding.AddNewAddressBinding.AddressClickHandlerThirdActionImpl mAddressClickHandlerThirdAction;
    /**
     * The three click adapters are created on the first pass that has a non-null handler and are
     * reused afterwards; later passes only swap the handler held inside them.
     */
    @Nullable
    private com.h20.customer.binding.AddNewAddressBinding.AddressClickHandlerSecondActionImpl mAddressClickHandlerSecondAction;
    @Nullable
    private com.h20.customer.binding.AddNewAddressBinding.AddressClickHandlerFirstActionImpl mAddressClickHandlerFirstAction;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs when addressInput's text changes and copies that text into mAddress through
        // setAddress; with no Result bound, the edit is dropped and the field holds text the model
        // does not have.
        @Override
        public void onChange() {
            //         is addressViewModel != null
            boolean addressViewModelJavaLangObjectNull = false;
            //         is addressViewModel
            com.h20.customer.model.userAddresses.Result addressViewModel = mAddress;
            boolean addressViewModelAddress = false;
            // mAddress is read once into a local, so the null check and the setter below act on
            // the same object even if setAddress replaces it in between.
            addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
            if (addressViewModelJavaLangObjectNull) {


                addressViewModelAddress = true;
            }
            String temp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            if(addressViewModelAddress) {
                addressViewModel.setAddress(temp);
            }
        }
    };
    private androidx.databinding.InverseBindingListener aptSuiteWatcher = new androidx.databinding.InverseBindingListener() {
        // Same pattern as addressWatcher, copying aptSuiteEdit's text into the Result through
        // setTxAptSuite.
        @Override
        public void onChange() {
            //         is addressViewModel != null
            boolean addressViewModelJavaLangObjectNull = false;
            //         is addressViewModel
            com.h20.customer.model.userAddresses.Result addressViewModel = mAddress;
            boolean addressViewModelTxAptSuite = false;
            addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
            if (addressViewModelJavaLangObjectNull) {


                addressViewModelTxAptSuite = true;
            }
            String temp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddNewAddressBinding.this.aptSuiteEdit);
            if(addressViewModelTxAptSuite) {
                addressViewModel.setTxAptSuite(temp);
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipcodeWatcher = new androidx.databinding.InverseBindingListener() {
        // Same pattern again for zipcodeEdit, whose text goes into the Result through setVZipcode.
        @Override
        public void onChange() {
            //         is addressViewModel != null
            boolean addressViewModelJavaLangObjectNull = false;
            //         is addressViewModel
            com.h20.customer.model.userAddresses.Result addressViewModel = mAddress;
            boolean addressViewModelZipcode = false;
            addressViewModelJavaLangObjectNull = (addressViewModel) != (null);
            if (addressViewModelJavaLangObjectNull) {


                addressViewModelZipcode = true;
            }
            String temp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddNewAddressBinding.this.zipcodeEdit);
            if(addressViewModelZipcode) {
                addressViewModel.setVZipcode(temp);
            }
        }
    };

    // dirty flag bits: 0x1 customer, 0x2 header, 0x4 address, 0x8 handler,
    // 0x10/0x20/0x40 address properties, 0x80 first binding
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    @NonNull
    private final com.h20.customer.custom.CustomEditText aptSuiteEdit;

    @NonNull
    private final com.h20.customer.custom.CustomEditText zipcodeEdit;

    @NonNull
    private final android.widget.LinearLayout actionLayout;

    /**
     * mapBindings walks root and fills the 10 slots using sIncludes and sViewsWithIds; the private
     * constructor then casts each slot to its view type.
     */
    public AddNewAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed up is the count of observable local fields: 0 customer, 1 header, 2 address,
     * matching the cases in onFieldChange. A slot holding a view of another type fails its cast
     * with ClassCastException.
     */
    private AddNewAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (com.h20.customer.custom.CustomEditText) bindings[2]
                , (com.h20.customer.binding.ToolbarBinding) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.h20.customer.custom.CustomTextView) bindings[7]
        );
        // Clears the tag that mapBindings used to find each view.
        this.addressInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aptSuiteEdit = (com.h20.customer.custom.CustomEditText) bindings[3];
        this.aptSuiteEdit.setTag(null);
        this.zipcodeEdit = (com.h20.customer.custom.CustomEditText) bindings[5];
        this.zipcodeEdit.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[6];
        this.actionLayout.setTag(null);
        this.zipcodeLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.saveButton.setTag(null);

        setRootTag(root);
        // Called last, after every view field is assigned, so that the first pass, driven by bit
        // 0x80, fills all views.
        invalidateAll();
    }

    // field id 0 means that all properties changed
    private boolean onChangeCustomer(com.h20.customer.viewmodel.ProductState CustomerItem, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the customer dirty; any other property
        // change returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each watched Result property to its own bit, so a change rebinds only the views that
     * use it: id 0 whole object 0x4, id 5 address-line error 0x10, id 2 address text 0x20, id 107
     * zip-code error 0x40. Other ids return false.
     */
    private boolean onChangeAddress(com.h20.customer.model.userAddresses.Result AddressItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x2 on a whole-object change of the toolbar binding. No mask in executeBindings
     * includes 0x2, but the bit still makes hasPendingBindings true, and each pass ends with
     * executeBindingsOn on the toolbar.
     */
    private boolean onChangeHeader(com.h20.customer.binding.ToolbarBinding Item, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.h20.customer.viewmodel.ProductState customer = mCustomer;
        com.h20.customer.model.userAddresses.Result address = mAddress;
        com.h20.customer.account.AddNewAddressActivity.AddressClickHandler addressHandler = mAddressHandler;
        java.lang.String addressTxAptSuiteString = null;
        java.lang.String addressGetVZipcodeString = null;
        java.lang.String addressZipCodeErrorString = null;
        java.lang.String addressAddressLineErrorString = null;
        java.lang.String addressGetAddressString = null;
        AddressClickHandlerThirdActionImpl addressHandlerThirdAction = null;
        AddressClickHandlerSecondActionImpl addressHandlerSecondAction = null;
        AddressClickHandlerFirstActionImpl addressHandlerFirstAction = null;


        // 0xf4 joins every bit that needs a value from address. Example: a change of property id 2
        // alone leaves dirtyFlags at 0x20, which passes only the 0xa4 test below, so only
        // getAddress() is read and only addressInput's text is set.
        if ((dirtyFlags & 0xf4L) != 0) {


                // Apt/suite and zip are read only on a whole-address change or the first pass; no
                // single-property bit covers them.
                if((dirtyFlags & 0x84L) != 0) {

                        // With a null address these strings stay null and are passed on as null to
                        // the text setters.
                        if(address != null) {
                            // read address.txAptSuite
                            addressTxAptSuiteString = address.getTxAptSuite();
                            // read address.vZipcode
                            addressGetVZipcodeString = address.getVZipcode();
                        }
                }

                if((dirtyFlags & 0xc4L) != 0) {

                        if(address != null) {
                            // read address.zipCodeError
                            addressZipCodeErrorString = address.getZipCodeError();
                        }
                }

                if((dirtyFlags & 0x94L) != 0) {

                        if(address != null) {
                            // read address.addressLineError
                            addressAddressLineErrorString = address.getAddressLineError();
                        }
                }

                if((dirtyFlags & 0xa4L) != 0) {

                        if(address != null) {
                            // read address.address
                            addressGetAddressString = address.getAddress();
                        }
                }
        }
        // The adapters are pointed at the current handler only when it is non-null; with a null
        // handler the locals stay null and the next block clears the click listeners.
        if ((dirtyFlags & 0x88L) != 0 && addressHandler != null) {
                if (mAddressClickHandlerThirdAction == null) {
                    mAddressClickHandlerThirdAction = new AddressClickHandlerThirdActionImpl();
                }
                addressHandlerThirdAction = mAddressClickHandlerThirdAction.setListener(addressHandler);
                if (mAddressClickHandlerSecondAction == null) {
                    mAddressClickHandlerSecondAction = new AddressClickHandlerSecondActionImpl();
                }
                addressHandlerSecondAction = mAddressClickHandlerSecondAction.setListener(addressHandler);
                if (mAddressClickHandlerFirstAction == null) {
                    mAddressClickHandlerFirstAction = new AddressClickHandlerFirstActionImpl();
                }
                addressHandlerFirstAction = mAddressClickHandlerFirstAction.setListener(addressHandler);
        }
        // Runs on any handler change, even to null, so the views never keep listeners from an
        // earlier handler.
        if ((dirtyFlags & 0x88L) != 0) {
            // addressInput clicks reach onLocationClick, actionLayout clicks onDeliveryZoneClick,
            // and saveButton clicks onSaveClick.
            this.addressInput.setOnClickListener(addressHandlerSecondAction);

            this.addressToolbar.setClickHandler(addressHandler);

            this.actionLayout.setOnClickListener(addressHandlerFirstAction);

            this.saveButton.setOnClickListener(addressHandlerThirdAction);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, addressGetAddressString);
        }
        // The inverse-binding watchers are attached only on the first pass (0x80); later passes
        // keep the same watchers.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null
                    , addressWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aptSuiteEdit, null, null, null
                    , aptSuiteWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipcodeEdit, null, null, null
                    , zipcodeWatcher);
        }
        // The toolbar gets the customer on a customer change or on the first pass.
        if ((dirtyFlags & 0x81L) != 0) {
            this.addressToolbar.setViewModel(customer);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aptSuiteEdit, addressTxAptSuiteString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipcodeEdit, addressGetVZipcodeString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // The zip-code error is shown on zipcodeLayout and the address-line error on
            // addressLayout.
            com.h20.customer.utils.ViewUtils.setErrorText(this.zipcodeLayout, addressZipCodeErrorString);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            com.h20.customer.utils.ViewUtils.setErrorText(this.addressLayout, addressAddressLineErrorString);
        }
        // Runs the included toolbar's pending bindings as part of this pass, after this binding's
        // own views.
        executeBindingsOn(addressToolbar);
    }

    // the numbers passed to notifyPropertyChanged are generated BR ids
    @Override
    public void setAddressHandler(@Nullable com.h20.customer.account.AddNewAddressActivity.AddressClickHandler addressHandler) {
        // The handler is not registered with updateRegistration, so it is not observed; only
        // another call to this setter rebinds the click listeners.
        this.mAddressHandler = addressHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setCustomer(@Nullable com.h20.customer.viewmodel.ProductState customer) {
        // Registering local field 0 observes the new customer in place of the previous one, so its
        // property changes reach onChangeCustomer.
        updateRegistration(0, customer);
        this.mCustomer = customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setAddress(@Nullable com.h20.customer.model.userAddresses.Result address) {
        // Local field 2 now observes the new Result, whose property changes reach onChangeAddress.
        updateRegistration(2, address);
        this.mAddress = address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable is not in this layout; a
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
            if (38 == variableId) {
                setCustomer((com.h20.customer.viewmodel.ProductState) variable);
            }
            else if (3 == variableId) {
                setAddress((com.h20.customer.model.userAddresses.Result) variable);
            }
            else if (36 == variableId) {
                setAddressHandler((com.h20.customer.account.AddNewAddressActivity.AddressClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; fieldId is the property id
        // reported by that object.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((com.h20.customer.binding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeAddress((com.h20.customer.model.userAddresses.Result) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set here or the included toolbar has its own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x80 alone is enough, because every mask tested in
            // executeBindings includes it, so the next pass refreshes everything.
            mDirtyFlags = 0x80L;
        }
        addressToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Click adapter for actionLayout. setListener returns null for a null handler, so the caller
     * installs no listener; onClick relies on listener having been set non-null.
     */
    public static class AddressClickHandlerFirstActionImpl implements android.view.View.OnClickListener{
        private com.h20.customer.account.AddNewAddressActivity.AddressClickHandler listener;

        public AddressClickHandlerFirstActionImpl setListener(com.h20.customer.account.AddNewAddressActivity.AddressClickHandler value) {
            this.listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            listener.onDeliveryZoneClick(arg0);
        }
    }

    /**
     * Click adapter for addressInput, forwarding to onLocationClick, with the same null-handler
     * rule in setListener.
     */
    public static class AddressClickHandlerSecondActionImpl implements android.view.View.OnClickListener{
        private com.h20.customer.account.AddNewAddressActivity.AddressClickHandler listener;

        public AddressClickHandlerSecondActionImpl setListener(com.h20.customer.account.AddNewAddressActivity.AddressClickHandler value) {
            this.listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            listener.onLocationClick(arg0);
        }
    }

    /**
     * Click adapter for saveButton, forwarding to onSaveClick, with the same null-handler rule in
     * setListener.
     */
    public static class AddressClickHandlerThirdActionImpl implements android.view.View.OnClickListener{
        private com.h20.customer.account.AddNewAddressActivity.AddressClickHandler listener;

        public AddressClickHandlerThirdActionImpl setListener(com.h20.customer.account.AddNewAddressActivity.AddressClickHandler value) {
            this.listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            listener.onSaveClick(arg0);
        }
    }
}
