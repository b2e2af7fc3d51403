/*
 * Retry handler of a dialog in the IDD category screen: it cancels the dialog and sends the
 * category request again through activity.postRequest, using the activity's primary number.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;

class IddMainPacksRetryListener implements DialogInterface.OnClickListener {
    final IDDMainPacksActvity activity;

    IddMainPacksRetryListener(IDDMainPacksActvity activity)
    {
        this.activity = activity;
    }

    public void onClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int id)
    {
        dialog.cancel();
        activity.postRequest(IDDMainPacksActvity.serverAddress+"service/iddpackage/catmain","123456",activity.primaryNo);
    }
}
