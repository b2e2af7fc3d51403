/*
 * Quit button handler for the transaction screen: it cancels the dialog, finishes
 * TrasactionActivity, then ends the process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class TransactionQuitListener implements DialogInterface.OnClickListener {
    final TrasactionActivity activity;

    TransactionQuitListener(TrasactionActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }
}
