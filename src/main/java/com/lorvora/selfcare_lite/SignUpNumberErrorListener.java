/*
 * Dialog button for a sign-up number error; it only cancels the dialog and leaves the sign-up
 * screen as it was.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class SignUpNumberErrorListener implements DialogInterface.OnClickListener {
    final SignUpListener listener;

    SignUpNumberErrorListener(SignUpListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
