/*
 * Click handler for a dialog on the main screen; pressing any of its buttons hands the main
 * activity's context to AppUtils.logoutUser.
 */
package com.h20.customer.auth;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class MainDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(activity.context);
    }
}
