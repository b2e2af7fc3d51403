/*
 * Quit button for PIN dialogs: it cancels the dialog, finishes the activity, then ends the process
 * outright with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinQuitListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    PinQuitListener (PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }
}
