/*
 * Binds a six-field registration form to a RegistrationViewModel in both directions, passes a
 * ProductState to the included header and wires a next-action listener. Setters and observed
 * property changes each set one bit in mDirtyFlags. executeBindings reads values only for the set
 * bits and writes texts and error messages into the edit fields and their TextInputLayouts. Text
 * watchers are attached on a full rebind and copy each field's edited text back into the
 * registration view model, so that view model is the state both directions share. The first,
 * third, fourth and fifth error properties have their own bits, so updating one of them refreshes
 * only its layout.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.R;
import com.h20.customer.auth.RegistrationNameActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.ProductState;
import com.h20.customer.viewmodel.RegistrationViewModel;
import com.hbb20.CountryCodePicker;

public class RegistrationNameBinding2 extends RegistrationNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_MAP;
    static {
        // Sixteen binding slots: the header include lands in slot 14, and VIEWS_MAP lets
        // mapBindings find the country code picker by its id and put it in slot 15.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[]{"header_layout"},
                new int[]{14}, new int[]{R.layout.header_layout});
        VIEWS_MAP = new SparseIntArray();
        VIEWS_MAP.put(R.id.ccp, 15);
    }
    // views
    @NonNull
    private final CustomEditText fifthEdit;
    @NonNull
    private final TextInputLayout fifthLayout;
    @NonNull
    private final CustomEditText firstEdit;
    @NonNull
    private final TextInputLayout firstLayout;
    @NonNull
    private final CustomEditText fourthEdit;
    @NonNull
    private final TextInputLayout fourthLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomEditText secondEdit;
    @NonNull
    private final TextInputLayout secondLayout;
    @NonNull
    private final CustomEditText sixthEdit;
    @NonNull
    private final TextInputLayout sixthLayout;
    @NonNull
    private final CustomEditText thirdEdit;
    @NonNull
    private final TextInputLayout thirdLayout;
    // cached click listener
    private NextClickListener nameListener;
    // Inverse Binding Event Handlers: push edited text back into the view model
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; if no registration view model is bound, the edit is
            // not stored anywhere.
            java.lang.String firstEditGetStringValue = TextViewBindingAdapter.getTextString(firstEdit);
            RegistrationViewModel viewModel = mNameViewModel;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstName(firstEditGetStringValue);
            }
        }
    };
    /**
     * Field to property mapping across the watchers: first is first name, second is second name,
     * third is last name, fourth is email, fifth is password and sixth is mobile number.
     */
    private InverseBindingListener fifthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String fifthEditGetStringValue = TextViewBindingAdapter.getTextString(fifthEdit);
            RegistrationViewModel viewModel = mNameViewModel;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(fifthEditGetStringValue);
            }
        }
    };
    private InverseBindingListener fourthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String fourthEditGetStringValue = TextViewBindingAdapter.getTextString(fourthEdit);
            RegistrationViewModel viewModel = mNameViewModel;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(fourthEditGetStringValue);
            }
        }
    };
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String secondEditGetStringValue = TextViewBindingAdapter.getTextString(secondEdit);
            RegistrationViewModel viewModel = mNameViewModel;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSecondName(secondEditGetStringValue);
            }
        }
    };
    private InverseBindingListener sixthFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String sixthEditGetStringValue = TextViewBindingAdapter.getTextString(sixthEdit);
            RegistrationViewModel viewModel = mNameViewModel;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setMobileNumber(sixthEditGetStringValue);
            }
        }
    };
    private InverseBindingListener thirdFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String thirdEditGetStringValue = TextViewBindingAdapter.getTextString(thirdEdit);
            RegistrationViewModel viewModel = mNameViewModel;
                // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLastName(thirdEditGetStringValue);
            }
        }
    };

    public RegistrationNameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the sixteen-slot array that the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_MAP));
    }
    private RegistrationNameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is ProductState, 1 is the header and 2
        // is RegistrationViewModel, matching onFieldChange.
        super(bindingComponent, root, 3
                , (CustomTextView) bindings[13]
                , (CountryCodePicker) bindings[15]
                , (ToolbarBinding) bindings[14]
        );
        this.tvTitle.setTag(null);
        // Slot numbers follow the layout's binding order, not the field names: firstEdit is slot
        // 10 while thirdEdit is slot 2, so these casts must stay in step with the layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (TextInputLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.firstEdit = (CustomEditText) bindings[10];
        this.firstEdit.setTag(null);
        this.secondLayout = (TextInputLayout) bindings[11];
        this.secondLayout.setTag(null);
        this.secondEdit = (CustomEditText) bindings[12];
        this.secondEdit.setTag(null);
        this.thirdEdit = (CustomEditText) bindings[2];
        this.thirdEdit.setTag(null);
        this.thirdLayout = (TextInputLayout) bindings[3];
        this.thirdLayout.setTag(null);
        this.fourthEdit = (CustomEditText) bindings[4];
        this.fourthEdit.setTag(null);
        this.fourthLayout = (TextInputLayout) bindings[5];
        this.fourthLayout.setTag(null);
        this.fifthEdit = (CustomEditText) bindings[6];
        this.fifthEdit.setTag(null);
        this.fifthLayout = (TextInputLayout) bindings[7];
        this.fifthLayout.setTag(null);
        this.sixthEdit = (CustomEditText) bindings[8];
        this.sixthEdit.setTag(null);
        this.sixthLayout = (TextInputLayout) bindings[9];
        this.sixthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the "all" bit; every mask in executeBindings includes it, and it is the
            // only bit that attaches the text watchers.
            mDirtyFlags = 0x100L;
        }
        // The header is invalidated too, so executeBindingsOn refreshes it during the next pass.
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
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for an unknown id tells the caller this layout has no such variable.
        boolean variableSet = true;
        // variable ids: 38 viewModel, 36 nameListener, 80 nameViewModel
        if (38 == variableId) {
            setViewModel((ProductState) variable);
        }
        else if (36 == variableId) {
            setNameListener((RegistrationNameActivity.NameClickListener) variable);
        }
        else if (80 == variableId) {
            setNameViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setNameListener(@Nullable RegistrationNameActivity.NameClickListener NameListener) {
        this.mNameListener = NameListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProductState ViewModel) {
        // Observes the ProductState in slot 0; its whole-object notifications come back through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setNameViewModel(@Nullable RegistrationViewModel NameViewModel) {
        // Observes the registration view model in slot 2, replacing any earlier registration, so
        // its property notifications reach onChangeRegistrationViewModel.
        updateRegistration(2, NameViewModel);
        this.mNameViewModel = NameViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot passed to updateRegistration; returning true schedules a rebind
        // and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductState) object, fieldId);
            case 1 :
                return onChangeHeader((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeRegistrationViewModel((RegistrationViewModel) object, fieldId);
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    private boolean onChangeViewModel(ProductState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }
    /**
     * Header changes only mark this binding dirty; executeBindingsOn refreshes the header's own
     * views.
     */
    private boolean onChangeHeader(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }
    @SuppressWarnings("unchecked")
    private boolean onChangeRegistrationViewModel(RegistrationViewModel object, int fieldId) {
        // fieldId 0 is a whole-object change; bit 0x4 is part of every mask that reads the
        // registration view model, so all texts and errors are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // firstError
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // thirdError
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // fourthError
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) {
            // fifthError
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id returns false and causes no rebind, so single text property
        // changes don't rewrite the fields unless the whole object is notified.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear are made together under the lock, so changes that arrive during
        // this pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.h20.customer.auth.RegistrationNameActivity.NameClickListener nameListener = mNameListener;
        java.lang.String viewModelThirdName = null;
        com.h20.customer.viewmodel.RegistrationViewModel nameViewModel = mNameViewModel;
        java.lang.String viewModelFourthError = null;
        java.lang.String viewModelFirstName = null;
        java.lang.String viewModelFifthName = null;
        NextClickListener nameListenerOnNextClickedComAndroidAuthRegistrationNameActivityNameClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSecondError = null;
        com.h20.customer.viewmodel.ProductState viewModel = mViewModel;
        java.lang.String viewModelSecondName = null;
        java.lang.String viewModelSixthName = null;
        java.lang.String viewModelSixthError = null;
        java.lang.String viewModelFourthName = null;
        java.lang.String viewModelFirstError = null;
        java.lang.String viewModelFifthError = null;
        java.lang.String viewModelThirdError = null;

        // 0x1f4 is the union of every mask below that reads the registration view model: 0x4,
        // 0x10, 0x20, 0x40, 0x80 and 0x100.
        if ((dirtyFlags & 0x1f4L) != 0) {
            // 0x104 is the whole view model or all; it reads the six texts plus the second and
            // sixth errors, which have no separate bits.
            if ((dirtyFlags & 0x104L) != 0) {

                    // With no registration view model the values stay null, so the fields and
                    // error slots are written with null.
                    if (nameViewModel != null) {
                        viewModelThirdName = nameViewModel.getLastName();
                        viewModelSixthError = nameViewModel.getMobileNumberError();
                        viewModelSixthName = nameViewModel.getMobileNumber();
                        viewModelSecondName = nameViewModel.getSecondName();
                        viewModelFourthName = nameViewModel.getEmail();
                        viewModelFirstName = nameViewModel.getFirstName();
                        viewModelSecondError = nameViewModel.getSecondError();
                        viewModelFifthName = nameViewModel.getPassword();
                    }
            }
            // 0x124 adds the thirdError bit 0x20, so a thirdError notification re-reads only
            // getLastNameError.
            if ((dirtyFlags & 0x124L) != 0) {

                    if (nameViewModel != null) {
                        viewModelThirdError = nameViewModel.getLastNameError();
                    }
            }
            // Example: a fieldId 31 notification sets only 0x10, which matches 0x1f4 and 0x114 but
            // not the other masks, so only the first layout's error is read and written.
            if ((dirtyFlags & 0x114L) != 0) {

                    if (nameViewModel != null) {
                        viewModelFirstError = nameViewModel.getFirstNameError();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (nameViewModel != null) {
                        viewModelFifthError = nameViewModel.getPasswordError();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (nameViewModel != null) {
                        viewModelFourthError = nameViewModel.getEmailError();
                    }
            }
        }
        // 0x108 is nameListener (0x8) or all; a null listener leaves the stub reference null, so
        // the title's click handler is cleared.
        if ((dirtyFlags & 0x108L) != 0) {

                if (nameListener != null) {
                    // read nameListener::onNextClicked
                    nameListenerOnNextClickedComAndroidAuthRegistrationNameActivityNameClickListenerAndroidViewViewOnClickListener = ((this.nameListener == null) ? (this.nameListener = new NextClickListener()) : this.nameListener).bind(nameListener);
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The title view, not a button, receives the next-click handler.
            this.tvTitle.setOnClickListener(nameListenerOnNextClickedComAndroidAuthRegistrationNameActivityNameClickListenerAndroidViewViewOnClickListener);
            this.headerLayout.setClickHandler(nameListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Each error layout is written only when its own bit, the whole view model bit or the
            // all bit is set, so it matches the mask used when its error was read.
            ViewUtils.setErrorText(this.fifthLayout, viewModelFifthError);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            ViewUtils.setErrorText(this.firstLayout, viewModelFirstError);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            ViewUtils.setErrorText(this.fourthLayout, viewModelFourthError);
        }
        // The six texts are written only for the whole view model or all, so error-only
        // notifications never overwrite what the user is typing.
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.firstEdit, viewModelFirstName);
            ViewUtils.setErrorText(this.secondLayout, viewModelSecondError);
            TextViewBindingAdapter.setText(this.secondEdit, viewModelSecondName);
            TextViewBindingAdapter.setText(this.thirdEdit, viewModelThirdName);
            TextViewBindingAdapter.setText(this.fourthEdit, viewModelFourthName);
            TextViewBindingAdapter.setText(this.fifthEdit, viewModelFifthName);
            TextViewBindingAdapter.setText(this.sixthEdit, viewModelSixthName);
            ViewUtils.setErrorText(this.sixthLayout, viewModelSixthError);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Watchers are attached only on the all bit, once after invalidateAll; the null
            // before, on and after callbacks mean only the inverse listener fires.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdEdit, null, null, null, this.thirdFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fourthEdit, null, null, null, this.fourthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fifthEdit, null, null, null, this.fifthFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.sixthEdit, null, null, null, this.sixthFieldWatcher);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            ViewUtils.setErrorText(this.thirdLayout, viewModelThirdError);
        }
        // 0x101 is viewModel (0x1) or all; the ProductState is only passed on to the header.
        if ((dirtyFlags & 0x101L) != 0) {

            this.headerLayout.setViewModel(viewModel);
        }
        // Runs the header's pending bindings after the view model and click handler have been
        // handed to it.
        executeBindingsOn(headerLayout);
    }
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        private RegistrationNameActivity.NameClickListener value;
        public NextClickListener bind(RegistrationNameActivity.NameClickListener value) {
            this.value = value;
            // Returns null for a null listener so the title gets no click handler instead of one
            // that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener from the most recent bind call.
            this.value.onNextClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): nameViewModel
        flag 3 (0x8L): nameListener
        flag 4 (0x10L): nameViewModel firstError
        flag 5 (0x20L): nameViewModel thirdError
        flag 6 (0x40L): nameViewModel fourthError
        flag 7 (0x80L): nameViewModel fifthError
        flag 8 (0x100L): all
    flag mapping end*/
}
