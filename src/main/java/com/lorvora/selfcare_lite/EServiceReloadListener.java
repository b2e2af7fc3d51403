/*
 * Cancels the dialog, then calls fetchServices with the eservices endpoint under serverAddress.
 * The primaryNo and language fields are read from the activity at the moment of the click.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry button: requests the e-services again in the current language.
 */
class EServiceReloadListener implements DialogInterface.OnClickListener {
    final EServiceActivity activity;

    EServiceReloadListener( EServiceActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.fetchServices( EServiceActivity.serverAddress + "service/eservices/eservices", "123456", activity.primaryNo, activity.language );
    }

}
