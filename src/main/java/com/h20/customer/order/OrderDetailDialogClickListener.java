/*
 * Dialog button handler that, whichever button is pressed, logs the user out through AppUtils
 * using the context2 field of the owning OrderDetailActivity.
 */
package com.h20.customer.order;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class OrderDetailDialogClickListener implements DialogInterface.OnClickListener {
    final OrderDetailActivity activity;

    OrderDetailDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(this.activity.context2);
    }
}
