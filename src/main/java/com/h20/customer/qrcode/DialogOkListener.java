/*
 * Dialog OK handler that logs the user out using the context of the BottleInformationActivity it
 * was built with; that activity passes it for NO_CONTENT replies.
 */
package com.h20.customer.qrcode;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class DialogOkListener implements DialogInterface.OnClickListener {
    final BottleInformationActivity activity;

    DialogOkListener(BottleInformationActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(activity.context);
    }
}
