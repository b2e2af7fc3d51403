/*
 * Negative button of the decline-terms confirmation; it cancels the dialog and leaves the terms
 * screen and the stored t&c_status untouched.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NegativeDialogListener implements DialogInterface.OnClickListener {
    final DeclineTermsListener declineListener;

    NegativeDialogListener(DeclineTermsListener declineListener) {
        super();
        this.declineListener = declineListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
