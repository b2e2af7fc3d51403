/*
 * Dialog button handler on the subscription screen that closes the dialog, finishes the activity
 * and then ends the whole process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ExitAppClickListener implements DialogInterface.OnClickListener{

    final MySubscriptionActivity activity;

    ExitAppClickListener(MySubscriptionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        this.activity.finish();
        System.exit(0);
    }
}
