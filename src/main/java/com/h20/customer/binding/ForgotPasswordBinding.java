/*
 * Binds a forgot-password form (an email field, a title view and an included header) to a
 * RegistrationViewModel, a ProductState and an email click handler. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits
 * and updates only the views whose masks match. Typed email text flows back through
 * mEmailAttrChanged into the view model, while the view model's email and error flow out to the
 * edit text and its TextInputLayout. The header receives the same handler and ProductState and
 * runs its own bindings at the end of each pass.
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
import com.h20.customer.auth.RegistrationEmailActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;

public class ForgotPasswordBinding extends SettingsFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five bound slots, indexes 0 to 4. The root at index 0 includes header_layout, and its
        // binding lands in slot 4, which is passed to the parent as the header.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{4}, new int[]{R.layout.header_layout});
        // No view is found by id alone; every view here is reached through a binding tag.
        sViewsWithIds = null;
    }

    private final RelativeLayout mRootLayout;
    private final TextInputLayout mTextInputEmail;
    private final CustomEditText mEditEmail;
    private ForgotPasswordClickListener mForgotClickListener;
    /**
     * Inverse half of the email binding: it reads the typed text and hands it to setEmail, and
     * drops it while no view model is set. It is attached only on the full-rebind pass (0x20).
     */
    private InverseBindingListener mEmailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(mEditEmail);
            RegistrationViewModel registrationViewModel = viewModel;
            if (registrationViewModel != null) {
                registrationViewModel.setEmail(email);
            }
        }
    };
    /**
     * Dirty bits: 0x1 loginViewModel, 0x2 header, 0x4 viewModel, 0x8 settingsHandler, 0x10
     * viewModel field 24, 0x20 full rebind. The constructor's invalidateAll replaces the -1 start
     * value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and collects the tagged views and the included
        // header into an array of five. The private constructor unpacks that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local slots: 0 for the ProductState, 1 for the header and
        // 2 for the RegistrationViewModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (CustomTextView) bindings[3]
                , (ToolbarBinding) bindings[4]
        );
        // Each view's binding tag, which mapBindings used to find it, is cleared so the tag is
        // free again.
        this.titleView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextInputEmail = (TextInputLayout) bindings[1];
        this.mTextInputEmail.setTag(null);
        this.mEditEmail = (CustomEditText) bindings[2];
        this.mEditEmail.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the listener, the text and the watcher.
        invalidateAll();
    }

    private boolean onChangeLoginViewModel(ProductState category, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 means the whole view model changed, and both the email and the error are refreshed.
     * Field 24 sets only 0x10, which is in mask 0x34 but not in 0x24. So only the error text is
     * redrawn, and the email text is not rewritten.
     */
    private boolean onChangeViewModel(RegistrationViewModel loginState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ToolbarBinding Header, int fieldId) {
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
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. Changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationEmailActivity.EmailClickListener handler = this.settingsHandler;
        ProductState loginViewModel = this.loginViewModel;
        RegistrationViewModel viewModel = this.viewModel;
        ForgotPasswordClickListener handlerOnNextAndroidViewViewJavaLangObject = null;
        String viewModelGetEmail = null;
        String viewModelGetErrorMessage = null;

        // 0x28 means the handler changed or a full rebind is due. The listener object is reused
        // and re-pointed. When the handler is null, the local stays null and titleView's click
        // listener is cleared.
        if ((dirtyFlags & 0x28L) != 0) {
            if (handler != null) {
                if (mForgotClickListener == null) {
                    mForgotClickListener = new ForgotPasswordClickListener();

                }
                handlerOnNextAndroidViewViewJavaLangObject = mForgotClickListener.setHandler(handler);
            }

        }
        // 0x34 covers the view model object, its field 24 and a full rebind. The email itself is
        // read only under 0x24, so a change to field 24 alone leaves the email string null and
        // unused.
        if ((dirtyFlags & 0x34L) != 0) {


            if (viewModel != null) {
                // read viewModel.emailError
                viewModelGetErrorMessage = viewModel.getEmailError();
            }
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelGetEmail = viewModel.getEmail();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            titleView.setOnClickListener(handlerOnNextAndroidViewViewJavaLangObject);
            headerView.setClickHandler(handler);
        }
        // 0x21 means a new ProductState or a full rebind, so the header gets the current one.
        if ((dirtyFlags & 0x21L) != 0) {
            headerView.setViewModel(loginViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewUtils.setErrorText(this.mTextInputEmail, viewModelGetErrorMessage);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(mEditEmail, viewModelGetEmail);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only under the full-rebind bit, so each invalidateAll
            // installs it once.
            TextViewBindingAdapter.setTextWatcher(mEditEmail, null, null, null, mEmailAttrChanged);
        }
        // Runs the header's own pending bindings inside this pass, whether or not any of its
        // inputs changed here.
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public void setSettingsHandler(RegistrationEmailActivity.EmailClickListener handler) {
        // Example: only 0x8 is set. 0x8 & 0x28 is nonzero, so the click listener and the header
        // handler are refreshed. 0x8 & 0x34 and 0x8 & 0x24 are zero, so the email views are
        // untouched.
        this.settingsHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 36 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(ProductState category) {
        // Observes the new ProductState in slot 0 and drops the previous one, so its field-0
        // changes set 0x1 through onChangeLoginViewModel.
        updateRegistration(0, category);
        this.loginViewModel = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RegistrationViewModel loginState) {
        // Observes the new view model in slot 2, so its field 0 and field 24 notifications reach
        // onChangeViewModel.
        updateRegistration(2, loginState);
        this.viewModel = loginState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 36, 38 and 80 match the ids the three setters notify. Any other id returns false and
        // changes nothing.
        if (36 == variableId) {
            setSettingsHandler((RegistrationEmailActivity.EmailClickListener) variable);
        } else if (38 == variableId) {
            setLoginViewModel((ProductState) variable);
        } else if (80 == variableId) {
            setViewModel((RegistrationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the library
        // that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeHeader((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeViewModel((RegistrationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any of this binding's bits is set or the header has pending work of
        // its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed because 0x20 alone is in every mask that
            // executeBindings checks.
            mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, so it redraws fully in the same pass.
        headerView.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class ForgotPasswordClickListener implements android.view.View.OnClickListener {
        private RegistrationEmailActivity.EmailClickListener mHandler;

        /**
         * Returns null for a null handler, so setOnClickListener removes the listener instead of
         * installing one with nothing to call.
         */
        public ForgotPasswordClickListener setHandler(RegistrationEmailActivity.EmailClickListener value) {
            this.mHandler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding, mHandler is non-null here. executeBindings only calls
            // setHandler with a non-null handler and installs only its return value.
            this.mHandler.onNextClicked(arg0);
        }
    }
}
