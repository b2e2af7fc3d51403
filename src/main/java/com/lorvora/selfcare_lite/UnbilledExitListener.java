package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//Click listener for the exit button in Unbilled usage activity
class UnbilledExitListener implements DialogInterface.OnClickListener {
    final UnbilledUsageActivity activity;
    UnbilledExitListener(UnbilledUsageActivity act) {
        this.activity = act;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.finish();
        // This ends the whole process, not just this screen.
        System.exit(0);

    }
}
