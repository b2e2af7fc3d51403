/*
 * Cancel handler of a dialog in the IDD category screen: it cancels the dialog and finishes
 * IDDMainPacksActvity, returning to the screen beneath it.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class IddMainPacksCancelListener implements DialogInterface.OnClickListener {
    final IDDMainPacksActvity activity;

    IddMainPacksCancelListener(IDDMainPacksActvity activity)
    {
        this.activity = activity;
    }

    public void onClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int id)
    {
        dialog.cancel();
        activity.finish();
    }
}
