/*
 * On click it asks UnbilledUsageActivity to send the ratedusage/send request for its primaryNo and
 * infocusNo, then logs the event; any exception from the event logging is swallowed so the click
 * still completes.
 */
package com.lorvora.selfcare_lite;

import android.util.Log;
import android.view.View;

//Try to call service service/ratedusage/send on click
class UnbilledRatedUsageClickListener implements View.OnClickListener {
    final UnbilledUsageActivity activity;
    UnbilledRatedUsageClickListener(UnbilledUsageActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        activity.sendNrcRequest(UnbilledUsageActivity.serverAddress + "service/ratedusage/send", "123456", activity.primaryNo,
                activity.infocusNo);
        Log.e("Listner", "Listner triggered");
        try {
            EventLogger.logEvent(activity, R.string.key_myactivities_unbilled_RatedDataUsage);
        } catch (Exception e) { }
    }
}
