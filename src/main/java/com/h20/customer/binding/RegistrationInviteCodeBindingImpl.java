/*
 * Binds the invite code screen's click handler to two text buttons. setHandler marks dirty bit 1
 * and schedules a rebind. executeBindings wraps the handler in two reusable adapters, one calling
 * onVerifyClicked and one calling onSkipClicked, and sets them on the buttons. When the handler is
 * null, it clears their listeners instead. Nothing is observed, so only setHandler and
 * invalidateAll lead to a pass.
 */
package com.h20.customer.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.R;
import com.h20.customer.auth.RegistrationInviteCodeActivity;
import com.h20.customer.custom.CustomEditText;
import com.h20.customer.custom.CustomTextView;

public class RegistrationInviteCodeBindingImpl extends RegistrationInviteCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three views are mapped by id at indexes 3 to 5 and passed to the base constructor.
        // Indexes 0 to 2 are the root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilReferCode, 3);
        sViewsWithIds.put(R.id.etReferCode, 4);
        sViewsWithIds.put(R.id.bottomBtn, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomTextView firstButton;
    @NonNull
    private final CustomTextView secondButton;
    /**
     * Bit 1 means the handler changed and bit 2 means a full refresh. The initial all-set value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private FirstClickListener firstListener;
    private SecondClickListener secondListener;

    public RegistrationInviteCodeBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private RegistrationInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base constructor's order: bottomBtn from index 5, the input from 4,
        // the layout from 3. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0, (LinearLayout) objects[5], (CustomEditText) objects[4], (TextInputLayout) objects[3]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.firstButton = (CustomTextView) objects[1];
        this.firstButton.setTag(null);
        this.secondButton = (CustomTextView) objects[2];
        this.secondButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        FirstClickListener androidViewViewOnClickListenerJavaLangObject = null;
        SecondClickListener androidViewViewOnClickListenerJavaLangObject2 = null;
        RegistrationInviteCodeActivity.InviteCodeClickHandler listener = null;
        // Takes the mask and clears it under the lock, so a change made during the pass marks the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        listener = this.handler;
        // Mask 3 is handler change or full refresh. With a null handler both locals stay null and
        // the buttons' listeners are cleared below.
        if ((flags & 3L) != 0 && listener != null) {
            if (secondListener == null) {
                secondListener = new SecondClickListener();
            }
            androidViewViewOnClickListenerJavaLangObject2 = secondListener.withHandler(listener);
            if (firstListener == null) {
                firstListener = new FirstClickListener();
            }
            androidViewViewOnClickListenerJavaLangObject = firstListener.withHandler(listener);
        }
        if ((flags & 3L) != 0) {
            firstButton.setOnClickListener(androidViewViewOnClickListenerJavaLangObject);
            secondButton.setOnClickListener(androidViewViewOnClickListenerJavaLangObject2);
        }
    }

    @Override
    public void setHandler(@Nullable RegistrationInviteCodeActivity.InviteCodeClickHandler handler) {
        // Stores the handler, marks bit 1, notifies id 36 and schedules a rebind.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted, the id setHandler notifies with. Any other id returns false.
        if (36 == variableId) {
            setHandler((RegistrationInviteCodeActivity.InviteCodeClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask to the full-refresh bit only, which the mask 3 test in executeBindings
            // covers.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public static class FirstClickListener implements View.OnClickListener {
        private RegistrationInviteCodeActivity.InviteCodeClickHandler handler;

        /**
         * Returns null for a null handler, so no listener is attached. Otherwise it returns this
         * instance, reused across passes with the new handler.
         */
        public FirstClickListener withHandler(RegistrationInviteCodeActivity.InviteCodeClickHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onVerifyClicked(arg0);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private RegistrationInviteCodeActivity.InviteCodeClickHandler handler;

        /**
         * Same null rule as FirstClickListener. The click goes to onSkipClicked instead.
         */
        public SecondClickListener withHandler(RegistrationInviteCodeActivity.InviteCodeClickHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onSkipClicked(arg0);
        }
    }
}
