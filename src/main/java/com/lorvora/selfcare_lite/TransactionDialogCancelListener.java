/*
 * Cancel button handler for TrasactionActivity dialogs; it only cancels the dialog and leaves the
 * activity running.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//transaction cancel button click
class TransactionDialogCancelListener implements DialogInterface.OnClickListener {
    final TrasactionActivity activity;

    TransactionDialogCancelListener(TrasactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
