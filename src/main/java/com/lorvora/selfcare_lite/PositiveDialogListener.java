/*
 * Positive button of the decline-terms confirmation. It stores t&c_status as false through the
 * decline listener's editor, finishes the terms activity and ends the process.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PositiveDialogListener implements DialogInterface.OnClickListener {
    final DeclineTermsListener declineListener;

    PositiveDialogListener(DeclineTermsListener declineListener) {
        super();
        this.declineListener = declineListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.declineListener.editor.putBoolean("t&c_status", false);
        // commit is synchronous, so the flag is written before System.exit stops the process.
        this.declineListener.editor.commit();
        dialog.cancel();
        this.declineListener.activity.finish();
        System.exit(0);
    }
}
