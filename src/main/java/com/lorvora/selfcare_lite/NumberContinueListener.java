package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Continue button that closes the dialog and sends the NIC request again.
 */
class NumberContinueListener implements DialogInterface.OnClickListener{

    final NumberInsertionActivity activity;

    NumberContinueListener(NumberInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        this.activity.requestNic();
    }
}
