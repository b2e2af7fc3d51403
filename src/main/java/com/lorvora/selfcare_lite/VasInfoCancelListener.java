/*
 * Negative button of the activation prompt; it only cancels the dialog and sends no request.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//click listener to handle no button click
class VasInfoCancelListener implements DialogInterface.OnClickListener {
    final VasInfoPromptClickListener parent;
    VasInfoCancelListener(VasInfoPromptClickListener vasInfo) {
        this.parent = vasInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
