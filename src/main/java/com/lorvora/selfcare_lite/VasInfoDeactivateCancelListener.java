/*
 * Negative button of the deactivation prompt; it only cancels the dialog and sends no request.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasInfoDeactivateCancelListener implements DialogInterface.OnClickListener {
    final VasInfoDeactivatePromptClickListener parent;
    VasInfoDeactivateCancelListener(VasInfoDeactivatePromptClickListener vasInfo) {
        this.parent = vasInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
