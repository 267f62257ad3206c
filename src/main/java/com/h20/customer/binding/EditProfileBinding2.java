/*
 * Binds the edit-profile layout to a UserData model, a ProductState view model and an
 * EditProfileClickListener presenter, and includes a header_layout toolbar. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, then refreshes only the views whose inputs are marked dirty. Observable changes
 * arrive in onFieldChange through registration slot 0 (the view model) and slot 2 (user.result),
 * and they set the same bits. Text typed into the mobile, first-name and last-name fields is
 * written back into user.result by inverse listeners, and clicks reach the presenter through
 * reusable listener stubs.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.userData.Result;
import com.h20.customer.model.userData.UserData;

@SuppressWarnings("unchecked")
public class EditProfileBinding2 extends com.h20.customer.binding.EditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots, indices 0 to 14. Slot 14 holds the header_layout include placed
        // under the root view at index 0, and the constructor passes it to the superclass as the
        // toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {14}, new int[] {com.h20.customer.R.layout.header_layout});
        // With no id table, mapBindings finds views only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final TextInputEditText mobileNoEdit;
    @NonNull
    private final CustomTextView textEditMobile;
    @NonNull
    private final CustomTextView textChangePassword;
    @NonNull
    private final CustomTextView textPickImage;
    @NonNull
    private final TextInputLayout firstNameLayout;
    @NonNull
    private final CustomEditText firstNameEdit;
    @NonNull
    private final TextInputLayout lastNameLayout;
    @NonNull
    private final CustomEditText lastNameEdit;
    @NonNull
    private final CustomEditText emailEdit;
    @NonNull
    private final TextInputLayout mobileNoLayout;
    // listeners
    private PickImageClickListener mPresenterPickImageAndroidViewViewOnClickListener;
    private ChangePasswordClickListener mPresenterChangePasswordAndroidViewViewOnClickListener;
    private EditMobileClickListener mPresenterEditMobileAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers: copy the edited text back into user.result
    private InverseBindingListener mobileNoEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EditProfileBinding2.this.mobileNoEdit);
            UserData user = EditProfileBinding2.this.mUser;
            if (user != null) {
                Result result = user.getResult();
                if (result != null) {
                    result.setVMobileno(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for the first name into vFirstName; nothing is stored until both
     * mUser and its result exist.
     */
    private InverseBindingListener firstNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EditProfileBinding2.this.firstNameEdit);
            UserData user = EditProfileBinding2.this.mUser;
            if (user != null) {
                Result result = user.getResult();
                if (result != null) {
                    result.setVFirstName(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for the last name into vLastName, under the same null checks on
     * mUser and its result.
     */
    private InverseBindingListener lastNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EditProfileBinding2.this.lastNameEdit);
            UserData user = EditProfileBinding2.this.mUser;
            if (user != null) {
                Result result = user.getResult();
                if (result != null) {
                    result.setVLastName(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 15-slot array, which the private constructor
     * then reads by index.
     */
    public EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the observable registration slots: 0 for the view model, 1 for the toolbar,
        // 2 for user.result. Slots 8, 14, 1 and 12 go to the superclass and are used below as
        // countryCodePicker, toolbar, avatar and container.
        super(bindingComponent, root, 3
            , (com.hbb20.CountryCodePicker) bindings[8]
            , (com.h20.customer.binding.ToolbarBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // The tags only served mapBindings to locate the views, so each one is cleared once its
        // view is captured.
        this.countryCodePicker.setTag(null);
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileNoEdit = (TextInputEditText) bindings[10];
        this.mobileNoEdit.setTag(null);
        this.textEditMobile = (CustomTextView) bindings[11];
        this.textEditMobile.setTag(null);
        this.textChangePassword = (CustomTextView) bindings[13];
        this.textChangePassword.setTag(null);
        this.textPickImage = (CustomTextView) bindings[2];
        this.textPickImage.setTag(null);
        this.firstNameLayout = (TextInputLayout) bindings[3];
        this.firstNameLayout.setTag(null);
        this.firstNameEdit = (CustomEditText) bindings[4];
        this.firstNameEdit.setTag(null);
        this.lastNameLayout = (TextInputLayout) bindings[5];
        this.lastNameLayout.setTag(null);
        this.lastNameEdit = (CustomEditText) bindings[6];
        this.lastNameEdit.setTag(null);
        this.emailEdit = (CustomEditText) bindings[7];
        this.emailEdit.setTag(null);
        this.mobileNoLayout = (TextInputLayout) bindings[9];
        this.mobileNoLayout.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20, the full-rebind bit, is set. Every block in executeBindings tests
                // a mask that contains it (0x2c, 0x30, 0x21, 0x20), so all views refresh. The
                // toolbar keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit left or the included toolbar still has
        // unfinished bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric id: 38 goes to setViewModel, 16 to setUser and 36 to setPresenter.
        // Any other id returns false and changes nothing. A value of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else if (16 == variableId) {
            setUser((com.h20.customer.model.userData.UserData) variable);
        }
        else if (36 == variableId) {
            setPresenter((com.h20.customer.account.EditProfileActivity.EditProfileClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState ViewModel) {
        // Moves the slot-0 observer to the new view model, so its later property changes reach
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.h20.customer.model.userData.UserData User) {
        // Only the reference is stored and UserData itself is not observed. Changes to it show
        // only when setUser runs again or another bit in mask 0x2c fires. Its result object is
        // registered later, in executeBindings.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.h20.customer.account.EditProfileActivity.EditProfileClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 drives both the click-stub block and the toolbar click handler in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observed change by its registration slot. A true return asks the base class to
        // schedule a rebind; false leaves the change unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeToolbar((com.h20.customer.binding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeUserResult((com.h20.customer.model.userData.Result) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
        // Only a BR._all notification sets the bit. A change reported for a single field returns
        // false, and nothing is redrawn.
        if (fieldId == com.h20.customer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.h20.customer.binding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.h20.customer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserResult(com.h20.customer.model.userData.Result UserResult, int fieldId) {
        if (fieldId == com.h20.customer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null, so a missing user or result pushes null text into the fields
        // and null error text into the layouts.
        java.lang.String userResultTxProfilePic = null;
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;
        java.lang.String userResultVEmail = null;
        int userResultTxFacebookIdUserGoneInt8Int0 = 0;
        android.view.View.OnClickListener presenterPickImageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChangePasswordAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEditMobileAndroidViewViewOnClickListener = null;
        com.h20.customer.model.userData.UserData user = mUser;
        java.lang.String userResultTxFacebookId = null;
        com.h20.customer.model.userData.Result userResult = null;
        java.lang.String userResultVLastNameError = null;
        java.lang.String userResultVMobileno = null;
        java.lang.String userResultVFirstNameError = null;
        java.lang.String userResultVLastName = null;
        com.h20.customer.account.EditProfileActivity.EditProfileClickListener presenter = mPresenter;
        java.lang.String userResultVMobilenoError = null;
        java.lang.String userResultVFirstName = null;
        java.lang.String userResultIMobileExtension = null;

        // Mask 0x2c covers the full-rebind bit, the user bit and the user.result bit. For example,
        // setUser sets 0x8, and 0x8 & 0x2c is nonzero, so every profile field is read again.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (user != null) {
                    // read user.result
                    userResult = user.getResult();
                }


                // Slot 2 is re-registered on whatever result is current, including null. Replacing
                // user.result therefore moves the observer onto the new object.
                updateRegistration(2, userResult);


                if (userResult != null) {
                    // read user.result.txFacebookId
                    userResultTxFacebookId = userResult.getTxFacebookId();
                    // read user.result.vEmail
                    userResultVEmail = userResult.getVEmail();
                    // read user.result.vLastName
                    userResultVLastName = userResult.getVLastName();
                    // read user.result.iMobileExtension
                    userResultIMobileExtension = userResult.getIMobileExtension();
                    // read user.result.vMobilenoError
                    userResultVMobilenoError = userResult.getVMobilenoError();
                    // read user.result.txProfilePic
                    userResultTxProfilePic = userResult.getTxProfilePic();
                    // read user.result.vLastNameError
                    userResultVLastNameError = userResult.getVLastNameError();
                    // read user.result.vMobileno
                    userResultVMobileno = userResult.getVMobileno();
                    // read user.result.vFirstNameError
                    userResultVFirstNameError = userResult.getVFirstNameError();
                    // read user.result.vFirstName
                    userResultVFirstName = userResult.getVFirstName();
                }


                // TextUtils.isEmpty treats null and "" alike, so a missing result also counts as
                // empty. An empty txFacebookId makes the container VISIBLE, and any non-empty id
                // such as "abc" makes it GONE.
                boolean userResultTxFacebookIdEmpty = android.text.TextUtils.isEmpty(userResultTxFacebookId);
            // Records in the local flag copy which branch of the emptiness check was taken, as
            // bits 0x80 and 0x40.
            if((dirtyFlags & 0x2cL) != 0) {
                if(userResultTxFacebookIdEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read TextUtils.isEmpty(user.result.txFacebookId) ? View.VISIBLE : View.GONE
                userResultTxFacebookIdUserGoneInt8Int0 = (userResultTxFacebookIdEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Mask 0x30 covers the full-rebind bit and the presenter bit.
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null presenter the listener locals stay null, so the views below get null
            // click listeners.
            if (presenter != null) {
                // read presenter::onPickImageClicked
                if (mPresenterPickImageAndroidViewViewOnClickListener == null) {
                    // Each stub is created once and then reused; setValue points it at the current
                    // presenter.
                    mPresenterPickImageAndroidViewViewOnClickListener = new PickImageClickListener();
                }
                // setValue returns the stub itself here, because the presenter was just checked to
                // be non-null.
                presenterPickImageAndroidViewViewOnClickListener = mPresenterPickImageAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onChangePasswordClicked
                if (mPresenterChangePasswordAndroidViewViewOnClickListener == null) {
                    mPresenterChangePasswordAndroidViewViewOnClickListener = new ChangePasswordClickListener();
                }
                presenterChangePasswordAndroidViewViewOnClickListener = mPresenterChangePasswordAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onEditMobileClicked
                if (mPresenterEditMobileAndroidViewViewOnClickListener == null) {
                    mPresenterEditMobileAndroidViewViewOnClickListener = new EditMobileClickListener();
                }
                presenterEditMobileAndroidViewViewOnClickListener = mPresenterEditMobileAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text is unchanged. A value
        // that an inverse listener just wrote back therefore does not reset the field.
        if ((dirtyFlags & 0x2cL) != 0) {
            com.h20.customer.utils.BindingAdapters.setCountryCode(this.countryCodePicker, userResultIMobileExtension);
            // Loads the profile picture into the avatar and passes the icon_placeholder drawable
            // along with it.
            com.h20.customer.utils.ViewUtils.loadImage(this.avatar, userResultTxProfilePic,
                    ContextCompat.getDrawable(getRoot().getContext(), com.h20.customer.R.drawable.icon_placeholder), true);
            TextViewBindingAdapter.setText(this.mobileNoEdit, userResultVMobileno);
            // Each TextInputLayout gets the matching error string from the result; null when there
            // is no result.
            com.h20.customer.utils.ViewUtils.setErrorText(this.firstNameLayout, userResultVFirstNameError);
            TextViewBindingAdapter.setText(this.firstNameEdit, userResultVFirstName);
            com.h20.customer.utils.ViewUtils.setErrorText(this.lastNameLayout, userResultVLastNameError);
            TextViewBindingAdapter.setText(this.lastNameEdit, userResultVLastName);
            TextViewBindingAdapter.setText(this.emailEdit, userResultVEmail);
            com.h20.customer.utils.ViewUtils.setErrorText(this.mobileNoLayout, userResultVMobilenoError);
            // Applies the visibility computed from txFacebookId above.
            this.container.setVisibility(userResultTxFacebookIdUserGoneInt8Int0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The avatar and the pick-image text share one stub, so both trigger
            // onPickImageClicked. The toolbar gets the presenter itself as its click handler.
            this.toolbar.setClickHandler(presenter);
            this.avatar.setOnClickListener(presenterPickImageAndroidViewViewOnClickListener);
            this.textEditMobile.setOnClickListener(presenterEditMobileAndroidViewViewOnClickListener);
            this.textChangePassword.setOnClickListener(presenterChangePasswordAndroidViewViewOnClickListener);
            this.textPickImage.setOnClickListener(presenterPickImageAndroidViewViewOnClickListener);
        }
        // Mask 0x21 means a full rebind or a new view model; either one hands the model to the
        // toolbar.
        if ((dirtyFlags & 0x21L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full rebind (0x20). The listeners are fields that
            // read mUser when they fire, so attaching them once keeps them pointed at the current
            // user.
            TextViewBindingAdapter.setTextWatcher(this.mobileNoEdit, null, null, null, this.mobileNoEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, this.firstNameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, this.lastNameEditandroidTextAttrChanged);
        }
        // Runs the toolbar's own pending bindings in this pass, after its click handler and view
        // model were set above.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class EditMobileClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.account.EditProfileActivity.EditProfileClickListener value;
        /**
         * Stores the presenter and returns this stub, or null for a null presenter, so the result
         * can go straight to setOnClickListener.
         */
        public EditMobileClickListener setValue(com.h20.customer.account.EditProfileActivity.EditProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to the presenter's onEditMobileClicked.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditMobileClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern, forwarding clicks to onChangePasswordClicked.
     */
    public static class ChangePasswordClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.account.EditProfileActivity.EditProfileClickListener value;
        public ChangePasswordClickListener setValue(com.h20.customer.account.EditProfileActivity.EditProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangePasswordClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern for onPickImageClicked; one instance serves both the avatar and
     * the pick-image text.
     */
    public static class PickImageClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.account.EditProfileActivity.EditProfileClickListener value;
        public PickImageClickListener setValue(com.h20.customer.account.EditProfileActivity.EditProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPickImageClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): user.result
        flag 3 (0x8L): user
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): user.result.txFacebookId is not empty
        flag 7 (0x80L): user.result.txFacebookId is empty
    flag mapping end*/
}
