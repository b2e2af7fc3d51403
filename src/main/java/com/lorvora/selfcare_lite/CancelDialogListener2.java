package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final SignUpListener listener;

    CancelDialogListener2(SignUpListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
