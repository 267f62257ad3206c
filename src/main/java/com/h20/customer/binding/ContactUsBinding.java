/*
 * Binds the contact screen layout to four variables: a ProductState passed on to the included
 * header toolbar, a DeliveryState holding the name, e-mail and message text with their errors, a
 * ContactUsClickHandler for clicks, and StaticData whose Result supplies the logo, URL, address
 * and e-mail shown. Each setter or change notification ORs bits into mDirtyFlags and requests a
 * rebind. executeBindings then reads only the values whose bits are set and writes the matching
 * views. The three edit texts are two-way, because watchers installed on the full pass copy typed
 * text back into the current DeliveryState.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.R;
import com.h20.customer.callback.ViewClickListener;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.model.staticData.Result;
import com.h20.customer.model.staticData.StaticData;
import com.h20.customer.setting.ContactUsActivity;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.DeliveryState;
import com.h20.customer.viewmodel.ProductState;

/**
 * mDirtyFlags bits: 1 is viewModel, 2 is contactInfo replaced or notified as a whole, 4 is
 * listener, 8 is staticData, 16, 32 and 64 are the name, e-mail and message error notifications,
 * and 128 is a full rebind; the masks below are unions of these, for example 136 = 128|8 for the
 * static data views.
 */
public class ContactUsBinding extends StaticDataBinding implements ViewClickListener.ViewClickCallback {
    /**
     * Both are filled in the static block at the end; sViewsWithIds stays null there.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final AppCompatImageView mboundView1;
    private final TextInputLayout mboundView10;
    private final CustomTextView mboundView12;
    private final CustomTextView mboundView2;
    private final CustomTextView mboundView3;
    private final CustomTextView mboundView4;
    private final CustomTextView mboundView5;
    private final TextInputLayout mboundView6;
    private final TextInputLayout mboundView8;

    /**
     * Click callback for mboundView5, built in the constructor with this binding as target and id
     * 1; onItemAction ignores both the id and the view.
     */
    private final View.OnClickListener mCallback18;
    /**
     * These three are created lazily on the first pass that has a non-null listener, then kept and
     * rebound to each new handler instead of being reallocated.
     */
    private ContactUsBinding.WebsiteClickListener websiteListener;
    private ContactUsBinding.PhoneClickListener phoneListener;
    private ContactUsBinding.AddressClickListener addressListener;
    /**
     * Two-way half of the message field (slot 11): each edit is written
     * into whatever contactInfo is current at that moment. With no contactInfo set, the typed text is not stored anywhere.
     */
    private InverseBindingListener messageEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactInfo.getMessage() is contactInfo.setMessage(text of messageEditText)
            String message = TextViewBindingAdapter.getTextString(messageEditText);
            // localize variable for thread safety
            DeliveryState viewModel = contactInfo;
            if (viewModel != null) {
                viewModel.setMessage(message);
            }
        }
    };
    /**
     * Same pattern for the name field; edits go to setFullName and are not stored while
     * contactInfo is null.
     */
    private InverseBindingListener nameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactInfo.getFullName() is contactInfo.setFullName(text of nameEditText)
            String fullName = TextViewBindingAdapter.getTextString(nameEditText);
            // localize variable for thread safety
            DeliveryState viewModel = contactInfo;
            if (viewModel != null) {
                viewModel.setFullName(fullName);
            }
        }
    };
    /**
     * Same pattern for the e-mail field (slot 9); edits go to setEmail.
     */
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contactInfo.getEmail() is contactInfo.setEmail(text of emailEditText)
            String email = TextViewBindingAdapter.getTextString(emailEditText);
            // localize variable for thread safety
            DeliveryState viewModel = contactInfo;
            if (viewModel != null) {
                viewModel.setEmail(email);
            }
        }
    };
    /**
     * Binding of the included header layout at slot 13; it is given the click handler and
     * viewModel and is executed at the end of every pass.
     */
    private final ToolbarBinding mboundView131;
    private final CustomEditText nameEditText;
    private final CustomEditText messageEditText;

    private final CustomEditText emailEditText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with exactly
     * 128.
     */
    private long mDirtyFlags = -1L;

    public ContactUsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 14 slots, indexes 0 to 13, from the inflated root, and slot 13
        // holds the included toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for viewModel and 1 for contactInfo. listener and
        // staticData are never registered, so only their setters trigger a rebind.
        super(bindingComponent, root, 2);
        this.mboundView131 = ((ToolbarBinding) bindings[13]);
        this.setContainedBinding(this.mboundView131);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Each bound view's tag is cleared once the view has been taken from bindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((AppCompatImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((TextInputLayout) bindings[10]);
        this.mboundView10.setTag(null);
        this.messageEditText = ((CustomEditText) bindings[11]);
        this.messageEditText.setTag(null);
        this.mboundView12 = ((CustomTextView) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView2 = ((CustomTextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((CustomTextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((CustomTextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((CustomTextView) bindings[5]);
        this.mboundView5.setTag(null);

        this.mboundView6 = ((TextInputLayout) bindings[6]);
        this.mboundView6.setTag(null);
        this.nameEditText = ((CustomEditText) bindings[7]);
        this.nameEditText.setTag(null);
        this.mboundView8 = ((TextInputLayout) bindings[8]);
        this.mboundView8.setTag(null);
        this.emailEditText = ((CustomEditText) bindings[9]);
        this.emailEditText.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so that the full pass it requests can attach this callback
        // to mboundView5.
        this.mCallback18 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductState viewModel = this.viewModel;
        DeliveryState contactInfo = this.contactInfo;
        ContactUsActivity.ContactUsClickHandler clickHandler = this.listener;
        StaticData staticData = this.staticData;
        String messageError = null;
        String emailError = null;
        String email = null;
        String fullName = null;
        String message = null;
        String fullNameError = null;
        ContactUsBinding.WebsiteClickListener viewClickandroidOnClickListener = null;
        ContactUsBinding.PhoneClickListener viewClickandroidOnClickListener1 = null;
        ContactUsBinding.AddressClickListener viewClickandroidOnClickListener2 = null;
        String appEmail = null;
        String appUrl = null;
        String appLogo = null;
        String appAddress = null;
        // 129 = 128|1: the toolbar's viewModel is pushed on a full rebind or when viewModel
        // changes.
        long dirtyFlagsForViewModel = dirtyFlags & 129L;
        // 242 = 128|64|32|16|2, any contactInfo flag. Inside, 162 rereads the e-mail error, 146
        // the name error, 194 the message error and 130 the three texts, so a single error
        // notification rereads only that error and replacing contactInfo rereads everything.
        if ((dirtyFlags & 242L) != 0) {

            if ((dirtyFlags & 162L) != 0) {

                if (contactInfo != null) {
                    // read contactInfo.getEmailError()
                    emailError = contactInfo.getEmailError();
                }
            }
            if ((dirtyFlags & 146L) != 0) {

                if ((contactInfo) != null) {
                    // read contactInfo.getFullNameError()
                    fullNameError = contactInfo.getFullNameError();
                }
            }
            if ((dirtyFlags & 130L) != 0) {

                if ((contactInfo) != null) {
                    // read contactInfo.getMessage()
                    message = contactInfo.getMessage();
                    // read contactInfo.getEmail()
                    email = contactInfo.getEmail();
                    // read contactInfo.getFullName()
                    fullName = contactInfo.getFullName();
                }
            }
            if ((dirtyFlags & 194L) != 0) {

                if ((contactInfo) != null) {
                    // read contactInfo.getMessageError()
                    messageError = contactInfo.getMessageError();
                }
            }
        }
        // 132 = 128|4. When clickHandler is null the three listener locals stay null, so the views
        // below get null click listeners.
        if ((dirtyFlags & 132L) != 0) {

            if ((clickHandler) != null) {
                // Example: setListener(h) sets bit 4. 4 & 132 is nonzero, so the cached listeners
                // are rebound to h. 4 & 242 is zero, so no contactInfo getter runs.
                viewClickandroidOnClickListener = (this.websiteListener == null) ? (this.websiteListener = new ContactUsBinding.WebsiteClickListener()) : this.websiteListener;
                viewClickandroidOnClickListener = viewClickandroidOnClickListener.bind(clickHandler);
                viewClickandroidOnClickListener1 = (this.phoneListener == null) ? (this.phoneListener = new ContactUsBinding.PhoneClickListener()) : this.phoneListener;
                viewClickandroidOnClickListener1 = viewClickandroidOnClickListener1.bind(clickHandler);
                viewClickandroidOnClickListener2 = (this.addressListener == null) ? (this.addressListener = new ContactUsBinding.AddressClickListener()) : this.addressListener;
                viewClickandroidOnClickListener2 = viewClickandroidOnClickListener2.bind(clickHandler);
            }
        }
        // 136 = 128|8. A null staticData or a null result leaves all four strings null, and they
        // are still passed to the image loader and the three text views.
        if ((dirtyFlags & 136L) != 0) {

            if (staticData != null) {
                // read staticData.getResult()
                Result result = staticData.getResult();


                if ((result) != null) {
                    // read result.getAppUrl()
                    appUrl = result.getAppUrl();
                    // read result.getAppLogo()
                    appLogo = result.getAppLogo();
                    // read result.getAppAddress()
                    appAddress = result.getAppAddress();
                    // read result.getAppEmail()
                    appEmail = result.getAppEmail();
                }
            }
        }
        // Through these listeners, clicks on mboundView12 reach onSubmitClicked, clicks on
        // mboundView2 (showing appUrl) reach onWebsiteClicked, and clicks on mboundView4 (showing
        // appEmail) reach onEmailClicked.
        if ((dirtyFlags & 132L) != 0) {

            this.mboundView131.setClickHandler(clickHandler);
            this.mboundView12.setOnClickListener(viewClickandroidOnClickListener);
            this.mboundView2.setOnClickListener(viewClickandroidOnClickListener1);
            this.mboundView4.setOnClickListener(viewClickandroidOnClickListener2);
        }
        if (dirtyFlagsForViewModel != 0) {

            this.mboundView131.setViewModel(viewModel);
        }
        if ((dirtyFlags & 136L) != 0) {

            // The login_logo drawable is fetched from the root view's context on every static-data
            // pass and handed to loadImage together with appLogo.
            ViewUtils.loadImage(this.mboundView1, appLogo, ContextCompat.getDrawable(this.getRoot().getContext(), R.drawable.login_logo), false);
            TextViewBindingAdapter.setText(this.mboundView2, appUrl);
            TextViewBindingAdapter.setText(this.mboundView3, appAddress);
            TextViewBindingAdapter.setText(this.mboundView4, appEmail);
        }
        if ((dirtyFlags & 194L) != 0) {

            // Errors go on the TextInputLayout wrappers, not on the edit texts: mboundView10 for
            // the message, mboundView6 for the name and mboundView8 for the e-mail.
            ViewUtils.setErrorText(this.mboundView10, messageError);

        }
        // On the first full pass these texts are set before the watchers below are attached, so
        // the writes cannot call back into contactInfo. On later passes the watchers are in place,
        // so a changed text passes through the inverse listeners as well.
        if ((dirtyFlags & 130L) != 0) {

            TextViewBindingAdapter.setText(this.messageEditText, message);
            TextViewBindingAdapter.setText(this.nameEditText, fullName);
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        // Only the full-rebind bit installs the watchers and mboundView5's click callback, so they
        // are attached once per invalidateAll and not on every change.
        if ((dirtyFlags & 128) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, messageEditTextandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(this.mCallback18);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 146L) != 0) {
            ViewUtils.setErrorText(this.mboundView6, fullNameError);

        }
        if ((dirtyFlags & 162L) != 0) {
            ViewUtils.setErrorText(this.mboundView8, emailError);

        }
        // Runs the toolbar's own pending bindings after setClickHandler and setViewModel above, so
        // the toolbar shows this pass's values.
        ViewDataBinding.executeBindingsOn(this.mboundView131);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 128 alone is part of every mask in
            // executeBindings and so already refreshes everything.
            this.mDirtyFlags = 128L;
        }
        this.mboundView131.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any bit of this binding is set or if the included toolbar still has
        // unapplied changes.
        if (this.mboundView131.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by variable id: 38 to viewModel, 16 to contactInfo, 36 to listener and 68 to
        // staticData. Any other id changes nothing and returns false.
        if (38 == variableId) {
            this.setViewModel((ProductState) variable);
        } else if (16 == variableId) {
            this.setContactInfo((DeliveryState) variable);
        } else if (36 == variableId) {
            this.setListener((ContactUsActivity.ContactUsClickHandler) variable);
        } else if (68 == variableId) {
            this.setStaticData((StaticData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProductState viewModel) {
        // Registering slot 0 moves observation from the previous viewModel to the new one, whose
        // notifications then arrive in onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setContactInfo(DeliveryState contactInfo) {
        // Slot 1 now follows the new DeliveryState, so notifications from a replaced one no longer
        // reach this binding.
        this.updateRegistration(1, contactInfo);
        this.contactInfo = contactInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setListener(ContactUsActivity.ContactUsClickHandler listener) {
        // No registration here: changes inside the handler are not observed, only its replacement
        // through this setter.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setStaticData(StaticData staticData) {
        // staticData is also unobserved, so a change to its Result is shown only after
        // setStaticData is called again or after invalidateAll.
        this.staticData = staticData;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. A true result means a bit was set and
        // the framework should rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ProductState) object, fieldId);
            case 1:
                return onContactInfoChanged((DeliveryState) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole object changed and sets bit 2, refreshing everything read from
     * contactInfo. Ids 35, 24 and 58 set the name, e-mail and message error bits. Any other id
     * returns false and schedules no rebind.
     */
    private boolean onContactInfoChanged(DeliveryState bindObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object notification (field 0) marks bit 1. Any other field id returns false.
     */
    private boolean onViewModelChanged(ProductState viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemAction(int callbackId, View v) {
        // Ignores callbackId and v, and dials the literal number through AppUtils.dialPhone using
        // the root view's context.
        AppUtils.dialPhone(this.getRoot().getContext(), "+1(123) 456-7890");
    }

    /**
     * bind stores the handler and returns null for a null handler, so the view then gets no
     * listener; otherwise it returns this instance. A click calls onSubmitClicked on the stored
     * handler.
     */
    public static class WebsiteClickListener implements View.OnClickListener {
        private ContactUsActivity.ContactUsClickHandler value;

        @Override
        public void onClick(View v) {
            this.value.onSubmitClicked(v);
        }

        public ContactUsBinding.WebsiteClickListener bind(ContactUsActivity.ContactUsClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Same reuse and null rule as WebsiteClickListener, calling onWebsiteClicked.
     */
    public static class PhoneClickListener implements View.OnClickListener {
        private ContactUsActivity.ContactUsClickHandler value;

        @Override
        public void onClick(View v) {
            this.value.onWebsiteClicked(v);
        }

        public ContactUsBinding.PhoneClickListener bind(ContactUsActivity.ContactUsClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Same reuse and null rule, calling onEmailClicked.
     */
    public static class AddressClickListener implements View.OnClickListener {
        private ContactUsActivity.ContactUsClickHandler value;

        @Override
        public void onClick(View v) {
            this.value.onEmailClicked(v);
        }

        public ContactUsBinding.AddressClickListener bind(ContactUsActivity.ContactUsClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    static {
        // 14 matches the slot count given to mapBindings. setIncludes records that root view 0
        // contains header_layout, bound at slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{13}, new int[]{R.layout.header_layout});
        sViewsWithIds = null;
    }

}
