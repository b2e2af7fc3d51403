/*
 * Dismiss button handler for TrasactionActivity dialogs; a click only cancels the dialog and
 * leaves the activity running.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//click listener for the dismiss button
class TransactionDialogDismissListener implements DialogInterface.OnClickListener {
    final TrasactionActivity activity;

    TransactionDialogDismissListener(TrasactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
