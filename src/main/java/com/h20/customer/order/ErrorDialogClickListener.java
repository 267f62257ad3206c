/*
 * Dialog button handler that, whichever button is pressed, logs the user out through AppUtils
 * using the owning GenerateOrderFragment's context.
 */
package com.h20.customer.order;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final GenerateOrderFragment owner;

    ErrorDialogClickListener(GenerateOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(this.owner.context);
    }
}
