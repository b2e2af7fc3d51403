/*
 * Dialog button on the switch-view screen that starts removal of one number. It logs the event,
 * dismisses this dialog and asks the activity to show its confirmation dialog for mobileNo.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RemoveNumberListener implements DialogInterface.OnClickListener {
    final SwitchViewActivity activity;
    final String mobileNo;

    RemoveNumberListener(SwitchViewActivity activity, String mobileNo) {
        super();
        this.activity = activity;
        this.mobileNo = mobileNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            EventLogger.logEvent(this.activity, R.string.key_myprofile_switchview_mobile_remove);
        }
        catch(Exception e) {
        }

        dialog.dismiss();
        try {
            // An exception while showing the confirmation is caught, so the click then ends with
            // the first dialog closed and nothing else shown.
            this.activity.showConfirmDialog(this.mobileNo);
        }
        catch(Exception e) {
        }
    }
}
