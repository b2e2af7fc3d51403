/*
 * Dialog button that cancels its dialog and returns from the PIN screen to
 * NumberInsertionActivity.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;

class PinBackDialogListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    PinBackDialogListener(PINInsertionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        Intent intent = new Intent(activity, NumberInsertionActivity.class);
        // Calling finish first works because the activity stays usable until the system tears it
        // down, so startActivity still runs.
        activity.finish();
        activity.startActivity(intent);
    }

}
