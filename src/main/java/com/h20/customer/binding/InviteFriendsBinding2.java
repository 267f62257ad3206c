/*
 * Binds the invite-friends layout to an activity click listener and a ProductState model in the
 * Android data binding style: setters set bits in a dirty mask and request a rebind, and
 * executeBindings later reads and clears that mask and updates only the affected views. Bit 0
 * tracks the customer model, bit 1 the click listener, and bit 2 is set by invalidateAll to force
 * a full pass. The included header binding gets the same listener and model and runs its own
 * bindings at the end of each pass. Two small listener wrappers route the share and invite buttons
 * to the activity's listener.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h20.customer.R;
import com.h20.customer.account.InviteFriendsActivity;
import com.h20.customer.custom.CustomTextView;
import com.h20.customer.utils.AppUtils;
import com.h20.customer.viewmodel.ProductState;

public class InviteFriendsBinding2 extends InviteFriendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarBinding headerBinding;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0b100.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final CustomTextView btnShare;
    @NonNull
    private final CustomTextView tvInviteNote2;
    @NonNull
    private final CustomTextView btnInvite;
    @Nullable
    private InviteClickHandler inviteHandler2;
    @Nullable
    private ShareClickHandler shareHandler;

    static {
        // The bindings array has seven slots: 0 is the root, 1 to 4 are tagged text views, 5 is
        // the header included under root slot 0, and 6 is tvCode, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"header_layout"},
                new int[]{5},
        new int[]{R.layout.header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCode, 6);
    }

    public InviteFriendsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(
                bindingComponent,
                v,
        7,
        sIncludes,
        sViewsWithIds));
    }

    /**
     * Each cast depends on the slot layout that sIncludes and sViewsWithIds give to mapBindings.
     */
    private InviteFriendsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        super(bindingComponent, v, 1
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[1]
        );
        this.headerBinding = (ToolbarBinding) bindings[5];
        this.setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used these tags to find the views, so they are cleared here.
        this.rootLayout.setTag(null);
        this.btnShare = (CustomTextView) bindings[2];
        this.btnShare.setTag(null);
        this.tvInviteNote2 = (CustomTextView) bindings[3];
        this.tvInviteNote2.setTag(null);
        this.btnInvite = (CustomTextView) bindings[4];
        this.btnInvite.setTag(null);
        this.copyButton.setTag(null);
        this.setRootTag(v);
        // Ends with a full invalidation so the first pass binds every view.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for registration 0. A fieldId of 0 means the whole model
     * changed, so bit 0 is set and the header's model is pushed again. Any other field id is
     * ignored.
     */
    private boolean onChangeModel(ProductState model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a change that arrives during the pass
        // sets fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InviteFriendsActivity.InviteFriendsClickListener inviteHandler = this.inviteHandler;
        ProductState customer = this.customer;
        InviteClickHandler inviteHandler2AndroidViewViewOnClickListenerNullInviteHandler2 = null;
        ShareClickHandler inviteHandler2AndroidViewViewOnClickListenerNullInviteHandler = null;

        // The wrappers are cached in fields and reused on later passes. When the listener is null
        // they stay null, so both buttons get a null listener and their clicks are cleared.
        if ((dirtyFlags & 0b110) != 0) {
                    if (inviteHandler != null) {
                        inviteHandler2AndroidViewViewOnClickListenerNullInviteHandler2 = (((inviteHandler2 == null) ? (inviteHandler2 = new InviteClickHandler()) : inviteHandler2)).bind(inviteHandler);
                        inviteHandler2AndroidViewViewOnClickListenerNullInviteHandler = (((shareHandler == null) ? (shareHandler = new ShareClickHandler()) : shareHandler)).bind(inviteHandler);
                    }
                }

        if ((dirtyFlags & 0b110) != 0) {
            this.headerBinding.setClickHandler(inviteHandler);
            // btnShare's wrapper forwards to shareInviteCode, and btnInvite's forwards to
            // copyInviteCode.
            this.btnShare.setOnClickListener(inviteHandler2AndroidViewViewOnClickListenerNullInviteHandler2);
            this.btnInvite.setOnClickListener(inviteHandler2AndroidViewViewOnClickListenerNullInviteHandler);
        }
        // Example: setCustomer alone leaves a mask of 0b1, so only this block runs and the
        // listeners and texts stay untouched.
        if ((dirtyFlags & 0b101) != 0) {
            this.headerBinding.setViewModel(customer);
        }
        // This block tests only bit 2, so both texts are set only after invalidateAll. A setting
        // that is not a number makes Double.parseDouble throw.
        if ((dirtyFlags & 0b100) != 0) {
            // referral points from the app settings, formatted for display
            TextViewBindingAdapter.setText(this.tvInviteNote2, getRoot().getContext().getString(
            R.string.lbl_inviteNote2, AppUtils.formatAmount(
                    Double.parseDouble(
                    AppUtils.getAppSetting(getRoot().getContext() ,"PerRefferalPoint")))));
            TextViewBindingAdapter.setText(this.copyButton, getRoot().getContext().getString(
            R.string.lbl_inviteNote1, AppUtils.formatAmount(
                    Double.parseDouble(
                    AppUtils.getAppSetting(getRoot().getContext() ,"PerRefferalPoint")))));
        }
        // Runs after this layout has passed the new listener and model to the header.
        executeBindingsOn(headerBinding);
    }

    @Override
    public void setInviteHandler(@Nullable InviteFriendsActivity.InviteFriendsClickListener inviteHandler) {
        this.inviteHandler = inviteHandler;
        synchronized (this) {
            this.dirtyFlags |= 0b10L;
        }
        // Uses the same id (36) that setVariable maps to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setCustomer(@Nullable ProductState customer) {
        // Moves observation to the new model, so its change callbacks come back as localFieldId 0.
        updateRegistration(0, customer);
        this.customer = customer;
        synchronized (this) {
            this.dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (36 == variableId) {
            setInviteHandler((InviteFriendsActivity.InviteFriendsClickListener) variable);
        }
        else if (38 == variableId) {
            setCustomer((ProductState) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ProductState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Bit 2 is part of every mask tested in executeBindings,
                // so a single full pass covers all views.
                this.dirtyFlags = 0b100L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }
    public static class InviteClickHandler implements View.OnClickListener {
        private InviteFriendsActivity.InviteFriendsClickListener listener;
        /**
         * Returns this wrapper, or null when the listener is null. onClick can then assume a
         * listener, because the wrapper is attached to a button only when a listener is set.
         */
        public InviteClickHandler bind(InviteFriendsActivity.InviteFriendsClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.listener.shareInviteCode(view);
        }
    }
    public static class ShareClickHandler implements View.OnClickListener {
        private InviteFriendsActivity.InviteFriendsClickListener listener;
        /**
         * Works like InviteClickHandler.bind.
         */
        public ShareClickHandler bind(InviteFriendsActivity.InviteFriendsClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.listener.copyInviteCode(view);
        }
    }
}
