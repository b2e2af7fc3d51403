/*
 * Retry handler for the towns screen: it cancels the dialog and resends the gettowns request,
 * built from the server address and the activity's primaryNo, infocusNo, language and districtId
 * fields.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//This class handles click events for location refresh process
class TownsLocationRefreshListener implements DialogInterface.OnClickListener {
    final TownsActivity activity;
    TownsLocationRefreshListener(TownsActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.sendTownsRequest(TownsActivity.serverAddress + "service/location/gettowns", "123456", activity.primaryNo,
                activity.infocusNo, activity.language, activity.districtId);
    }
}
