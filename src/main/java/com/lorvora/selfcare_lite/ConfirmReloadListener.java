/*
 * Positive button of the reload confirmation: closes the dialog, then starts the voucher recharge
 * on the activity reached through the owning listener.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ConfirmReloadListener implements DialogInterface.OnClickListener
{
  final CardReloadClickListener owner;

  ConfirmReloadListener(CardReloadClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();

    owner.activity.submitVoucherRecharge();
  }
}
