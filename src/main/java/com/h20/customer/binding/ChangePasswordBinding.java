/*
 * Binds the change-password layout to three things: a BottleState for the three password texts and
 * their error messages, a click handler for the submit button and toolbar, and a ProductState for
 * the toolbar's view model. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views tied to them. Text the user types flows back to the BottleState through three
 * inverse listeners, which are attached only on a full rebind.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.account.ChangePasswordActivity;
import com.h20.customer.utils.ViewUtils;
import com.h20.customer.viewmodel.BottleState;
import com.h20.customer.viewmodel.ProductState;

/**
 * Dirty bits: 0x1 presenter, 0x2 listener, 0x4 header, 0x8 handler, 0x10 currentPasswordError,
 * 0x20 newPasswordError, 0x40 confirmPasswordError, 0x80 full rebind.
 */
public class ChangePasswordBinding extends BaseChangePasswordBinding {


    /**
     * The root view includes header_layout, whose binding lands in slot 8 of the 9-slot array. No
     * views are looked up by id, so every other slot comes from the binding tags in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"header_layout"}, new int[]{8}, new int[]{R.layout.header_layout});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final com.h20.customer.custom.CustomEditText newPassword;
    private final com.h20.customer.custom.CustomEditText confirmPassword;
    private final com.h20.customer.custom.CustomEditText oldPassword;
    private final com.h20.customer.custom.CustomTextView submitButton;
    // variables
    private SaveClickListener saveClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        // Typing in oldPassword writes the text to listener.setCurrentPassword. If no listener is
        // set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of listener.currentPassword
            String oldPasswordGetText = TextViewBindingAdapter.getTextString(oldPassword);
            // Reads the field once so the null check and the call use the same object, even if
            // setListener runs in between.
            BottleState listenerActivity = listener;
            if (listenerActivity != null) {
                listenerActivity.setCurrentPassword(oldPasswordGetText);
            }
        }
    };
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        // Typing in newPassword writes the text to listener.setNewPassword. If no listener is
        // set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of listener.newPassword
            String newPasswordGetText = TextViewBindingAdapter.getTextString(newPassword);
            BottleState listenerActivity = listener;
            if (listenerActivity != null) {
                listenerActivity.setNewPassword(newPasswordGetText);
            }
        }
    };
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        // Typing in confirmPassword writes the text to listener.setConfirmPassword. If no listener
        // is set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of listener.confirmPassword
            String confirmPasswordGetText = TextViewBindingAdapter.getTextString(confirmPassword);
            BottleState listenerActivity = listener;
            if (listenerActivity != null) {
                listenerActivity.setConfirmPassword(confirmPasswordGetText);
            }
        }
    };

    /**
     * Maps the inflated root into 9 binding slots, then hands the array to the private
     * constructor.
     */
    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices follow the layout: 1, 3 and 5 are the current, new and confirm layouts; 2, 4
     * and 6 are the matching edit texts; 7 is the submit button and 8 the toolbar. The 3 passed up
     * is the number of observed local fields: presenter is 0, listener 1 and header 2.
     */
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find each view; setRootTag then marks the root as
        // belonging to this binding.
        this.root.setTag(null);
        this.newPassword = (com.h20.customer.custom.CustomEditText) bindings[4];
        this.newPassword.setTag(null);
        this.confirmPassword = (com.h20.customer.custom.CustomEditText) bindings[6];
        this.confirmPassword.setTag(null);
        this.oldPassword = (com.h20.customer.custom.CustomEditText) bindings[2];
        this.oldPassword.setTag(null);
        this.submitButton = (com.h20.customer.custom.CustomTextView) bindings[7];
        this.submitButton.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.newPasswordLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1 from its initializer, which runs before this body.
        // invalidateAll replaces that with 0x80, so the first executeBindings does a full bind,
        // including attaching the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already selects every branch of
                // executeBindings: each mask there includes it.
                mDirtyFlags = 0x80L;
        }
        // The included toolbar binding is invalidated too, so it also rebinds fully.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings finishes by
        // running it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 36, 38 or 12, so the caller can tell the variable does
     * not belong to this layout. A value of the wrong type throws ClassCastException on the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setHandler((ChangePasswordActivity.ChangePasswordClickListener) variable);
        }
        else if (38 == variableId) {
            setPresenter((ProductState) variable);
        }
        else if (12 == variableId) {
            setListener((BottleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(ChangePasswordActivity.ChangePasswordClickListener handler) {
        // The handler is not observed, so only this setter and a full rebind mark 0x8.
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setListener(BottleState listener) {
        // Moves the change observer from the old BottleState to the new one as local field 1, so
        // later property changes arrive in onListenerChanged. This runs before the field is
        // assigned.
        updateRegistration(1, listener);
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ProductState presenter) {
        // Observed as local field 0; a whole-object change it reports marks 0x1 and refreshes the
        // toolbar view model.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPresenterChanged((ProductState) object, fieldId);
            case 1 :
                return onListenerChanged((BottleState) object, fieldId);
            case 2 :
                return onHeaderChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(ProductState Presenter, int fieldId) {
        // Only a whole-object change (field id 0) is handled. Specific property ids from the
        // presenter return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    public static class SaveClickListener implements View.OnClickListener {
        private ChangePasswordActivity.ChangePasswordClickListener value;
        /**
         * Returns null for a null handler. Otherwise it returns itself, so one cached instance is
         * reused across rebinds.
         */
        public SaveClickListener setValue(ChangePasswordActivity.ChangePasswordClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Forwards the click to the handler stored by the last setValue.
            this.value.onSaveClicked(arg0);
                }
    }
    private boolean onListenerChanged(BottleState Listener, int fieldId) {
        // Field id 0 means the whole object changed and marks 0x2, which re-reads every property.
        // Ids 69, 63 and 13 mark only 0x10, 0x20 and 0x40, which refresh the error text on
        // currentPasswordLayout, newPasswordLayout and confirmPasswordLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change of the toolbar binding marks 0x4. No mask in executeBindings includes
     * 0x4, so such a change leads only to the final executeBindingsOn(header).
     */
    private boolean onHeaderChanged(ToolbarBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String listenerCurrentPassword = null;
        ChangePasswordActivity.ChangePasswordClickListener handler = this.handler;
        String listenerConfirmPasswordError = null;
        String listenerConfirmPassword = null;
        String listenerNewPassword = null;
        BottleState listener = this.listener;
        String listenerCurrentPasswordError = null;
        ProductState presenter = this.presenter;
        View.OnClickListener handlerSaveClickListener = null;
        String listenerNewPasswordError = null;

        // 0xf2 is the union of every bit that needs a value from listener, so all property reads
        // are skipped when only the handler or presenter changed.
        if ((dirtyFlags & 0xf2L) != 0) {



                // Example: a change reported with field id 69 sets only 0x10. This block and the
                // 0x82 text block are skipped, and only the 0x92 branches read
                // currentPasswordError and update currentPasswordLayout, so the text being typed
                // is not rewritten.
                if ((dirtyFlags & 0x82L) != 0) {
                    // With a null listener the strings stay null, so the fields and error texts
                    // are cleared.
                    if (listener != null) {
                        // read listener.currentPassword
                        listenerCurrentPassword = listener.getCurrentPassword();
                        // read listener.confirmPassword
                        listenerConfirmPassword = listener.getConfirmPassword();
                        // read listener.newPassword
                        listenerNewPassword = listener.getNewPassword();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (listener != null) {
                        // read listener.confirmPasswordError
                        listenerConfirmPasswordError = listener.getConfirmPasswordError();
                    }
                }
                if ((dirtyFlags & 0x92L) != 0) {
                    if (listener != null) {
                        // read listener.currentPasswordError
                        listenerCurrentPasswordError = listener.getCurrentPasswordError();
                    }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (listener != null) {
                        // read listener.newPasswordError
                        listenerNewPasswordError = listener.getNewPasswordError();
                    }
                }
        }
        // Reuses one SaveClickListener for the life of the binding. With a null handler the value
        // stays null and the submit button's click listener is removed.
        if ((dirtyFlags & 0x88L) != 0) {



                if (handler != null) {
                    // read handler::onSaveClicked
                    handlerSaveClickListener = (((saveClickListener == null) ? (saveClickListener = new SaveClickListener()) : saveClickListener).setValue(handler));
                }
        }
        // Runs before the watchers are attached in the next block, so on the first full bind,
        // loading the stored values does not call back into the listener's setters.
        if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.newPassword, listenerNewPassword);
            TextViewBindingAdapter.setText(this.confirmPassword, listenerConfirmPassword);
            TextViewBindingAdapter.setText(this.oldPassword, listenerCurrentPassword);
        }
        // Only on a full rebind. The before, on and after callbacks are null, so only the inverse
        // listener hears edits.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.newPassword, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, null, null, null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPassword, null, null, null, oldPasswordListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.submitButton.setOnClickListener(handlerSaveClickListener);
        }
        // Each error text is refreshed on its own bit, on a listener swap (0x2) or on a full
        // rebind (0x80).
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewUtils.setErrorText(this.confirmPasswordLayout, listenerConfirmPasswordError);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            ViewUtils.setErrorText(this.newPasswordLayout, listenerNewPasswordError);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            ViewUtils.setErrorText(this.currentPasswordLayout, listenerCurrentPasswordError);
        }
        // The toolbar shares the submit button's handler and is updated on the same 0x88 bits.
        if ((dirtyFlags & 0x88L) != 0) {

            this.header.setClickHandler(handler);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.header.setViewModel(presenter);
        }
        // Runs the toolbar's own pending bindings last, after the setters above have marked them,
        // so the header reflects this pass's handler and presenter.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
