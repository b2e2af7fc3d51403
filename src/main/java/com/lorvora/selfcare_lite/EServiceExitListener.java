/*
 * Exit button handler: cancels the dialog, finishes the e-service activity, then calls
 * System.exit(0), which ends the whole process.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class EServiceExitListener implements DialogInterface.OnClickListener {
    final EServiceActivity activity;

    EServiceExitListener( EServiceActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.finish();
        System.exit( 0 );
    }

}
