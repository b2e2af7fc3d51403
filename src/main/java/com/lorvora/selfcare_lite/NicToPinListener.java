/*
 * Dialog button handler that cancels the dialog, finishes the NIC insertion screen and opens
 * PINInsertionActivity. It passes the activity's current mobileNumber under the "mobile" extra.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;

class NicToPinListener implements DialogInterface.OnClickListener{

    final NICInsertionActivity activity;

    NicToPinListener(NICInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        Intent pinActivity = new Intent(this.activity, PINInsertionActivity.class);
        pinActivity.putExtra("mobile", this.activity.mobileNumber);
        this.activity.finish();
        this.activity.startActivity(pinActivity);
    }
}
