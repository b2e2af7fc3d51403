package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Button of the no-internet dialog: finishes the splash screen and ends the process.
 */
class NoInternetCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoInternetCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        // The whole process ends, so the app does not go on without a connection.
        System.exit(0);
    }
}
