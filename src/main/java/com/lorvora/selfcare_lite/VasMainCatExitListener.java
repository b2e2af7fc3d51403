/*
 * Exit button handler: closes the dialog, finishes the activity, then ends the whole process with
 * System.exit(0), so nothing after it runs.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasMainCatExitListener implements DialogInterface.OnClickListener
{
  final VasMainCatActivity activity;

  VasMainCatExitListener(VasMainCatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    activity.finish();
    System.exit(0);
  }
}
