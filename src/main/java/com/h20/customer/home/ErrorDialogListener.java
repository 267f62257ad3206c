/*
 * Dialog click listener that logs the user out through AppUtils, using the context of the
 * RunningOrderFragment it was built with.
 */
package com.h20.customer.home;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class ErrorDialogListener implements DialogInterface.OnClickListener {
    final RunningOrderFragment f;

    ErrorDialogListener(RunningOrderFragment f) {
        this.f = f;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.logoutUser(f.context);
    }
}
