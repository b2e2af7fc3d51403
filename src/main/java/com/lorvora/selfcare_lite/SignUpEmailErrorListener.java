/*
 * Dialog button for a sign-up email error; it only cancels the dialog and leaves the sign-up
 * screen as it was.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class SignUpEmailErrorListener implements DialogInterface.OnClickListener {
    final SignUpListener listener;

    SignUpEmailErrorListener(SignUpListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
