/*
 * Dialog button that only cancels the dialog; the click does not use the stored activity
 * reference.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PinCancelListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;
    
    PinCancelListener(PINInsertionActivity activity){
        
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
