/*
 * OK button for the empty-PIN message; it only cancels the dialog, and the stored
 * PinSubmitListener is not read.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinInvalidDismissListener implements DialogInterface.OnClickListener {

    final PinSubmitListener parent;

    PinInvalidDismissListener(PinSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
    }
}
