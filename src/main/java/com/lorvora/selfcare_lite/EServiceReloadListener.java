package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry button: requests the e-services again for both numbers.
 */
class EServiceReloadListener implements DialogInterface.OnClickListener {
    final EServiceActivity activity;

    EServiceReloadListener( EServiceActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.requestEServices( EServiceActivity.serverAddress + "service/eservices/eservices", "123456", activity.primaryNo, activity.infocusNo );
    }

}
