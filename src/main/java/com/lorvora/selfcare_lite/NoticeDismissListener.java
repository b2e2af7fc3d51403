/*
 * Dialog button handler that only dismisses the dialog; the notice activity it holds is not
 * touched on click.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NoticeDismissListener implements DialogInterface.OnClickListener{

    final NoticeActivity activity;

    NoticeDismissListener(NoticeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
