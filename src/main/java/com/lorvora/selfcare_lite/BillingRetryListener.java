/*
 * Retry button of a dialog: closes the dialog and asks for billing information again.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class BillingRetryListener implements DialogInterface.OnClickListener
{
  final BillingInformationActivity activity;

  BillingRetryListener(BillingInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    // Passes the activity's stored primaryNo, infocusNo and isCocp values, so the retry repeats
    // the earlier request.
    activity.sendBillingRequest(BillingInformationActivity.serverAddress + "service/billing/getBillingInformation",
        "123456", activity.primaryNo, activity.infocusNo, activity.isCocp);
  }
}
