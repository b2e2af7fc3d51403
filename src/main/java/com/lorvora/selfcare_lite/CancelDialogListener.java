/*
 * Dialog button handler that only cancels the dialog it belongs to, leaving the HomeActivity it
 * was built with open and unchanged.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
    final HomeActivity activity;

    CancelDialogListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(@SuppressWarnings("unused") DialogInterface dialog,
                        @SuppressWarnings("unused") int id) {
        dialog.cancel();
    }
}
