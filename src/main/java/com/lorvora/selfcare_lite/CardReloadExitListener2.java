package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Closes the dialog and then the reload screen.
 */
class CardReloadExitListener2 implements DialogInterface.OnClickListener
{
  final CardReloadActivity activity;

  CardReloadExitListener2(CardReloadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    activity.finish();
  }
}
