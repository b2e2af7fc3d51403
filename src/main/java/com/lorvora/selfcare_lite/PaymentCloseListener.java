package com.lorvora.selfcare_lite;

import android.view.View;

/**
 * Close button for payment that restores the chosen language, then finishes.
 */
class PaymentCloseListener implements View.OnClickListener{

    final PaymentActivity activity;

    PaymentCloseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Restored before finish, while the activity is still alive.
        activity.restoreLanguage();
        activity.finish();
    }
}
