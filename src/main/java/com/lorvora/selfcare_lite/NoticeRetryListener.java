/*
 * Retry button handler that cancels the dialog and calls the notice activity's updateMessageWindow
 * again without changing any of its fields.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NoticeRetryListener implements DialogInterface.OnClickListener{

    final NoticeActivity activity;

    NoticeRetryListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.updateMessageWindow();
    }
}
