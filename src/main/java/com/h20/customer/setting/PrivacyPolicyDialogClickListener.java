package com.h20.customer.setting;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

/**
 * Dialog handler for the terms and privacy screen. Any button logs the user out.
 */
class PrivacyPolicyDialogClickListener implements DialogInterface.OnClickListener {

    final PrivacyPolicyActivity activity;

    PrivacyPolicyDialogClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
