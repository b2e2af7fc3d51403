package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

/**
 * Retry handler: asks for the IDD packs of the category again.
 */
class PacksRetryListener implements DialogInterface.OnClickListener {
    final IDDPacksActivity activity;

    PacksRetryListener(IDDPacksActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        // The dialog closes first. The request repeats with the screen's current primary number
        // and pack id.
        dialog.cancel();
        // Sends the same products request as the screen's first load.
        activity.postRequest(IDDPacksActivity.serverAddress+"service/iddpackage/products","123456",activity.primaryNo,activity.packId);
    }
}
