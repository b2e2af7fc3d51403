/*
 * Dialog button that cancels its dialog and starts the payment flow again by calling startPayment
 * on the payment activity.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PaymentRetryListener implements DialogInterface.OnClickListener{


    final PaymentActivity activity;

    PaymentRetryListener(PaymentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.startPayment();
    }
}
