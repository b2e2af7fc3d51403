/*
 * Dialog button handler that cancels the dialog and finishes the product-list activity, without
 * ending the process.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class SubPackExitListener implements DialogInterface.OnClickListener {
    final DataSubPackActivity activity;

    SubPackExitListener( DataSubPackActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final DialogInterface dialog, final int id ) {
        dialog.cancel();
        activity.finish();
    }

}
