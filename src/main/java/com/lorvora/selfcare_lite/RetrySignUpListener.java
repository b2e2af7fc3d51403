/*
 * Dialog button that resends the sign-up request to the same endpoint, using the userDetails map
 * the activity already holds, such as the one AcceptTermsListener builds.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class RetrySignUpListener implements DialogInterface.OnClickListener {
    final TermsAndConitionActivity activity;

    RetrySignUpListener(TermsAndConitionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.submitRegistration(TermsAndConitionActivity.serverAddress + "service/sign-up/setuser", "123456", this.activity.userDetails);
    }
}
