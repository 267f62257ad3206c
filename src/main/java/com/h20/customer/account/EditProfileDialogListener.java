/*
 * Dialog button handler for the edit profile screen: any click on a button it is attached to logs
 * the user out with the activity's context.
 */
package com.h20.customer.account;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class EditProfileDialogListener implements DialogInterface.OnClickListener {
    final EditProfileActivity activity;

    EditProfileDialogListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
