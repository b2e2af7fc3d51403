/*
 * Exit button handler for the towns screen: it cancels the dialog, finishes TownsActivity, then
 * ends the whole process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//This class handles exit button press events
class TownsExitDialogListener implements DialogInterface.OnClickListener {
    final TownsActivity activity;
    TownsExitDialogListener(TownsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.finish();
        System.exit(0);

    }
}
