/*
 * Takes the same exit path as the other PIN exit buttons: it cancels the dialog, finishes the
 * activity, then calls System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinExitListener implements DialogInterface.OnClickListener{

    final PINInsertionActivity activity;

    PinExitListener (PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }
}
