/*
 * Dialog button handler on the notice screen that cancels the dialog, finishes the activity and
 * terminates the process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NoticeExitListener implements DialogInterface.OnClickListener{

    final NoticeActivity activity;

    NoticeExitListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        this.activity.finish();
        System.exit(0);
    }
}
