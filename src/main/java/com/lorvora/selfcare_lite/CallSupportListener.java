/*
 * Dialog button handler that dismisses the dialog and then either places a phone call to the fixed
 * support number or, when the CALL_PHONE permission is not granted, asks for that permission
 * instead.
 */
package com.lorvora.selfcare_lite;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

class CallSupportListener implements DialogInterface.OnClickListener {

    final PINInsertionActivity activity;

    CallSupportListener(PINInsertionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

        int permissionCheck = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);

        // Without the grant, no call starts on this click; the user's answer goes to the
        // activity's permission callback under request code 100.
        if ( permissionCheck != PackageManager.PERMISSION_GRANTED){

            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CALL_PHONE}, 100);

        }else {

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:1755"));
            activity.startActivity(callIntent);
        }

    }
}
