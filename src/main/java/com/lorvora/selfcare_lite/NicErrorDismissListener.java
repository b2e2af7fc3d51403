/*
 * OK handler for the empty-NIC message dialog built by NicVerifyClickListener; clicking it only
 * cancels the dialog.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NicErrorDismissListener implements DialogInterface.OnClickListener{

    final NicVerifyClickListener parent;

    NicErrorDismissListener(NicVerifyClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
