package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry button of the message window failure dialog: requests the message window again.
 */
class StatusRetryListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    StatusRetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is gone before the new message window request starts.
        dialog.cancel();
        activity.sendMessageWindow();
    }
}
