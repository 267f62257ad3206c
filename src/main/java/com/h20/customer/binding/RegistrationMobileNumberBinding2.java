/*
 * Binds the mobile number entry screen. A phone number string is kept in two-way sync with an edit
 * text, an error string is shown on the surrounding TextInputLayout, a click handler serves the
 * title view and the header, and a view model is passed to the included header. Setters store a
 * value, mark a bit and request a rebind; executeBindings clears the bits and updates only the
 * views they cover. Typed text flows back through an inverse listener that calls setPhoneNumber,
 * so the field and the view stay in step.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.R;
import com.h20.customer.auth.RegistrationMobileNumberActivity.MobileNumberClickHandler;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import com.hbb20.CountryCodePicker;

/**
 * Binds the mobile number screen. Dirty bits: 0x1 view model, 0x2 header, 0x4 handler, 0x8 the
 * phoneNumber field, 0x10 the phoneNumberError field, 0x20 full rebind.
 */
public class RegistrationMobileNumberBinding2 extends RegistrationMobileNumberBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The header layout fills slot 4 of 6. The country code picker has only a view id and no
        // binding expression, so VIEWS_WITH_IDS maps that id to slot 5 to capture it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[] {"header_layout"}, new int[] {4}, new int[] {R.layout.header_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ccp, 5);
    }
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextInputLayout phoneLayout;
    private final CustomEditText phoneEditText;
    public RegistrationMobileNumberBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private RegistrationMobileNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the view model and header cases in
        // onFieldChange; the title, picker and header are held by the superclass.
        super(bindingComponent, root, 2, (CustomTextView) bindings[3]
            , (CountryCodePicker) bindings[5]
            , (ToolbarBinding) bindings[4]
            );
        this.tvTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLayout = (TextInputLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.phoneEditText = (CustomEditText) bindings[2];
        this.phoneEditText.setTag(null);
        setRootTag(root);
        // Sets 0x20, so the first pass fills every view and installs the text watcher.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock before any view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobileNumberClickHandler handlerFlag = mHandler;
        ProductState viewModelFlag = viewModel;
        String phoneNumberFlag = phoneNumber;
        String phoneNumberErrorFlag = phoneNumberError;
        MobileNumberClickListener handlerOnNextClickedAndroidViewViewnull = null;

        // 0x24 covers full rebind and a new handler. The single listener is created once and
        // reused; with a null handler the local stays null, and the title loses its click
        // listener.
        if ((dirtyFlags & 0x24L) != 0) {
                if (handlerFlag != null) {
                    handlerOnNextClickedAndroidViewViewnull = (clickListener == null) ? (clickListener = new MobileNumberClickListener()) : clickListener;
                    handlerOnNextClickedAndroidViewViewnull = handlerOnNextClickedAndroidViewViewnull.setValue(handlerFlag);
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.tvTitle.setOnClickListener(handlerOnNextClickedAndroidViewViewnull);
            this.header.setClickHandler(handlerFlag);
        }
        // 0x21 covers full rebind and a view-model change.
        if ((dirtyFlags & 0x21L) != 0) {
            this.header.setViewModel(viewModelFlag);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The error text comes from the phoneNumberError field.
            ViewUtils.setErrorText(this.phoneLayout, phoneNumberErrorFlag);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The phoneNumber field, written by setPhoneNumber and by the watcher below, becomes
            // the edit text. Each keystroke writes back, sets 0x8 and comes here again. The
            // adapter skips text equal to what the view already holds, which ends that cycle.
            TextViewBindingAdapter.setText(this.phoneEditText, phoneNumberFlag);
        }
        // The watcher is installed only on a full rebind, and later passes leave it in place.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneNumberWatcher);
        }
        ViewDataBinding.executeBindingsOn(header);
    }
    /**
     * Forwards title clicks to onNextClicked. setValue returns null for a null handler, so its
     * result can go straight to setOnClickListener.
     */
    public static class MobileNumberClickListener implements android.view.View.OnClickListener{
        private MobileNumberClickHandler presenter;
        public MobileNumberClickListener setValue(MobileNumberClickHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onNextClicked(arg0);
        }
    }
    // Two-way binding: writes the edited text back through setPhoneNumber
    private InverseBindingListener phoneNumberWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Runs on each text change reported by the watcher that executeBindings installs. The
            // text goes through the public setter, so listeners on id 59 are notified too.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            RegistrationMobileNumberBinding2 binding = RegistrationMobileNumberBinding2.this;
            String viewModelPhoneNumber = binding.phoneNumber;
            if (binding != null) {
                binding.setPhoneNumber(callbackArg_0);
            }
        }
    };
    /**
     * Created lazily in executeBindings and reused for every handler.
     */
    private MobileNumberClickListener clickListener;

    /**
     * Marks 0x4; both the title listener and the header's click handler follow this value.
     */
    @Override
    public void setHandler(MobileNumberClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Registers observed field 0, so the view model's change notifications set 0x1.
     */
    @Override
    public void setViewModel(ProductState viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Called both from outside and by the inverse listener. It marks 0x8, which updates only the
     * edit text.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Accepts ids 36, 38, 59 and 60. An unknown id returns false, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setHandler((MobileNumberClickHandler) variable);
        }
        else if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (59 == variableId) {
            setPhoneNumber((String) variable);
        }
        else if (60 == variableId) {
            setPhoneNumberError((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the view model (0) and the header (1) are observed; the phone number and its error are
     * plain strings and reach the views only through their setters.
     */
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

    @Override
    public void setPhoneNumberError(String phoneNumberError) {
        // Stores into phoneNumberError and marks 0x10, the bit that drives the error text on
        // phoneLayout.
        this.phoneNumberError = phoneNumberError;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x20 is part of every mask used in executeBindings, so every view and the watcher are set
     * again; the header is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
