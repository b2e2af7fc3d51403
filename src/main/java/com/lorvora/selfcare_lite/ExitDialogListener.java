/*
 * Dialog button handler that cancels its dialog and then ends the whole app process with
 * System.exit(0), rather than only closing the HomeActivity it holds.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    ExitDialogListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int id) {
        dialog.cancel();
        System.exit(0);
        this.activity.finish();
    }
}
