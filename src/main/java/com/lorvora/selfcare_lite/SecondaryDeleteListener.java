/*
 * Confirms deletion of a secondary number. If that number is the one in focus, the focus number
 * and platform preferences are first reset to the activity's primary values. The delete request
 * for primaryNo and mobileNo is then submitted.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class SecondaryDeleteListener implements DialogInterface.OnClickListener {
    final SwitchViewActivity activity;
    final String mobileNo;
    final SharedPreferences.Editor editor;

    SecondaryDeleteListener(SwitchViewActivity activity, String mobileNo, SharedPreferences.Editor editor) {
        super();
        this.activity = activity;
        this.mobileNo = mobileNo;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // removing the number in focus: fall back to the primary connection
        if(this.mobileNo.equalsIgnoreCase(this.activity.infocusNo)) {
            // The reset is committed before the request, so it stays in place even if the delete
            // later fails.
            this.editor.putString("infocus_no", this.activity.primaryNo);
            this.editor.putString("platform", this.activity.primaryPlatform);
            this.editor.commit();
        }

        // The request is sent whether or not the focus was reset; a null mobileNo would already
        // have thrown at the comparison above.
        this.activity.submitSecondaryNumber(SwitchViewActivity.serverAddress + "service/secondary-con/secondary-delete", "123456", this.activity.primaryNo, this.mobileNo);
    }
}
