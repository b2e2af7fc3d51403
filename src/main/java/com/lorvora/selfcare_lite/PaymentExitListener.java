/*
 * Dialog button that cancels its dialog, finishes the payment activity and then ends the whole
 * process through System.exit(0).
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PaymentExitListener implements DialogInterface.OnClickListener {

    final PaymentActivity activity;

    PaymentExitListener(PaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
        System.exit(0);
    }

}
