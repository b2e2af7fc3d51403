/*
 * Choice handler for a VasInfoActivity dialog: it sends the vas/activation request with the
 * activity's numbers and vasId, passing the clicked index as text as the last argument, so index 2
 * becomes "2".
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasActivationListener implements DialogInterface.OnClickListener {
    final VasInfoActivity activity;
    VasActivationListener(VasInfoActivity vas) {
        this.activity = vas;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.sendLanguageRequest(VasInfoActivity.serverAddress + "service/vas/activation", "123456", activity.primaryNo,
                activity.infocusNo, activity.vasId, Integer.toString(id));
    }
}
