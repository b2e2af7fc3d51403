package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Closes the error dialog and leaves the IDD packs screen.
 */
class PacksCancelListener implements DialogInterface.OnClickListener {
    final IDDPacksActivity activity;

    PacksCancelListener(IDDPacksActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        // Finishing takes the user back instead of leaving an empty pack list.
        activity.finish();
    }
}
