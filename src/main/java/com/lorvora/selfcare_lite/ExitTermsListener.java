/*
 * Dialog button that exits from the terms screen: it cancels the dialog, finishes the activity and
 * then ends the whole process with System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ExitTermsListener implements DialogInterface.OnClickListener {
    final TermsAndConitionActivity activity;

    ExitTermsListener(TermsAndConitionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.finish();
        System.exit(0);
    }
}
