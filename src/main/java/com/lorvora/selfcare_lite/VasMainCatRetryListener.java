/*
 * Retry button of a dialog: closes the dialog and requests the category catalog again.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasMainCatRetryListener implements DialogInterface.OnClickListener
{
  final VasMainCatActivity activity;

  VasMainCatRetryListener(VasMainCatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
    // Reuses the activity's primaryNo and platform from the previous attempt.
    activity.requestCatalog(VasMainCatActivity.serverAddress + "service/vas/catmain", "123456",
        activity.primaryNo, activity.platform);
  }
}
