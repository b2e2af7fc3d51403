/*
 * Dialog button on the switch-view screen that logs a cancel event and closes the dialog, changing
 * no stored data.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnClickListener {
    final SwitchViewActivity activity;

    CancelRemoveListener(SwitchViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A logging failure is caught, so the dialog is still dismissed.
            EventLogger.logEvent(this.activity, R.string.key_myprofile_switchview_mobile_cancel);
        }
        catch(Exception e) {
        }

        dialog.dismiss();
    }
}
