/*
 * Retry button that closes the dialog and calls requestNewCode on the PIN activity, the same call
 * the reload button makes.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinRetryListener implements DialogInterface.OnClickListener{

    final PINInsertionActivity activity;

    PinRetryListener (PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.requestNewCode();
    }
}
