/*
 * Dialog button listener bound to a RefundDepositActivity; every press ignores the button index
 * and calls AppUtils.logoutUser with the activity's context.
 */
package com.h20.customer.account;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class RefundDepositClickListener implements DialogInterface.OnClickListener {
    final RefundDepositActivity activity;

    RefundDepositClickListener(RefundDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(activity.context);
    }
}
