/*
 * Dialog button handler that cancels the dialog and then calls sendVerificationCode on the NIC
 * insertion activity again.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NicRetryOnCancelListener implements DialogInterface.OnClickListener{

    final NICInsertionActivity activity;

    NicRetryOnCancelListener(NICInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.sendVerificationCode();
    }

}
