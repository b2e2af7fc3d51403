package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Closes the error dialog and leaves the location screen.
 */
class LocationCancelListener implements DialogInterface.OnClickListener {
    final LocationServiceActivity activity;

    LocationCancelListener(LocationServiceActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
        // Finishing takes the user back instead of leaving an empty list on screen.
        activity.finish();
    }
}
