/*
 * Exit button of a dialog: closes the dialog, then finishes CardReloadActivity so the reload
 * screen closes.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CardReloadRechargeExitListener implements DialogInterface.OnClickListener
{
  final CardReloadActivity activity;

  CardReloadRechargeExitListener(CardReloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    activity.finish();
  }
}
