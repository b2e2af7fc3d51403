/*
 * Dialog button handler for the balance screen: a click cancels the dialog and then finishes the
 * BalanceActivity passed to the constructor, closing that screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

//Closes the dialog and finishes the balance activity
class BalanceExitListener implements DialogInterface.OnClickListener {
    final BalanceActivity activity;

    BalanceExitListener(BalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        activity.finish();
    }
}
