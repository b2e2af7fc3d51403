/*
 * Dialog button that cancels its dialog and then calls sendVerification on the PIN activity,
 * without reading any input field.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinSubmitDialogListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    PinSubmitDialogListener(PINInsertionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        activity.sendVerification();
    }

}
