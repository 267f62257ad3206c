/*
 * Abstract binding base for the invite code screen. It keeps the referral code input and its
 * TextInputLayout as public fields, plus a bindable click handler set through setHandler.
 */
package com.h20.customer.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.h20.customer.auth.RegistrationInviteCodeActivity;
import com.h20.customer.custom.CustomEditText;

public abstract class RegistrationInviteCodeBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText etReferCode;
    @NonNull
    public final TextInputLayout tilReferCode;
    @Bindable
    protected RegistrationInviteCodeActivity.InviteCodeClickHandler handler;

    /**
     * bottomBtn is accepted so the argument order matches the layout, but it is not kept in a
     * field.
     */
    protected RegistrationInviteCodeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout bottomBtn, CustomEditText etReferCode, TextInputLayout tilReferCode) {
        super(bindingComponent, root, localFieldCount);
        this.etReferCode = etReferCode;
        this.tilReferCode = tilReferCode;
    }


    public abstract void setHandler(@Nullable RegistrationInviteCodeActivity.InviteCodeClickHandler handler);

}
