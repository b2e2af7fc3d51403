/*
 * OK handler for the wrong-NIC dialog shown while attempts remain. It only cancels the dialog,
 * which leaves the input for another try.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NicRetryDismissListener implements DialogInterface.OnClickListener{

    final NicVerifyClickListener parent;

    NicRetryDismissListener(NicVerifyClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
