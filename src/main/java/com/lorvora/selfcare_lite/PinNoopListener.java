/*
 * Dialog button with no action of its own: a click just cancels the dialog and leaves the PIN
 * activity as it is.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinNoopListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    PinNoopListener(PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
