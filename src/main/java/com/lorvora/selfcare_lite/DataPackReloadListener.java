/*
 * Retry button handler. It cancels the dialog and requests the data-pack categories again from the
 * catmain endpoint under serverAddress, using the activity's primaryNo read at click time.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class DataPackReloadListener implements DialogInterface.OnClickListener {
    final DataPackActivity activity;

    DataPackReloadListener( DataPackActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.requestDataPacks( DataPackActivity.serverAddress + "service/package/catmain", "123456", activity.primaryNo );
    }

}
