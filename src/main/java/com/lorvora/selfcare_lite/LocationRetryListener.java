package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry handler: asks for the district list again.
 */
class LocationRetryListener implements DialogInterface.OnClickListener {
    final LocationServiceActivity activity;

    LocationRetryListener(LocationServiceActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        // Sends the same getall request as the screen's first load.
        activity.postRequest(LocationServiceActivity.serverAddress + "service/location/getall", "123456", activity.primaryNo, activity.language);
    }
}
