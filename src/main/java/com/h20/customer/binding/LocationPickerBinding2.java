/*
 * Binds the location picker screen to a ProductState view model, a toolbar listener, an address
 * string and a show-address flag. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. Observed changes from the view model or the included header reach
 * onFieldChange and set bits the same way. executeBindings takes a snapshot of the flags, clears
 * them under the lock, and updates only the views whose bits are set. It finishes by running the
 * header's own bindings, and click listeners are forwarded through reusable stub objects.
 */
package com.h20.customer.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.location.LocationPickerActivity;
import com.h20.customer.viewmodel.ProductState;

public class LocationPickerBinding2 extends LocationPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_MAP;
    static {
        // Five binding slots; the root view at index 0 includes header_layout, whose binding lands
        // in slot 4 of the bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"header_layout"},
                new int[]{4}, new int[]{R.layout.header_layout});
        VIEWS_MAP = null;
    }
    // cached click listeners
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;

    public LocationPickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the five-slot array whose indexes the private
        // constructor casts from, so slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_MAP));
    }
    private LocationPickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is the view model and slot 1 the
        // header, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CustomTextView) bindings[2]
                , (ToolbarBinding) bindings[4]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView) bindings[1]
        );
        // Clears the tags mapBindings used to find these views.
        this.tvAddress.setTag(null);
        this.ivLocation.setTag(null);
        this.layoutContent.setTag(null);
        this.tvCurrentAddress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the "all" bit, and every mask tested in executeBindings (0x28, 0x30, 0x24,
            // 0x21) contains it, so a full invalidation refreshes every view.
            mDirtyFlags = 0x20L;
        }
        // The header binding is invalidated too, so its pending work runs when executeBindingsOn
        // is called at the end of executeBindings.
        headerLayout.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header bind counts as pending here, because this binding drives the header's
        // execution.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for an unknown id tells the caller this layout has no such variable.
        boolean variableSet = true;
        // variable ids: 36 locationListener, 38 viewModel, 56 currentAddress, 89 showAddress
        if (36 == variableId) {
            setLocationListener((LocationPickerActivity.LocationToolbarListener) variable);
        }
        else if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (56 == variableId) {
            setCurrentAddress((String) variable);
        }
        else if (89 == variableId) {
            setShowAddress((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setLocationListener(@Nullable LocationPickerActivity.LocationToolbarListener LocationListener) {
        this.mLocationListener = LocationListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProductState ViewModel) {
        // Registers observation of the new view model in slot 0 and replaces any earlier
        // registration, so its change notifications arrive at onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setCurrentAddress(@Nullable String CurrentAddress) {
        this.mCurrentAddress = CurrentAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setShowAddress(boolean ShowAddress) {
        this.mShowAddress = ShowAddress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks this binding
        // dirty, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    private boolean onChangeViewModel(ProductState object, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the view model dirty; notifications
        // for single properties are ignored because no view here reads a single property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    private boolean onChangeHeader(ToolbarBinding object, int fieldId) {
        // Header changes only mark this binding dirty; the header's own views are refreshed by
        // executeBindingsOn.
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
        long dirtyFlags = 0;
        // The snapshot and clear are made together under the lock, so a setter that runs after
        // this point sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentAddressTvaddressAndroidStringLocation = null;
        java.lang.String currentAddress = mCurrentAddress;
        boolean currentAddressTvaddressEmpty = false;
        boolean showAddress = mShowAddress;
        LocationPickerActivity.LocationToolbarListener locationListener = mLocationListener;
        PrimaryClickListener locationListenerOnLocateClickedComAndroidGvmViewModelLocationPickerActivityLocationToolbarListenerAndroidViewViewOnClickListener = null;
        int showAddressViewVISIBLEViewGONE = 0;
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;
        SecondaryClickListener locationListenerOnConfirmClickedComAndroidGvmViewModelLocationPickerActivityLocationToolbarListenerAndroidViewViewOnClickListener = null;

        // 0x28 is currentAddress (0x8) or all (0x20); TextUtils.isEmpty is true for both null and
        // "", so either one shows the placeholder text.
        if ((dirtyFlags & 0x28L) != 0) {


                // read TextUtils.isEmpty(currentAddress)
                currentAddressTvaddressEmpty = TextUtils.isEmpty(currentAddress);
            if((dirtyFlags & 0x28L) != 0) {
                if(currentAddressTvaddressEmpty) {
                        // The branch bits 0x100 and 0x200 are set only on the local copy and sit
                        // above the mapped flags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // placeholder text while no address is known
                viewModelCurrentAddressTvaddressAndroidStringLocation = ((currentAddressTvaddressEmpty) ? ("location...") : (currentAddress));
        }
        // 0x30 is showAddress (0x10) or all.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(showAddress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // false gives GONE rather than INVISIBLE, so the icon takes no layout space when
                // hidden.
                showAddressViewVISIBLEViewGONE = ((showAddress) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentAddress, viewModelCurrentAddressTvaddressAndroidStringLocation);
        }
        // 0x24 is locationListener (0x4) or all; with a null listener both stub references stay
        // null and the views get null click listeners.
        if ((dirtyFlags & 0x24L) != 0) {

            // The stubs are created once and then rebound, so a new listener reuses the same
            // OnClickListener objects.
            if (locationListener != null) {
                // read locationListener::onLocateClicked
                locationListenerOnLocateClickedComAndroidGvmViewModelLocationPickerActivityLocationToolbarListenerAndroidViewViewOnClickListener = ((primaryListener == null) ? (primaryListener = new PrimaryClickListener()) : primaryListener).bind(locationListener);
                // read locationListener::onConfirmClicked
                locationListenerOnConfirmClickedComAndroidGvmViewModelLocationPickerActivityLocationToolbarListenerAndroidViewViewOnClickListener = ((secondaryListener == null) ? (secondaryListener = new SecondaryClickListener()) : secondaryListener).bind(locationListener);
            }

            this.tvAddress.setOnClickListener(locationListenerOnConfirmClickedComAndroidGvmViewModelLocationPickerActivityLocationToolbarListenerAndroidViewViewOnClickListener);
            // The header receives the raw listener, not a stub.
            this.headerLayout.setClickHandler(locationListener);
            this.ivLocation.setOnClickListener(locationListenerOnLocateClickedComAndroidGvmViewModelLocationPickerActivityLocationToolbarListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.ivLocation.setVisibility(showAddressViewVISIBLEViewGONE);
        }
        // 0x21 is viewModel (0x1) or all; the view model is only passed on to the header.
        if ((dirtyFlags & 0x21L) != 0) {

            this.headerLayout.setViewModel(viewModel);
        }
        // Runs the header's pending bindings after this pass has handed it the view model and
        // click handler.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private LocationPickerActivity.LocationToolbarListener value;
        public PrimaryClickListener bind(LocationPickerActivity.LocationToolbarListener value) {
            this.value = value;
            // Returns null for a null listener so the view is left with no click handler rather
            // than one that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener from the most recent bind call.
            this.value.onLocateClicked(view);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private LocationPickerActivity.LocationToolbarListener value;
        public SecondaryClickListener bind(LocationPickerActivity.LocationToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onConfirmClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): locationListener
        flag 3 (0x8L): currentAddress
        flag 4 (0x10L): showAddress
        flag 5 (0x20L): all
    flag mapping end*/
}
