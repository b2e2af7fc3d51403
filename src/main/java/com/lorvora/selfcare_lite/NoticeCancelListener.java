package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Cancel button of the server message dialog: finishes the splash screen and ends the process.
 */
class NoticeCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoticeCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        // The whole process ends after finishing, so no other screen of the app stays alive.
        System.exit(0);
    }
}
