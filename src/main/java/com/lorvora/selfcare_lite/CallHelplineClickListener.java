/*
 * Dialog button handler on the NIC insertion screen that closes the dialog and places a call to
 * 1755 with ACTION_CALL, once the CALL_PHONE runtime permission has been granted.
 */
package com.lorvora.selfcare_lite;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

class CallHelplineClickListener implements DialogInterface.OnClickListener{

    final NICInsertionActivity activity;

    CallHelplineClickListener(NICInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        // Without CALL_PHONE, the permission is requested with code 100 and
        // nothing is dialled in this click.
        if (ActivityCompat.checkSelfPermission(this.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CALL_PHONE}, 100);
        } else {
            // ACTION_CALL starts the call directly instead of opening the dialer. Android refuses
            // it with a SecurityException when the permission is missing, which is why it is
            // reached only on the granted branch.
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:1755"));
            this.activity.startActivity(callIntent);
        }
    }
}
