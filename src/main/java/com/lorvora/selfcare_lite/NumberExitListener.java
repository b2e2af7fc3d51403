/*
 * Dialog button handler on the number insertion screen that cancels the dialog, finishes the
 * activity and ends the process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NumberExitListener implements DialogInterface.OnClickListener{

    final NumberInsertionActivity activity;

    NumberExitListener(NumberInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        this.activity.finish();
        System.exit(0);
    }
}
