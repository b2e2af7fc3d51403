/*
 * Dialog button handler that cancels the dialog and then finishes the data-pack activity; the
 * process keeps running.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class DataPackExitListener implements DialogInterface.OnClickListener {
    final DataPackActivity activity;

    DataPackExitListener( DataPackActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.finish();
    }

}
