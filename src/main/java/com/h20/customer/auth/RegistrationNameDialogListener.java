/*
 * Click handler that RegistrationNameActivity attaches to the alert for a no-content sign-up
 * status; any button hands that activity's context to AppUtils.logoutUser.
 */
package com.h20.customer.auth;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class RegistrationNameDialogListener implements DialogInterface.OnClickListener {

    final RegistrationNameActivity activity;

    RegistrationNameDialogListener(RegistrationNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
