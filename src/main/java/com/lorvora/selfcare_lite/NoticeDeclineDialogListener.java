/*
 * Decline button handler for the notice dialog. It sets isUpdateEmail to "0", calls
 * updateMessageWindow and dismisses the dialog, leaving the stored preferences untouched.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NoticeDeclineDialogListener implements DialogInterface.OnClickListener{

    final NoticeActivity activity;

    NoticeDeclineDialogListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.isUpdateEmail = "0";
        this.activity.updateMessageWindow();
        dialog.dismiss();
    }
}
