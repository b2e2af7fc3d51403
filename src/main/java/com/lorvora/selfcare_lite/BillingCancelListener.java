/*
 * Cancel button of a dialog: closes the dialog, then finishes BillingInformationActivity so the
 * billing screen closes instead of retrying.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class BillingCancelListener implements DialogInterface.OnClickListener
{
  final BillingInformationActivity activity;

  BillingCancelListener(BillingInformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    activity.finish();
  }
}
