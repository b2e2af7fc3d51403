/*
 * Positive button of the activation prompt: when the activity's vasIsMagic equals "1" in any case,
 * it opens the language dialog; otherwise it sends the vas/activation request directly. The prompt
 * is cancelled after either path, and it reaches the activity through the prompt listener's
 * activity field.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//Click listener to activate service, shows the language dialog
// or calls service/vas/activation
class VasInfoActivateListener implements DialogInterface.OnClickListener {
    final VasInfoPromptClickListener parent;
    VasInfoActivateListener(VasInfoPromptClickListener vasInfo) {
        this.parent = vasInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (parent.activity.vasIsMagic.equalsIgnoreCase("1")) {
            parent.activity.showLanguageDialog();
        } else {
            parent.activity.sendActivateRequest(VasInfoActivity.serverAddress + "service/vas/activation", "123456", parent.activity.primaryNo, parent.activity.infocusNo, parent.activity.vasId);
        }
        dialog.cancel();
    }
}
