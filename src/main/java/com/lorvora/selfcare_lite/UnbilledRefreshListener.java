/*
 * Refresh handler for the unbilled usage screen: it cancels the dialog and sends the
 * getAllUnBilledUsage request again with the activity's primaryNo and infocusNo.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//Click listener for refresh button, calls service service/billing/getAllUnBilledUsage again
class UnbilledRefreshListener implements DialogInterface.OnClickListener {
    final UnbilledUsageActivity activity;
    UnbilledRefreshListener(UnbilledUsageActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.sendUsageRequest(UnbilledUsageActivity.serverAddress + "service/billing/getAllUnBilledUsage", "123456", activity.primaryNo,
                activity.infocusNo);
    }
}
