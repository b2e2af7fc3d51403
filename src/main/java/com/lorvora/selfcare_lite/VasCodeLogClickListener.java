/*
 * Dialog button handler that logs an event through EventLogger, using the parent listener's
 * activity and a key built from vasCode, then cancels the dialog.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasCodeLogClickListener implements DialogInterface.OnClickListener{

    final DeactivateItemClickListener parent;
    final String vasCode;

    VasCodeLogClickListener(DeactivateItemClickListener parent, String vasCode) {
        this.parent=parent;
        this.vasCode=vasCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            StringBuilder stringBuilder = new StringBuilder().append("9.1.");
            String key = stringBuilder.append(vasCode).append(".2").toString();
            EventLogger.logEvent(this.parent.activity, key);
        } catch(Exception e) {
        }

        dialog.cancel();
    }
}
