/*
 * Dialog button on the switch-view screen that only dismisses the dialog, with no logging or
 * stored change.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final SwitchViewActivity activity;

    DismissListener(SwitchViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
