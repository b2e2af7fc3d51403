/*
 * Retry button for the outstanding dialog: dismisses it and sends the outstanding request again,
 * to the server address plus the my-outstanding path, with the activity's primary and in-focus
 * numbers.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class OutstandingRetryListener implements DialogInterface.OnClickListener {

    final OutstandingActivity activity;

    OutstandingRetryListener(OutstandingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.sendOutstandingRequest(OutstandingActivity.serverAddress + "service/my-activity/my-outstanding", "123456", activity.primaryNo, activity.infocusNo);
    }

}
