/*
 * Retry button handler. It cancels the dialog and calls fetchNumbers with the emergencynumbers
 * endpoint under serverAddress, plus the activity's primaryNo and infocusNo read at click time.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class EmergencyReloadListener implements DialogInterface.OnClickListener {
    final EmmergencyNoActivity activity;

    EmergencyReloadListener( EmmergencyNoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.fetchNumbers( EmmergencyNoActivity.serverAddress + "service/information/emergencynumbers", "123456", activity.primaryNo, activity.infocusNo );
    }

}
