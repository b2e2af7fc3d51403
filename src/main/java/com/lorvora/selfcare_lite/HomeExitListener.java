/*
 * Exit button handler for the home screen: cancels the dialog, finishes the activity, then calls
 * System.exit(0), ending the process.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class HomeExitListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeExitListener( HomeActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.finish();
        System.exit( 0 );
    }

}
