/*
 * Click handler for a dialog on the mobile-number sign-up screen; any button press, regardless of
 * its index, hands that activity's context to AppUtils.logoutUser.
 */
package com.h20.customer.auth;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class RegistrationMobileNumberDialogListener implements DialogInterface.OnClickListener {

    final RegistrationMobileNumberActivity activity;

    RegistrationMobileNumberDialogListener(RegistrationMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
