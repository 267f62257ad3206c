package com.h20.customer.setting;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

/**
 * Logs the user out from the contact us screen's context, whichever dialog button was pressed.
 */
class ContactUsDialogClickListener implements DialogInterface.OnClickListener {
    final ContactUsActivity activity;

    ContactUsDialogClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
