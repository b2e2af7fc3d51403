/*
 * Retry button of a dialog: closes the dialog and sends the balance list request again.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class BalanceRetryListener implements DialogInterface.OnClickListener
{
  final BalanceActivity activity;

  BalanceRetryListener(BalanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    // Reuses the activity's primaryNo and infocusNo from the earlier attempt.
    activity.sendBalanceRequest(BalanceActivity.serverAddress + "service/balance/list", "123456",
        activity.primaryNo, activity.infocusNo);
  }
}
