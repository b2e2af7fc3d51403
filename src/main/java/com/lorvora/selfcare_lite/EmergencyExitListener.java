/*
 * Exit button handler: cancels the dialog, finishes the emergency-number activity, then calls
 * System.exit(0), ending the whole process.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class EmergencyExitListener implements DialogInterface.OnClickListener {
    final EmmergencyNoActivity activity;

    EmergencyExitListener( EmmergencyNoActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.finish();
        System.exit( 0 );
    }

}
