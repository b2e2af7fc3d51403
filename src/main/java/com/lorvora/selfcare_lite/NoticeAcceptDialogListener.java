/*
 * Accept button handler for the notice dialog. It sets isUpdateEmail to "1", calls
 * updateMessageWindow, and saves the activity's email under "email" in the private
 * user_session_data preferences.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class NoticeAcceptDialogListener implements DialogInterface.OnClickListener{

    final NoticeActivity activity;

    NoticeAcceptDialogListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.isUpdateEmail = "1";
        this.activity.updateMessageWindow();
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("user_session_data",
                Context.MODE_PRIVATE).edit();
        editor.putString("email", this.activity.email);
        // commit() writes synchronously and returns a result that is not checked here.
        editor.commit();
        dialog.dismiss();
    }
}
