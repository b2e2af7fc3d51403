/*
 * Positive button of the deactivation prompt: it sends the vas/deactivation request with the
 * activity's primaryNo, infocusNo and vasId, then cancels the dialog.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasInfoDeactivateListener implements DialogInterface.OnClickListener {
    final VasInfoDeactivatePromptClickListener parent;
    VasInfoDeactivateListener(VasInfoDeactivatePromptClickListener vasInfo) {
        this.parent = vasInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        parent.activity.sendActivateRequest(VasInfoActivity.serverAddress + "service/vas/deactivation", "123456", parent.activity.primaryNo,
                parent.activity.infocusNo, parent.activity.vasId);
        dialog.cancel();
    }
}
