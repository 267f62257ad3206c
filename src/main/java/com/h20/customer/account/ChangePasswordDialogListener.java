/*
 * Dialog button handler for the change password screen: any click on a button it is attached to
 * logs the user out with the activity's context.
 */
package com.h20.customer.account;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class ChangePasswordDialogListener implements DialogInterface.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordDialogListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
