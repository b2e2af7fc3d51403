/*
 * Handles a tap on a switch-view row. It logs the event and reads the number, hidden id and isCocp
 * texts that SwitchConnectionAdapter put into that row. It then asks the activity to show its
 * switch dialog for those values.
 */
package com.lorvora.selfcare_lite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SwitchViewItemClickListener implements AdapterView.OnItemClickListener {
    final SwitchViewActivity activity;

    SwitchViewItemClickListener(SwitchViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            EventLogger.logEvent(this.activity, R.string.key_myprofile_switchview_mobile);
        }
        catch(Exception e) {
        }

        // The values come from the row's views, not from the adapter data, so the row layout must
        // contain these ids or the calls throw.
        String hiddenId = ((TextView) view.findViewById(R.id.hiddenId)).getText().toString();
        String number = ((TextView) view.findViewById(R.id.textView1)).getText().toString();
        String isCocp = ((TextView) view.findViewById(R.id.isCocpId)).getText().toString();
        try {
            // An exception from the dialog is caught, so a failed dialog leaves the list as it
            // was.
            this.activity.showSwitchDialog(number, hiddenId, isCocp);
        }
        catch(Exception e) {
        }
    }
}
