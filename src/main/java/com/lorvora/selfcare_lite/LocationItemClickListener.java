/*
 * Handles a tap on a district row. It reads the district id and name from the tapped row's views,
 * logs the choice, and opens TownsActivity with both values as extras.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens the towns of the district chosen in the location list.
 */
class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationServiceActivity activity;

    LocationItemClickListener(LocationServiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The values come from the row's views as filled by LocationAdapter, not from position or
        // id.
        String disId = ((TextView)view.findViewById(R.id.hiddenId)).getText().toString();
        String disName = ((TextView)view.findViewById(R.id.disName)).getText().toString();
        Intent intent = new Intent();
        try {
            // The event code for district id "7" would be "11.1.7". A logging failure is swallowed
            // so that navigation still happens.
            EventLogger.logEvent(this.activity, "11.1." + disId);
        }
        catch(Exception e) {
        }

        intent.setClass(this.activity, TownsActivity.class);
        // The keys dis_id and dis_name carry the values to the towns screen as strings.
        intent.putExtra("dis_id", disId);
        intent.putExtra("dis_name", disName);
        this.activity.startActivity(intent);
    }
}
