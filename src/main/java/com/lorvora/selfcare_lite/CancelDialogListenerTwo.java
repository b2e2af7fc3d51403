package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CancelDialogListenerTwo implements DialogInterface.OnClickListener {
    final SignUpListener listener;

    CancelDialogListenerTwo(SignUpListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
