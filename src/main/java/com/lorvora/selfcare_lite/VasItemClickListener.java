/*
 * Item click handler for the VAS list: it reads the pack's details from hidden TextViews in the
 * clicked row and opens one of three screens. A ringtone flag of "1" opens RingToneCatActivity;
 * otherwise a url flag of "1" opens TV with the stored address. Every other row opens
 * VasInfoActivity with the pack's id, name, description and flags. The ringtone check runs first,
 * so a row flagged for both goes to the ringtone screen.
 */
package com.lorvora.selfcare_lite;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VasItemClickListener implements AdapterView.OnItemClickListener {
    final VasActivity activity;
    VasItemClickListener(VasActivity vas) {
        this.activity = vas;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Values come from the row's views, not from the adapter's data, so the row layout must
        // contain every id read here, or getText is called on null and throws.
        String packId = ((TextView) view.findViewById(R.id.hiddenId))
                .getText().toString();
        String packName = ((TextView) view.findViewById(R.id.textView1))
                .getText().toString();
        String packDesc = ((TextView) view.findViewById(R.id.hiddenDesc))
                .getText().toString();
        String isMagic = ((TextView) view.findViewById(R.id.hiddenIsMagic))
                .getText().toString();
        String isSms = ((TextView) view.findViewById(R.id.hiddenIsSms))
                .getText().toString();
        String isRingTone = ((TextView) view.findViewById(R.id.hiddenIsRingtone))
                .getText().toString();
        String isUrl = ((TextView) view.findViewById(R.id.hiddenIsUrl))
                .getText().toString();
        // The hidden url view is stored in the activity's vasUrl field, and the url branch
        // below passes it on as the page address.
        activity.vasUrl = ((TextView) view.findViewById(R.id.hiddenUrl))
                .getText().toString();
        Log.d("packId", packId);
        Intent intent = new Intent();
        try {
            // The event code joins "9.", the activity's vasId and the pack id; for example, vasId
            // 4 and pack 17 give "9.4.17". Logging errors are swallowed.
            EventLogger.logEvent(activity, "9." + activity.vasId + "." + packId);
        } catch (Exception e) { }
        if (isRingTone.equalsIgnoreCase("1")) {
            intent.setClass(activity, RingToneCatActivity.class);
            intent.putExtra("vas_id", packId);
            intent.putExtra("vas_name", packName);
            activity.startActivity(intent);

        } else if (isUrl.equalsIgnoreCase("1")) {
            Intent urlIntent = new Intent();
            urlIntent.setClass(activity, TV.class);
            urlIntent.putExtra("vas_url", activity.vasUrl);
            activity.startActivity(urlIntent);

        } else {
            intent.setClass(activity, VasInfoActivity.class);
            intent.putExtra("vas_id", packId);
            // The activity's own vasId is passed as vas_cat_id, so the id of the current list
            // becomes the category of the chosen pack.
            intent.putExtra("vas_cat_id", activity.vasId);
            intent.putExtra("vas_name", packName);
            intent.putExtra("vas_desc", packDesc);
            intent.putExtra("vas_is_magic", isMagic);
            intent.putExtra("vas_is_sms", isSms);

            activity.startActivity(intent);
        }
    }

}
