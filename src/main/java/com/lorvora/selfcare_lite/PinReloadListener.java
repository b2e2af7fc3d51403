/*
 * Dialog button that cancels the dialog and requests a fresh code through the PIN activity's
 * requestNewCode.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinReloadListener implements DialogInterface.OnClickListener{

    final PINInsertionActivity activity;

    PinReloadListener (PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.requestNewCode();
    }
}
