package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry button of the sign-up failure dialog: runs the launch check again.
 */
class LoginRetryListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    LoginRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // This repeats the same launch check that LaunchRunnable runs after the splash delay.
        activity.sendFirstTimeLaunch();
    }
}
