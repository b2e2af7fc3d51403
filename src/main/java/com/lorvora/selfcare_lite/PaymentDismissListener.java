/*
 * Dialog button whose click finishes the payment activity; it makes no request and leaves language
 * and progress state as they are.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class PaymentDismissListener implements DialogInterface.OnClickListener{

    final PaymentActivity activity;

    PaymentDismissListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        activity.finish();
    }
}
