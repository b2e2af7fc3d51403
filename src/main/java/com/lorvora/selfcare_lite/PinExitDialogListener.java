/*
 * Dialog button that cancels the dialog, finishes the PIN activity and then ends the process with
 * System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinExitDialogListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    PinExitDialogListener(PINInsertionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }
}
