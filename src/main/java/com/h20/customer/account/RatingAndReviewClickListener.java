/*
 * Dialog button listener bound to a RatingAndReviewActivity; any button press, whatever its which
 * index, calls AppUtils.logoutUser with that activity's context.
 */
package com.h20.customer.account;

import android.content.DialogInterface;

import com.h20.customer.utils.AppUtils;

class RatingAndReviewClickListener implements DialogInterface.OnClickListener {
    final RatingAndReviewActivity activity;

    RatingAndReviewClickListener(RatingAndReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.logoutUser(activity.context);
    }
}
