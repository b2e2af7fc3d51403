/*
 * Places a phone call for a clicked e-service row. The number comes from the row's hidden view,
 * which EServiceAdapter fills with the department field. It is stored on the activity, the click
 * is logged with prefix 10., and the call starts only if CALL_PHONE is held.
 */
package com.lorvora.selfcare_lite;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EServiceCallListener implements AdapterView.OnItemClickListener {
    final EServiceActivity activity;

    EServiceCallListener( EServiceActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        // callNumber is written to the activity rather than kept in a local variable.
        activity.callNumber = ( (TextView) view.findViewById( R.id.hiddenId ) ).getText().toString();

        Log.d( "packId", activity.callNumber );

        try {
            EventLogger.logEvent( activity, "10." + activity.callNumber );
        } catch ( Exception ex ) {
        }

        // Without the permission, this click requests it with request code 100 and dials nothing
        // itself.
        if ( ActivityCompat.checkSelfPermission( activity, Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED ) {
            ActivityCompat.requestPermissions( activity,
                    new String[] { Manifest.permission.CALL_PHONE },
                    100 );
        } else {
            Intent intent = new Intent( Intent.ACTION_CALL );
            intent.setData( Uri.parse( "tel:" + activity.callNumber ) );
            activity.startActivity( intent );
        }

    }

}
