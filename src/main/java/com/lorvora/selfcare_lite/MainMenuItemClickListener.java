/*
 * Opens the screen for a tapped main-menu row and logs a usage event first. Positions 0 to 3 each
 * start one activity, and any other position does nothing.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerServiceMainActivity activity;

    MainMenuItemClickListener(CustomerServiceMainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // One Intent serves every branch; the position checks exclude each other, so at most one
        // activity starts per tap.
        Intent intent = new Intent();

        if (position == 0) {
            // Logging failures are dropped so that navigation still goes ahead.
            try
            {
                EventLogger.logEvent(activity, R.string.key_tariffs);
            }catch(Exception ex){}
            intent.setClass(activity, CustomerServiceActivity.class);
            activity.startActivity(intent);
        }
        if (position == 1) {
            try
            {
                EventLogger.logEvent(activity, R.string.key_infoservice_locationservice);
            }catch(Exception ex){}
            intent.setClass(activity, LocationServiceActivity.class);
            activity.startActivity(intent);
        }


        if (position == 2) {
            try
            {
                EventLogger.logEvent(activity, R.string.key_infoservice_nearestLocation);
            }catch(Exception ex){}
            // Only the map row sets a SERIF font override on the application context, and it does
            // so before starting its screen.
            FontOverrider.setCustomFont(
                    activity
                            .getApplicationContext(),
                    "SERIF", "RonniaReg.otf");
            intent.setClass(activity, MapsActivity.class);
            activity.startActivity(intent);
        }

        // Row 3 logs the available-facilities event and opens TrasactionActivity.
        if (position == 3) {
            try
            {
                EventLogger.logEvent(activity, R.string.key_customerservice_available_facilities);
            }catch(Exception ex){}
            intent.setClass(activity, TrasactionActivity.class);
            activity.startActivity(intent);
        }

    }



}
