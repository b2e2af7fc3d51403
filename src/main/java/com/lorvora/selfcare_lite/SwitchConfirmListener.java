/*
 * Confirms switching the in-focus connection. It logs the event and stores the chosen number, a
 * normalised platform and a cocp flag through the session editor. It then starts HomeActivity with
 * clear-top and finishes the switch screen.
 */
package com.lorvora.selfcare_lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

class SwitchConfirmListener implements DialogInterface.OnClickListener {
    final SwitchViewActivity activity;
    final String isCocp;
    final SharedPreferences.Editor editor;
    final String infocusNo;

    SwitchConfirmListener(SwitchViewActivity activity, String isCocp, SharedPreferences.Editor editor, String infocusNo) {
        super();
        this.activity = activity;
        this.isCocp = isCocp;
        this.editor = editor;
        this.infocusNo = infocusNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            EventLogger.logEvent(this.activity, R.string.key_myprofile_switchview_mobile_switch);
        }
        catch(Exception e) {
        }

        // The platform is forced to "1" or "2": only a selectedPlatform of exactly "1" stays "1",
        // and anything else, such as "0" or "3", becomes "2".
        String platform = "2";
        if(this.activity.selectedPlatform.equals("1")) {
            platform = "1";
        }

        String cocp = "0";
        // Any isCocp other than "0" is stored as "1", so "2" gives "1"; a null isCocp would throw
        // here.
        if(!this.isCocp.equals(cocp)) {
            cocp = "1";
        }

        Intent intent = new Intent();
        this.editor.putString("infocus_no", this.infocusNo);
        this.editor.putString("platform", platform);
        this.editor.putString("is_cocp", cocp);
        // Committed before the new screen starts, so the values are already stored when it opens.
        this.editor.commit();
        intent.setClass(this.activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
