/*
 * Handles acceptance on the terms screen. It writes the activity's email and alternate number
 * through the editor and marks t&c_status as true, then reads the full set of temporary sign-up
 * values back from the "user_session_data" preferences. If a primary number is present, it posts
 * them to the sign-up endpoint through the activity's submitRegistration. The activity's
 * userDetails map is rebuilt on every click, and RetrySignUpListener resubmits that same map
 * later.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class AcceptTermsListener implements View.OnClickListener {
    final TermsAndConitionActivity activity;
    /**
     * The temporary_email and temporary_alter_no values read back below come from
     * user_session_data. They reflect these writes only when this editor was opened on that same
     * file.
     */
    final SharedPreferences.Editor editor;

    AcceptTermsListener(TermsAndConitionActivity activity, SharedPreferences.Editor editor) {
        super();
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            // A logging failure is caught and ignored, so acceptance still goes ahead.
            EventLogger.logEvent(this.activity, R.string.key_signup_signup_terms_accept);
        }
        catch(Exception e) {
        }

        this.editor.putString("temporary_email", this.activity.email);
        this.editor.putString("temporary_alter_no", this.activity.alternateNo);
        this.editor.putBoolean("t&c_status", true);
        // commit updates the preferences before returning, so the reads below already see these
        // values.
        this.editor.commit();
        // The session preferences object is stored on the activity, replacing whatever it held
        // before.
        this.activity.sessionPrefs = this.activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        String primaryNo = this.activity.sessionPrefs.getString("temporary_primary_no", null);
        String platform = this.activity.sessionPrefs.getString("temporary_platform", null);
        String name = this.activity.sessionPrefs.getString("temporary_name", null);
        String imsiNo = this.activity.sessionPrefs.getString("temporary_imsi_no", null);
        String address = this.activity.sessionPrefs.getString("temporary_address", null);
        String email = this.activity.sessionPrefs.getString("temporary_email", null);
        String nic = this.activity.sessionPrefs.getString("temporary_nic", null);
        String isCocp = this.activity.sessionPrefs.getString("temporary_is_cocp", null);
        String alterNo = this.activity.sessionPrefs.getString("temporary_alter_no", null);
        // Copies the IMSI from temporary_imsi_no to sim_imsi_no; a null value there removes the
        // sim_imsi_no key instead.
        this.activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE).edit().putString("sim_imsi_no", imsiNo).commit();
        this.activity.userDetails = new HashMap();
        // Only primary_no gates the submit. The other eight values may be null and go into the map
        // as they are.
        if(primaryNo != null) {
            this.activity.userDetails.put("primary_no", primaryNo);
            this.activity.userDetails.put("platform", platform);
            this.activity.userDetails.put("name", name);
            this.activity.userDetails.put("imsi_no", imsiNo);
            this.activity.userDetails.put("address", address);
            this.activity.userDetails.put("email", email);
            this.activity.userDetails.put("nic", nic);
            this.activity.userDetails.put("is_cocp", isCocp);
            this.activity.userDetails.put("alterNo", alterNo);
            // The URL is the static serverAddress joined directly to the sign-up path, so
            // serverAddress is expected to end with a separator.
            this.activity.submitRegistration(TermsAndConitionActivity.serverAddress + "service/sign-up/setuser", "123456", this.activity.userDetails);
        }
        else {
            // Reached when no primary number was stored earlier in the flow; nothing is submitted
            // and the screen stays open.
            Toast.makeText(this.activity.getApplicationContext(), "Memory data not set properly", Toast.LENGTH_LONG).show();
        }

    }
}
