/*
 * Dialog button that cancels its dialog and then has the PIN activity load the message window
 * through loadMessageWindow.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinOtherActionListener implements DialogInterface.OnClickListener{

    final PINInsertionActivity activity;

    PinOtherActionListener (PINInsertionActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.loadMessageWindow();
    }
}
