/*
 * Handles declining the terms. It logs the event and opens a confirmation dialog whose positive
 * button goes to PositiveDialogListener and negative button to NegativeDialogListener. Both
 * listeners receive this object so they can reach its editor and activity.
 */
package com.lorvora.selfcare_lite;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

class DeclineTermsListener implements View.OnClickListener {
    final TermsAndConitionActivity activity;
    final SharedPreferences.Editor editor;

    DeclineTermsListener(TermsAndConitionActivity activity, SharedPreferences.Editor editor) {
        super();
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            EventLogger.logEvent(this.activity, R.string.key_signup_signup_terms_decline);
        }
        catch(Exception e) {
        }

        // The dialog is built on the activity's context field rather than on the activity itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
        builder.setTitle(R.string.activity_termsandcondition_confirmprompt_heading);
        // Because setCancelable is false, back and outside taps do not close the dialog; one of
        // the two buttons must be chosen.
        builder.setMessage(R.string.activity_termsandcondition_confirmprompt_msg).setCancelable(false).setPositiveButton(R.string.activity_termsandcondition_confirmprompt_btnpossitive, new PositiveDialogListener(this)).setNegativeButton(R.string.activity_termsandcondition_confirmprompt_btnnegative, new NegativeDialogListener(this));
        builder.create().show();
    }
}
