/*
 * Dialog button that closes the outstanding screen and then ends the whole process with
 * System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class OutstandingExitListener implements DialogInterface.OnClickListener {

    final OutstandingActivity activity;

    OutstandingExitListener(OutstandingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }
}
