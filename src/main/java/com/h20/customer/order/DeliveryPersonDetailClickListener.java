/*
 * Click handler for a DeliveryPersonDetailActivity dialog; any button press logs the user out by
 * passing the activity's context to AppUtils.logoutUser.
 */
package com.h20.customer.order;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class DeliveryPersonDetailClickListener implements DialogInterface.OnClickListener {
    final DeliveryPersonDetailActivity activity;

    DeliveryPersonDetailClickListener(DeliveryPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(activity.context);
    }
}
