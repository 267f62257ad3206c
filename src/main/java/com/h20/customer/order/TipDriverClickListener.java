/*
 * Handles a TipDriverActivity dialog button by logging the user out via AppUtils with that
 * activity's context, ignoring which button fired.
 */
package com.h20.customer.order;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class TipDriverClickListener implements DialogInterface.OnClickListener {
    final TipDriverActivity activity;

    TipDriverClickListener(TipDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(activity.context);
    }
}
