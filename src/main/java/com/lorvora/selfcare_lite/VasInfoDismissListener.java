/*
 * Dialog button handler that only dismisses the dialog; the VasInfoActivity stays open.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class VasInfoDismissListener implements DialogInterface.OnClickListener
{

  final VasInfoActivity activity;

  VasInfoDismissListener(VasInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
    dialog.dismiss();
  }
}
