/*
 * OK handler for the invalid-number dialog shown by NumberValidateClickListener. It only cancels
 * the dialog so the number can be corrected.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class NumberInvalidDismissListener implements DialogInterface.OnClickListener{

    final NumberValidateClickListener parent;

    NumberInvalidDismissListener(NumberValidateClickListener parent) {
        this.parent=parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
