/*
 * Click handler for a dialog on the invite-code sign-up screen; any button press hands that
 * activity's context to AppUtils.logoutUser, ignoring which button it was.
 */
package com.h20.customer.auth;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class RegistrationInviteCodeDialogListener implements DialogInterface.OnClickListener {

    final RegistrationInviteCodeActivity activity;

    RegistrationInviteCodeDialogListener(RegistrationInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
