package com.lorvora.selfcare_lite;

import android.view.View;

/**
 * Close button for payment that sends the first-launch request, then finishes.
 */
class PaymentCloseListener implements View.OnClickListener{

    final PaymentActivity activity;

    PaymentCloseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Sent before finish so the request starts while the activity is still alive.
        activity.sendFirstTimeLaunch();
        activity.finish();
    }
}
