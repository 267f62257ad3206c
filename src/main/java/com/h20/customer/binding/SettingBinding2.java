/*
 * Binds the settings screen to a SettingClickHandler presenter and a ProductState view model, and
 * includes a header_layout toolbar. Five rows and the toggle forward their clicks to the presenter
 * through reusable listener stubs. executeBindings refreshes those stubs whenever the presenter
 * changes. settingRow instead uses a fixed callback that calls AppUtils.openSettingPage and needs
 * no presenter. The version caption is built on each full rebind, and the setters mark bits in
 * mDirtyFlags that executeBindings consumes.
 */
package com.h20.customer.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class SettingBinding2 extends com.h20.customer.binding.SettingBinding  implements com.h20.customer.callback.ViewClickListener.ViewClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the toggle at 1, the rows at 2 to 7, the version caption at 8
        // and the header_layout include at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"header_layout"}, new int[] {9}, new int[] {com.h20.customer.R.layout.header_layout});
        sViewsWithIds = null;
    }
    // listeners
    private ChangePasswordClickListener mPresenterOnChangePasswordClickedAndroidViewViewOnClickListener;
    private ToggleClickListener mPresenterOnToggleClickedAndroidViewViewOnClickListener;
    private PrivacyClickListener mPresenterOnPrivacyClickedAndroidViewViewOnClickListener;
    private LogoutClickListener mPresenterOnLogoutClickedAndroidViewViewOnClickListener;
    private RateClickListener mPresenterOnRateClickedAndroidViewViewOnClickListener;
    private TermsClickListener mPresenterOnTermsClickedAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout settingRow;
    @NonNull
    private final android.widget.LinearLayout setTermsOfService;
    @NonNull
    private final android.widget.LinearLayout setForgotPassword;
    @NonNull
    private final android.widget.LinearLayout setPrivacyPolicy;
    @NonNull
    private final android.widget.LinearLayout setLogout;
    @NonNull
    private final android.widget.LinearLayout setRateUs;
    @NonNull
    private final com.h20.customer.custom.CustomTextView mboundView8;
    /**
     * Fixed listener for settingRow. It is created in the constructor with this binding as its
     * callback and source id 1.
     */
    private final View.OnClickListener mCallback1;

    public SettingBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots: 0 for the view model and 1 for the toolbar.
        super(bindingComponent, root, 2
            , (com.h20.customer.binding.ToolbarBinding) bindings[9]
            , (android.widget.ToggleButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingRow = (android.widget.LinearLayout) bindings[2];
        this.settingRow.setTag(null);
        this.setTermsOfService = (android.widget.LinearLayout) bindings[3];
        this.setTermsOfService.setTag(null);
        this.setForgotPassword = (android.widget.LinearLayout) bindings[4];
        this.setForgotPassword.setTag(null);
        this.setPrivacyPolicy = (android.widget.LinearLayout) bindings[5];
        this.setPrivacyPolicy.setTag(null);
        this.setLogout = (android.widget.LinearLayout) bindings[6];
        this.setLogout.setTag(null);
        this.setRateUs = (android.widget.LinearLayout) bindings[7];
        this.setRateUs.setTag(null);
        this.mboundView8 = (com.h20.customer.custom.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.h20.customer.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; masks 0xc, 0x9 and 0x8 all contain it.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 36 sets the presenter and id 38 the view model; any other id returns false.
        boolean variableSet = true;
        if (36 == variableId) {
            setPresenter((com.h20.customer.setting.SettingActivity.SettingClickHandler) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.h20.customer.viewmodel.ProductState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h20.customer.viewmodel.ProductState ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.h20.customer.setting.SettingActivity.SettingClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 triggers the stub refresh and the toolbar click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the toolbar. Only a BR._all notification sets their
        // bits, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.h20.customer.viewmodel.ProductState) object, fieldId);
            case 1 :
                return onChangeToolbar((com.h20.customer.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.h20.customer.viewmodel.ProductState ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during the pass set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.h20.customer.setting.SettingActivity.SettingClickHandler presenter = mPresenter;
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;
        java.lang.String stringFormatVAppUtilsGetAppVersionNameViewGetContext = null;
        ChangePasswordClickListener presenterOnChangePasswordClickedAndroidViewViewOnClickListener = null;
        RateClickListener presenterOnRateClickedAndroidViewViewOnClickListener = null;
        PrivacyClickListener presenterOnPrivacyClickedAndroidViewViewOnClickListener = null;
        LogoutClickListener presenterOnLogoutClickedAndroidViewViewOnClickListener = null;
        TermsClickListener presenterOnTermsClickedAndroidViewViewOnClickListener = null;
        ToggleClickListener presenterOnToggleClickedAndroidViewViewOnClickListener = null;



        // Mask 0xc means a full rebind or a new presenter. With a null presenter all six locals
        // stay null, so every row and the toggle get null listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            if (presenter != null) {
                // read presenter::onChangePasswordClicked
                if (mPresenterOnChangePasswordClickedAndroidViewViewOnClickListener == null) {
                    // Each stub is created once and then reused. setValue repoints it at the
                    // current presenter and returns it, because the presenter is non-null here.
                    mPresenterOnChangePasswordClickedAndroidViewViewOnClickListener = new ChangePasswordClickListener();
                }
                presenterOnChangePasswordClickedAndroidViewViewOnClickListener = mPresenterOnChangePasswordClickedAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onRateClicked
                if (mPresenterOnRateClickedAndroidViewViewOnClickListener == null) {
                    mPresenterOnRateClickedAndroidViewViewOnClickListener = new RateClickListener();
                }
                presenterOnRateClickedAndroidViewViewOnClickListener = mPresenterOnRateClickedAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onPrivacyClicked
                if (mPresenterOnPrivacyClickedAndroidViewViewOnClickListener == null) {
                    mPresenterOnPrivacyClickedAndroidViewViewOnClickListener = new PrivacyClickListener();
                }
                presenterOnPrivacyClickedAndroidViewViewOnClickListener = mPresenterOnPrivacyClickedAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onLogoutClicked
                if (mPresenterOnLogoutClickedAndroidViewViewOnClickListener == null) {
                    mPresenterOnLogoutClickedAndroidViewViewOnClickListener = new LogoutClickListener();
                }
                presenterOnLogoutClickedAndroidViewViewOnClickListener = mPresenterOnLogoutClickedAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onTermsClicked
                if (mPresenterOnTermsClickedAndroidViewViewOnClickListener == null) {
                    mPresenterOnTermsClickedAndroidViewViewOnClickListener = new TermsClickListener();
                }
                presenterOnTermsClickedAndroidViewViewOnClickListener = mPresenterOnTermsClickedAndroidViewViewOnClickListener.setValue(presenter);
                // read presenter::onToggleClicked
                if (mPresenterOnToggleClickedAndroidViewViewOnClickListener == null) {
                    mPresenterOnToggleClickedAndroidViewViewOnClickListener = new ToggleClickListener();
                }
                presenterOnToggleClickedAndroidViewViewOnClickListener = mPresenterOnToggleClickedAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // Built only on a full rebind; for example, a version name "X" becomes "vX". A later
        // change in the version name shows only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {


                // read AppUtils.getAppVersionName(root.getContext())
                stringFormatVAppUtilsGetAppVersionNameViewGetContext = ("v"  + com.h20.customer.utils.AppUtils.getAppVersionName(getRoot().getContext()));
        }

        // The forgot-password row is wired to onChangePasswordClicked, and the toggle to
        // onToggleClicked.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setClickHandler(presenter);
            this.setTermsOfService.setOnClickListener(presenterOnTermsClickedAndroidViewViewOnClickListener);
            this.setForgotPassword.setOnClickListener(presenterOnChangePasswordClickedAndroidViewViewOnClickListener);
            this.setPrivacyPolicy.setOnClickListener(presenterOnPrivacyClickedAndroidViewViewOnClickListener);
            this.setLogout.setOnClickListener(presenterOnLogoutClickedAndroidViewViewOnClickListener);
            this.setRateUs.setOnClickListener(presenterOnRateClickedAndroidViewViewOnClickListener);
            this.toggle.setOnClickListener(presenterOnToggleClickedAndroidViewViewOnClickListener);
        }
        // Mask 0x9 means a full rebind or a new view model.
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        // mCallback1 never changes, so settingRow and the caption are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.settingRow.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.mboundView8, stringFormatVAppUtilsGetAppVersionNameViewGetContext);
        }
        // Runs the toolbar's pending bindings after its handler and model were set above.
        executeBindingsOn(toolbar);
    }

    // click on the row bound to mCallback1
    @Override
    public final void onItemAction(int sourceId, View callbackView) {
        // Ignores sourceId and the view, so whatever triggers it, it calls openSettingPage with
        // the root's context.
        com.h20.customer.utils.AppUtils.openSettingPage(getRoot().getContext());
    }

    // Listener Stub Implementations
    public static class TermsClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.setting.SettingActivity.SettingClickHandler value;
        /**
         * Stores the presenter and returns this stub, or null for a null presenter, so the result
         * can go straight to setOnClickListener.
         */
        public TermsClickListener setValue(com.h20.customer.setting.SettingActivity.SettingClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click and its view to onTermsClicked.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTermsClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern, forwarding to onRateClicked.
     */
    public static class RateClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.setting.SettingActivity.SettingClickHandler value;
        public RateClickListener setValue(com.h20.customer.setting.SettingActivity.SettingClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRateClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern, forwarding to onLogoutClicked.
     */
    public static class LogoutClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.setting.SettingActivity.SettingClickHandler value;
        public LogoutClickListener setValue(com.h20.customer.setting.SettingActivity.SettingClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogoutClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern, forwarding to onPrivacyClicked.
     */
    public static class PrivacyClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.setting.SettingActivity.SettingClickHandler value;
        public PrivacyClickListener setValue(com.h20.customer.setting.SettingActivity.SettingClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern for the toggle button, forwarding to onToggleClicked.
     */
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.setting.SettingActivity.SettingClickHandler value;
        public ToggleClickListener setValue(com.h20.customer.setting.SettingActivity.SettingClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggleClicked(arg0); 
        }
    }
    /**
     * Uses the same stub pattern for the forgot-password row, forwarding to
     * onChangePasswordClicked.
     */
    public static class ChangePasswordClickListener implements android.view.View.OnClickListener{
        private com.h20.customer.setting.SettingActivity.SettingClickHandler value;
        public ChangePasswordClickListener setValue(com.h20.customer.setting.SettingActivity.SettingClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangePasswordClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
