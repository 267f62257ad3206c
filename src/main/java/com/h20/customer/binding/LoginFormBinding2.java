/*
 * Binds a login form (email and password fields, a login button and an included header) to a
 * ContactState, a ProductState and a LoginHandler. Setters and observable callbacks record bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits and refreshes only the views
 * tied to them. Text typed in either field goes back into the ContactState through the two inverse
 * listeners. Its email, password and two error strings flow out to the fields and their
 * TextInputLayouts. The header shares the handler and ProductState and runs its own bindings at
 * the end of each pass.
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
import com.h20.customer.auth.LoginActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ContactState;
import com.h20.customer.viewmodel.ProductState;

public class LoginFormBinding2 extends LoginFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven bound slots. The root at index 0 includes header_layout, whose binding becomes
        // slot 6 and is passed on as headerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{6}, new int[]{R.layout.header_layout});
        sViewsWithIds = null;
    }

    private final TextInputLayout mTextInputEmail;
    private final TextInputLayout mTextInputPassword;
    private final CustomEditText mEditPassword;
    private LoginClickListener loginClickListener;
    /**
     * Two-way half of the emailEdit text binding: typed text goes into setEmail. The edit
     * is dropped while loginState is null.
     */
    private InverseBindingListener mEmailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(emailEdit);
            ContactState state = loginState;
            if (state != null) {
                state.setEmail(email);
            }
        }
    };
    /**
     * Inverse half of the password binding, mirroring mEmailAttrChanged: typed text goes to
     * setPassword and is dropped while loginState is null.
     */
    private InverseBindingListener mPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(mEditPassword);
            ContactState state = loginState;
            if (state != null) {
                state.setPassword(password);
            }
        }
    };
    /**
     * Dirty bits: 0x1 ProductState, 0x2 header, 0x4 loginState, 0x8 loginHandler, 0x10 loginState
     * field 24, 0x20 loginState field 69, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots, dispatched in onFieldChange: 0 ProductState, 1 header, 2
        // ContactState. Slots 5, 2, 6 and 0 are handed to the parent as loginButton, emailEdit,
        // headerView and rootLayout.
        super(bindingComponent, root, 3
                , (CustomTextView) bindings[5]
                , (CustomEditText) bindings[2]
                , (ToolbarBinding) bindings[6]
                , (RelativeLayout) bindings[0]
        );
        // Each view's binding tag, which mapBindings used to find it, is cleared so the tag is
        // free again.
        this.loginButton.setTag(null);
        this.emailEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.mTextInputEmail = (TextInputLayout) bindings[1];
        this.mTextInputEmail.setTag(null);
        this.mTextInputPassword = (TextInputLayout) bindings[3];
        this.mTextInputPassword.setTag(null);
        this.mEditPassword = (CustomEditText) bindings[4];
        this.mEditPassword.setTag(null);
        setRootTag(root);
        // Sets 0x40, so the first pass installs the click listener, the watchers and all the text.
        invalidateAll();
    }

    /**
     * A whole-object change sets 0x1. Only mask 0x41 reads that bit, so the change reaches only
     * the header.
     */
    private boolean onChangeViewModel(ProductState category, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is a change of the whole object. Field 24 only marks the getEmailError text
     * (0x10 in mask 0x54). Field 69 only marks the getPasswordError text (0x20 in mask 0x64).
     */
    private boolean onChangeLoginState(ContactState loginState, int fieldId) {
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
        } else if (fieldId == 69) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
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
        // The flags are copied and zeroed under the lock. Changes that land during the pass set
        // new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity.LoginHandler handler = this.loginHandler;
        ProductState loginViewModel = this.viewModel;
        ContactState loginState = this.loginState;
        LoginClickListener loginHandlerOnLoginClickedAndroidViewViewJavaLangObject = null;
        String loginStateEmail = null;
        String loginStateEmailError = null;
        String loginStatePasswordError = null;
        String loginStatePassword = null;

        // 0x48 means the handler changed or a full rebind is due. With a null handler the local
        // stays null, so the button's listener is removed.
        if ((dirtyFlags & 0x48L) != 0) {
            if (handler != null) {
                if (loginClickListener == null) {
                    loginClickListener = new LoginClickListener();

                }
                loginHandlerOnLoginClickedAndroidViewViewJavaLangObject = loginClickListener.setHandler(handler);
            }

        }
        // 0x74 is the union of the three loginState masks. The inner checks read only what each
        // dirty bit needs.
        if ((dirtyFlags & 0x74L) != 0) {


            // 0x44 means a new loginState object or a full rebind. Field 24 or 69 notifications
            // alone skip this block, so they do not rewrite the email or password text.
            if ((dirtyFlags & 0x44L) != 0) {
                if (loginState != null) {
                    // read loginState.email
                    loginStateEmail = loginState.getEmail();
                    // read loginState.password
                    loginStatePassword = loginState.getPassword();
                }
            }
            // Example: field 69 sets 0x20. 0x20 & 0x64 is nonzero, while 0x20 & 0x54 and 0x20 &
            // 0x44 are zero, so only the password error is read and shown.
            if ((dirtyFlags & 0x64L) != 0) {
                if (loginState != null) {
                    // read loginState.passwordError
                    loginStatePasswordError = loginState.getPasswordError();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (loginState != null) {
                    // read loginState.emailError
                    loginStateEmailError = loginState.getEmailError();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            loginButton.setOnClickListener(loginHandlerOnLoginClickedAndroidViewViewJavaLangObject);
            headerView.setClickHandler(handler);
        }
        // Both fields are written together because they share bit 0x4. A null loginState writes
        // null into both.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(emailEdit, loginStateEmail);
            TextViewBindingAdapter.setText(mEditPassword, loginStatePassword);
        }
        // The watchers go on only under the full-rebind bit, so each invalidateAll installs them
        // once.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, mEmailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(mEditPassword, null, null, null, mPasswordAttrChanged);
        }
        // The header gets the ProductState when it is replaced or on a full pass.
        if ((dirtyFlags & 0x41L) != 0) {
            headerView.setViewModel(loginViewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ViewUtils.setErrorText(this.mTextInputEmail, loginStateEmailError);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewUtils.setErrorText(this.mTextInputPassword, loginStatePasswordError);
        }
        // The header's bindings run on every pass, so its own pending work is flushed here.
        ViewDataBinding.executeBindingsOn(headerView);
    }

    @Override
    public void setLoginHandler(LoginActivity.LoginHandler loginHandler) {
        // Example: 0x8 matches only mask 0x48, so just the login button listener and the header
        // handler are refreshed.
        this.loginHandler = loginHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProductState category) {
        // Registers the ProductState in slot 0 and unregisters whatever was there, so its changes
        // reach onChangeViewModel.
        updateRegistration(0, category);
        this.viewModel = category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLoginState(ContactState loginState) {
        // Slot 2 observes loginState. onChangeLoginState then maps its field notifications to 0x4,
        // 0x10 or 0x20.
        updateRegistration(2, loginState);
        this.loginState = loginState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 57 is the id that setVariable routes to this setter.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 36, 38 and 57 match the ids the three setters notify. Any other id returns false and
        // changes nothing.
        if (36 == variableId) {
            setLoginHandler((LoginActivity.LoginHandler) variable);
        } else if (38 == variableId) {
            setViewModel((ProductState) variable);
        } else if (57 == variableId) {
            setLoginState((ContactState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot. Returning true tells the library that a bit
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductState) object, fieldId);
            case 1:
                return onChangeHeader((ToolbarBinding) object, fieldId);
            case 2:
                return onChangeLoginState((ContactState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any of this binding's bits is set or the header reports pending work
        // of its own.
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
            // The value is assigned, not OR-ed, because 0x40 is in every mask that executeBindings
            // uses, so it alone forces a full refresh.
            mDirtyFlags = 0x40L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class LoginClickListener implements View.OnClickListener {
        private LoginActivity.LoginHandler mHandler;

        /**
         * Returns null for a null handler, so setOnClickListener clears the button instead of
         * installing a listener with nothing to call.
         */
        public LoginClickListener setHandler(LoginActivity.LoginHandler value) {
            this.mHandler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Within this binding, this is reached only after setHandler got a non-null handler,
            // because executeBindings guards the call and installs only its return value.
            this.mHandler.onLoginClicked(arg0);
        }
    }
}
