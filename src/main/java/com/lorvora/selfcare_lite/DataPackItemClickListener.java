/*
 * Opens the sub-pack screen for a clicked category. It reads the pack id from the row's hidden
 * view and the name from its visible label, both filled by DataPackAdapter. It then logs the click
 * with prefix 8. and starts DataSubPackActivity with pack_id and cat_name.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DataPackItemClickListener implements AdapterView.OnItemClickListener {
    final DataPackActivity activity;

    DataPackItemClickListener( DataPackActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        String packId = ( (TextView) view.findViewById( R.id.hiddenId ) ).getText().toString();
        String packName = ( (TextView) view.findViewById( R.id.textView1 ) ).getText().toString();

        // A logging failure is swallowed so the next screen still opens.
        try {
            EventLogger.logEvent( activity, "8." + packId );
        } catch ( Exception ex ) {
        }

        Intent i = new Intent();
        i.setClass( activity, DataSubPackActivity.class );
        i.putExtra( "pack_id", packId );
        i.putExtra( "cat_name", packName );

        activity.startActivity( i );
    }

}
