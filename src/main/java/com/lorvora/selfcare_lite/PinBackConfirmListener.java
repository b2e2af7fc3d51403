/*
 * Dialog button that cancels the dialog, closes the PIN screen and opens NumberInsertionActivity.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;

class PinBackConfirmListener implements DialogInterface.OnClickListener  {

    final PINInsertionActivity activity;

    PinBackConfirmListener(PINInsertionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        Intent intent = new Intent(activity, NumberInsertionActivity.class);
        // finish only schedules the close, so the still-valid activity can start the next screen
        // right after it.
        activity.finish();
        activity.startActivity(intent);
    }

}
