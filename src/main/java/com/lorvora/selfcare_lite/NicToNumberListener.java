/*
 * Dialog button handler that cancels the dialog, finishes the NIC insertion screen and starts
 * NumberInsertionActivity with no extras.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;

class NicToNumberListener implements DialogInterface.OnClickListener{

    final NICInsertionActivity activity;

    NicToNumberListener(NICInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        Intent numActivity = new Intent(this.activity, NumberInsertionActivity.class);
        // finish() only schedules the screen's end, so startActivity still runs on the activity's
        // context afterwards.
        this.activity.finish();
        this.activity.startActivity(numActivity);
    }
}
