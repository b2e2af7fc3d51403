/*
 * Negative button of the reload confirmation. It only closes the dialog, and the activity's inputs
 * and fields stay as they are.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener
{
  final CardReloadClickListener owner;

  ConfirmCancelListener(CardReloadClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }
}
