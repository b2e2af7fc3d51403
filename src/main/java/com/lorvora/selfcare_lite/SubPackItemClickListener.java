/*
 * Opens the pack detail screen for a clicked product. It reads the id, name and description from
 * the row views that SubPackAdapter filled, logs the click, and starts DataPackInfoActivity with
 * those values.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SubPackItemClickListener implements AdapterView.OnItemClickListener {
    final DataSubPackActivity activity;

    SubPackItemClickListener( DataSubPackActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemClick( AdapterView<?> parent, View view, int position, long id ) {
        String packId = ( (TextView) view.findViewById( R.id.hiddenId ) ).getText().toString();
        String packName = ( (TextView) view.findViewById( R.id.textView1 ) ).getText().toString();
        String packDesc = ( (TextView) view.findViewById( R.id.hiddenDescription ) ).getText().toString();

        Log.d( "packId", packId );

        Intent i = new Intent();

        try {
            // activity.packId is the category that was opened, so category 3 and product 17 give
            // the event 8.3.17. A logging failure does not stop navigation.
            EventLogger.logEvent( activity, "8." + activity.packId + "." + packId );
        } catch ( Exception ex ) {
        }

        i.setClass( activity, DataPackInfoActivity.class );
        i.putExtra( "pack_id", packId );
        // The category id travels as pack_cat_id next to the product's own pack_id, so the detail
        // screen receives both.
        i.putExtra( "pack_cat_id", activity.packId );
        i.putExtra( "pack_name", packName );
        i.putExtra( "pack_desc", packDesc );

        activity.startActivity( i );

    }

}
