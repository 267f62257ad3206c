/*
 * Click handler for a dialog on the forgot-password screen: whichever button is pressed, it hands
 * that activity's context to AppUtils.logoutUser.
 */
package com.h20.customer.auth;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class ForgotPasswordDialogListener implements DialogInterface.OnClickListener {

    final ForgotPasswordActivity activity;

    ForgotPasswordDialogListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
