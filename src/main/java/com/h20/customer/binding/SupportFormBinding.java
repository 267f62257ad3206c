/*
 * Binds a one-field form: a RelativeLayout root, a TextInputLayout with an edit text, a title
 * text, and an included header toolbar, the last two held by AuthBinding. A PasswordClickListener
 * handles clicks, a ProductState is passed to the toolbar, and a RegistrationViewModel supplies
 * the field's text and error. Setters and notifications set bits in mDirtyFlags; executeBindings
 * clears them, writes only the affected views, and finally runs the toolbar's bindings. The edit
 * text is two-way through a watcher attached on the full pass.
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
import com.h20.customer.auth.RegistrationPasswordActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;

/**
 * mDirtyFlags bits: 1 is viewModel, 2 is a whole-object toolbar notification, 4 is loginViewModel,
 * 8 is credentials, 16 is loginViewModel field 69, and 32 is a full rebind.
 */
public class SupportFormBinding extends AuthBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass that has non-null credentials, then reused and rebound.
     */
    private SupportFormBinding.ActionClickListener clickListener;
    private final RelativeLayout mboundView0;
    private final TextInputLayout mboundView1;
    private final CustomEditText emailEditText;
    /**
     * Two-way half of the email field: edits go to loginViewModel.setPassword and are not stored
     * while loginViewModel is null.
     */
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.getPassword() is loginViewModel.setPassword(text of emailEditText)
            String userId = TextViewBindingAdapter.getTextString(emailEditText);
            // localize variable for thread safety
            RegistrationViewModel loginViewModel = SupportFormBinding.this.loginViewModel;
            if (loginViewModel != null) {
                loginViewModel.setPassword(userId);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with exactly
     * 32.
     */
    private long mDirtyFlags = -1L;

    static {
        // 5 slots in total; root view 0 includes header_layout at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{4}, new int[]{R.layout.header_layout});
        sViewsWithIds = null;
    }

    public SupportFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SupportFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for viewModel, 1 for the toolbar and 2 for loginViewModel.
        // bindings[3] and bindings[4] become AuthBinding's titleText and toolbarLayout, which is
        // why titleText can be used on the next line.
        super(bindingComponent, root, 3, (CustomTextView) bindings[3], (ToolbarBinding) bindings[4]);
        this.titleText.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextInputLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.emailEditText = ((CustomEditText) bindings[2]);
        this.emailEditText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegistrationPasswordActivity.PasswordClickListener action = this.credentials;
        ProductState viewModel = this.viewModel;
        RegistrationViewModel formValues = this.loginViewModel;
        String userId = null;
        SupportFormBinding.ActionClickListener viewClickandroidOnClickListener = null;
        String emailidmEmailLayoutFormerrorValidationErrorNull = null;
        // 40 = 32|8. With null credentials the listener local stays null, and titleText is given a
        // null click listener.
        if ((dirtyFlags & 40) != 0) {

            if ((action) != null) {
                viewClickandroidOnClickListener = (this.clickListener == null) ? (this.clickListener = new SupportFormBinding.ActionClickListener()) : this.clickListener;
                viewClickandroidOnClickListener = viewClickandroidOnClickListener.bind(action);
            }
        }
        // 52 = 32|16|4: the form error is reread when loginViewModel is replaced or notifies field
        // 0 or 69. The password is read only under 36 = 32|4, so a 69 notification leaves the text
        // alone.
        if ((dirtyFlags & 52) != 0) {


            if (formValues != null) {
                // read loginViewModel.getPasswordError()
                emailidmEmailLayoutFormerrorValidationErrorNull = formValues.getPasswordError();
            }
            if ((dirtyFlags & 36) != 0) {

                if ((formValues) != null) {
                    // read loginViewModel.getPassword()
                    userId = formValues.getPassword();
                }
            }
        }
        if ((dirtyFlags & 40) != 0) {

            // titleText clicks reach onNextClicked, and the toolbar receives the same credentials
            // object as its click handler.
            this.titleText.setOnClickListener(viewClickandroidOnClickListener);
            this.toolbarLayout.setClickHandler(action);
        }
        // 33 = 32|1: the toolbar's viewModel is pushed on a full rebind or when viewModel changes.
        if ((dirtyFlags & 33) != 0) {

            this.toolbarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewUtils.setErrorText(this.mboundView1, emailidmEmailLayoutFormerrorValidationErrorNull);

        }
        // Example: setLoginViewModel(vm) sets bit 4. 4 & 52 rereads the error and 4 & 36 rereads
        // the text, but 4 & 32 is zero, so the watcher is not attached again.
        if ((dirtyFlags & 36) != 0) {

            TextViewBindingAdapter.setText(this.emailEditText, userId);

        }
        if ((dirtyFlags & 32) != 0) {


            // Attached after setText above, so on the first full pass the initial text is written
            // with no watcher in place.
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextandroidTextAttrChanged);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 32 is part of every mask in executeBindings.
            this.mDirtyFlags = 32L;
        }
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by variable id: 36 to credentials, 38 to viewModel and 80 to loginViewModel. Any
        // other id changes nothing and returns false.
        if (36 == variableId) {
            this.setCredentials((RegistrationPasswordActivity.PasswordClickListener) variable);
        } else if (38 == variableId) {
            this.setViewModel((ProductState) variable);
        } else if (80 == variableId) {
            this.setLoginViewModel((RegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCredentials(RegistrationPasswordActivity.PasswordClickListener credentials) {
        // Not registered as observable, so only a call to this setter rebinds the click wiring.
        this.credentials = credentials;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductState viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(RegistrationViewModel loginViewModel) {
        // Slot 2 moves observation to the new RegistrationViewModel, whose notifications reach
        // onLoginViewModelChanged.
        this.updateRegistration(2, loginViewModel);
        this.loginViewModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ProductState) object, fieldId);
            case 1:
                return onToolbarLayoutChanged((ToolbarBinding) object, fieldId);
            case 2:
                return onLoginViewModelChanged((RegistrationViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets bit 4, which rereads both the text and the error. Field 69 sets only bit 16,
     * which rereads the error. Other ids return false and cause no rebind.
     */
    private boolean onLoginViewModelChanged(RegistrationViewModel loginViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarLayoutChanged(ToolbarBinding toolbarLayout, int fieldId) {
        // A whole-object notification of the toolbar sets bit 2 and returns true; any other field
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ProductState viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    /**
     * bind stores the listener and returns null for a null one, leaving titleText without a click
     * listener; otherwise it returns this instance.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private RegistrationPasswordActivity.PasswordClickListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onNextClicked(arg0);
        }

        public SupportFormBinding.ActionClickListener bind(RegistrationPasswordActivity.PasswordClickListener value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
