/*
 * Click handler for a dialog on the login screen; any button, whatever its index, hands the login
 * activity's context to AppUtils.logoutUser.
 */
package com.h20.customer.auth;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class LoginDialogListener implements DialogInterface.OnClickListener {

    final LoginActivity activity;

    LoginDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
