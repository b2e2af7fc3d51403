package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

/**
 * Button that dials the helpline, asking for call permission first when it is not granted.
 */
class CallHelplineClickListener implements DialogInterface.OnClickListener{

    final NICInsertionActivity activity;

    CallHelplineClickListener(NICInsertionActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();
        // 0 is PERMISSION_GRANTED; without it, the permission is requested with code 100 and
        // nothing is dialled in this click.
        if (ActivityCompat.checkSelfPermission(this.activity, "android.permission.CALL_PHONE") != 0) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 100);
        } else {
            Intent DialintentCancel = new Intent("android.intent.action.CALL");
            // ACTION_CALL places the call directly and needs CALL_PHONE.
            DialintentCancel.setData(Uri.parse("tel:1755"));
            this.activity.startActivity(DialintentCancel);
        }
    }
}
