/*
 * Dialog button listener for PaymentMethodActivity that passes the activity's context to
 * AppUtils.logoutUser and ignores which button was pressed.
 */
package com.h20.customer.account;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class PaymentMethodClickListener implements DialogInterface.OnClickListener {
    final PaymentMethodActivity activity;

    PaymentMethodClickListener(PaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(activity.context);
    }
}
