/*
 * Closes the dialog it belongs to and does nothing else; the PIN activity it holds is left
 * untouched.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinDismissListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    PinDismissListener(PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
