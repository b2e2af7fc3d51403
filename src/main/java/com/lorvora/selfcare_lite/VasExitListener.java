/*
 * Exit button handler for the VAS screen: it cancels the dialog, finishes VasActivity, then ends
 * the process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//Exit button click listener
class VasExitListener implements DialogInterface.OnClickListener {
    final VasActivity activity;
    VasExitListener(VasActivity vas) {
        this.activity = vas;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }
}
