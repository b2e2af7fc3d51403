/*
 * Retry button handler. It cancels the dialog and calls fetchProducts with the products endpoint
 * under serverAddress, the activity's primaryNo and the packId of the open category.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class SubPackReloadListener implements DialogInterface.OnClickListener {
    final DataSubPackActivity activity;

    SubPackReloadListener( DataSubPackActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.fetchProducts( DataSubPackActivity.serverAddress + "service/package/products", "123456", activity.primaryNo, activity.packId );
    }

}
